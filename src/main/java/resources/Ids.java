package resources;

import org.lannodex.planktimer.R;

/** View ids that the ads fragment looks up. */
public final class Ids {
    private Ids() {
    }

    public static final int adView = R.id.adView;
}

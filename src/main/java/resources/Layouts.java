package resources;

import org.lannodex.planktimer.R;

/** Layouts that the ads fragment inflates. */
public final class Layouts {
    private Layouts() {
    }

    public static final int admob_layout = R.layout.admob_layout;
}

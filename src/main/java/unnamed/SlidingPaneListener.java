/*
 * A back-press callback tied to a SlidingPaneLayout, held either directly (kind 0) or through a
 * preference header fragment (kind 1). It adds itself to the layout's Q and enables back handling
 * when the pane opens. It disables back handling when the pane closes, and a back press calls the
 * layout's a().
 */
package unnamed;

import android.view.View;

import androidx.preference.PreferenceHeaderFragmentCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public final class SlidingPaneListener
        extends BackCallback implements PaneSlideListener {

    public final int kind;

    public final Object owner;

    public SlidingPaneListener(final SlidingPaneLayout owner) {
        super(true);
        kind = 0;
        this.owner = owner;
        owner.Q.add(this);
    }

    /**
     * The fragment's R() must already return a SlidingPaneLayout here, since it is cast and used
     * during construction.
     */
    public SlidingPaneListener(final PreferenceHeaderFragmentCompat owner) {
        super(true);
        kind = 1;
        this.owner = owner;
        ((SlidingPaneLayout) owner.R())
                .Q.add(this);
    }

    @Override
    public final void onPaneMoved(final View view) {
        final int i = this.kind;
    }

    @Override
    public final void onPaneOpened(final View view) {
        final int i = this.kind;
        // Both kinds enable in the same way; the switch only branches on kind.
        switch (i) {
            case 0:
                setEnabled(true);
                return;
            default:
                setEnabled(true);
        }
    }

    @Override
    public final void onPaneClosed(final View view) {
        final int i = this.kind;
        // Closing disables back handling for either kind, so a back press no longer reaches
        // handleBack until the pane opens again.
        switch (i) {
            case 0:
                setEnabled(false);
                return;
            default:
                setEnabled(false);
        }
    }

    @Override
    public final void handleBack() {
        final int i = this.kind;
        final Object obj = this.owner;
        switch (i) {
            case 0: {
                // Kind 0 holds the layout itself.
                final SlidingPaneLayout slidingpanelayout = ((SlidingPaneLayout) obj);
                slidingpanelayout.a();
                return;
            }
            default: {
                // Kind 1 fetches the layout from the fragment on every back press instead of
                // keeping it.
                final SlidingPaneLayout slidingpanelayout1 =
                        (SlidingPaneLayout) ((PreferenceHeaderFragmentCompat) obj).R();
                slidingpanelayout1.a();
                return;
            }
        }
    }
}

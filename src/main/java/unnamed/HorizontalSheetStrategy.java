/*
 * Translates side-sheet geometry to one horizontal edge, picked by variant: 0 works on left
 * margins and the parent's left edge, and any other value works on right margins and the parent's
 * right edge. Each offset is computed on every call from the fields of the shared
 * SideSheetBehavior, so results follow that object's current values. The hidden and expanded
 * offsets are reused by getHideFraction and isSettlingToHidden, so changing one formula shifts
 * those results too.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class HorizontalSheetStrategy extends SheetEdgeStrategy {
    /**
     * 0 selects the left-edge formulas; every other value takes the right-edge branch.
     */
    public final int variant;
    public final SideSheetBehavior behavior;

    public HorizontalSheetStrategy(SideSheetBehavior behavior, int variant) {
        super();
        this.variant = variant;
        this.behavior = behavior;
    }

    @Override
    public int getStartMargin(ViewGroup.MarginLayoutParams params) {
        if (variant == 0) {
            return params.leftMargin;
        } else {
            return params.rightMargin;
        }
    }

    @Override
    public int getExpandedOffset() {
        SideSheetBehavior b = behavior;
        switch (variant) {
            case 0: {
                // Clamped at 0 on both branches; on the right branch with b.P = 1080, b.O = 300
                // and b.R = 16 the result is max(0, 764) = 764, and it only reaches 0 once b.O +
                // b.R is at least b.P.
                return Math.max(0, b.Q + b.R);
            }
            default: {
                return Math.max(0, b.P - b.O - b.R);
            }
        }
    }

    @Override
    public int getHiddenOffset() {
        SideSheetBehavior b = behavior;
        if (variant == 0) {
            // Negative on the left branch whenever b.O + b.R is positive; the right branch returns
            // b.P unchanged.
            return -b.O - b.R;
        } else {
            return b.P;
        }
    }

    @Override
    public int getCollapsedOffset() {
        SideSheetBehavior b = behavior;
        if (variant == 0) {
            return b.R;
        } else {
            return b.P;
        }
    }

    @Override
    public int getHalfExpandedOffset() {
        SideSheetBehavior b = behavior;
        if (variant == 0) {
            return -b.O;
        } else {
            // The right branch has no separate half-expanded point and reuses the expanded offset.
            return getExpandedOffset();
        }
    }

    @Override
    public int getViewOffset(View view) {
        SideSheetBehavior b = behavior;
        if (variant == 0) {
            return view.getRight() + b.R;
        } else {
            return view.getLeft() - b.R;
        }
    }

    @Override
    public int getParentEdge(CoordinatorLayout parent) {
        if (variant == 0) {
            return parent.getLeft();
        } else {
            return parent.getRight();
        }
    }

    @Override
    public int getSwipeDirection() {
        if (variant == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean shouldHide(float velocity) {
        if (variant == 0) {
            // Only the sign is tested: in the left variant any positive velocity hides, in the
            // right variant any negative one does, and zero never hides.
            return velocity > 0.0f;
        } else {
            return velocity < 0.0f;
        }
    }

    @Override
    public boolean isSettlingToHidden(View view) {
        SideSheetBehavior b = behavior;
        if (variant == 0) {
            // Compares against half of the expanded offset minus the hidden offset, using integer
            // division that truncates toward zero.
            return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
        } else {
            // In the right variant the sheet counts as settling to hidden once its left edge
            // passes the midpoint of the expanded offset and b.P, e.g. (764 + 1080) / 2 = 922.
            return view.getLeft() > (getExpandedOffset() + b.P) / 2;
        }
    }

    @Override
    public boolean isFlingFast(float velocityX, float velocityY) {
        if (variant == 0) {
            // Both variants apply the same test: the horizontal speed must exceed the vertical and
            // be above 500 in absolute value.
            return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
        } else {
            return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
        }
    }

    @Override
    public boolean shouldSettleHidden(View view, float velocity) {
        SideSheetBehavior b = behavior;
        if (variant == 0) {
            // Moves the edge by b.N times velocity and tests whether the magnitude of the result
            // is above 0.5.
            return Math.abs(b.N * velocity + view.getLeft()) > 0.5f;
        } else {
            return Math.abs(b.N * velocity + view.getRight()) > 0.5f;
        }
    }

    @Override
    public void setStartMargin(ViewGroup.MarginLayoutParams params, int value) {
        if (variant == 0) {
            params.leftMargin = value;
        } else {
            params.rightMargin = value;
        }
    }

    @Override
    public void applyMargins(ViewGroup.MarginLayoutParams params, int position, int calculatedMargin) {
        SideSheetBehavior b = behavior;
        if (variant == 0) {
            // The left variant stores calculatedMargin as given, but only while position is at
            // most b.P; otherwise the margin keeps its old value.
            if (position <= b.P) {
                params.leftMargin = calculatedMargin;
            }
        } else {
            if (position <= b.P) {
                // The right variant ignores calculatedMargin and derives the margin from position,
                // e.g. b.P = 1080 and position = 900 give rightMargin = 180.
                params.rightMargin = b.P - position;
            }
        }
    }

    @Override
    public int getMargin(ViewGroup.MarginLayoutParams params) {
        if (variant == 0) {
            return params.leftMargin;
        } else {
            return params.rightMargin;
        }
    }

    @Override
    public float getHideFraction(int currentPosition) {
        SideSheetBehavior b = behavior;
        if (variant == 0) {
            float hiddenOffset = getHiddenOffset();
            // Float division gives 0 at the hidden offset, 1 at the expanded one, and values
            // outside 0 to 1 beyond either; if the two offsets are equal it yields infinity or NaN
            // instead of throwing.
            return (currentPosition - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
        } else {
            float hiddenOffset = b.P;
            // Mirrored for the right edge: with b.P = 1080, expanded 764 and position 922 the
            // fraction is 158 / 316 = 0.5.
            return (hiddenOffset - currentPosition) / (hiddenOffset - getExpandedOffset());
        }
    }
}

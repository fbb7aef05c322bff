/*
 * Outlines an ImageFilterView as a rounded rectangle covering its full size, with the corner
 * radius chosen by kind.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ImageOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final ImageFilterView view;

    public ImageOutlineProvider(ImageFilterView view, int kind) {
        super();
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int kind = this.kind;
        ImageFilterView target = this.view;
        // Sizes come from the stored view, not the view argument. Kind 0 scales half the shorter
        // side by L: 200 by 100 with L at 0.5 gives 100 * 0.5 / 2 = 25. Other kinds use M directly
        // as the radius.
        switch (kind) {
            case 0:
                int width = target.getWidth();
                int height = target.getHeight();
                float radius = Math.min(width, height) * target.L / 2.0f;
                outline.setRoundRect(0, 0, width, height, radius);
                break;
            default:
                outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), target.M);
        }
    }
}

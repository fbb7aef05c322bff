/*
 * Path operation that adds an arc, bounded by a fixed rectangle and using mutable start and sweep
 * angles, to a path held in transformed coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends ShapeOperation {
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public static final RectF scratchRect = new RectF();

    public ArcShape(float x0, float y0, float x1, float y1) {
        this.left = x0;
        this.top = y0;
        this.right = x1;
        this.bottom = y1;
    }

    @Override
    public final void transformArc(Matrix matrix, Path path) {
        // The path is mapped through the inverse matrix so the arc is added in local coordinates,
        // then mapped forward again.
        Matrix inverse = this.inverseMatrix;
        matrix.invert(inverse);
        path.transform(inverse);
        float x1 = this.right;
        float y1 = this.bottom;
        RectF rect = scratchRect;
        rect.set(this.left, this.top, x1, y1);
        // Passing false for forceMoveTo joins the arc to the path's current point with a line
        // instead of starting a new contour.
        path.arcTo(rect, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}

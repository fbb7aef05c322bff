/*
 * Sets a view's animation matrix from a private copy of nine 3x3 matrix values, with the
 * translation kept separately in translateX and translateY. Changing those fields and then calling
 * applyTranslation moves the view.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTranslator {
    public final View view;
    public final float[] values;
    public final Matrix matrix = new Matrix();
    public float translateX;
    public float translateY;

    public ViewTranslator(View view, float[] array) {
        this.view = view;
        // Cloned so that later writes to values never change the caller's array.
        this.values = (float[]) array.clone();
        
        // Indices 2 and 5 of the 3x3 matrix values hold the x and y translation
        this.translateX = this.values[2];
        this.translateY = this.values[5];
        // Applied at once, so the view takes the matrix as soon as this object is built.
        this.applyTranslation();
    }

    public final void applyTranslation() {
        // Translation is written back before setValues, which needs at least nine values;
        // otherwise changes to translateX or translateY would be lost.
        this.values[2] = this.translateX;
        this.values[5] = this.translateY;
        this.matrix.setValues(this.values);
        this.view.setAnimationMatrix(this.matrix);
    }
}

/*
 * Shared drawable state holding a shape appearance, tints, scales, offsets, padding and a paint
 * style. newDrawable wraps this state in a ShapeStateDrawable, and the copy constructor duplicates
 * it field by field.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeConstantState extends Drawable.ConstantState {

  public ShapeAppearance shape;
  public ElevationOverlay delegate;
  public float cornerRadius;

  public ColorStateList tintList = null;
  public ColorStateList backgroundTintList = null;
  public ColorStateList strokeTintList = null;
  public ColorStateList rippleTintList = null;
  public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

  public Rect padding = null;
  public int alpha;
  public float startScale = 1.f;
  public float endScale = 1.f;
  public float startX = 0.0f;
  public float startY = 0.0f;
  public int offsetX = 0;
  public int offsetY = 0;
  public int flags = 0;

  public Paint.Style style = Paint.Style.FILL_AND_STROKE;

  /**
   * Every field except padding is copied by reference, so shape, delegate and the color lists stay
   * shared with orig. Padding alone gets a new Rect, so changing one state's padding leaves the
   * other's intact. A null padding stays null.
   */
  public ShapeConstantState(ShapeConstantState orig) {
    // This value is overwritten by orig.alpha below. It matters only as the default in the other
    // constructor, where 255 is fully opaque.
    alpha = 255;

    shape = orig.shape;
    delegate = orig.delegate;
    cornerRadius = orig.cornerRadius;

    tintList = orig.tintList;
    backgroundTintList = orig.backgroundTintList;
    tintMode = orig.tintMode;
    rippleTintList = orig.rippleTintList;
    alpha = orig.alpha;
    startScale = orig.startScale;
    flags = orig.flags;
    offsetX = orig.offsetX;
    endScale = orig.endScale;
    startX = orig.startX;
    startY = orig.startY;
    offsetY = orig.offsetY;
    strokeTintList = orig.strokeTintList;
    style = orig.style;

    if (orig.padding != null) {
      padding = new Rect(orig.padding);
    }
  }

  public ShapeConstantState(ShapeAppearance shapeAppearance) {
    alpha = 255;

    shape = shapeAppearance;
    delegate = null;
  }

  @Override
  public Drawable newDrawable() {
    ShapeStateDrawable drawable = new ShapeStateDrawable(this);
    // Both path flags start set, so the new drawable treats its fill path and its stroke path as
    // needing to be built.
    drawable.pathDirty = true;
    drawable.strokePathDirty = true;
    return drawable;
  }

  @Override
  public final int getChangingConfigurations() {
    // Reports that no configuration changes affect this state.
    return 0;
  }
}

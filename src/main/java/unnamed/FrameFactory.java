/*
 * Creates a Compose Outline for a size packed in a long, a layout direction and a density.
 */
package unnamed;

public interface FrameFactory {
	androidx.compose.ui.graphics.Outline create (long size, androidx.compose.ui.unit.LayoutDirection direction, androidx.compose.ui.unit.Density density);
}

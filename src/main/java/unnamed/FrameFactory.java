package unnamed;

/**
 * Creates a ShapeOutline from a size, a layout direction and a density.
 */
public interface FrameFactory {
	ShapeOutline create (long size, LayoutDir direction, DensityScope density);
}

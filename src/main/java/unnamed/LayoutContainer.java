/*
 * Base for layout nodes with children. Subclasses place children through setChildBounds, while
 * layoutChild measures one child with a Measurer and copies its size and baseline onto it.
 */
package unnamed;

public abstract class LayoutContainer extends GroupNode {

	public int widthHint = 0;
	public int heightHint = 0;
	public int leftOffset = 0;
	public int topOffset = 0;
	public int rightOffset = 0;
	public int bottomOffset = 0;
	public boolean needsLayout = false;
	public int measuredWidth = 0;
	public int measuredHeight = 0;
	public final MeasureRequest layoutInput = new MeasureRequest();
	public Measurer layoutSolver = null;

	@Override
	public final void markChildrenDirty() {
		// Only the first childCount slots are visited, and empty slots are skipped.
		for (int i = 0; i < childCount; i++) {
			LayoutNode childNode = children[i];
			if (childNode != null)
				childNode.measureDirty = true;
		}
	}

	public final void layoutChild(LayoutNode child, SizeConstraint horWidthConstraint, int horWidthHint, SizeConstraint verHeightConstraint, int verHeightHint) {
		// One shared request object is refilled on every call, and its results are copied to the
		// child before a later call can overwrite them.
		MeasureRequest input = layoutInput;
		Measurer layoutSolver1 = layoutSolver;
		// take the measurer from the root parent if none is set yet
		while (layoutSolver1 == null) {
			LayoutNode parent = this.parent;
			if (parent == null) {
				break;
			}
			layoutSolver1 = ((RootNode) this.parent).measurer;
			layoutSolver = layoutSolver1;
			break;
		}
		input.horizontalBehavior = horWidthConstraint;
		input.verticalBehavior = verHeightConstraint;
		input.horizontalDimension = horWidthHint;
		input.verticalDimension = verHeightHint;
		layoutSolver1.measure(child, input);
		child.setWidth(input.measuredWidth);
		child.setHeight(input.measuredHeight);
		child.hasBaseline = input.measuredHasBaseline;
		child.setBaselineDistance(input.measuredBaseline);
	}

	public abstract void setChildBounds(int left, int top, int right, int bottom);
}

/*
 * A resolvable node fixed in its final state: never pending, always resolved, returning itself.
 */
package unnamed;

public final class ConstantTrue extends NodeBase implements ResolvableNode {
    @Override
    public boolean isPending() { return false; }
    @Override
    public boolean isResolved() { return true; }
    @Override
    public ConstantTrue self() { return this; }
}

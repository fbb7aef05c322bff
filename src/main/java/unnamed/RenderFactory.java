/*
 * Creates a renderable of one of three kinds for a RenderOwner, sized from the owner's state and
 * named by the stored name. The flag decides whether the owner is handed to the new object. Kinds
 * 0 and other pass the owner or null to the constructor, while kind 1 attaches the node after
 * building it. The default kind also records a weak reference in the owner's references list.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class RenderFactory implements Factory {
    public final int kind;
    public final RenderOwner owner;
    public final String name;
    public final boolean flag;

    @Override
    public final Renderable create() {
        int kind = this.kind;
        RenderOwner attachedOwner = null;
        boolean flag = this.flag;
        RenderOwner owner = this.owner;
        switch (kind) {
            case 0: {
                // owner.state is read on every path, so the owner must be non-null even when the
                // flag is false.
                RenderOwner target = true != flag ? null : owner;
                RenderState state = owner.state;
                Object defaults = StaticRenderable.DEFAULT;
                int width = state.width;
                int height = state.height;
                long offsetX = state.offsetX;
                long offsetY = state.offsetY;
                String name = this.name;
                return new StaticRenderable(name, target, width, height, offsetX, offsetY);
            }
            case 1: {
                RenderOptions options = new RenderOptions(23);
                if (true == flag) {
                    attachedOwner = owner;
                }
                RenderState state = owner.state;
                int width = state.width;
                int height = state.height;
                String name = this.name;
                // The node is built before it is attached, and attachment happens only when the
                // flag is set; otherwise the node is returned unattached.
                RenderNode node = new DrawableNode(name, width, height, true, options);
                if (attachedOwner != null) {
                    node.attachTo(attachedOwner);
                }
                return node;
            }
            default: {
                RenderOwner target = true != flag ? null : owner;
                RenderState state = owner.state;
                Object defaults = DynamicRenderable.DEFAULT;
                int width = state.width;
                int height = state.height;
                int depth = state.depth;
                String name = this.name;
                DynamicRenderable renderable = new DynamicRenderable(name, target, width, height, depth);
                // The weak reference lets the owner track the renderable without keeping it alive.
                // Once the renderable is collected, the reference's get returns null, but the
                // entry stays in the list.
                WeakReference reference = new WeakReference<>(renderable);
                owner.references.add(reference);
                return renderable;
            }
        }
    }

    public RenderFactory(RenderOwner owner, String name, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.flag = flag;
    }
}

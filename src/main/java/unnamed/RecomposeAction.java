/*
 * Two-argument function that renders again with the stored id, key, content, handler and flags,
 * using the composer it is given.
 */
package unnamed;

public final class RecomposeAction implements SuspendFunction2 {
    public final int id;
    public final int key;
    public final Disposable content;
    public final SuspendFunction2 onEvent;
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed argument is only null-checked. The lowest bit of the stored flags is set
        // before Updates.updateChangedFlags, so every call passes the same adjusted flags.
        Renderers.render(this.id, this.key, this.content, this.onEvent, typedComposer, Updates.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public RecomposeAction(int id, int key, Disposable content, SuspendFunction2 onEvent, int flags) {
        this.id = id;
        this.key = key;
        this.content = content;
        this.onEvent = onEvent;
        this.flags = flags;
    }
}

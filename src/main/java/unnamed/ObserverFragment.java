/*
 * A service node that keeps itself in its registrar's nodes collection while attached and leaves
 * it on detach. It opts out of automatic invalidation.
 */
package unnamed;

public final class ObserverFragment
        extends BaseService {
    public NodeRegistrar registrar;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        final NodeRegistrar observer = registrar;
        if (observer != null) {
            // Removing before adding leaves at most one entry for this node, even if onAttach runs
            // twice.
            observer.nodes.remove(this);
        }
        if (observer != null) {
            observer.nodes.add(this);
        }
        registrar = observer;
    }

    @Override
    public final void onDetach() {
        final NodeRegistrar observer = registrar;
        if (observer != null) {
            observer.nodes.remove(this);
        }
    }
}

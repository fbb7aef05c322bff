/*
 * One-argument function that sets a ToggleTarget's enabled state to the stored value and returns
 * Unit.
 */
package unnamed;

public final class ToggleActionLambda implements TickerStep {
    public final boolean enabled;

    @Override
    public final Object invoke(Object target) {
        boolean enabled = this.enabled;
        ToggleUtils.setEnabled((ToggleTarget) target, enabled);
        return Unit.INSTANCE;
    }

    public ToggleActionLambda(boolean enabled) {
        this.enabled = enabled;
    }
}

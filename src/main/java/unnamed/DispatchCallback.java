package unnamed;

/** Run when the gap between two steps ends (kind 11): the controller starts its current step. */
public final class DispatchCallback implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((StepTimerController) target).startCurrentStep();
    }
}

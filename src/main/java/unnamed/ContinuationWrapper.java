/*
 * Resume holder for AnimationRunner.animate: it stores the value, sets label's sign bit and
 * re-enters animate with itself.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public int label;
    public boolean isSuspended;
    public AnimationTarget holder;
    public Object result;

    public ContinuationWrapper(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null, zero or false.
        return AnimationRunner.animate(null, 0.0f, 0.0f, 0.0f, false, 0L, null, this);
    }
}

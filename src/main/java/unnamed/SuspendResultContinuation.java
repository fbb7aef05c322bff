/*
 * Resumes a suspended collectResult call. It stores the result, sets the sign bit of label while
 * keeping its low bits (1 becomes 0x80000001), and calls collectResult again with this
 * continuation.
 */
package unnamed;

public final class SuspendResultContinuation extends Continuation2 {
    public ResultCollector collector;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.label;
        label |= Integer.MIN_VALUE;
        this.label = label;
        return ResultUtils.collectResult(0L, null, this);
    }

    public SuspendResultContinuation(Continuation continuation) {
        super(continuation);
    }
}

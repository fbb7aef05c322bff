/*
 * Holds the resume state for BlockingRunner.awaitResult: on resume it stores the delivered value
 * and calls awaitResult again with itself.
 */
package unnamed;

public final class BlockingContinuation extends Continuation2 {

    public Object result;
    public int label;
    public ScratchState scratchHolder;
    public ResumeCallback callbackHolder;
    public final BlockingRunner outer;

    public BlockingContinuation(BlockingRunner runner, Continuation2 continuation) {
        super(continuation);
        this.outer = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing sets the sign bit and keeps label's lower bits.
        this.label |= Integer.MIN_VALUE;
        return BlockingRunner.awaitResult(this.outer, null, this);
    }
}

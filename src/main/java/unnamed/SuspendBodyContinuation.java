package unnamed;

public final class SuspendBodyContinuation extends Continuation2 {
    public int labelBits;

    public PendingResult deferred;

    public boolean isStarted;

    public Object resultValue;

    public ScopeOwner ownerScope;

    public SuspendBodyContinuation(ParentContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keep the result and set the label's highest bit to mark the resumption.
        this.resultValue = result;
        this.labelBits |= Integer.MIN_VALUE;
        return CreateTestListService.suspendBody(null, false, null, this);
    }
}

/*
 * Resumption record for a suspending flow step: invokeSuspend saves the resumed value, flags the
 * label and re-enters FlowSupport.process with this record.
 */
package unnamed;

public final class ContinuationState extends SuspendStep {
    public TaskScope scope;
    public ValueFlow flow;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the low 31 bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return FlowSupport.process(null, this);
    }

    public ContinuationState(Resumable completion) {
        super(completion);
    }
}

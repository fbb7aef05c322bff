/*
 * Resumes a SuspendingCall. invokeSuspend saves the result, then re-enters owner.execute, passing
 * this object so execute can read the saved result and label.
 */
package unnamed;

public final class ContinuationImpl2 extends Continuation2 {

    public final SuspendingCall owner;
    public int label;
    public Object result;

    public ContinuationImpl2(SuspendingCall owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0L, null, this);
    }
}

/*
 * Starts a load of the stored input through the owner's b. It passes the resulting future to
 * owner.i.e together with a fixed code and then returns that future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ListenableFutureFunction implements uk8 {
    public final int kind;
    public final xc8 owner;
    public final n98 input;

    public ListenableFutureFunction(xc8 owner, n98 input, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    @Override  // unnamed.uk8
    public final ListenableFuture p(Object runtimeState) {
        int kind = this.kind;
        n98 rpcKey = this.input;
        xc8 owner = this.owner;
        switch (kind) {
            case 0:
                // Both branches do the same work and differ only in casting the runtime state to
                // Void or List. A runtime state of the wrong type for the kind therefore fails
                // with ClassCastException.
                final Void unused = (Void) runtimeState;
                tl8 loadKey = owner.b.a(rpcKey);

                owner.i.e(15303, loadKey);
                return loadKey;
            default:
                final List list = (List) runtimeState;
                tl8 loadKeys = owner.b.a(rpcKey);

                owner.i.e(15303, loadKeys);
                return loadKeys;
        }
    }
}

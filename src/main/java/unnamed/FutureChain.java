/*
 * Implements an asynchronous transform with two behaviours, chosen by which constructor ran. The
 * (state, count, list) form sets switchIndex to 0 and the (state, list, count) form sets it to 1.
 * Branch 0 checks the first count futures, and branch 1 schedules a ChainStep on the state's
 * executor. Both branches end by building a JoinedFuture, assigning its JoinTask and only then
 * calling init.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureChain implements AsyncTransform {
    public final int switchIndex;
    public final ChainState state;
    public final int count;
    public final ArrayList futures;

    public FutureChain(ChainState state, int count, ArrayList futures) {
        this.switchIndex = 0;
        this.state = state;
        this.count = count;
        this.futures = futures;
    }

    public FutureChain(ChainState state, ArrayList futures, int count) {
        this.switchIndex = 1;
        this.state = state;
        this.futures = futures;
        this.count = count;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        int cas = this.switchIndex;
        int n = this.count;
        ArrayList futures = this.futures;
        ChainState state = this.state;

        if (cas == 0) {
            ArrayList results = new ArrayList(n);
            int i = 0;
            while (true) {
                // Once all count futures have passed the check, the join is built over a frozen
                // copy of results, with an EmptyResult task and the flag true.
                if (i >= n) {
                    FrozenList immutableList = FrozenList.copyOf(results);
                    EmptyResult emptyResult = new EmptyResult();
                    JoinedFuture joined = new JoinedFuture(immutableList, true);
                    joined.task = new JoinTask(joined, emptyResult);
                    joined.init();
                    return joined;
                }
                Future future = (Future) futures.get(i);
                // Unboxing the result as Boolean throws NullPointerException if getResult yields
                // null. A true result at index i stops the loop at Assertions.fail and returns
                // null.
                if ((Boolean) FutureResults.getResult(future)) {
                    ((List) state.items).get(i).getClass();
                    Assertions.fail();
                    return null;
                }
                i++;
            }
        }

        Request request = (Request) input;
        FrozenList immutableList = FrozenList.copyOf(futures);
        // Branch 1 treats the input as a Request and hands it, together with state, count and the
        // futures, to a ChainStep that runs through the state's executor.
        TaskSource source = Tasks.wrap(new ChainStep(state, request, n, futures));
        Executor executor = (Executor) state.executor;

        JoinedFuture joined = new JoinedFuture(immutableList, false);
        joined.task = new JoinTask(joined, source, executor);
        joined.init();
        return joined;
    }
}

/*
 * Forwards load events from one child source to an event dispatcher, first rewriting the period id
 * so it names the child within its holder. createEventPair does the rewrite. Each listener method
 * drops the event when that returns null, and otherwise wraps it in a task posted to the
 * dispatcher's handler. The leading int argument of every listener method is ignored.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;

public final class EventForwarder implements SourceEventListener, AuxEventListener {

    /**
     * Supplies the handler that every forwarded task is posted to.
     */
    public final EventDispatcher dispatcher;

    /**
     * Child-source state read on each event: periodIds to match against, uid to prefix and index
     * to report.
     */
    public final SourceHolder holder;

    public EventForwarder(EventDispatcher eventDispatcher, SourceHolder sourceHolder) {
        this.dispatcher = eventDispatcher;
        this.holder = sourceHolder;
    }

    // Maps the period onto this holder's uid; null when the period is not one of the holder's periods.
    public final Pair createEventPair(PeriodId periodId) {
        SourceHolder sourceHolder = this.holder;
        PeriodId resolved = null;
        // A null period id skips the search and yields the holder's index paired with null, so
        // events without a period are still forwarded.
        if (periodId != null) {
            int i = 0;
            while (true) {
                ArrayList arrayList = sourceHolder.periodIds;
                if (i < arrayList.size()) {
                    // Matching uses the sequence number only; an incoming id with sequence number
                    // 7 matches the stored entry with 7 even if its other fields differ.
                    if (((PeriodId) arrayList.get(i)).sequenceNumber != periodId.sequenceNumber) {
                        i++;
                        continue;
                    }
                    Object periodUid = periodId.periodUid;
                    Object uid = sourceHolder.uid;
                    int counter = SourceRegistry.counter;
                    // The new period uid is Pair(holder uid, original period uid), so two holders
                    // with different uids never give the same combined uid for one child period
                    // uid.
                    resolved = periodId.withPeriodUid(Pair.create(uid, periodUid));
                } else {
                    resolved = null;
                }
                if (resolved == null) {
                    return null;
                }
                break;
            }
        }
        return Pair.create(sourceHolder.index, resolved);
    }

    @Override
    public final void onLoadCanceled(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        Pair pair = createEventPair(periodId);
        if (pair != null) {
            // The final argument, 1 here and 0 in onLoadStarted, is the only difference between
            // the canceled and started tasks.
            LoadEventTask trackSelectionSubscription = new LoadEventTask(this, pair, loadInfo, loadData, 1);
            LoopHandler handler = (LoopHandler) this.dispatcher.handler;
            handler.post(trackSelectionSubscription);
        }
    }

    @Override
    public final void onLoadCompleted(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, int i2) {
        Pair pair = createEventPair(periodId);
        if (pair != null) {
            // The int passed on is the event's last argument, unlike the first int, which is
            // ignored.
            LoadCompletedTask completedTask = new LoadCompletedTask(this, pair, loadInfo, loadData, i2);
            LoopHandler handler = (LoopHandler) this.dispatcher.handler;
            handler.post(completedTask);
        }
    }

    @Override
    public final void onLoadError(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
        Pair pair = createEventPair(periodId);
        if (pair != null) {
            LoadErrorTask errorTask = new LoadErrorTask(this, pair, loadInfo, loadData, iOException, z);
            LoopHandler handler = (LoopHandler) this.dispatcher.handler;
            handler.post(errorTask);
        }
    }

    @Override
    public final void onLoadStarted(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        Pair pair = createEventPair(periodId);
        if (pair != null) {
            LoadEventTask trackSelectionSubscription = new LoadEventTask(this, pair, loadInfo, loadData, 0);
            LoopHandler handler = (LoopHandler) this.dispatcher.handler;
            handler.post(trackSelectionSubscription);
        }
    }

    @Override
    public final void onUpstreamDiscarded(int i, PeriodId periodId, LoadData loadData) {
        Pair pair = createEventPair(periodId);
        if (pair != null) {
            IndexedTask indexedTask = new IndexedTask(27, this, pair, loadData, false);
            LoopHandler handler = (LoopHandler) this.dispatcher.handler;
            handler.post(indexedTask);
        }
    }
}

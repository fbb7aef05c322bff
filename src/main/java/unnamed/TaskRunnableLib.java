/*
 * Bundles a task number with three untyped slots and runs one of many unrelated callbacks from
 * run(), which switches on taskId and casts receiver, firstArg and secondArg to whatever types
 * that case expects. A constructor sets the slots once and nothing here changes them, so the id
 * and the three values must be chosen together; a mismatched pairing fails with ClassCastException
 * when run() is called. The cases cover a tagged atomic counter, scroll and bring-into-view
 * handling, swapping composition state, removing a network callback, paging, small UI callbacks,
 * and a WorkManager progress write that handles every id without its own case.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.UUID;

/**
 * The library cases that R8 merged into TaskRunnable (tagged counter release, BringIntoView,
 * MutableVector, composition apply, paging, WorkManager network callback and setProgress, and the
 * other library callbacks), moved here unchanged. Kept out of the build: no job reaches them.
 */
public final class TaskRunnableLib implements Disposable
{
    /**
     * Selects the switch case in run(); ids 5, 6 and 14 have no case and, like any id above 17 or
     * below 0, reach the progress-update default.
     */
    public final int taskId;
    /**
     * Object the selected case acts on; its expected type depends entirely on taskId.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Stores the values as given with no checks, so a null slot only fails later when the chosen
     * case dereferences it.
     */
    public TaskRunnableLib(Object receiver, Object firstArg, Object secondArg, int taskId)
    {
        this.taskId = taskId;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes taskId at 8 for the composition-state case; parentContext is accepted but not stored.
     */
    public TaskRunnableLib(CompositionSession session, ChangeList changeList, SlotSnapshot snapshot, ParentContext parentContext)
    {
        this.taskId = 8;
        this.receiver = session;
        this.firstArg = changeList;
        this.secondArg = snapshot;
    }

    @Override
    public Object run()
    {
        switch (this.taskId)
        {
            case 0:
            {
                ((Releasable) this.receiver).release();
                TaggedCounter counter = ((TokenRefreshTask) this.firstArg).counter;
                int tag = ((CounterTag) this.secondArg).tag;
                int current;
                int next;

                // Decrement only while the tag kept in bits 27..30 still matches.
                do
                {
                    // Reading inside the loop means that if another thread changes the value
                    // first, compareAndSet fails and the tag test repeats on the fresh value.
                    current = counter.get();
                    next = current;

                    // For current = 0x18000005 the shift and mask give 3; with tag 3, next becomes
                    // 0x18000004, while any other tag leaves next equal to current, so
                    // compareAndSet writes nothing and the loop ends.
                    if ((current >>> 27 & 15) == tag)
                    {
                        next = current - 1;
                    }
                }
                while (!counter.compareAndSet(current, next));

                return UnitValue.INSTANCE;
            }

            case 1:
            {
                Startable startable = (Startable) this.receiver;
                // Nothing happens unless the Startable reports ready; then a coroutine is launched
                // in the given scope and the visibility flag is cleared as soon as the launch call
                // returns.
                if (startable.isReady())
                {
                    ObservableValue visible = (ObservableValue) this.secondArg;
                    CoroutineBuilders.launch((TaskScope) this.firstArg, null, null, new ContinuationTask(startable, null, 0), 3);
                    visible.setValue(false);
                }

                return UnitValue.INSTANCE;
            }

            case 2:
            {
                BringIntoViewNode node = (BringIntoViewNode) this.receiver;
                RectBounds bounds = BringIntoViewNode.resolveBounds(node, (LayoutCoords) this.firstArg, (BoundsRequest) this.secondArg);
                Object result = null;

                // A null from resolveBounds means there is nothing to bring into view, and the
                // case returns null.
                if (bounds != null)
                {
                    ScrollContainerNode container = node.container;
                    // A viewport size of -1L triggers the not-yet-placed error, so no offset is
                    // computed from that size.
                    if (PackedSize.isEqual(container.viewportSize, -1L))
                    {
                        StateChecks.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flipping the sign bits of both packed coordinates negates the offset.
                    result = bounds.translate(container.relocationOffset(bounds, container.containerSize(), 0L) ^ 0x8000000080000000L);
                }

                return result;
            }

            case 3:
            {
                List items = ((ItemProvider) this.firstArg).items();
                // Looks up the list for the query target's key, passing the provider's current
                // items.
                return ((ListQueryHost) this.receiver).resolver.queryList(((QueryContext) this.secondArg).target.key, items);
            }

            case 4:
            {
                ScrollContainerNode container = (ScrollContainerNode) this.receiver;
                ResultHolder holder = (ResultHolder) this.firstArg;
                ScrollRequest request = (ScrollRequest) this.secondArg;
                RequestQueue queue = container.requestQueue;

                // Resume the pending requests from the end while their bounds are already visible.
                while (true)
                {
                    // The vector is read again on each pass because removeAt below shrinks it; the
                    // loop stops at an empty vector or at the first request, counted from the end,
                    // whose bounds fall outside the viewport.
                    ObjectVector requests = queue.requests;
                    int size = requests.size;

                    if (size == 0)
                    {
                        break;
                    }

                    if (size == 0)
                    {
                        Failures.noSuchElement("MutableVector is empty.");
                        return null;
                    }

                    RectBounds bounds = (RectBounds) ((ViewRequest) requests.content[size - 1]).boundsProvider.run();
                    boolean visible;

                    // A request with no bounds counts as visible, so it is also removed and
                    // resumed.
                    if (bounds == null)
                    {
                        visible = true;
                    }
                    else
                    {
                        visible = ScrollContainerNode.isInViewport(container, bounds, 0L, 0L, 3);
                    }

                    if (!visible)
                    {
                        break;
                    }

                    // The request is removed before its continuation resumes, so the resumed code
                    // sees a queue that no longer holds it.
                    ObjectVector current = queue.requests;
                    ((ViewRequest) current.removeAt(current.size - 1)).continuation.resume(UnitValue.INSTANCE);
                }

                // Focus tracking is switched off once the focused bounds pass the same viewport
                // test; null focused bounds leave it on.
                if (container.trackingFocus)
                {
                    RectBounds focused = (RectBounds) container.focusedBounds.run();
                    if (focused != null && ScrollContainerNode.isInViewport(container, focused, 0L, 0L, 3))
                    {
                        container.trackingFocus = false;
                    }
                }

                // The delta goes back through the holder, not through the return value.
                holder.value = ScrollContainerNode.computeScrollDelta(container, request, 0L);
                return UnitValue.INSTANCE;
            }


            case 7:
            {
                TickerStep callback = (TickerStep) this.receiver;
                Disposable onDone = (Disposable) this.firstArg;
                // The checked state is read when the task runs, not when it is built, and onDone
                // runs only if the callback returns normally.
                boolean checked = ((Boolean) ((ObservableValue) this.secondArg).getValue()).booleanValue();
                callback.accept(checked);
                onDone.run();
                return UnitValue.INSTANCE;
            }

            case 8:
            {
                CompositionSession session = (CompositionSession) this.receiver;
                ChangeList changeList = (ChangeList) this.firstArg;
                SlotSnapshot snapshot = (SlotSnapshot) this.secondArg;
                ChangeListWriter writer = session.changeWriter;
                // Each piece of writer and session state replaced below is saved first and put
                // back in a finally block, so the session returns to its earlier state even when
                // the body throws.
                ChangeList previousChangeList = writer.changeList;

                try
                {
                    writer.changeList = changeList;
                    SlotSnapshot previousSnapshot = session.slotSnapshot;
                    int[] previousNodeCounts = session.nodeCounts;
                    ProviderUpdates previousUpdates = session.providerUpdates;
                    // nodeCounts and providerUpdates are cleared, not replaced, while the body
                    // runs.
                    session.nodeCounts = null;
                    session.providerUpdates = null;

                    try
                    {
                        session.slotSnapshot = snapshot;
                        boolean previousStartPending = writer.startPending;

                        try
                        {
                            writer.startPending = false;
                            throw null;
                        }
                        finally
                        {
                            // startPending is restored first, then the snapshot fields, then the
                            // change list, the reverse of the order in which they were set.
                            writer.startPending = previousStartPending;
                        }
                    }
                    finally
                    {
                        session.slotSnapshot = previousSnapshot;
                        session.nodeCounts = previousNodeCounts;
                        session.providerUpdates = previousUpdates;
                    }
                }
                finally
                {
                    writer.changeList = previousChangeList;
                }
            }

            case 9:
            {
                NetworkConstraintState state = (NetworkConstraintState) this.receiver;
                ConnectivityManager manager = (ConnectivityManager) this.firstArg;
                ConstraintNetworkCallback callback = (ConstraintNetworkCallback) this.secondArg;

                // ConnectivityManager throws IllegalArgumentException when asked to unregister a
                // callback it does not hold, so the registered flag guards the call; this case
                // does not clear the flag.
                if (state.registered)
                {
                    WorkLogger.get().debug(ConstraintTracking.TAG, "NetworkRequestConstraintController unregister callback");
                    manager.unregisterNetworkCallback(callback);
                }

                return UnitValue.INSTANCE;
            }

            case 10:
            {
                ComputedValue contentValue = (ComputedValue) this.receiver;
                StepPermission state = (StepPermission) this.firstArg;
                ItemScope scope = (ItemScope) this.secondArg;
                // Both state values are read at this call, and the returned provider is built from
                // those values.
                ItemContent content = (ItemContent) contentValue.getValue();
                VisibleRange range = (VisibleRange) ((StateValue) state.layoutState.contentState).getValue();
                return new ItemProviderImpl(state, content, scope, new androidx.compose.foundation.lazy.layout.c(range, content));
            }

            case 11:
            {
                ContextHandler handler = (ContextHandler) this.receiver;
                Context context = (Context) this.firstArg;
                ActionArgs args = (ActionArgs) this.secondArg;
                // Passes the context and arguments straight to the handler and returns Unit.
                handler.handle(context, args);
                return UnitValue.INSTANCE;
            }

            case 12:
            {
                TickerStep callback = (TickerStep) this.receiver;
                Disposable onDone = (Disposable) this.firstArg;
                int value = ((MutableIntValue) this.secondArg).getIntValue();
                callback.accept(value);
                onDone.run();
                return UnitValue.INSTANCE;
            }

            case 13:
            {
                PageAnchor anchor = (PageAnchor) this.receiver;
                PageCursor cursor = (PageCursor) this.firstArg;
                ItemSource source = (ItemSource) this.secondArg;

                // With an anchor, the cursor moves to the anchor's index minus the current offset;
                // for example, index 12 at offset 10 calls moveTo(2). A null anchor leaves the
                // cursor where it is.
                if (anchor != null)
                {
                    int index = cursor.indexOf(anchor);
                    int offset = cursor.offset;
                    cursor.moveTo(index - offset);
                }

                List items = Paging.collectItems(cursor, null, cursor.offset, null);
                PageEntry last = (PageEntry) ListUtils.lastOrNull(items);
                Integer key;

                // The last collected entry's key is the point the next page loads after; an empty
                // list gives a null key, which is passed to loadPage as is.
                if (last != null)
                {
                    key = last.key;
                }
                else
                {
                    key = null;
                }

                List loaded = source.loadPage(key);

                // When loading continued from a key, the first loaded entry is rebuilt with its
                // position kept, a null middle value and that key; for example, last key 7 and
                // loaded [a at position 8, b] yield [PageEntry(8, null, 7), b].
                if (key != null && !loaded.isEmpty())
                {
                    PageEntry first = (PageEntry) ListUtils.first(loaded);
                    List rest = ListUtils.tail(loaded);
                    loaded = ListUtils.concat(Lists.singletonList(new PageEntry(first.position, null, key)), rest);
                }

                // hasMore is read after loadPage, so it reflects the source after this load.
                return new PageResult(ListUtils.concat(items, loaded), source.hasMore());
            }


            case 15:
            {
                TickerStep callback = (TickerStep) this.receiver;
                ObservableValue visible = (ObservableValue) this.secondArg;
                // firstArg is passed without a cast, so the callback receives whatever object was
                // stored.
                callback.accept(this.firstArg);

                visible.setValue(false);
                return UnitValue.INSTANCE;
            }

            case 16:
            {
                TickerStep callback = (TickerStep) this.receiver;
                DimensionSource source = (DimensionSource) this.firstArg;
                Disposable onDone = (Disposable) this.secondArg;
                // Both values are read when the task runs and are paired in first, second order.
                callback.accept(new ValuePair(source.first(), source.second()));
                onDone.run();
                return UnitValue.INSTANCE;
            }

            case 17:
            {
                LayoutAnchor anchor = (LayoutAnchor) this.receiver;
                DensityScope density = (DensityScope) this.firstArg;
                ObservableValue bounds = (ObservableValue) this.secondArg;
                long position = Positions.positionOf(anchor);
                // The high 32 bits hold x and the low 32 bits hold y, each as raw float bits.
                float x = density.toPixels(Float.intBitsToFloat((int) (position >> 32)));
                float y = density.toPixels(Float.intBitsToFloat((int) (position & 4294967295L)));
                long packedX = Float.floatToRawIntBits(x);
                // Masking y to 32 bits keeps a negative y from sign-extending into x; for example,
                // y = -4f has bits 0xC0800000, which widened to a long would otherwise set every
                // high bit.
                long packed = Float.floatToRawIntBits(y) & 4294967295L | packedX << 32;
                // Returns the result of the bounds containment test on the repacked pixel
                // position.
                return ((RectBounds) bounds.getValue()).contains(packed);
            }

            default:
            {
                WorkerProgressUpdater updater = (WorkerProgressUpdater) this.receiver;
                UUID workId = (UUID) this.firstArg;
                WorkData progress = (WorkData) this.secondArg;
                String id = workId.toString();
                String tag = WorkerProgressUpdater.TAG;
                WorkLogger.get().debug(tag, "Updating progress for " + workId + " (" + progress + ")");
                WorkDatabase database = updater.database;
                // All reads and writes below share one transaction, and endTransaction in the
                // finally block commits only if setTransactionSuccessful was reached, so a missing
                // spec or a failed write leaves nothing committed.
                database.beginTransaction();

                try
                {
                    WorkSpecRecord spec = database.workSpecDao().getWorkSpec(id);
                    // The message ties a missing spec to work that has already signalled
                    // completion.
                    if (spec == null)
                    {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }

                    // Progress is written only for RUNNING work; any other state just logs a
                    // warning, and the transaction is still marked successful with nothing
                    // written.
                    if (spec.state == WorkState.RUNNING)
                    {
                        ProgressEntry entry = new ProgressEntry(id, progress);
                        ProgressDao dao = database.workProgressDao();
                        // The write runs through DbUtils.performBlocking on the DAO's database
                        // inside the transaction opened above.
                        DbUtils.performBlocking(dao.database, false, true, new DaoTask(8, dao, entry));
                    }
                    else
                    {
                        WorkLogger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + id + ") is not in a RUNNING state.");
                    }

                    database.setTransactionSuccessful();
                }

                catch (Throwable e)
                {
                    // Every failure, including the missing-spec exception, is logged and rethrown
                    // unchanged.
                    WorkLogger.get().error(tag, "Error updating Worker progress", e);
                    throw e;
                }

                finally
                {
                    database.endTransaction();
                }

                // On success this case returns null rather than Unit.
                return null;
            }
        }
    }
}

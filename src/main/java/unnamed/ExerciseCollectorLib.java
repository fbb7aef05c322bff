/*
 * Runs one of several small suspend bodies chosen by variant: a job-slot swap (1), a rank check
 * (2), an interruptible blocking call (11), a producer body (13), a blocking wait for an
 * undispatched task (17), a name check (19), a callback reset (4) and a map remove or put (20,
 * 21). The three methods share one flow: invoke calls create, which builds a new ExerciseCollector
 * of the same variant holding the captured value and puts the call's argument in subject; then
 * invokeSuspend runs that variant's body on the new instance. subject has to be set before
 * invokeSuspend reads it, which is why every path goes through create first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The library cases of ExerciseCollector (1: job slot swap, 2: ranked-item check, 11:
 * runInterruptible body, 13: producer body, 17: blocking await of an undispatched task, 19:
 * preset-name check), moved here unchanged with their create and invoke branches; the fields,
 * constructors and app cases stay in ExerciseCollector.java. Kept out of the build: no job
 * reaches these cases, and their stand-in names would need more than small mends. Cases 4 (a
 * callback reset) and 20, 21 (protobuf-lite map remove/put on a generated message) are here for
 * the same reason: nothing starts them, and their classes are not in the project.
 */
public final class ExerciseCollectorLib extends ContinuationImpl3 implements Function2 {
    /**
     * Each case casts captured to the type its body expects and stores obj as subject. Case 4
     * works differently: it passes this instance's subject, as the Callback, into the constructor
     * along with the captured AppStateHolder.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Object obj2 = this.captured;
        switch (this.variant) {
            case 1: {
                ExerciseCollector collector = new ExerciseCollector((JobHolder) obj2, continuation, 1);
                collector.subject = obj;
                return collector;
            }
            case 2: {
                ExerciseCollector collector = new ExerciseCollector((RankedItem) obj2, continuation, 2);
                collector.subject = obj;
                return collector;
            }
            case 11: {
                ExerciseCollector collector = new ExerciseCollector((SuspendAction) obj2, continuation, 11);
                collector.subject = obj;
                return collector;
            }
            case 13: {
                ExerciseCollector collector = new ExerciseCollector((Producer) obj2, continuation, 13);
                collector.subject = obj;
                return collector;
            }
            case 17: {
                ExerciseCollector collector = new ExerciseCollector((Function2) obj2, continuation, 17);
                collector.subject = obj;
                return collector;
            }
            case 19: {
                ExerciseCollector collector = new ExerciseCollector((Set) obj2, continuation, 19);
                collector.subject = obj;
                return collector;
            }
            case 4:
                return new ExerciseCollector((Callback) this.subject, (AppStateHolder) obj2, continuation, 4);
            case 20: {
                ExerciseCollector collector = new ExerciseCollector((String) obj2, continuation, 20);
                collector.subject = obj;
                return collector;
            }
            case 21: {
                ExerciseCollector collector = new ExerciseCollector((ExerciseItem) obj2, continuation, 21);
                collector.subject = obj;
                return collector;
            }
        }
    }

    /**
     * Each call builds a new instance through create, so the body never sees subject from an
     * earlier run; the result of invokeSuspend is returned as it is.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 1:
                return ((ExerciseCollector) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ExerciseCollector) create((Continuation) obj2, (RankedItem) obj)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ExerciseCollector) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 13:
                ((ExerciseCollector) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                throw null;
            case 17:
                return ((ExerciseCollector) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((ExerciseCollector) create((Continuation) obj2, (PresetSource) obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((ExerciseCollector) create((ExerciseBuilder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((ExerciseCollector) create((ExerciseBuilder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.captured;
        // Cases 11 and 4 return this value when they finish normally.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 1: {
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.subject;
                JobHolder jobHolder = (JobHolder) obj2;
                // getAndSet(null) takes the old job out of the slot and empties it, so
                // CoroutineTask 21 can be handed the job it replaces.
                ScopeJobImpl previousJob = (ScopeJobImpl) jobHolder.jobRef.getAndSet(null);
                AtomicReference atomicReference = jobHolder.jobRef;
                Job job = CoroutineBuilders.launchIn(coroutineScope, null, null, new CoroutineTask(previousJob, jobHolder, null, 21), 3);
                // The new job goes into the slot only while the slot is empty, and the result is
                // then TRUE. If another job got in first the result is FALSE. If the compare fails
                // but the slot reads empty again, the loop tries once more.
                while (true) {
                    if (atomicReference.compareAndSet(null, job)) {
                        return Boolean.TRUE;
                    }
                    if (atomicReference.get() != null) {
                        return Boolean.FALSE;
                    }
                }
            }
            case 2: {
                ResultUtils.throwOnFailure(obj);
                boolean withinRank = false;
                // Only a RankedMarker subject can count as within rank, and an equal rank counts.
                // For example, an item of rank 2 against a limit of rank 3 gives true, and rank 4
                // gives false.
                if (this.subject instanceof RankedMarker) {
                    RankedItem item = (RankedItem) this.subject;
                    RankedItem limit = (RankedItem) obj2;
                    if (item.rank <= limit.rank) {
                        withinRank = true;
                    }
                }
                return Boolean.valueOf(withinRank);
            }
            case 11: {
                CoroutineContext coroutineContext = ((CoroutineScope) this.subject).getCoroutineContext();
                ResultUtils.throwOnFailure(obj);
                SuspendAction action = (SuspendAction) obj2;
                // Runs the action on this thread; an interrupt while it runs becomes a cancellation
                try {
                    // The interrupter is registered as a completion handler on the scope's job, so
                    // cancelling that job can interrupt this thread while the action runs.
                    ThreadInterrupter interrupter = new ThreadInterrupter();
                    interrupter.cancelHandle = CoreUtils.invokeOnCompletion(CoreUtils.jobOf(coroutineContext), true, interrupter);
                    AtomicIntegerFieldUpdater updater = ThreadInterrupter.STATE_UPDATER;
                    boolean updated;
                    // The loop stays while the state is 0, leaves it on state 2 or 3, and reports
                    // any other state as invalid.
                    do {
                        int state = updater.get(interrupter);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                ThreadInterrupter.invalidState(state);
                                throw null;
                            }
                            break;
                        }
                        updated = updater.compareAndSet(interrupter, state, 0);
                    } while (!updated);
                    try {
                        action.invoke();
                    } catch (Throwable th) {
                        // The interrupt is cleared on both the failing and the normal path, so an
                        // interrupt meant for this call does not carry over to later work on the
                        // thread.
                        interrupter.clearInterrupt();
                        throw th;
                    }
                    interrupter.clearInterrupt();
                    return unit;
                } catch (Throwable th) {
                    // An interrupt becomes a CancellationException with the InterruptedException
                    // as its cause; any other throwable is rethrown unchanged.
                    if (th instanceof InterruptedException) {
                        throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(th);
                    }
                    throw th;
                }
            }
            case 13: {
                ResultUtils.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.subject;
                throw null;
            }
            case 17: {
                ResultUtils.throwOnFailure(obj);
                // The dispatcher comes from the scope's context. The task is launched UNDISPATCHED
                // in RootScope, so it runs on this thread until its first suspension, and it
                // completes the deferred with the result of the captured function.
                CoroutineContextElement element = ((CoroutineScope) this.subject).getCoroutineContext().get(InterceptorKey.KEY);
                Executor2 dispatcher = (Executor2) element;
                Deferred deferred = DeferredFactory.create();
                CollectorTask task = new CollectorTask(deferred, (Function2) obj2, null, 2);
                CoroutineBuilders.launch(RootScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, task);
                // Blocks until the result is ready, starting over when the wait is interrupted
                while (deferred.getState() instanceof Incomplete) {
                    try {
                        return CoroutineBuilders.runBlocking(dispatcher, new AwaitBlock(deferred, null, 16));
                    } catch (Throwable th) {
                        if (!(th instanceof InterruptedException)) {
                            throw th;
                        }
                    }
                }
                return deferred.getCompleted();
            }
            case 19: {
                ResultUtils.throwOnFailure(obj);
                Iterable<NamedItem> keySet = ((PresetSource) this.subject).getItems().keySet();
                // 10 is only the starting capacity, used when the key set does not report its
                // size.
                ArrayList names = new ArrayList(IterableUtils.collectionSizeOrDefault(keySet, 10));
                for (NamedItem item : keySet) {
                    names.add(item.name);
                }
                Set requested = (Set) obj2;
                // True for the "all" marker, or when any requested name is not among the known items
                boolean result;
                // For example, with known names a and b, requesting {a, c} gives true, requesting
                // {a} gives false, and an empty request gives false. The ALL marker gives true
                // whatever the known names are.
                if (requested != SetConstants.ALL) {
                    result = false;
                    if (!requested.isEmpty()) {
                        for (Object name : requested) {
                            if (!names.contains((String) name)) {
                                result = true;
                                break;
                            }
                        }
                    }
                } else {
                    result = true;
                }
                return Boolean.valueOf(result);
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                Callback callback = (Callback) this.subject;
                // The steps run in order: the callback is cleared, then marked busy, its message
                // and detail are emptied, it receives a null result, and last the holder's state
                // is set to false.
                callback.clear(null);
                ((MutableState) callback.busyState).setValue(Boolean.TRUE);
                ((MutableState) callback.messageState).setValue(null);
                ((MutableState) callback.detailState).setValue(null);
                callback.onResult(null);
                ((MutableState) ((AppStateHolder) obj2).state).setValue(Boolean.FALSE);
                return unit;
            }
            case 20: {
                ResultKt.throwOnFailure(obj);
                // The edit goes through the editor that toBuilder returns. ensureEditable has to
                // run before the map is changed, and build returns the resulting message. The key
                // in obj2 is removed, and a key that is not present leaves the map as it was.
                ExerciseBuilderBase builderEditor = (ExerciseBuilderEditor) ((ExerciseBuilder) this.subject).toBuilder();
                Collections.unmodifiableMap(((ExerciseBuilder) builderEditor.instance).getMap());
                String key = (String) obj2;
                builderEditor.ensureEditable();
                ((ExerciseBuilder) builderEditor.instance).getMutableMap().remove(key);
                return (ExerciseBuilder) builderEditor.build();
            }
            case 21: {
                ResultKt.throwOnFailure(obj);
                ExerciseBuilderBase builderEditor = (ExerciseBuilderEditor) ((ExerciseBuilder) this.subject).toBuilder();
                Collections.unmodifiableMap(((ExerciseBuilder) builderEditor.instance).getMap());
                ExerciseItem item = (ExerciseItem) obj2;
                // The item is stored under its own id, so an entry that already has that id is
                // replaced rather than added a second time.
                String id = item.getId();
                builderEditor.ensureEditable();
                ((ExerciseBuilder) builderEditor.instance).getMutableMap().put(id, item);
                return (ExerciseBuilder) builderEditor.build();
            }
        }
    }
}

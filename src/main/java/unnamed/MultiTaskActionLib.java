/*
 * Runs one of five actions chosen by kind, with the inputs kept untyped in four fields and cast
 * back inside invoke. The five-argument constructor always gives kind 4. The general constructor
 * takes the kind explicitly. Kinds 1 to 4 return Unit. Any other kind takes the default branch,
 * which moves a WorkManager work request to the foreground and returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.UUID;

/**
 * The library cases that R8 merged into MultiTaskAction (callbacks, reveal-state reset, LiveData
 * updates, WorkManager setForeground), moved here unchanged with their constructor. Kept out of the
 * build: no job reaches them.
 */
public final class MultiTaskActionLib implements Disposable {
    /**
     * Picks the switch branch in invoke. The four fields must hold exactly the types that branch
     * casts to, or invoke throws ClassCastException.
     */
    public final int kind;
    /**
     * first to fourth are typed Object so one class can carry each case's inputs. Their meaning
     * depends on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always gives kind 4 and stores state, value and the first two callbacks in the order that
     * case 4 reads them.
     */
    public MultiTaskActionLib(FlowState state, FlowValue value, Callback firstCallback, Callback secondCallback, Callback unusedCallback) {
        this.kind = 4;
        this.first = state;
        this.second = value;
        this.third = firstCallback;
        this.fourth = secondCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                SuspendFunction2 callback = (SuspendFunction2) this.first;
                Disposable onDone = (Disposable) this.second;
                ValueHolder firstHolder = (ValueHolder) this.third;
                ValueHolder secondHolder = (ValueHolder) this.fourth;
                // Both holders are read when the action runs, so the callback gets their current
                // values. onDone is called only after the callback call returns.
                callback.invoke(firstHolder.get(), secondHolder.get());
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                MutableStore store = (MutableStore) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                MutableState revealState = (MutableState) this.third;
                FlowState state = (FlowState) this.fourth;
                Idle idle = Idle.INSTANCE;
                // Resets the reveal state to Idle before the dispatch. The coroutine for the flow
                // state is launched after both updates.
                revealState.setValue(idle);
                store.dispatch(new Emitter(25), idle);
                CoroutineBuilders.launch(scope, null, null, new SuspendingRunner(state, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                Number firstKey = (Number) this.first;
                InterruptionController controller = (InterruptionController) this.second;
                Number secondKey = (Number) this.third;
                InterruptionScope scope = (InterruptionScope) this.fourth;
                // Only a change in either key rebuilds the interruption. Number.equals also
                // compares the boxed type, so an Integer 5 and a Long 5 count as different keys.
                if (!firstKey.equals(controller.firstKey) || !secondKey.equals(controller.secondKey)) {
                    controller.firstKey = firstKey;
                    controller.secondKey = secondKey;
                    // After the rebuild, the live value is set to true and loading is cleared, so
                    // observers see the loaded signal once per new key pair.
                    controller.interruption = new InterruptionState(scope, controller.tag, firstKey, secondKey, null);
                    MutableState liveState = controller.holder.liveState;
                    Boolean loaded = Boolean.TRUE;
                    ((MutableLiveData) liveState).setValue(loaded);
                    controller.loading = false;
                    controller.loaded = true;
                }

                return Unit.INSTANCE;
            }
            case 4: {
                FlowState state = (FlowState) this.first;
                FlowValue value = (FlowValue) this.second;
                Callback firstCallback = (Callback) this.third;
                Callback secondCallback = (Callback) this.fourth;
                ((MutableLiveData) state.stateLiveData).setValue(value);
                state.firstCallback = firstCallback;
                state.secondCallback = secondCallback;
                return Unit.INSTANCE;
            }
            default: {
                WorkManagerImpl workManager = (WorkManagerImpl) this.first;
                UUID id = (UUID) this.second;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.third;
                Context context = (Context) this.fourth;
                // The string form of the id keys both the DAO lookup and the processor's pending
                // and foreground maps.
                String workSpecId = id.toString();
                WorkSpec workSpec = workManager.workSpecDao.getWorkSpec(workSpecId);
                // Only an existing, unfinished work spec is moved to the foreground. A missing or
                // finished one is passed to ErrorReporter instead.
                if (workSpec != null && !workSpec.state.isFinished()) {
                    ForegroundProcessor processor = workManager.processor;
                    // The processor's maps and wake lock change only under its lock. The work
                    // moves from pendingWork to foregroundWork only if it was pending, and the
                    // wake lock is created and acquired only when none exists yet.
                    synchronized (processor.lock) {
                        Logger.get().info(ForegroundProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        WorkSpecHolder holder = (WorkSpecHolder) processor.pendingWork.remove(workSpecId);
                        if (holder != null) {
                            if (processor.wakeLock == null) {
                                (processor.wakeLock = Companion.newWakeLock(processor.context)).acquire();
                            }

                            processor.foregroundWork.put(workSpecId, holder);
                            // The start intent uses the generation id of the pending holder's work
                            // spec, not the spec just read from the DAO.
                            Intent startIntent = ForegroundIntents.createStartForegroundIntent(processor.context, WorkSpecs.toGenerationId(holder.workSpec), foregroundInfo);
                            processor.context.startForegroundService(startIntent);
                        }
                    }

                    // The notify intent is sent even if the work was not pending in the processor.
                    // It carries the notification, its id, the service type and the work spec's
                    // generation id to SystemForegroundService.
                    WorkGenerationId generationId = WorkSpecs.toGenerationId(workSpec);
                    String tag = ForegroundIntents.TAG;
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", generationId.workSpecId);
                    intent.putExtra("KEY_GENERATION", generationId.generation);
                    context.startService(intent);
                } else {
                    ErrorReporter.report("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // Returns null, while cases 1 to 4 return Unit.
                return null;
            }
        }
    }

    /**
     * The caller chooses kind and must pass the arguments in the order and types that its case
     * casts to.
     */
    public MultiTaskActionLib(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

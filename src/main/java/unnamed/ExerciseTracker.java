/*
 * Turns exercise lifecycle callbacks into view-model updates. Each callback casts its argument to
 * ExerciseEvent2, and every one except onTick first logs a named event through track$default.
 * Status writes go through updateStatus or updateFinalStatus, which change the state flow only
 * while it holds an ExerciseState, so events in any other state leave it untouched. onStarted
 * resets the second counter that onTick compares against, and onStopped and onFinished each launch
 * an ExerciseCompletionTask in the view-model scope.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import org.lannodex.planktimer.system.sounds.Sound;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The app part of an R8-merged class: the exercise listener (kind 1) that StepTimerController tells
 * how the running exercise moves. It updates ExerciseViewModel's state, logs, plays the tick near a
 * step's end and launches the save when the exercise ends. lastTickSecond holds the last whole elapsed second.
 * The library members moved unchanged to ExerciseTrackerLib.
 */
public final class ExerciseTracker implements ExerciseListener {
    public int kind;
    public long lastTickSecond;
    /**
     * Always the ExerciseViewModel passed to the constructor; each callback casts it back to that
     * type.
     */
    public Object delegate;

    public ExerciseTracker(ExerciseViewModel exerciseViewModel) {
        this.kind = 1;
        this.delegate = exerciseViewModel;
    }

    @Override
    public void onResumed(Object o) {
        ExerciseEvent2 progress = (ExerciseEvent2) o;
        ExerciseViewModel viewModel = (ExerciseViewModel) this.delegate;
        // Mask 6 sets bits 1 and 2, so the two null placeholders take track's defaults and only
        // the name and event parameters are passed.
        ExerciseViewModel.track$default(viewModel, "Exercise.Resumed", null, null, ExerciseViewModel.eventParameters(viewModel, progress), 6);
        updateStatus(progress);
    }

    public void updateFinalStatus(ExerciseEvent2 progress) {
        MutableStateFlow state = ((ExerciseViewModel) this.delegate).state;
        if (!(state.getValue() instanceof ExerciseState)) {
            return;
        }
        Object value = state.getValue();
        // Mask 26 leaves bit 2 clear, so the third copy argument, null, replaces the current value
        // there, while the remaining fields other than progress are kept.
        ExerciseState updated = ExerciseState.copy$default((ExerciseState) value, progress, null, null, null, false, 26);
        state.setValue(updated);
    }

    public void updateStatus(ExerciseEvent2 progress) {
        MutableStateFlow state = ((ExerciseViewModel) this.delegate).state;
        if (!(state.getValue() instanceof ExerciseState)) {
            return;
        }
        Object value = state.getValue();
        // Mask 30 defaults every argument after the first, so only the progress changes.
        ExerciseState updated = ExerciseState.copy$default((ExerciseState) value, progress, null, null, null, false, 30);
        state.setValue(updated);
    }

    @Override
    public void onTick(Object o) {
        ExerciseEvent2 progress = (ExerciseEvent2) o;
        ExerciseViewModel viewModel = (ExerciseViewModel) this.delegate;
        // lastTickSecond holds the last whole elapsed second. It is updated on every tick, so each tick
        // compares against the previous one.
        if (!(viewModel.state.getValue() instanceof ExerciseState)) {
            return;
        }
        updateStatus(progress);
        StepStatus status = progress.currentStep();
        // Returns before lastTickSecond is updated, so the next tick still compares against the earlier
        // second.
        if (status == null) {
            Log.w("ExerciseViewModel", "Current step status is null");
            return;
        }
        long duration = status.step.duration;
        long elapsed = status.elapsedMillis;
        long remaining = duration - elapsed;
        // Example: with a step duration of 10,000 ms and 8,350 ms elapsed, remaining is 1,650 and
        // the second is 8. If lastTickSecond is 7 the tick plays, while a later tick at 8,600 ms
        // still gives second 8 and stays silent.
        long elapsedSeconds = (long) Math.floor(elapsed / 1000.0);
        // Tick once per new second near the end of a step
        if (remaining < 2000L && remaining > 100L && elapsedSeconds > this.lastTickSecond) {
            Log.v("ExerciseViewModel", new StringBuilder("Time left = ").append(remaining).append(", OverallSecs = ").append(elapsedSeconds).toString());
            SoundPlayer player = viewModel.soundPlayer;
            if (player != null) {
                player.play(Sound.TICK);
            }
        }
        // Stored even when no sound played or the value went down, so each comparison is against
        // the previous tick, not a running maximum.
        this.lastTickSecond = elapsedSeconds;
    }

    @Override
    public void onPaused(Object o) {
        ExerciseEvent2 progress = (ExerciseEvent2) o;
        ExerciseViewModel viewModel = (ExerciseViewModel) this.delegate;
        ExerciseViewModel.track$default(viewModel, "Exercise.Paused", null, null, ExerciseViewModel.eventParameters(viewModel, progress), 6);
        updateStatus(progress);
    }

    @Override
    public void onStopped(Object o) {
        ExerciseEvent2 progress = (ExerciseEvent2) o;
        ExerciseViewModel viewModel = (ExerciseViewModel) this.delegate;
        ExerciseViewModel.track$default(viewModel, "Exercise.Stopped", null, null, ExerciseViewModel.eventParameters(viewModel, progress), 6);
        // Launches the completion task with the stopped progress before the state is reset,
        // whereas onFinished writes the final status first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExerciseCompletionTask(progress, viewModel, null, 1));
        // The status shown afterwards is a fresh event built from the exercise alone, so the
        // stopped position is not kept in state.
        updateFinalStatus(new ExerciseEvent2(progress.exercise));
    }

    @Override
    public void onFinished(Object o) {
        ExerciseEvent2 progress = (ExerciseEvent2) o;
        ExerciseViewModel viewModel = (ExerciseViewModel) this.delegate;
        ExerciseViewModel.track$default(viewModel, "Exercise.Finished", null, null, ExerciseViewModel.eventParameters(viewModel, progress), 6);
        updateFinalStatus(progress);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExerciseCompletionTask(progress, viewModel, null, 0));
    }

    @Override
    public void onStarted(Object o) {
        ExerciseEvent2 progress = (ExerciseEvent2) o;
        // Reset before any tick so a new run compares against 0 instead of the last second of an
        // earlier run.
        this.lastTickSecond = 0L;
        ExerciseViewModel viewModel = (ExerciseViewModel) this.delegate;
        ExerciseViewModel.track$default(viewModel, "Exercise.Started", null, null, ExerciseViewModel.eventParameters(viewModel, progress), 6);
        updateStatus(progress);
    }
}

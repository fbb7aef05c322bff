package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannodex.planktimer.activities.exercise.StepStatus$State;
import org.lannodex.planktimer.activities.exercise.TimerControlEvent;
import org.lannodex.planktimer.activities.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import unnamed.ActionDispatcher;
import unnamed.ActionHandlerLambda;
import unnamed.CountdownSource;
import unnamed.ExerciseEvent2;
import unnamed.ExerciseEvent3;
import unnamed.ExerciseFinished;
import unnamed.ExerciseRepository;
import unnamed.ExerciseState;
import unnamed.ExerciseViewModel;
import unnamed.HistoryRepository;
import unnamed.MutableStore;
import unnamed.PreferenceStore;
import unnamed.SoundPlayer;
import unnamed.StepRecord;

/**
 * A run from the list to the finished screen, then the timer's rules through its view model as the
 * timer screen drives it (its actions are ActionHandlerLambda 5 and ActionDispatcher 6, 7).
 */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    @After
    public void settle() {
        ComposeTexts.settle();
    }

    private Context app;
    private HistoryRepository history;
    private MutableStore navigator;
    private ExerciseViewModel viewModel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        history = (HistoryRepository) ((PlankTimerApplication) app).getDependencies().historyRepository.getValue();
        navigator = new MutableStore(Unit.INSTANCE);
    }

    /** The timer of the stored exercise of this id, loaded with the settings as they are now. */
    private void open(long exerciseId) throws InterruptedException {
        PlankTimerApplication application = (PlankTimerApplication) app;
        viewModel = new ExerciseViewModel(new PreferenceStore(app), history);
        viewModel.countdownSource = new CountdownSource(navigator, 0);
        viewModel.soundPlayer = new SoundPlayer(app);
        viewModel.load(exerciseId, (ExerciseRepository) application.getDependencies().exerciseRepository.getValue());
        for (int i = 0; i < 50 && !(viewModel.state.getValue() instanceof ExerciseState); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void control(TimerControlEvent event) {
        new ActionHandlerLambda(1, viewModel, ExerciseViewModel.class, "onTimerControlEvent", "", 0, 0, 5).invoke(event);
    }

    private void skipCountdown() {
        new ActionDispatcher(0, viewModel, ExerciseViewModel.class, "skipInitialCountdown", "", 0, 0, 6).invoke();
    }

    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ExerciseState state() {
        return (ExerciseState) viewModel.state.getValue();
    }

    /** The finished screen's event, once the save (on IO) has opened it. */
    private ExerciseEvent3 savedEvent() throws InterruptedException {
        for (int i = 0; i < 50 && !(navigator.backStack.get(navigator.backStack.size() - 1) instanceof ExerciseFinished); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ExerciseFinished route = (ExerciseFinished) navigator.backStack.get(navigator.backStack.size() - 1);
        return history.load(route.getEventId());
    }

    private int plays(int sound) {
        return ((ShadowSoundPool) shadowOf(viewModel.soundPlayer.pool)).getResourcePlaybacks(sound).size();
    }

    /** The texts of main once they contain text, after at most 10 seconds. */
    private static List<String> waitFor(MainActivity main, String text) throws InterruptedException {
        List<String> texts = ComposeTexts.of(main);
        for (int i = 0; i < 100 && !texts.contains(text); i++) {
            Thread.sleep(100);
            texts = ComposeTexts.of(main);
        }
        return texts;
    }

    @Test
    public void aRunStartedFromTheListIsSavedAndShownAsFinished() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String plank = app.getString(unnamed.R.exercise_simple_plank);
        waitFor(main, plank);
        ComposeTexts.tap(main, plank);
        waitFor(main, app.getString(unnamed.R.start));
        ComposeTexts.tap(main, app.getString(unnamed.R.start));
        waitFor(main, app.getString(unnamed.R.start));
        ComposeTexts.tap(main, app.getString(unnamed.R.start));
        assertTrue(waitFor(main, "5").contains(app.getString(unnamed.R.timer_skip_button_text)));
        ComposeTexts.tap(main, app.getString(unnamed.R.timer_skip_button_text));
        pass(30100);
        String time = app.getString(unnamed.R.exercise_time_format, "00:30");
        List<String> texts = waitFor(main, time);
        assertTrue(texts.toString(), texts.contains(time) && texts.contains(plank));
        List<ExerciseEvent3> events = history.fetchExercises();
        assertEquals(1, events.size());
        assertEquals(30000L, events.get(0).timeRunning);
        assertEquals(StepStatus$State.FINISHED, ((StepRecord) events.get(0).stepsHistory.get(0)).state);
        ComposeTexts.tap(main, app.getString(unnamed.R.done));
        assertTrue(waitFor(main, plank).contains(app.getString(unnamed.R.exercise_combo)));
    }

    @Test
    public void aStepTicksOnlyInItsLastTwoSecondsAndBeepsAtItsEnd() throws Exception {
        open(1L);
        control(TimerControlEvent.Start.INSTANCE);
        skipCountdown();
        pass(27900);
        assertEquals(0, plays(R.raw.tick));
        pass(2000);
        assertTrue(plays(R.raw.tick) >= 1);
        assertEquals(0, plays(R.raw.beep));
        pass(200);
        assertEquals(1, plays(R.raw.beep));
    }

    @Test
    public void plusTenSecondsLengthensTheCountdown() throws Exception {
        open(1L);
        control(TimerControlEvent.Start.INSTANCE);
        pass(2000);
        new ActionDispatcher(0, viewModel, ExerciseViewModel.class, "addTimeToInitialCountdown", "", 0, 0, 7).invoke();
        assertEquals(13000L, state().initialCountdown.remainingMillis());
        pass(12900);
        assertEquals(StepStatus$State.NOT_STARTED, state().event.currentStep().state);
        pass(200);
        assertEquals(StepStatus$State.RUNNING, state().event.currentStep().state);
    }

    @Test
    public void pauseKeepsTheTimeAndStopSavesTheRunSoFar() throws Exception {
        open(1L);
        control(TimerControlEvent.Start.INSTANCE);
        skipCountdown();
        pass(3000);
        control(TimerControlEvent.Pause.INSTANCE);
        pass(10000);
        assertEquals(StepStatus$State.PAUSED, state().event.currentStep().state);
        assertEquals(3000L, state().event.currentStep().elapsedMillis);
        control(TimerControlEvent.Continue.INSTANCE);
        pass(2000);
        control(TimerControlEvent.Stop.INSTANCE);
        ExerciseEvent3 saved = savedEvent();
        assertEquals(5000L, saved.timeRunning);
        assertEquals(10000L, saved.timeInPause);
        assertEquals(StepStatus$State.SKIPPED, ((StepRecord) saved.stepsHistory.get(0)).state);
    }

    @Test
    public void withTheGapOnTheNextStepWaitsForIt() throws Exception {
        PreferenceStore store = new PreferenceStore(app);
        store.prefs.edit().putBoolean(store.getStringRes(unnamed.R.gap_enabled_key), true).commit();
        open(2L);
        control(TimerControlEvent.Start.INSTANCE);
        skipCountdown();
        pass(1000);
        control(TimerControlEvent.Next.INSTANCE);
        pass(2900);
        ExerciseEvent2 event = state().event;
        assertEquals(0, event.currentIndex);
        assertEquals(StepStatus$State.SKIPPED, event.steps.get(0).state);
        assertEquals(StepStatus$State.NOT_STARTED, event.steps.get(1).state);
        assertEquals(3000L, state().gapCountdown.duration);
        pass(200);
        assertNull(state().gapCountdown);
        assertEquals(StepStatus$State.RUNNING, state().event.currentStep().state);
        assertEquals(1, state().event.currentIndex);
    }
}

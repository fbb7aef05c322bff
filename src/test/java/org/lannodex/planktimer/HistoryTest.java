/*
 * Drives the history screen end to end in Robolectric, and checks the summary and chart
 * calculations on their own. The screen tests store events through the shared HistoryRepository,
 * then open MainActivity and reach the history through the drawer by tapping texts. They then poll
 * the rendered texts with waitFor, advancing the main looper so that timed reloads happen. The
 * summary tests pass a fixed list of dates and a fixed now to HistoryRepository.loadSummary. The
 * chart test groups an EventList by week or by month through ExerciseReportViewModel.
 */
package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannodex.planktimer.activities.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import org.joda.time.DurationFieldType;

import unnamed.EventList;
import unnamed.EventParam;
import unnamed.ExerciseEvent3;
import unnamed.ExerciseReportViewModel;
import unnamed.SyncConditions;
import unnamed.SyncScheduler;
import unnamed.AuthStore;
import unnamed.ExerciseSummary;
import unnamed.HistoryRepository;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HistoryTest {
    @After
    public void settle() {
        ComposeTexts.settle();
    }

    /** A finished exercise of 30 s at this time, as the timer stores it (no id, a new uuid). */
    private static ExerciseEvent3 event(DateTime date) {
        // Each event counts 30000 ms toward totals, which is why four events sum to 120000 and a
        // week holding two events charts 60000.
        return new ExerciseEvent3(null, date.toDate(), 30000, 0, 30000, "Simple plank", UUID.randomUUID(), new ArrayList(), 0, null, 1539);
    }

    /** The texts of main once the condition holds for them, after at most 20 seconds. */
    private static List<String> waitFor(MainActivity main, java.util.function.Predicate<List<String>> condition) throws InterruptedException {
        List<String> texts = ComposeTexts.of(main);
        // 200 rounds of 100 ms give the 20-second bound; the loop stops as soon as the condition
        // holds, and returns the last texts even if it never did, so callers still assert on them.
        for (int i = 0; i < 200 && !condition.test(texts); i++) {
            Thread.sleep(100);
            // the history reloads a second after the stored events change (the clock must move)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            texts = ComposeTexts.of(main);
        }
        return texts;
    }

    @Test
    public void theHistoryListsEventsByMonthOpensOneAndDeletesOneAfterAsking() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HistoryRepository history = (HistoryRepository) ((PlankTimerApplication) app).getDependencies().historyRepository.getValue();
        // saveEvent returns the stored event; its id is used at the end to check the deletion
        // reached storage.
        ExerciseEvent3 november = history.saveEvent(event(new DateTime(2026, 11, 10, 7, 30)));
        history.saveEvent(event(new DateTime(2026, 12, 2, 7, 10)));
        // Both events are saved before MainActivity starts, and the history is reached as a user
        // would, through the drawer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeTexts.tap(main, app.getString(R.string.navigation_drawer_open));
        ComposeTexts.tap(main, app.getString(R.string.history_title));
        // Events are grouped under "yyyy Mon" headers, here 2026 Nov and 2026 Dec.
        List<String> texts = waitFor(main, t -> t.contains("2026 Dec"));
        assertTrue(texts.toString(), texts.containsAll(List.of("2026 Nov", "2026 Dec")));
        // A row's text begins with weekday, date and 24-hour time, so the 10 November 07:30 event
        // is found by that prefix; orElseThrow fails the test if no row matches.
        String row = texts.stream().filter(t -> t.startsWith("Tue 10 Nov 2026, 07:30")).findFirst().orElseThrow();

        // a selected event opens as the finished screen
        ComposeTexts.tap(main, row);
        // The finished screen shows the duration through exercise_time_format, "00:30" for 30 s.
        String time = app.getString(R.string.exercise_time_format, "00:30");
        assertTrue(waitFor(main, t -> t.contains(time)).contains(time));
        // After going back, waiting for the row again keeps the next tap from running before the
        // list is shown.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(main, t -> t.contains(row));

        ComposeTexts.tap(main, app.getString(R.string.delete_event));
        String question = app.getString(R.string.delete_event_confirmation);
        // Deleting asks first: the confirmation question has to appear, and only the dialog's
        // delete button removes the event.
        assertTrue(waitFor(main, t -> t.contains(question)).contains(question));
        ComposeTexts.tap(main, app.getString(R.string.delete));
        // With November's only event gone, its header disappears and the dialog has closed, while
        // December stays.
        texts = waitFor(main, t -> !t.contains("2026 Nov"));
        assertFalse(texts.toString(), texts.contains("2026 Nov") || texts.contains(question));
        assertTrue(texts.toString(), texts.contains("2026 Dec"));
        assertNull(history.load(november.id));
    }

    @Test
    public void anEmptyHistorySaysSo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeTexts.tap(main, app.getString(R.string.navigation_drawer_open));
        ComposeTexts.tap(main, app.getString(R.string.history_title));
        // With nothing stored, the history shows the no_exercise_history message.
        String empty = app.getString(R.string.no_exercise_history);
        List<String> texts = waitFor(main, t -> t.contains(empty));
        assertTrue(texts.toString(), texts.contains(empty));
    }

    /** ExerciseCollector 6 as of Wednesday 16 Dec 2026, noon. */
    private static ExerciseSummary summary(DateTime... dates) {
        List<ExerciseEvent3> events = new ArrayList<>();
        for (DateTime date : dates) {
            events.add(event(date));
        }
        // A fixed now makes the streak, week and month counts independent of the day the test
        // runs.
        return HistoryRepository.loadSummary(events, new DateTime(2026, 12, 16, 12, 0).toDate());
    }

    @Test
    public void aGapDayBreaksTheStreakAndAStreakEndedBeforeYesterdayIsNotCurrent() {
        // 12, 13, (14 missed), 15, 16 twice
        ExerciseSummary running = summary(new DateTime(2026, 12, 12, 8, 0), new DateTime(2026, 12, 13, 21, 0),
                new DateTime(2026, 12, 15, 6, 0), new DateTime(2026, 12, 16, 7, 0), new DateTime(2026, 12, 16, 9, 0));
        // The two events on the 16th count as one day, and the missed 14th splits the days into
        // runs of 2 (12 to 13 and 15 to 16).
        assertEquals(2, running.longest);
        // The current streak is 2 because the 15 to 16 run reaches the 16th, the fixed now.
        assertEquals(2, running.current);
        ExerciseSummary ended = summary(new DateTime(2026, 12, 12, 8, 0), new DateTime(2026, 12, 13, 8, 0), new DateTime(2026, 12, 14, 8, 0));
        assertEquals(3, ended.longest);
        // Three days in a row give a longest streak of 3, but that run ended on the 14th, two days
        // before now, so current is 0.
        assertEquals(0, ended.current);
    }

    @Test
    public void theWeekStartsMondayAtMidnightAndTheMonthOnTheFirst() {
        ExerciseSummary summary = summary(new DateTime(2026, 11, 30, 23, 59), new DateTime(2026, 12, 1, 0, 0),
                new DateTime(2026, 12, 13, 23, 59), new DateTime(2026, 12, 14, 0, 0));
        // Only 14 Dec 00:00 falls in the week starting Monday 14 Dec at midnight; 13 Dec 23:59 is
        // the Sunday before it.
        assertEquals(1, summary.week);
        // December, from the 1st at 00:00, holds three of the events; 30 Nov 23:59 stays in
        // November.
        assertEquals(3, summary.month);
        assertEquals(4, summary.total);
        assertEquals(120000, summary.totalTime);
    }

    @Test
    public void theChartSumsEachWeekFromMondayAndEachMonthFromTheFirst() {
        PlankTimerApplication app = (PlankTimerApplication) RuntimeEnvironment.getApplication();
        HistoryRepository history = (HistoryRepository) app.getDependencies().historyRepository.getValue();
        // Only groupEvents is used, so the scheduler gets an empty flow array and a callback that
        // does nothing.
        ExerciseReportViewModel viewModel = new ExerciseReportViewModel(history, new SyncScheduler(false,
                new SyncConditions(RuntimeEnvironment.getApplication(), (AuthStore) app.getDependencies().authStore.getValue()), new Flow[0], () -> Unit.INSTANCE));
        EventList events = new EventList(List.of(event(new DateTime(2026, 11, 30, 23, 59)), event(new DateTime(2026, 12, 1, 0, 0)),
                event(new DateTime(2026, 12, 13, 23, 59)), event(new DateTime(2026, 12, 14, 0, 0))));
        // 30 Nov and 14 Dec are Mondays
        assertEquals(List.of(60000f, 30000f, 30000f), bars(viewModel.groupEvents(events, DurationFieldType.weeks(), "dd MMM"), "30 Nov", "07 Dec", "14 Dec"));
        // November has one event (30000) and December three (90000).
        assertEquals(List.of(30000f, 90000f), bars(viewModel.groupEvents(events, DurationFieldType.months(), "yyyy MMM"), "2026 Nov", "2026 Dec"));
    }

    /** The heights of the chart's bars labelled so. */
    private static List<Float> bars(EventParam chart, String... labels) {
        List<Float> heights = new ArrayList<>();
        // first is the chart data with one bar entry per bucket, and second the labels in the same
        // order, so a label's index selects its bar.
        List<BarEntry> entries = ((CombinedData) chart.first).getBarData().getDataSet().getEntries();
        for (String label : labels) {
            // A missing label gives index -1, which makes get throw and fails the test.
            heights.add(entries.get(((List<?>) chart.second).indexOf(label)).getY());
        }
        return heights;
    }
}

/*
 * Wires the history screen's data flow in the constructor. Database changes are debounced, passed
 * through MappedFlow and merged with refresh emissions, and every merged item runs one
 * continuation task inside viewModelScope. Separately, groupEvents and its helpers turn a
 * date-ordered event list into per-period stacked bars. exerciseMetadata and logEvent$default
 * build and send analytics properties for one event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.lannodex.commons.metrics.Metrics;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The history and statistics view model: the history state (loading, HistorySuccess with the event
 * waiting for the delete confirmation, or HistoryError), the navigator handle that opens a selected
 * event (navigationHandle, set by ExerciseCollector 14), the error messages shown once (messageChannel), the
 * refresh signal (actionChannel) and the delete dialog's visibility. A refresh or a change of the
 * stored events (a second apart at most) starts HistoryLoader (ContinuationTask 5, StatsLoadTask).
 */
public final class ExerciseReportViewModel extends ViewModel {

    public Job job;

    public final HistoryRepository historyRepository;

    public final SyncScheduler syncScheduler;

    /**
     * Starts at LOADING until the loading task replaces it.
     */
    public final MutableStateFlow<HistoryUiState> stateFlow;

    public CountdownSource navigationHandle;

    /**
     * A buffered channel whose sender suspends when the buffer is full rather than dropping a
     * message; messages exposes it through receiveAsFlow, so each message reaches only one
     * collector.
     */
    public final Channel<Integer> messageChannel;
    public final Flow<Integer> messages;

    /**
     * With no replay, one extra buffer slot and DROP_OLDEST, an emit never suspends, and rapid
     * refreshes collapse to the latest pending one.
     */
    public final MutableSharedFlow<Boolean> actionChannel;

    public final MutableStateFlow<Boolean> deleteDialogVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public ExerciseReportViewModel(final HistoryRepository historyRepository, final SyncScheduler syncScheduler) {
        super();
        this.historyRepository = historyRepository;
        this.syncScheduler = syncScheduler;
        final MutableStateFlow<HistoryUiState> state = StateFlowKt.MutableStateFlow(HistoryUiState.LOADING);
        this.stateFlow = state;
        final Channel<Integer> channel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        this.messageChannel = channel;
        this.messages = FlowKt.receiveAsFlow(channel);
        final MutableSharedFlow<Boolean> channel1 = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.actionChannel = channel1;

        // Changes less than 1000 ms apart collapse into one emission; for example, three writes
        // 200 ms apart yield a single item, sent 1000 ms after the last write.
        final Flow exerciseList = FlowKt.debounce(historyRepository.eventDatabase.changes, 1000L);
        // Both sources feed one stream, so a database change and a manual refresh start the same
        // task.
        final Flow itemsFlow = FlowKt.merge(new MappedFlow(exerciseList, 1), channel1);

        final ContinuationTask action = new ContinuationTask(this, null, 5);
        // Collection lives in viewModelScope, so it stops when the view model is cleared; onEach
        // runs the task for every merged item.
        FlowKt.launchIn(FlowKt.onEach(itemsFlow, action), ViewModelKt.getViewModelScope(this));
    }

    /**
     * The chart's bars by period (ChartStatisticsFunction 2): one stacked bar (running, then paused
     * time) per period of this type, from the first event's period (or nine periods back, so that
     * ten show) to the current one (or the last event's, if later), each labelled by the pattern.
     */
    public final EventParam groupEvents(final EventList data, final DurationFieldType period, final String pattern) {
        // Index 0 is taken as the earliest event and the last index as the latest, so the list
        // must be in date order.
        final List<ExerciseEvent3> events = (List<ExerciseEvent3>) data.events;
        DateTime end = periodStart(DateTime.now(), period);
        // The range ends at the current period, or at the last event's period if that is later, so
        // future-dated events still get a bar.
        if (!events.isEmpty() && periodStart(new DateTime(events.get(events.size() - 1).date.getTime()), period).isAfter(end)) {
            end = periodStart(new DateTime(events.get(events.size() - 1).date.getTime()), period);
        }
        // Nine periods back from the end gives ten bars inclusive; for example, with months and an
        // end of March 1, the start is June 1 of the previous year.
        DateTime start = end.withFieldAdded(period, -9);
        // An earlier first event widens the range back to its period, but a later one never
        // shrinks it below ten bars; with no events the bars are just the ten periods ending now,
        // all zero.
        if (!events.isEmpty() && periodStart(new DateTime(events.get(0).date.getTime()), period).isBefore(start)) {
            start = periodStart(new DateTime(events.get(0).date.getTime()), period);
        }
        final DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern).withLocale(Locale.getDefault());
        final ArrayList<BarEntry> entries = new ArrayList<>();
        final ArrayList<String> labels = new ArrayList<>();
        // Slots step by one period and include the end period itself, because the loop stops only
        // once slot is after end.
        for (DateTime slot = start; !slot.isAfter(end); slot = slot.withFieldAdded(period, 1)) {
            final DateTime next = slot.withFieldAdded(period, 1);
            float running = 0f;
            float paused = 0f;
            for (ExerciseEvent3 event : events) {
                // The test is half-open (slot <= date < next), so an event exactly at a period
                // start counts in that period only.
                if (!slot.isAfter(event.date.getTime()) && next.isAfter(event.date.getTime())) {
                    running += event.timeRunning;
                    paused += event.timeInPause;
                }
            }
            // The bar's x is the label count before adding, so each bar's index matches its
            // label's index; the first stack value is running time, the second paused time.
            entries.add(new BarEntry(labels.size(), new float[]{running, paused}));
            labels.add(formatter.print(slot));
        }
        final CombinedData combined = new CombinedData();
        combined.setData(buildBarData(entries));
        return new EventParam(combined, labels);
    }

    /**
     * Truncates to the start of the period: midnight, then Monday for weeks, the 1st for months
     * and January 1 for years; any other type, such as days, stays at midnight. The == checks rely
     * on Joda returning constant instances from these factories.
     */
    private static DateTime periodStart(final DateTime time, final DurationFieldType period) {
        final DateTime day = time.withTimeAtStartOfDay();
        if (period == DurationFieldType.weeks()) {
            return day.withDayOfWeek(1);
        }
        if (period == DurationFieldType.months()) {
            return day.withDayOfMonth(1);
        }
        return period == DurationFieldType.years() ? day.withDayOfYear(1) : day;
    }

    /** The chart's stacked bars: running time, then paused time. */
    public final BarData buildBarData(final List entries) {
        final BarDataSet dataSet = new BarDataSet(entries, "");
        // Colours follow stack order: the first for running time, the second for paused time.
        dataSet.setColors(0xFF1565C0, 0xFF90CAF9);
        return new BarData(dataSet);
    }

    /**
     * Builds one event's analytics properties: its UUID, its title, and its date formatted as
     * two-digit day, short month name, four-digit year and 24-hour time in the default locale.
     */
    public static Map exerciseMetadata(final ExerciseEvent3 to) {
        final long event1 = to.date.getTime();
        final Locale event2 = Locale.getDefault();
        final DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMM yyyy HH:mm:ss").withLocale(event2);
        final String event3 = formatter.print(event1);
        final UUID to2 = to.exerciseUuid;
        final Map props = MapsKt.mapOf(new Pair[]{
                new Pair("exerciseUuid", to2),
                new Pair("exerciseName", to.exerciseTitle),
                new Pair("exerciseDate", event3)
        });
        return props;
    }

    /**
     * Sends the event to the app's metrics; a mask with bit 2 set replaces the passed category
     * with USER.
     */
    public static void logEvent$default(final ExerciseReportViewModel viewModel,
                                final String event, Metrics.Category category, final Map props,
                                final int it) {
        // bit 2 set means the category argument was not supplied
        if ((it & 2) != 0) {
            category = Metrics.Category.USER;
        }
        // Copying into a LinkedHashMap keeps the properties' order and hands the metrics call a
        // separate map from the caller's.
        final LinkedHashMap p11 = new LinkedHashMap(props);
        App.instance.getMetrics().logMap(category, event, p11);
    }
}

package unnamed;

import java.util.LinkedHashMap;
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
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The history and statistics view model: the history state (loading, HistorySuccess with the event
 * waiting for the delete confirmation, or HistoryError), the navigator handle that opens a selected
 * event (uiState, set by ExerciseCollector 14), the error messages shown once (eventFlow), the
 * refresh signal (actionChannel) and the delete dialog's visibility. A refresh or a change of the
 * stored events (a second apart at most) runs HistoryLoader through ReportCollector.
 */
public final class ExerciseReportViewModel extends ViewModel {

    public Job job;

    public final HistoryRepository appConfig;

    public final SyncScheduler repository;

    public final MutableStateFlow<HistoryUiState> stateFlow;

    public CountdownSource uiState;

    public final Channel<Integer> eventFlow;
    public final Flow<Integer> eventChannel;

    public final MutableSharedFlow<Boolean> actionChannel;

    public final MutableStateFlow<Boolean> deleteDialogVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public ExerciseReportViewModel(final HistoryRepository appConfig, final SyncScheduler repository) {
        super();
        this.appConfig = appConfig;
        this.repository = repository;
        final MutableStateFlow<HistoryUiState> state = StateFlowKt.MutableStateFlow(HistoryUiState.LOADING);
        this.stateFlow = state;
        final Channel<Integer> channel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        this.eventFlow = channel;
        this.eventChannel = FlowKt.receiveAsFlow(channel);
        final MutableSharedFlow<Boolean> channel1 = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.actionChannel = channel1;

        final Flow exerciseList = FlowKt.debounce(appConfig.eventDatabase.changes, 1000L);
        final Flow itemsFlow = FlowKt.merge(exerciseList, channel1);

        final ReportCollector action = new ReportCollector(this, null, 5);
        FlowKt.launchIn(FlowKt.onEach(itemsFlow, action), ViewModelKt.getViewModelScope(this));
    }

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

    public static void logEvent$default(final ExerciseReportViewModel viewModel,
                                final String event, Metrics.Category category, final Map props,
                                final int it) {
        // bit 2 set means the category argument was not supplied
        if ((it & 2) != 0) {
            category = Metrics.Category.USER;
        }
        final LinkedHashMap p11 = new LinkedHashMap(props);
        App.instance.getMetrics().logMap(category, event, p11);
    }
}

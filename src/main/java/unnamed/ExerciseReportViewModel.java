package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.lannodex.commons.metrics.Metrics$Category;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class ExerciseReportViewModel extends BaseViewModel {

    public JobHandle job;

    public final HistoryRepository appConfig;

    public final SyncScheduler repository;

    public final AuthStateHolder stateFlow;

    public final ReadOnlyState uiState;

    public final CommandChannel eventFlow;
    public final EventStream eventChannel;

    public final SignalFlow actionChannel;

    public ExerciseReportViewModel(final HistoryRepository appConfig, final SyncScheduler repository) {
        super();
        this.appConfig = appConfig;
        this.repository = repository;
        final AuthStateHolder state = StateFlows.create(EmptyReportState.INSTANCE);
        this.stateFlow = state;
        this.uiState = Flows.asReadOnly(state);
        final CommandChannel channel = SharedUtils.channel(-2, 6, null);
        this.eventFlow = channel;
        this.eventChannel = Flows.asFlow(channel);
        final SignalFlow channel1 = SignalFlows.create(1, 5, null);
        this.actionChannel = channel1;

        final FlowSource exerciseList = Flows.debounce(appConfig.store.exercises, 1000L);
        final CombinedFlow itemsFlow = Flows.merge(new MappedFlow(exerciseList, 1), channel1);

        final ReportCollector action = new ReportCollector(this, null, 5);
        Flows.launchIn(new EachFlow(itemsFlow, action, 1), ViewModelScopes.of(this));
    }

    public static Map exerciseMetadata(final ExerciseEvent3 to) {
        final long event1 = to.date.getTime();
        final Locale event2 = Locale.getDefault();
        final DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMM yyyy HH:mm:ss").withLocale(event2);
        final String event3 = formatter.print(event1);
        final UUID to2 = to.exerciseUuid;
        final Map props = MapFactory.fromPairs(new Pair2[]{
                new Pair2("exerciseUuid", to2),
                new Pair2("exerciseName", to.exerciseTitle),
                new Pair2("exerciseDate", event3)
        });
        return props;
    }

    public static void logEvent(final ExerciseReportViewModel viewModel,
                                final String event, Metrics$Category category, final Map props,
                                final int it) {
        // bit 2 set means the category argument was not supplied
        if ((it & 2) != 0) {
            category = Metrics$Category.USER;
        }
        final LinkedHashMap p11 = new LinkedHashMap(props);
        App.instance.getMetrics().log(category, event, p11);
    }
}

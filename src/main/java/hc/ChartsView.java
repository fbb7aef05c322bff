/*
 * Adds a CombinedChart to the given card and fills it from the history events through
 * ChartStatisticsFunction. The constructor takes ExerciseReportViewModel from the hosting
 * activity's ViewModelProvider, so the ChartsViews of one activity share one view model. setData
 * then runs the chart function on the chart and logs each non-null selected text to the tracker
 * under STATS.
 */
package hc;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.CombinedChart;

import java.util.List;

import kotlin.Unit;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.activities.history.compose.statistics.Grouping;

import unnamed.Analytics;
import unnamed.AppModule;
import unnamed.ChartStatisticsFunction;
import unnamed.EventList;
import unnamed.ExerciseEvent3;
import unnamed.ExerciseReportViewModel;
import unnamed.HistoryRepository;
import unnamed.SyncScheduler;

/**
 * The older history screen's "exercises by days" card: the app's statistics chart
 * (ChartStatisticsFunction 2, grouped by day) in a CombinedChart added to the card. The text of a
 * selected bar goes to the tracker.
 */
public class ChartsView {
    private final CombinedChart chart;
    private final Analytics tracker;
    private final ExerciseReportViewModel viewModel;

    public ChartsView(View card, Analytics tracker) {
        this.tracker = tracker;
        chart = new CombinedChart(card.getContext());
        // Converts 240 dp to pixels, so the chart is 480 px tall at density 2.0 and 630 px at
        // 2.625.
        int height = Math.round(240 * card.getResources().getDisplayMetrics().density);
        ((ViewGroup) card).addView(chart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The card's context must be the ComponentActivity itself, or this cast throws.
        ComponentActivity activity = (ComponentActivity) card.getContext();
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            // The provider calls this factory only while the activity's store holds no
            // ExerciseReportViewModel; later get calls return the stored instance.
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // As the main screen builds it for the history routes, with the app's sync scheduler.
                AppModule module = ((PlankTimerApplication) activity.getApplication()).getDependencies();
                return modelClass.cast(new ExerciseReportViewModel((HistoryRepository) module.historyRepository.getValue(),
                        (SyncScheduler) module.syncScheduler.getValue()));
            }
        }).get(ExerciseReportViewModel.class);
    }

    public void setData(List<ExerciseEvent3> history) {
        new ChartStatisticsFunction(new EventList(history), viewModel, Grouping.GROUP_BY_DAY, chart.getContext(),
                (kotlin.jvm.functions.Function1<String, Unit>) selected -> {
                    if (selected != null) {
                        tracker.logString(Metrics.Category.STATS, "Charts.Selected", selected);
                    }
                    return Unit.INSTANCE;
                }, 2).invoke(chart);
    }
}

/*
 * Fills a CombinedChart with exercise statistics, as a one-argument function whose branch is
 * picked by an opcode fixed at construction; only opcode 2 is handled and any other opcode throws
 * IllegalArgumentException. For opcode 2 the owner and the four other slots carry an event list, a
 * report view model, a grouping, a context and a callback, and the invoked argument is the chart.
 * With no events it builds twelve weeks of sample events. Otherwise it groups real events by day,
 * week, month or year through the view model, or draws one bar per event. The data and labels are
 * then set on the chart with a fixed visible window, scrolled to the last slot, and given a
 * selection listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.lannodex.planktimer.activities.history.compose.statistics.Grouping;
import org.lannodex.planktimer.model.sync.SyncStatus;
import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.base.AbstractInstant;
import org.joda.time.format.DateTimeFormat;

public final class ChartStatisticsFunction implements Function1 {
    public final int opcode;
    public final Object first;
    public final Object fourth;
    /**
     * Untyped slots cast in invoke according to opcode; for opcode 2 they are read in constructor
     * order as EventList, view model, Grouping, Context and Function1.
     */
    public final Object owner;
    public final Object second;
    public final Object third;

    public ChartStatisticsFunction(Object owner, Object first, Object second, Object third, Object fourth, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // unnamed.TickerStep
    public final Object invoke(Object obj) {
        int i = this.opcode;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        switch (i) {
            case 2:
                EventList data = (EventList) owner;
                ExerciseReportViewModel viewmodel = (ExerciseReportViewModel) first;
                Grouping groupType = (Grouping) second;
                Context ctx = (Context) third;
                Function1 performanceState = (Function1) fourth;
                CombinedChart chart = (CombinedChart) obj;
                // Unchecked cast: every element is used as an ExerciseEvent3.
                List<ExerciseEvent3> events = (List<ExerciseEvent3>) data.events;
                EventParam chartParams;
                if (events.size() == 0) {
                    // Sample data shown while there are no recorded events
                    ArrayList dummyEvents = new ArrayList<>();
                    // Weeks 0 to 11 back from now; week 0 has remaining 12, so the index loop runs
                    // while index < 7.6 and adds 8 events, while week 11 (remaining 1, limit 4.3)
                    // adds 5.
                    for (int week = 0; week < 12; week++) {
                        double remaining = 12 - week;
                        for (int index = 0; index < remaining * 0.3 + 4.0; index++) {
                            AbstractInstant instant = new DateTime().withFieldAdded(DurationFieldType.weeks(), -week);
                            // Week 0 gives (0 + 60 + 0) * 1000 = 60000 ms; week 11 gives (4.4 + 60
                            // + 2) * 1000 = 66400 ms.
                            long baseMillis = (long) ((week * 0.4 + 60.0 + week % 3) * 1000.0);
                            // For week 0, index 0 the term 12 - 12/12 is 11, so extraMillis is
                            // 11000; in week 11 it drops to 0 and only the index % 4 * 0.3 part
                            // remains.
                            long extraMillis = (long) ((index % 4 * 0.3 + (12.0 - 12.0 / remaining)) * 1000.0);
                            dummyEvents.add(new ExerciseEvent3(null, UUID.randomUUID(), instant.toDate(), baseMillis + extraMillis, extraMillis, baseMillis,
                                    "Dummy Exercise " + week, UUID.randomUUID(), new ArrayList(), 1, null,
                                    SyncStatus.NEW, null, null));
                        }
                    }
                    // Sorted with ComparatorFactory(13) before grouping.
                    dummyEvents.sort(new ComparatorFactory(13));
                    // Sample data is always grouped by week with "dd MMM" labels, whatever
                    // grouping was chosen.
                    chartParams = viewmodel.groupEvents(new EventList(dummyEvents), DurationFieldType.weeks(), "dd MMM");
                } else {
                    // A null grouping throws NullPointerException here, as Java does on a switch
                    // over a null enum.
                    switch (groupType) {
                        case GROUP_BY_DAY:
                            chartParams = viewmodel.groupEvents(data, DurationFieldType.days(), "dd MMM");
                            break;
                        case GROUP_BY_WEEK:
                            chartParams = viewmodel.groupEvents(data, DurationFieldType.weeks(), "dd MMM");
                            break;
                        case GROUP_BY_MONTH:
                            // Months span years, so the month label also includes the year.
                            chartParams = viewmodel.groupEvents(data, DurationFieldType.months(), "yyyy MMM");
                            break;
                        case GROUP_BY_YEAR:
                            chartParams = viewmodel.groupEvents(data, DurationFieldType.years(), "yyyy");
                            break;
                        default:
                            // Any other grouping draws each event as its own bar, with no
                            // grouping.
                            ArrayList entries = new ArrayList<>();
                            ArrayList labels = new ArrayList<>();
                            // Pad with empty bars so at least ten slots are shown
                            int padding;
                            // With 3 events, padding is 7: empty bars with blank labels fill x 0
                            // to 6 and the events go at x 7, 8 and 9.
                            if (events.size() < 10) {
                                padding = 10 - events.size();
                                for (int slot = 0; slot < 10 - events.size(); slot++) {
                                    entries.add(new BarEntry(slot, new float[]{0.0f, 0.0f}));
                                    labels.add("");
                                }
                            } else {
                                padding = 0;
                            }
                            for (int index = 0; index < events.size(); index++) {
                                ExerciseEvent3 event = events.get(index);
                                // A two-value array makes a stacked bar of running time and pause
                                // time.
                                float[] values = {event.timeRunning, event.timeInPause};
                                entries.add(new BarEntry(padding + index, values));
                                long time = event.date.getTime();
                                Locale locale = Locale.getDefault();
                                // Each label is the event date in the device's default locale, so
                                // labels stay aligned with entries by index.
                                String label = DateTimeFormat.forPattern("dd MMM").withLocale(locale).print(time);
                                labels.add(label);
                            }
                            BarData barData = viewmodel.buildBarData(entries);
                            CombinedData combined = new CombinedData();
                            combined.setData(barData);
                            chartParams = new EventParam(combined, labels);
                            break;
                    }
                }
                // first holds the chart data and second the label list that the axis formatter and
                // the selection listener index into.
                CombinedData chartData = (CombinedData) chartParams.first;
                chart.setData(chartData);
                // Equal minimum and maximum fix the window at 10.5 x units, which the ten-slot
                // padding fills.
                chart.setVisibleXRangeMaximum(10.5f);
                chart.setVisibleXRangeMinimum(10.5f);
                List chartDates = (List) chartParams.second;
                // Scrolls to the newest slot; an empty label list gives x -1.
                chart.moveViewToX(chartDates.size() - 1);
                chart.getXAxis().setValueFormatter(new DateAxisFormatter(chartDates));
                // The SelectionCallback built from the context and performanceState receives the
                // listener's selections.
                chart.setOnChartValueSelectedListener(new ChartSelectionListener(ctx, chartData, chartDates, new SelectionCallback(ctx, performanceState)));
                chart.invalidate();
                // The chart is changed in place, so only Unit is returned.
                return unit;
            default:
                // The library cases are in ChartStatisticsFunctionLib, out of the build.
                throw new IllegalArgumentException("ChartStatisticsFunction: no app opcode " + i);
        }
    }
}

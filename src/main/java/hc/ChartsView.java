package hc;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.R;

import unnamed.Analytics;
import unnamed.ExerciseEvent3;

/**
 * The older history screen's "exercises by days" card: one bar for each of the last seven days,
 * as high as the number of exercises finished that day, with the day and the count below it.
 */
public class ChartsView {
    private static final int DAYS = 7;
    private static final int BAR_HEIGHT_DP = 120;

    private final LinearLayout bars;
    private final Analytics tracker;

    public ChartsView(View card, Analytics tracker) {
        this.bars = card.findViewById(R.id.charts_bars);
        this.tracker = tracker;
    }

    public void setData(List<ExerciseEvent3> history) {
        int[] counts = new int[DAYS];
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, 1 - DAYS);
        // starts[i] is the first moment of day i, starts[DAYS] the end of today
        long[] starts = new long[DAYS + 1];
        Calendar boundary = (Calendar) day.clone();
        for (int i = 0; i <= DAYS; i++) {
            starts[i] = boundary.getTimeInMillis();
            boundary.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (ExerciseEvent3 event : history) {
            long time = event.date == null ? -1 : event.date.getTime();
            for (int i = 0; i < DAYS; i++) {
                if (time >= starts[i] && time < starts[i + 1]) {
                    counts[i]++;
                }
            }
        }
        int max = 1;
        for (int count : counts) {
            max = Math.max(max, count);
        }
        bars.removeAllViews();
        float density = bars.getResources().getDisplayMetrics().density;
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        int total = 0;
        for (int i = 0; i < DAYS; i++) {
            LinearLayout column = new LinearLayout(bars.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            View bar = new View(bars.getContext());
            bar.setBackgroundColor(ContextCompat.getColor(bars.getContext(), R.color.blue));
            int height = Math.round(BAR_HEIGHT_DP * density * counts[i] / max);
            column.addView(bar, new LinearLayout.LayoutParams((int) (24 * density), height));
            TextView label = new TextView(bars.getContext());
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            label.setTextColor(Color.DKGRAY);
            label.setText(dayName.format(day.getTime()) + "\n" + counts[i]);
            column.addView(label);
            bars.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            total += counts[i];
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        tracker.logValue(Metrics.Category.STATS, "ChartsView.ExercisesByDays", total);
    }

}

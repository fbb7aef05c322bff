package unnamed

import android.content.Context
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/** The events the chart shows (ChartStatisticsFunction 2), oldest first. */
class EventList(@JvmField val events: List<*>)

/** The chart's data (first: CombinedData) and the label of each x slot (second). */
class EventParam(@JvmField val first: Any?, @JvmField val second: Any?)

/** Labels the chart's x axis with the slot's label, none outside the list. */
class DateAxisFormatter(private val labels: List<*>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = labels.getOrNull(value.toInt())?.toString() ?: ""
}

/** Tells [callback] the label and the total time of the selected bar, or null when none is. */
class ChartSelectionListener(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") data: CombinedData,
    private val labels: List<*>,
    private val callback: SelectionCallback
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        callback.select(labels.getOrNull(e.x.toInt())?.toString() + ": " + DurationFormatter.format(e.y.toLong()))
    }

    override fun onNothingSelected() = callback.select(null)
}

/** Hands the screen's [onSelected] the selection as chart_selected_format shows it (null: none). */
class SelectionCallback(private val context: Context, private val onSelected: (String?) -> Any?) {
    fun select(details: String?) {
        onSelected(details?.let { context.getString(R.chart_selected_format, it) })
    }
}

/*
 * Compound view that picks a duration of up to 59 minutes 59 seconds with two NumberPickers and
 * keeps it in milliseconds. Each constructor inflates the layout, finds the minutes and seconds
 * pickers and runs setupPickers. setupPickers colours both pickers, formats them as two digits,
 * limits them to 0 to 59 and registers this view as their change listener. Each picker change
 * recomputes value from both pickers and is then forwarded to the delegate, while setValue splits
 * milliseconds back into the two pickers.
 */
package org.lannodex.planktimer.utils.ui;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

import org.lannodex.planktimer.R;

public class DurationPickerView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    /**
     * Optional listener that is told about each picker change after value has been recomputed;
     * when it is null, nothing is forwarded.
     */
    public NumberPicker.OnValueChangeListener delegate;
    public final NumberPicker minutesPicker;
    public final NumberPicker secondsPicker;
    /**
     * Duration in milliseconds. setValue stores its argument as given, while picker changes store
     * whole seconds only.
     */
    public long value;

    public static final String tag = "DurationPickerView";

    public DurationPickerView(Context context) {
        super(context);
        View rootView = View.inflate(getContext(), R.layout.duration_picker_view, this);
        minutesPicker = (NumberPicker) rootView.findViewById(R.id.minutes_picker);
        secondsPicker = (NumberPicker) rootView.findViewById(R.id.seconds_picker);
        setupPickers();
    }

    public DurationPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = View.inflate(getContext(), R.layout.duration_picker_view, this);
        minutesPicker = (NumberPicker) rootView.findViewById(R.id.minutes_picker);
        secondsPicker = (NumberPicker) rootView.findViewById(R.id.seconds_picker);
        setupPickers();
    }

    public DurationPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(getContext(), R.layout.duration_picker_view, this);
        minutesPicker = (NumberPicker) rootView.findViewById(R.id.minutes_picker);
        secondsPicker = (NumberPicker) rootView.findViewById(R.id.seconds_picker);
        setupPickers();
    }

    public final void setupPickers() {
        setPickerTextColor(minutesPicker, ContextCompat.getColor(getContext(), R.color.black));
        setPickerTextColor(secondsPicker, ContextCompat.getColor(getContext(), R.color.black));
        minutesPicker.setFormatter(new TwoDigitFormatter());
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        minutesPicker.setOnValueChangedListener(this);
        secondsPicker.setFormatter(new TwoDigitFormatter());
        secondsPicker.setMinValue(0);
        secondsPicker.setMaxValue(59);
        secondsPicker.setOnValueChangedListener(this);
    }

    /**
     * Tries each EditText child in turn. The first child whose reflective colour change succeeds
     * ends the loop with true; false means no child could be coloured.
     */
    public boolean setPickerTextColor(NumberPicker picker, int color) {
        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    // The selector wheel paint is private, so it is reached through reflection.
                    Field selectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(picker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    picker.invalidate();
                    return true;
                } catch (NoSuchFieldException e) {
                    // Each failure is only logged, and the next child is tried.
                    Log.w(tag, e);
                } catch (IllegalAccessException e) {
                    Log.w(tag, e);
                } catch (IllegalArgumentException e) {
                    Log.w(tag, e);
                }
            }
        }
        return false;
    }

    public NumberPicker.OnValueChangeListener getDelegate() {
        return delegate;
    }

    public long getValue() {
        return value;
    }

    @Override
    public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
        final int minutes = minutesPicker.getValue();
        final int seconds = secondsPicker.getValue();
        // Both pickers are read, not just the one that changed. For example, 2 minutes and 30
        // seconds give 2 * 60000 + 30 * 1000 = 150000 ms.
        value = (minutes * MILLISECONDS.convert(1, MINUTES)) + (seconds * MILLISECONDS.convert(1, SECONDS));
        Log.v(tag, "New value = " + value);
        if (delegate != null) {
            delegate.onValueChange(picker, oldVal, newVal);
        }
    }

    public void setDelegate(NumberPicker.OnValueChangeListener listener) {
        this.delegate = listener;
    }

    public void setValue(long value) {
        this.value = value;
        // Integer division drops the sub-second part: 95500 ms gives 95 s, which is 1 minute and
        // 35 seconds, while value keeps 95500.
        long seconds = value / MILLISECONDS.convert(1, SECONDS);
        int minutes = (int) (seconds / 60);
        minutesPicker.setValue(minutes);
        secondsPicker.setValue((int) (seconds - minutes * 60));
    }

    /**
     * Pads picker labels to two digits, so 5 is shown as 05.
     */
    public static class TwoDigitFormatter implements NumberPicker.Formatter {
        public TwoDigitFormatter() {
        }

        @Override
        @SuppressLint("DefaultLocale")
        public String format(final int value) {
            return String.format("%02d", value);
        }
    }
}

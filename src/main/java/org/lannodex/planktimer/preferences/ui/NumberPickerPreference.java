/*
 * Dialog preference that edits an integer with a NumberPicker between minValue and maxValue, which
 * default to 0 and 100 when the styleable attributes are absent. onCreateDialogView creates the
 * picker, and onBindDialogView sets its limits and shows the current value. A positive close
 * passes the picked number to setValue, which updates the summary and persists the number when the
 * change listener agrees.
 */
package org.lannodex.planktimer.preferences.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import res.Styleable;

public class NumberPickerPreference extends BaseDialogPreference<Integer> {

    public int maxValue;
    public int minValue;
    public NumberPicker picker;
    /**
     * setValue updates this before the change listener is asked, so it holds the last value set
     * whether or not that value was persisted.
     */
    public int value;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NumberPickerPreference(final Context context, final AttributeSet attrs,
                                  final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public NumberPickerPreference(final Context context, final AttributeSet attrs,
                                  final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public NumberPickerPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @Override
    public String formatValue(Integer newValue) {
        return String.valueOf(newValue);
    }

    @Override
    public Integer getValue() {
        return value;
    }

    public final void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, Styleable.NumberPickerPreference, 0, 0);
        try {
            maxValue = attributes.getInteger(0, 100);
            minValue = attributes.getInteger(1, 0);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // The picker is created in onCreateDialogView before this runs; the limits are applied
        // again each time the dialog opens.
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        // With wrapping on, scrolling past maxValue continues at minValue, and the reverse.
        picker.setWrapSelectorWheel(true);
        picker.setValue(getValue());
    }

    @Override
    public View onCreateDialogView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        picker = new NumberPicker(getContext());
        picker.setLayoutParams(params);
        FrameLayout dialogView = new FrameLayout(getContext());
        dialogView.addView(picker);
        return dialogView;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Clearing focus first commits a number typed into the picker's text field before
            // getValue reads it.
            picker.clearFocus();
            setValue(picker.getValue());
        }
    }

    @Override
    public Object onGetDefaultValue(final TypedArray a, final int index) {
        return a.getInt(index, minValue);
    }

    @Override
    public void onSetInitialValue(final boolean restorePersistedValue,
                                  final Object defaultValue) {
        int value = 0;
        if (restorePersistedValue) {
            // Falls back to minValue when nothing has been persisted yet.
            value = this.getPersistedInt(minValue);
        } else {
            // The default comes from onGetDefaultValue as an Integer.
            value = ((Integer) defaultValue).intValue();
        }
        setValue(value);
    }

    public void setValue(Integer newValue) {
        value = newValue;
        super.updateSummary(formatValue(getValue()));
        if (callChangeListener(newValue)) {
            persistInt(value);
        }
    }


}

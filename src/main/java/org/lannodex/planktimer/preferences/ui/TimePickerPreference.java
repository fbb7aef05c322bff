/*
 * Dialog preference that edits a time of day with a TimePicker and stores it as the string form of
 * TimeOfDay. The constructor reads the default hour and minute from attributes and falls back to
 * 20:00. Initial setup either restores the stored time or applies that default through setValue. A
 * positive close builds a new TimeOfDay from the picker.
 */
package org.lannodex.planktimer.preferences.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import org.lannodex.planktimer.R;
import org.lannodex.planktimer.preferences.TimeOfDay;
import org.joda.time.LocalTime;

import res.Styleable;

public class TimePickerPreference extends BaseDialogPreference<TimeOfDay> {

  public static final TimeOfDay defaultTime = new TimeOfDay(20,  0);

  public TimePicker picker;
  public TimeOfDay value;

  @SuppressWarnings({ "javadoc", "all" })
  public TimePickerPreference(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    final TypedArray a = context.getTheme()
      .obtainStyledAttributes(attrs, Styleable.TimePickerPreference, 0, 0);
    setPositiveButtonText(R.string.apply);
    setNegativeButtonText(R.string.cancel);
    // onGetDefaultValue ignores its index argument and reads attribute indices 0 and 1 directly.
    setDefaultValue(onGetDefaultValue(a, -1));
    a.recycle();
  }

  @Override
  public String formatValue(final TimeOfDay newValue) {
    // The display pattern follows the system 24-hour setting, so 20:05 is shown as 20:05 or as
    // 08:05 PM.
    LocalTime preferenceValue = new LocalTime(newValue.getHour(), newValue.getMinute());
    if (DateFormat.is24HourFormat(getContext())) {
      return preferenceValue.toString("HH:mm");
    }
    return preferenceValue.toString("hh:mm a");
  }

  @Override
  public TimeOfDay getValue() {
    return value;
  }

  public void setValue(TimeOfDay newValue) {
    value = newValue;
    super.updateSummary(formatValue(newValue));
    if (callChangeListener(newValue)) {
      // Stored with toString and read back with TimeOfDay.parse in onSetInitialValue, so the two
      // formats must stay compatible.
      persistString(newValue.toString());
    }
  }

  @Override
  public void onBindDialogView(View view) {
    super.onBindDialogView(view);
    boolean is24HourView = DateFormat.is24HourFormat(getContext());
    // Requires value to be set already, which onSetInitialValue does through setValue.
    picker.setCurrentHour(value.getHour());
    picker.setCurrentMinute(value.getMinute());
    picker.setIs24HourView(is24HourView);
  }

  @Override
  public View onCreateDialogView() {
    return picker = new TimePicker(getContext());
  }

  @Override
  public void onDialogClosed(boolean positiveResult) {
    super.onDialogClosed(positiveResult);
    if (positiveResult) {
      final int newHour = picker.getCurrentHour();
      final int newMinute = picker.getCurrentMinute();
      TimeOfDay time = new TimeOfDay(newHour, newMinute);
      setValue(time);
    }
  }

  @Override
  public Object onGetDefaultValue(final TypedArray a,
                                  final int index) {
    int defaultHour = a.getInt(0, 20);
    int defaultMinute = a.getInt(1, 0);
    return new TimeOfDay(defaultHour, defaultMinute);
  }

  @Override
  public void onSetInitialValue(final boolean restorePersistedValue,
                                final Object defaultValue) {
    if (restorePersistedValue) {
      setValue(TimeOfDay.parse(getPersistedString(defaultTime.toString())));
    } else {
      // A null default falls back to the fixed 20:00 default.
      setValue(defaultValue == null ? defaultTime : (TimeOfDay) defaultValue);
    }
  }

}

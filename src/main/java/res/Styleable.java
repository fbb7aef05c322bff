package res;

import org.lannodex.planktimer.R;

/** Attribute arrays that the preference views read with obtainStyledAttributes. */
public final class Styleable {
    private Styleable() {
    }

    /** Index 0: the button's text. */
    public static final int[] ButtonPreference = R.styleable.ButtonPreference;

    /** Index 0: the largest value, 1: the smallest. */
    public static final int[] NumberPickerPreference = R.styleable.NumberPickerPreference;

    /** Index 0: the default hour, 1: the default minute. */
    public static final int[] TimePickerPreference = R.styleable.TimePickerPreference;
}

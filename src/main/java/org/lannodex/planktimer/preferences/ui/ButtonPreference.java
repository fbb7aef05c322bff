/*
 * Preference row that shows a button in its widget frame instead of a stored value. Every
 * constructor reads the button label from the first attribute of the ButtonPreference styleable,
 * and clicks go to clickListener. onCreateView loads the colours and then builds and adds the
 * button. The preference keeps no value: its default is null and initial value setup does nothing.
 */
package org.lannodex.planktimer.preferences.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import org.lannodex.planktimer.R;

import utils.Dimens;

import res.Styleable;

public class ButtonPreference extends Preference {

    public Button button;
    /**
     * Copied into the button when the button is created, so it must be assigned before
     * onCreateView; a later assignment does not reach an existing button.
     */
    public View.OnClickListener clickListener;
    /**
     * Null when the attribute is absent, and the button then shows no text.
     */
    public String text;

    public int disabledColor;
    public int enabledColor;

    public ButtonPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ButtonPreference(final Context context, final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * The four-argument Preference constructor exists from API 21, which is why this constructor
     * carries the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ButtonPreference(final Context context, final AttributeSet attrs,
                            final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * Also stores the new button in the button field, and reads the colours, text and listener as
     * they are at this moment.
     */
    public final Button createButton(Context context) {
        button = new Button(context, null, R.style.Widget_AppCompat_Button_Colored);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        button.setLayoutParams(params);
        button.setPadding(0, 0, Dimens.dpToPx(context, 2), 0);
        button.setText(text);
        button.setTextColor(isEnabled() ? enabledColor : disabledColor);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(clickListener);
        return button;
    }

    public final void readAttributes(final Context context, final AttributeSet attrs) {
        // The TypedArray is recycled in finally, so it is released even if reading the string
        // fails.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, Styleable.ButtonPreference, 0, 0);
        try {
            text = attributes.getString(0);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        // The colours are loaded before createButton runs, because it reads them for the text
        // colour.
        enabledColor = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);
        disabledColor = ContextCompat.getColor(getContext(), android.R.color.secondary_text_dark);
        View widgetFrame = view.findViewById(android.R.id.widget_frame);
        if (widgetFrame != null && widgetFrame instanceof LinearLayout) {
            button = createButton(view.getContext());
            widgetFrame.setVisibility(View.VISIBLE);
            ((LinearLayout) widgetFrame).addView(button);
        }
        return view;
    }

    @Override
    public Object onGetDefaultValue(final TypedArray a, final int index) {
        return null;
    }

    @Override
    public void onSetInitialValue(final boolean restorePersistedValue,
                                  final Object defaultValue) {
        // Do nothing
    }

}

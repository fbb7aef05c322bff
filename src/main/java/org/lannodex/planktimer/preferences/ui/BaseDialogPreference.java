/*
 * Base for dialog preferences that show their current value as large text inside the preference
 * row's widget frame. Subclasses supply getValue and formatValue. onCreateView builds the text
 * view and fills it with formatValue(getValue()), and later updateSummary calls rewrite that text.
 * The text colour follows the enabled state when the view is built and the dependency state after
 * that.
 */
package org.lannodex.planktimer.preferences.ui;

import android.content.Context;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import org.lannodex.planktimer.R;

import utils.Dimens;

public abstract class BaseDialogPreference<T> extends DialogPreference {

    /**
     * Both colours stay zero until onCreateView loads them from resources.
     */
    public int disabledColor;
    public int enabledColor;
    /**
     * Stays null until onCreateView finds a LinearLayout widget frame; updateSummary does nothing
     * while it is null.
     */
    public TextView summaryView;

    public BaseDialogPreference(final Context context, final AttributeSet attrs,
                                final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BaseDialogPreference(final Context context, final AttributeSet attrs,
                                final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseDialogPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads enabledColor and disabledColor, so it must run after they are set, as it does in
     * onCreateView.
     */
    public final TextView createSummaryView(Context context) {
        TextView result = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        result.setLayoutParams(params);
        TextViewCompat.setTextAppearance(result, android.R.style.TextAppearance_Large);
        result.setPadding(0, 0, Dimens.dpToPx(context, 2), 0);
        result.setTextColor(isEnabled() ? enabledColor : disabledColor);
        result.setGravity(Gravity.CENTER);
        return result;
    }

    public abstract String formatValue(T newValue);

    public abstract T getValue();

    /**
     * Value changes made before the row view exists, such as during initial value setup, reach the
     * text only when onCreateView formats the value again.
     */
    public void updateSummary(String summary) {
        if (summaryView != null) {
            summaryView.setText(summary);
        }
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        // The colours are loaded before createSummaryView runs, because it reads them for the
        // initial text colour.
        enabledColor = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);
        disabledColor = ContextCompat.getColor(getContext(), android.R.color.secondary_text_dark);
        View widgetFrame = view.findViewById(android.R.id.widget_frame);
        // Rows whose layout has no LinearLayout widget frame get no summary text.
        if (widgetFrame != null && widgetFrame instanceof LinearLayout) {
            summaryView = createSummaryView(view.getContext());
            updateSummary(formatValue(getValue()));
            widgetFrame.setVisibility(View.VISIBLE);
            ((LinearLayout) widgetFrame).addView(summaryView);
        }
        return view;
    }

    @Override
    public void onDependencyChanged(final Preference dependency,
                                    final boolean disableDependent) {
        super.onDependencyChanged(dependency, disableDependent);
        if (summaryView != null) {
            // disableDependent is true when the dependency turned this preference off, so the
            // disabled colour is used.
            summaryView.setTextColor(disableDependent ? disabledColor : enabledColor);
        }
    }

}

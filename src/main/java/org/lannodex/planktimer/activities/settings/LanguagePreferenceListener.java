/*
 * Handles a change of the language preference. It logs the change through the inherited analytics
 * listener, looks up the translation for the chosen language code, and restarts the settings task
 * stack when that translation is selected.
 */
package org.lannodex.planktimer.activities.settings;

import android.preference.Preference;

import java.util.Locale;

import org.lannodex.planktimer.preferences.Translation;

import unnamed.LocaleSource;

public class LanguagePreferenceListener extends SettingsActivity.AnalyticsPreferenceListener {
    private final LocaleSource languages;
    private final SettingsActivity activity;

    public LanguagePreferenceListener(SettingsActivity activity, LocaleSource languages) {
        // The qualified superclass call binds the inherited inner AnalyticsPreferenceListener to
        // the given activity.
        activity.super();
        this.activity = activity;
        this.languages = languages;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        super.onPreferenceChange(preference, newValue);
        // newValue is one of the language codes that setupLanguagePreference set as entry values.
        Locale targetLocale = new Locale((String) newValue);
        Translation target = languages.findEntry(targetLocale);

        // A code with no matching translation, or a selection that returns false, leaves the
        // screen as it is.
        if (target != null) {
            if (languages.select(target)) {
                activity.restartTaskStack();
            }
        }

        // Always accepts, so the new value is stored even when no translation matched.
        return true;
    }
}

/*
 * Settings screen built on AppCompatPreferenceActivity. onCreate loads the preference XML,
 * installs the toolbar with an Up button, and wires the rate-app, reminder and language
 * preferences. The listed reminder and gap changes are logged by a shared
 * AnalyticsPreferenceListener. Reminder time or enable changes reach ReminderPreferenceListener
 * through SharedPreferences, which then reschedules reminders; it is registered in onCreate and
 * unregistered in onDestroy. A language change rebuilds the task stack through restartTaskStack.
 */
package org.lannodex.planktimer.activities.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import java.util.List;

import services.RateAppHelper;

import unnamed.Analytics;
import unnamed.LocaleSource;
import unnamed.ReminderScheduler;

import org.lannodex.commons.metrics.Metrics;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;
import org.lannodex.planktimer.preferences.Translation;
import org.lannodex.planktimer.preferences.ui.ButtonPreference;

import menu.ActionMenuHandler;

import dialogs.DialogFactory;

public class SettingsActivity extends AppCompatPreferenceActivity {
    private ActionMenuHandler navigationHelper;
    private Analytics analytics;
    private ReminderScheduler reminderScheduler;
    private DialogFactory dialogHelper;
    private RateAppHelper rateAppHelper;

    private ReminderPreferenceListener preferenceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rateAppHelper = new RateAppHelper(getApplicationContext());
        this.analytics = ((PlankTimerApplication) getApplication()).getTracker();
        // The scheduler comes from the application's dependency holder and is cast to
        // ReminderScheduler.
        this.reminderScheduler = (ReminderScheduler) ((PlankTimerApplication) getApplication()).getDependencies().reminderScheduler.getValue();
        this.dialogHelper = new DialogFactory(this);

        // Must be created before bindReminderPreferences registers it.
        this.preferenceListener = new ReminderPreferenceListener();

        // Preferences must be loaded before any findPreference call in the setup methods below.
        addPreferencesFromResource(R.xml.preferences);

        setContentView(R.layout.activity_preferences);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportToolbar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.settings_title));
        }

        setupRateAppPreference();
        bindReminderPreferences();
        setupLanguagePreference();

        // The second argument is false here, unlike the login screen's handler.
        this.navigationHelper = new ActionMenuHandler(this, false);
    }

    @Override
    protected void onDestroy() {
        Preference reminderPref = findPreference(getString(R.string.notifications_enabled_key));
        Preference reminderTimePref = findPreference(getString(R.string.notification_time_key));
        // Unregisters the same listener instance that bindReminderPreferences registered on each
        // preference's SharedPreferences.
        reminderPref.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
        reminderTimePref.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.logScreenView("Settings");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (navigationHelper.handleItem(item)) {
            return true;
        }

        // Up is enabled in onCreate; this returns to the parent activity declared for this screen.
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupLanguagePreference() {
        final LocaleSource languages = new LocaleSource(getApplicationContext());
        Preference languageCategoryPreference = findPreference("language_category_key");
        List<Translation> languagesList = languages.getItems();

        // at most one language available, hide the preferences category
        if (languagesList.size() <= 1) {
            // Returning early skips all language wiring when there is nothing to choose.
            getPreferenceScreen().removePreference(languageCategoryPreference);
            return;
        }

        final ListPreference languagePreference = (ListPreference) findPreference("language_key");
        String[] languageCodes = new String[languagesList.size()];
        String[] languageTitles = new String[languagesList.size()];
        // Fills parallel arrays, so index i in the codes matches index i in the titles. For
        // example, translations for English and German give the codes "en" and "de" next to their
        // display names.
        for (int i = 0; i < languagesList.size(); i++) {
            languageCodes[i] = languagesList.get(i).getLocale().getLanguage();
            languageTitles[i] = languagesList.get(i).getDisplayName();
        }

        languagePreference.setEntryValues(languageCodes);
        languagePreference.setEntries(languageTitles);

        // Preselects the active translation's language; if there is none, the default code from
        // resources is used.
        Translation current = languages.getCurrentTranslation();
        if (current != null) {
            languagePreference.setValue(current.getLocale().getLanguage());
        } else {
            languagePreference.setValue(getString(R.string.locale_language_code));
        }

        languagePreference.setOnPreferenceChangeListener(new LanguagePreferenceListener(this, languages));
        ButtonPreference reportTranslationProblemPreference = (ButtonPreference) findPreference("report_translation_problem_key");
        reportTranslationProblemPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                analytics.logValue(Metrics.Category.USER, "Settings.PreferenceClicked." + preference.getKey(), 1);
                // A mailto URI addressed to the support email resource, with the chosen language
                // code in the subject.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Translation problem: " + languagePreference.getValue());
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Thank you for leaving us feedback! \n" +
                        "\n" +
                        "We will highly appreciate if you leave your report in English, if possible, to avoid potential confusions, as most of our team is English speaking.\n" +
                        "Thank you!");

                // The chooser lets the user pick the mail app.
                startActivity(Intent.createChooser(sendIntent, getString(R.string.report_translation_problem_title)));
                return true;
            }
        });
    }

    private void bindReminderPreferences() {
        Preference reminderPref = findPreference(getString(R.string.notifications_enabled_key));
        Preference reminderTimePref = findPreference(getString(R.string.notification_time_key));
        // Registration is on SharedPreferences, so the listener hears every key change in that
        // store, not only these preferences.
        reminderPref.getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);
        reminderTimePref.getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);

        // One listener instance is shared by the four preferences; it returns true, so every
        // change is stored.
        Preference.OnPreferenceChangeListener listener = new AnalyticsPreferenceListener();
        reminderPref.setOnPreferenceChangeListener(listener);
        reminderTimePref = findPreference(getString(R.string.notification_time_key));
        reminderTimePref.setOnPreferenceChangeListener(listener);
        Preference gapPref = findPreference(getString(R.string.gap_duration_key));
        gapPref.setOnPreferenceChangeListener(listener);
        Preference gapEnablePref = findPreference(getString(R.string.gap_enabled_key));
        gapEnablePref.setOnPreferenceChangeListener(listener);
    }

    private void setupRateAppPreference() {
        Preference rateAppPref = findPreference(getString(R.string.rate_app_key));
        // The lambda always returns true, so the click counts as handled; onRateAppClicked's own
        // result is not used.
        rateAppPref.setOnPreferenceClickListener(p -> {
            onRateAppClicked(p);
            return true;
        });
    }

    private boolean onRateAppClicked(Preference p) {
        rateAppHelper.promptRate(this);
        return true;
    }

    private class ReminderPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the reminder time and enable keys trigger a reschedule; gap changes and other
            // keys are ignored.
            if (key.equals(getString(R.string.notification_time_key)) || key.equals(getString(R.string.notifications_enabled_key))) {
                reminderScheduler.reschedule();
            }
        }
    }

    /**
     * Public and non-static so LanguagePreferenceListener can extend it. It logs the preference
     * key with the new value as a string and always accepts the change.
     */
    public class AnalyticsPreferenceListener implements Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            analytics.logString(Metrics.Category.USER, "Settings.PreferenceChanged." + preference.getKey(), String.valueOf(newValue));
            return true;
        }
    }

    /**
     * Rebuilds the task stack with the parent activity and a fresh settings screen, then closes this one.
     */
    void restartTaskStack() {
        Intent settingsIntent = new Intent(this, SettingsActivity.class);
        Intent parentIntent = NavUtils.getParentActivityIntent(this);
        // TaskStackBuilder starts the parent first in a new, cleared task with settings on top;
        // finishing this activity then leaves only the fresh instance.
        TaskStackBuilder.create(this.getApplicationContext())
                .addNextIntent(parentIntent)
                .addNextIntent(settingsIntent)
                .startActivities();
        finish();
    }
}

/*
 * Application subclass that builds AppInfo and LocaleSource when the process starts and then runs
 * startup. startup logs app info and the first install time, loads translations, and registers
 * callbacks for analytics, activity tracking and reloading translations on configuration changes.
 * It then reschedules reminders through the lazily built AppModule and starts the Facebook SDK.
 * getTracker looks up the metrics object through App.instance on every call instead of caching it.
 */
package org.lannodex.planktimer;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.util.Date;
import java.util.List;

import analytics.AnalyticsActivityCallbacks;
import analytics.AnalyticsComponentCallbacks;

import org.lannodex.commons.metrics.Metrics;

import appinfo.AppInfo;

import unnamed.Analytics;
import unnamed.App;
import unnamed.AppModule;
import unnamed.LocaleSource;
import unnamed.ReminderScheduler;

import lifecycle.ActivityTracker;

/**
 * appInfo and localeSource are set in onCreate before startup(), which reads both of them.
 */
public class PlankTimerApplication extends MultiDexApplication {
    public static final String TAG = PlankTimerApplication.class
            .getSimpleName();
    public static int state;
    public LocaleSource localeSource;
    public AppInfo appInfo;
    private AppModule dependencies;

    /**
     * Nothing is cached here: each call asks App.instance again with the application context.
     */
    public synchronized Analytics getTracker() {
        return App.instance.metrics(getApplicationContext());
    }

    /**
     * Translations are loaded before the callbacks are registered, so localeSource holds data
     * before any configuration change reloads it.
     */
    public final void startup() {
        final String introText = appInfo.getInfo();
        getTracker().logString(Metrics.Category.SYSTEM, "PlankTimerApplication.OnCreate", introText);

        logFirstInstallTime(getApplicationContext());
        loadTranslations();
        registerCallbacks();
        startJobs();
        initFacebook();
    }

    public final void registerCallbacks() {
        registerActivityLifecycleCallbacks(new AnalyticsActivityCallbacks(getTracker(), false));

        registerActivityLifecycleCallbacks(new ActivityTracker(getApplicationContext()));
        registerComponentCallbacks(new AnalyticsComponentCallbacks(getTracker(), true));

        // Reload translations when the configuration (e.g. locale) changes
        registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // This fires on any configuration change, such as rotation, not only on a locale
                // change, and reloads the whole source each time.
                localeSource.load(getApplicationContext());
            }

            // Left empty: only configuration changes matter to this callback.
            @Override
            public void onLowMemory() {

            }
        });
    }

    public final void initFacebook() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    public final void startJobs() {
        // If no earlier call built it, this is where the AppModule is created.
        ReminderScheduler notifier = (ReminderScheduler) getDependencies().reminderScheduler.getValue();
        notifier.reschedule();
    }

    public final void loadTranslations() {
        localeSource.load(getApplicationContext());
        List<String> offered = localeSource.getOffered();
        Log.v(TAG, "Offered translations: " + offered);
    }

    public final void logFirstInstallTime(Context context) {
        try {
            // Flag 0 asks only for basic package info. A NameNotFoundException is logged and
            // startup carries on.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = info.firstInstallTime;
            // firstInstallTime is in milliseconds since the epoch, and Date prints it in the
            // device's time zone.
            Log.v(TAG, "First installed on: " + new Date(firstInstallTime));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "firstInstallTime not found", e);
        }
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first, then both fields are assigned, and only then does startup
        // read them.
        super.onCreate();
        appInfo = new AppInfo(getApplicationContext());
        localeSource = new LocaleSource(getApplicationContext());
        startup();
    }

    /** The app's dependency container, built on first use. */
    public final synchronized AppModule getDependencies() {
        // The method is synchronized, so two threads making the first call at the same time still
        // get one shared AppModule.
        if (dependencies == null) {
            dependencies = new AppModule(this);
        }
        return dependencies;
    }
}

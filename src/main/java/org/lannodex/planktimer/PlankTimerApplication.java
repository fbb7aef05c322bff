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

import analytics.Analytics;
import analytics.AnalyticsActivityCallbacks;
import analytics.AnalyticsComponentCallbacks;
import analytics.AnalyticsFactory;

import org.lannodex.planktimer.preferences.DefaultTranslationManager;
import org.lannodex.planktimer.preferences.TranslationManager;

import appinfo.AppInfo;

import notifications.Notifier;

import lifecycle.ActivityTracker;

/**
 * appInfo and preferences are set in onCreate before startup(), which reads both of them.
 */
public class PlankTimerApplication extends MultiDexApplication {
    public static final String TAG = PlankTimerApplication.class
            .getSimpleName();
    public TranslationManager preferences;
    public AppInfo appInfo;

    /**
     * Asks the factory on every call and keeps no reference in this class.
     */
    public synchronized Analytics getTracker() {
        return AnalyticsFactory.getAnalytics(getApplicationContext());
    }

    /**
     * Translations are loaded before the callbacks are registered, so preferences holds data
     * before any configuration change reloads it.
     */
    public final void startup() {
        final String introText = appInfo.getInfo();
        getTracker().trackEvent(Analytics.EventSource.SYSTEM, "PlankTimerApplication.OnCreate", introText, 1L);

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
                // This runs on every configuration change, rotation included, not only on a locale
                // change.
                preferences.load(getApplicationContext());
            }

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
        Notifier notifier = new Notifier(getApplicationContext());
        notifier.schedule();
    }

    public final void loadTranslations() {
        preferences.load(getApplicationContext());
        List<String> offered = preferences.getOffered();
        Log.v(TAG, "Offered translations: " + offered);
    }

    public final void logFirstInstallTime(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = info.firstInstallTime;
            Log.v(TAG, "First installed on: " + new Date(firstInstallTime));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "firstInstallTime not found", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInfo = new AppInfo(getApplicationContext());
        preferences = new DefaultTranslationManager(getApplicationContext());
        startup();
    }
}

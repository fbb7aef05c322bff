/*
 * Hosts the app's main Compose screen and restores user settings around it. onCreate sets up the
 * window and volume stream, asks once for notification permission, starts loading events in a
 * background coroutine and installs Compose content built from the default preferences. onResume
 * reapplies the theme mode, fills in the saved app locale when none is set, then calls the resume
 * handler. Both onCreate and applyThemeMode read the preferences file named after the package with
 * a _preferences suffix, along with the theme key resource.
 */
package org.lannodex.planktimer.activities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.compose.ui.platform.ComposeView;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.preferences.ThemePreference;
import org.lannodex.planktimer.preferences.Translation;

import unnamed.NotificationPermissionHelper;
import unnamed.PreferenceStore;
import unnamed.R;
import unnamed.LocaleSource;
import unnamed.InsetsControllerHelper;
import unnamed.EventsLoader;
import unnamed.ResumeHandler;
import unnamed.MainScreenContent;
import unnamed.NotificationPromptHandler;

public final class MainActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window draw behind the status and navigation bars, and runs before any content
        // is set.
        EdgeToEdge.enable(this);
        // Window.getInsetsController exists only from API 30, so older devices skip this setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                InsetsControllerHelper.configure(insetsController);
            }
        }
        // The hardware volume keys adjust media volume
        // while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The notification permission prompt is shown only once.
        Context appContext = this.getApplicationContext();
        Objects.requireNonNull(appContext);
        // The cast assumes the application class is PlankTimerApplication; any other Application
        // would throw ClassCastException here.
        NotificationPermissionHelper notificationPermissionHelper = (NotificationPermissionHelper) ((PlankTimerApplication) appContext).getDependencies().notificationPermissionHelper.getValue();
        // A missing flag reads as false, so a fresh install sees the prompt.
        if (!notificationPermissionHelper.preferences.getBoolean("NOTIFICATION_PROMPT_SHOWN", false)) {
            ActivityResultContracts.RequestPermission requestSpec = new ActivityResultContracts.RequestPermission();
            // registerForActivityResult has to be called before the activity reaches STARTED,
            // which calling it from onCreate ensures.
            notificationPermissionHelper.requestPermission(this, this.registerForActivityResult(requestSpec, new NotificationPromptHandler(notificationPermissionHelper, 17)));
            SharedPreferences.Editor editor = notificationPermissionHelper.preferences.edit();
            // The flag is set as soon as the request is made, whatever the user answers, so
            // dismissing the dialog does not bring it back.
            editor.putBoolean("NOTIFICATION_PROMPT_SHOWN", true);
            editor.apply();
        }

        Application app = this.getApplication();
        Objects.requireNonNull(app);
        PlankTimerApplication application = (PlankTimerApplication) app;

        // The coroutine runs in a new scope over the IO dispatcher rather than a lifecycle scope,
        // so leaving the activity does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventsLoader(this, application, null, 14));

        PreferenceStore preferenceStore = new PreferenceStore(Objects.requireNonNull(getApplicationContext()));
        Context context = getApplicationContext();
        String name = context.getPackageName();
        // This is the file name androidx default preferences use, and it is the same file
        // applyThemeMode reads.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name + "_preferences", MODE_PRIVATE);
        String themeKey = this.getString(R.theme_key);
        // getClass() here and below fails fast with NullPointerException if a resource string
        // comes back null.
        themeKey.getClass();
        String genderKey = this.getString(R.gender_key);
        genderKey.getClass();
        MainScreenContent content = new MainScreenContent(sharedPreferences, this, themeKey, preferenceStore, genderKey);

        Function2 adapterReference = (Function2) ComposableLambdaKt.composableLambdaInstance(-502998357, true, content);

        ViewGroup.LayoutParams DefaultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // If its first child is already a ComposeView, it is
        // reused with the new content instead of adding a second one.
        View existing = this.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup existingParent = (ViewGroup) existing;
        View existingView = existingParent.getChildAt(0);
        // No child, or a child of another type, gives null and takes the branch that creates a new
        // view.
        ComposeView part = existingView instanceof ComposeView ? (ComposeView) existingView : null;

        if (part != null) {
            part.setParentCompositionContext(null);
            part.setContent(adapterReference);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(adapterReference);
            View decor = this.getWindow().getDecorView();
            // ComposeView looks up the lifecycle, ViewModel store and saved-state owners on the
            // view tree when attached; the activity registers itself only where no owner is set
            // yet, so any existing one is kept.
            if (ViewTreeLifecycleOwner.get(decor) == null) {
                decor.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this);
            }

            if (ViewTreeViewModelStoreOwner.get(decor) == null) {
                decor.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, this);
            }

            if (ViewTreeSavedStateRegistryOwner.get(decor) == null) {
                decor.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, this);
            }

            // Attaching comes last so the owners above are already on the decor view when the
            // ComposeView looks them up.
            this.setContentView((View) composeView, DefaultLayoutParams);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not just on create, so the stored theme value is reread each time
        // the activity returns to the front.
        this.applyThemeMode();
        LocaleSource localeSource = new LocaleSource(this);
        // An empty application locale list means the app follows the system language; only then is
        // the saved translation applied, e.g. a saved tag "de-DE" becomes
        // LocaleListCompat.forLanguageTags("de-DE").
        if (AppCompatDelegate.getApplicationLocales().size() <= 0) {
            Translation savedTranslation = localeSource.getSavedTranslation();
            if (savedTranslation != null) {
                String languageTag = savedTranslation.getLanguageTag();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag));
            }
        }

        Context appContext = getApplicationContext();
        Objects.requireNonNull(appContext);
        LocaleSource appLocaleSource = (LocaleSource) ((PlankTimerApplication) appContext).getDependencies().localeSource.getValue();
        appLocaleSource.getClass();
        // Repeats the check using the LocaleSource from the dependency holder, and acts only if
        // the locale list is still empty at this point.
        if (AppCompatDelegate.getApplicationLocales().size() <= 0) {
            Translation translation = appLocaleSource.getSavedTranslation();
            if (translation != null) {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(translation.getLanguageTag()));
            }
        }

        appContext = getApplicationContext();
        Objects.requireNonNull(appContext);
        ResumeHandler resumeHandler = (ResumeHandler) ((PlankTimerApplication) appContext).getDependencies().resumeHandler.getValue();
        resumeHandler.handleResume();
    }

    /**
     * Below API 30 this reads the stored theme and sets the default night mode; from API 30 on it
     * does nothing.
     */
    public final void applyThemeMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            sharedPreferences.getClass();
            String key = getResources().getString(R.theme_key);
            key.getClass();
            String themeValue = sharedPreferences.getString(key, null);
            String effectiveValue = themeValue != null ? themeValue : "system";

            ThemePreference themePreference = null;
            // Linear search for the entry whose value equals the stored string; a string that
            // matches no entry falls back to ThemePreference.SYSTEM below.
            Iterator iterator = ThemePreference.getEntries().iterator();
            while (iterator.hasNext()) {
                ThemePreference candidate = (ThemePreference) iterator.next();
                if (Intrinsics.areEqual(candidate.getValue(), effectiveValue)) {
                    themePreference = candidate;
                    break;
                }
            }
            ThemePreference safePref = themePreference != null ? themePreference : ThemePreference.SYSTEM;
            int mode = safePref.toThemeMode();

            // Only -1 through 3, AppCompatDelegate's night-mode constants, are accepted; anything
            // else is logged and ignored, and an unchanged mode is not set again.
            if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
                Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
            } else if (AppCompatDelegate.getDefaultNightMode() != mode) {
                // Stores the mode and applies it to every active delegate.
                AppCompatDelegate.setDefaultNightMode(mode);
            }

        }

    }

}

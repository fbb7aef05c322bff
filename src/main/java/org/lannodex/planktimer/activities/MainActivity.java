package org.lannodex.planktimer.activities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Objects;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.preferences.ThemePreference;
import org.lannodex.planktimer.preferences.Translation;

import unnamed.NotificationPermissionHelper;
import unnamed.IoDispatchers;
import unnamed.LifecycleOwnerTree;
import unnamed.CompatDelegateImpl;
import unnamed.WeakDelegateSetIterator;
import unnamed.DelegateExecutor;
import unnamed.SavedStateOwnerTree;
import unnamed.PreferenceStore;
import unnamed.ScopeFactory;
import unnamed.ViewModelStoreOwnerTree;
import unnamed.LocaleSource;
import unnamed.ComposeLayoutDefaults;
import unnamed.InsetsControllerHelper;
import unnamed.WeakDelegateSet;
import unnamed.CoroutineBuilders;
import unnamed.EventsLoader;
import unnamed.TaskDispatcher;
import unnamed.TaskDispatchers;
import unnamed.PermissionRequestSpec;
import unnamed.ResumeHandler;
import unnamed.LifecycleIds;
import unnamed.ViewModelIds;
import unnamed.CompatDelegate;
import unnamed.ComposableBlock;
import unnamed.MainScreenContent;
import unnamed.EdgeToEdgeHelper;
import unnamed.SavedStateIds;
import unnamed.StringResources;
import unnamed.NotificationPromptHandler;
import unnamed.ChannelUtils;
import unnamed.AppLocaleList;

public final class MainActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        // The insets controller exists only from API 30, so older devices get just the
        // edge-to-edge call.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                InsetsControllerHelper.configure(insetsController);
            }
        }
        // Stream 3 is AudioManager.STREAM_MUSIC, so the hardware volume keys adjust media volume
        // while this activity is in front.
        setVolumeControlStream(3);

        // The notification permission prompt is shown only once.
        Context appContext = this.getApplicationContext();
        Objects.requireNonNull(appContext);
        NotificationPermissionHelper notificationPermissionHelper = (NotificationPermissionHelper) ((PlankTimerApplication) appContext).getDependencies().notificationPermissionHelper.getValue();
        // The flag is written right after the request, whatever the user answers, so a dismissed
        // prompt does not come back.
        if (!notificationPermissionHelper.preferences.getBoolean("NOTIFICATION_PROMPT_SHOWN", false)) {
            PermissionRequestSpec requestSpec = new PermissionRequestSpec(1);
            notificationPermissionHelper.requestPermission(this, this.n(new NotificationPromptHandler(notificationPermissionHelper, 17), requestSpec));
            SharedPreferences.Editor editor = notificationPermissionHelper.preferences.edit();
            editor.putBoolean("NOTIFICATION_PROMPT_SHOWN", true);
            editor.apply();
        }

        Application app = this.getApplication();
        Objects.requireNonNull(app);
        PlankTimerApplication application = (PlankTimerApplication) app;

        TaskDispatcher sharedDispatcher = TaskDispatchers.shared;
        // EventsLoader runs on the IO dispatcher scope, off the main thread, and onCreate does not
        // wait for it to finish.
        CoroutineBuilders.launchDefault(ScopeFactory.createScope(IoDispatchers.dispatcher), null, null, new EventsLoader(this, application, null, 14), 3);

        PreferenceStore preferenceStore = new PreferenceStore(Objects.requireNonNull(getApplicationContext()));
        Context context = getApplicationContext();
        String name = context.getPackageName();
        // "<package>_preferences" is the default shared-preferences file name, and applyThemeMode
        // reads the theme from the same file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name + "_preferences", MODE_PRIVATE);
        String themeKey = this.getString(StringResources.theme_key);
        // getClass() throws NullPointerException on a null string, so this fails before
        // MainScreenContent is built.
        themeKey.getClass();
        String genderKey = this.getString(StringResources.gender_key);
        genderKey.getClass();
        MainScreenContent content = new MainScreenContent(sharedPreferences, this, themeKey, preferenceStore, genderKey);

        ComposableBlock adapterReference = new ComposableBlock(-502998357, content, true);

        ViewGroup.LayoutParams DefaultLayoutParams = ComposeLayoutDefaults.defaultLayoutParams;
        // 16908290 is android.R.id.content. If its first child is already a ComposeView, it is
        // reused with the new content instead of adding a second one.
        View existing = this.getWindow().getDecorView().findViewById(16908290);
        ViewGroup existingParent = (ViewGroup) existing;
        View existingView = existingParent.getChildAt(0);
        ComposeView part = existingView instanceof ComposeView ? (ComposeView) existingView : null;

        if (part != null) {
            part.setParentCompositionContext(null);
            part.setContent(adapterReference);
        } else {
            ComposeView composeView = new ComposeView(this, null, 6, 0);
            composeView.setParentCompositionContext(null);
            composeView.setContent(adapterReference);
            View decor = this.getWindow().getDecorView();
            // Each owner is tagged on the decor view only if none is set yet, and this happens
            // before setContentView, so the ComposeView can find its lifecycle, view-model and
            // saved-state owners once it is attached.
            if (LifecycleOwnerTree.find(decor) == null) {
                decor.setTag(LifecycleIds.view_tree_lifecycle_owner, this);
            }

            if (ViewModelStoreOwnerTree.find(decor) == null) {
                decor.setTag(ViewModelIds.view_tree_view_model_store_owner, this);
            }

            if (SavedStateOwnerTree.find(decor) == null) {
                decor.setTag(SavedStateIds.view_tree_saved_state_registry_owner, this);
            }

            this.setContentView((View) composeView, DefaultLayoutParams);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.applyThemeMode();
        LocaleSource localeSource = new LocaleSource(this);
        // The saved translation is applied only when no app locale is set, so a locale that is
        // already chosen is never overwritten.
        if (CompatDelegate.getAppLocales().size() <= 0) {
            Translation savedTranslation = localeSource.getSavedTranslation();
            if (savedTranslation != null) {
                String languageTag = savedTranslation.getLanguageTag();
                CompatDelegate.setAppLocales(AppLocaleList.fromLanguageTags(languageTag));
            }
        }

        Context appContext = getApplicationContext();
        Objects.requireNonNull(appContext);
        LocaleSource appLocaleSource = (LocaleSource) ((PlankTimerApplication) appContext).getDependencies().localeSource.getValue();
        appLocaleSource.getClass();
        // This repeats the check with the application's shared LocaleSource and acts only if the
        // block above set nothing.
        if (CompatDelegate.getAppLocales().size() <= 0) {
            Translation translation = appLocaleSource.getSavedTranslation();
            if (translation != null) {
                CompatDelegate.setAppLocales(AppLocaleList.fromLanguageTags(translation.getLanguageTag()));
            }
        }

        appContext = getApplicationContext();
        Objects.requireNonNull(appContext);
        ResumeHandler resumeHandler = (ResumeHandler) ((PlankTimerApplication) appContext).getDependencies().resumeHandler.getValue();
        // Runs after the theme and the locale have been applied for this resume.
        resumeHandler.handleResume();
    }

    public final void applyThemeMode() {
        // Only below API 30 does this method change anything; from API 30 on it returns without
        // touching the night mode.
        if (Build.VERSION.SDK_INT < 30) {
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            sharedPreferences.getClass();
            String key = getResources().getString(StringResources.theme_key);
            key.getClass();
            String themeValue = sharedPreferences.getString(key, null);
            // A missing value falls back to "system", and a value matching no ThemePreference
            // falls back to SYSTEM.
            String effectiveValue = themeValue != null ? themeValue : "system";

            ThemePreference themePreference = null;
            Iterator iterator = ThemePreference.getEntries().iterator();
            while (iterator.hasNext()) {
                ThemePreference candidate = (ThemePreference) iterator.next();
                if (ChannelUtils.isEqual(candidate.getValue(), effectiveValue)) {
                    themePreference = candidate;
                    break;
                }
            }
            ThemePreference safePref = themePreference != null ? themePreference : ThemePreference.SYSTEM;
            int mode = safePref.toThemeMode();

            DelegateExecutor delegateExecutor = CompatDelegate.executor;
            // Only modes -1 through 3 are accepted; any other value is logged and ignored.
            if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
                Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
            } else if (CompatDelegate.defaultNightMode != mode) {
                CompatDelegate.defaultNightMode = mode;
                // The active-delegate set is walked under its lock. Weak references may already be
                // cleared, so null entries are skipped.
                synchronized (CompatDelegate.activeDelegatesLock) {
                    WeakDelegateSet delegateIterator = CompatDelegate.activeDelegates;
                    delegateIterator.getClass();
                    WeakDelegateSetIterator delegateIterator2 = new WeakDelegateSetIterator(delegateIterator);


                    while (delegateIterator2.hasNext()) {
                        Object value = delegateIterator2.next();
                        WeakReference next = (WeakReference) value;
                        CompatDelegate delegate = (CompatDelegate) next.get();
                        if (delegate != null) {
                            ((CompatDelegateImpl) delegate).applyNightMode(true, true);
                        }

                    }
                }

            }

        }

    }

}

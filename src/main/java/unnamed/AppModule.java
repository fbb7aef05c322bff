/*
 * Holds the app's dependencies as kotlin Lazy fields, so each one is built once, on its first
 * getValue(), from the Application. All fields except application and profileSource are lazy.
 * Lazies read one another through getValue(): resumeHandler builds reminderScheduler first, and
 * apiService builds authStore and authApi first. Building order therefore follows these reads, not
 * the field order. Numbered builders pass this module to ProfileTask or ViewModelFactory, which
 * choose what to build from the number. Their results are untyped, and callers cast them.
 */
package unnamed;

import android.app.Application;
import android.app.backup.BackupManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's dependency container: each dependency is built on first use, by ProfileTask (its
 * variant) or ViewModelFactory (its kind) where they build it.
 */
public final class AppModule {
    public final Application application;
    public final Lazy notificationPermissionHelper;
    public final Lazy localeSource;
    public final Lazy reminderStore;
    public final Lazy reminderScheduler;
    public final Lazy resumeHandler;
    public final Lazy exerciseDbHelper;
    public final Lazy exerciseRepository;
    public final Lazy eventDatabase;
    public final Lazy historyRepository;
    public final Lazy backupScheduler;
    public final Lazy postLoginSync;
    public final ProfileSource profileSource;
    public final Lazy preferenceStore;
    public final Lazy profileCache;
    public final Lazy authStore;
    public final Lazy authStateCache;
    public final Lazy apiClient;
    public final Lazy authApi;
    public final Lazy apiService;
    public final Lazy tokenRefresher;
    public final Lazy fallbackInstantConverter;
    public final Lazy instantConverter;
    public final Lazy profileLoader;
    public final Lazy authManager;
    public final Lazy syncEnabled;
    public final Lazy syncState;
    public final Lazy secondTimeSource;
    public final Lazy firstTimeSource;
    public final Lazy syncConditions;
    public final Lazy syncWorker;
    public final Lazy syncScheduler;

    public AppModule(Application application) {
        this.application = application;
        // The helper gets its own new PreferenceStore, not the instance held by the
        // preferenceStore lazy.
        this.notificationPermissionHelper = LazyKt.lazy(() -> new NotificationPermissionHelper(application, new PreferenceStore(application)));
        this.localeSource = LazyKt.lazy(() -> new LocaleSource(application));
        this.reminderStore = LazyKt.lazy(() -> new ReminderStore(application));
        // Kind 0 must give a ReminderScheduler, because resumeHandler casts it, and any other type
        // fails there with ClassCastException.
        this.reminderScheduler = LazyKt.lazy(() -> new ViewModelFactory(this, application, 0).get());
        this.resumeHandler = LazyKt.lazy(() -> new ResumeHandler((ReminderScheduler) reminderScheduler.getValue()));
        this.exerciseDbHelper = LazyKt.lazy(() -> new ExerciseDbHelper(application));
        this.exerciseRepository = LazyKt.lazy(() -> new ProfileTask(this, 15).create());
        this.eventDatabase = LazyKt.lazy(() -> new ProfileTask(this, 16).create());
        this.historyRepository = LazyKt.lazy(() -> new ProfileTask(this, 18).create());
        this.backupScheduler = LazyKt.lazy(() -> new BackupManager(application));
        this.postLoginSync = LazyKt.lazy(() -> new ProfileTask(this, 17).create());
        // This one is built at construction, so it exists as soon as the module does.
        this.profileSource = new ProfileSource(application);
        this.preferenceStore = LazyKt.lazy(() -> new PreferenceStore(application));
        this.profileCache = LazyKt.lazy(ProfileCache::new);
        this.authStore = LazyKt.lazy(() -> new AuthStore(application));
        this.authStateCache = LazyKt.lazy(AuthStateCache::new);
        this.apiClient = LazyKt.lazy(() -> new ProfileTask(this, 8).create());
        this.authApi = LazyKt.lazy(() -> new ProfileTask(this, 10).create());
        // The first getValue() here also builds authStore, and authApi through ProfileTask 10, if
        // they are not built yet.
        this.apiService = LazyKt.lazy(() -> new ApiService((AuthStore) authStore.getValue(), (AuthApi) authApi.getValue()));
        this.tokenRefresher = LazyKt.lazy(() -> new ProfileTask(this, 11).create());
        this.fallbackInstantConverter = LazyKt.lazy(() -> new ProfileTask(this, 12).create());
        this.instantConverter = LazyKt.lazy(() -> new ProfileTask(this, 13).create());
        this.profileLoader = LazyKt.lazy(() -> new ProfileTask(this, 5).create());
        this.authManager = LazyKt.lazy(() -> new ProfileTask(this, 3).create());
        // Yields Boolean.TRUE on every read.
        this.syncEnabled = LazyKt.lazy(() -> Boolean.TRUE);
        this.syncState = LazyKt.lazy(() -> new ProfileTask(this, 4).create());
        this.secondTimeSource = LazyKt.lazy(() -> new ProfileTask(this, 6).create());
        this.firstTimeSource = LazyKt.lazy(() -> new ProfileTask(this, 7).create());
        // Shares the AuthStore instance that apiService gets, since both read the same authStore
        // lazy.
        this.syncConditions = LazyKt.lazy(() -> new SyncConditions(application, (AuthStore) authStore.getValue()));
        this.syncWorker = LazyKt.lazy(() -> new ViewModelFactory(this, application, 2).get());
        this.syncScheduler = LazyKt.lazy(() -> new ViewModelFactory(this, application, 3).get());
    }

    /** The app's metrics. */
    public final Analytics analytics() {
        // Throws IllegalStateException if App.metrics(Context) has not yet built the metrics.
        return App.instance.getMetrics();
    }

    public final HistoryRepository historyRepository() {
        // The ProfileTask 18 result is cast here, and a different type fails with
        // ClassCastException.
        return (HistoryRepository) historyRepository.getValue();
    }

    /** What ProfileTask 14 builds: the run of the sync service (its SyncWorker). */
    public final ValueFactory services() {
        // The factory delays building the worker (ViewModelFactory kind 2) until it is first
        // called. Every later call returns that same cached instance.
        return () -> syncWorker.getValue();
    }
}

package unnamed;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.lannodex.planktimer.backend.client.ApiEnvironment;

/** The app's dependency container: each dependency is built on first use. */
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
    public final Lazy postLoginSync;
    public final ProfileSource profileSource;
    public final Lazy authStore;
    public final Lazy authStateCache;
    public final Lazy apiClient;
    public final Lazy authApi;
    public final Lazy apiService;
    public final Lazy tokenRefresher;
    public final Lazy profileLoader;
    public final Lazy authManager;

    public AppModule(Application application) {
        this.application = application;
        this.notificationPermissionHelper = LazyKt.lazy(() -> new NotificationPermissionHelper(application, new PreferenceStore(application)));
        this.localeSource = LazyKt.lazy(() -> new LocaleSource(application));
        this.reminderStore = LazyKt.lazy(() -> new ReminderStore(application));
        this.reminderScheduler = LazyKt.lazy(() -> new ReminderScheduler(application, (ReminderStore) reminderStore.getValue()));
        this.resumeHandler = LazyKt.lazy(() -> new ResumeHandler((ReminderScheduler) reminderScheduler.getValue()));
        this.exerciseDbHelper = LazyKt.lazy(() -> new ExerciseDbHelper(application));
        this.exerciseRepository = LazyKt.lazy(() -> new ExerciseRepository((ExerciseDbHelper) exerciseDbHelper.getValue()));
        this.eventDatabase = LazyKt.lazy(() -> new EventDatabase((ExerciseDbHelper) exerciseDbHelper.getValue()));
        this.historyRepository = LazyKt.lazy(() -> new HistoryRepository((EventDatabase) eventDatabase.getValue()));
        this.postLoginSync = LazyKt.lazy(() -> new PostLoginSync((ExerciseStore) exerciseRepository.getValue()));
        this.profileSource = new ProfileSource(application);
        this.authStore = LazyKt.lazy(() -> new AuthStore(application));
        this.authStateCache = LazyKt.lazy(AuthStateCache::new);
        // The api_environment setting chooses the backend; CUSTOM's address is the custom_api_endpoint setting.
        this.apiClient = LazyKt.lazy(() -> {
            PreferenceStore settings = new PreferenceStore(application);
            ApiEnvironment environment = ApiEnvironment.valueOf(settings.prefs.getString(settings.getStringRes(R.api_environment_key), ApiEnvironment.PRODUCTION.name()));
            return new ApiClient((AuthStore) authStore.getValue(), environment.getGoogleServerClientId(), environment, settings.prefs.getString(application.getString(org.lannodex.planktimer.R.string.custom_api_endpoint_key), null));
        });
        this.authApi = LazyKt.lazy(() -> ((ApiClient) apiClient.getValue()).create(AuthApi.class));
        this.apiService = LazyKt.lazy(() -> new ApiService((AuthStore) authStore.getValue(), (AuthApi) authApi.getValue()));
        this.tokenRefresher = LazyKt.lazy(() -> ((ApiClient) apiClient.getValue()).createAuthenticated(TokenRefresher.class, (ApiService) apiService.getValue()));
        this.profileLoader = LazyKt.lazy(() -> new ProfileLoader((ExerciseDbHelper) exerciseDbHelper.getValue()));
        this.authManager = LazyKt.lazy(() -> new AuthManager((AuthApi) authApi.getValue(), (AuthStore) authStore.getValue(), (AuthStateCache) authStateCache.getValue(), (TokenRefresher) tokenRefresher.getValue(), (PostLoginSync) postLoginSync.getValue(), (HistoryRepository) historyRepository.getValue(), (ProfileLoader) profileLoader.getValue()));
    }
}

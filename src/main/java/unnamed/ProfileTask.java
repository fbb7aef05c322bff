/*
 * Builds one object per create call, picked by variant, from the dependencies an AppModule holds.
 * Variant 0 decides whether profiles are enabled. A cached preference short-circuits to true;
 * otherwise a history-size limit from remote config is checked against the current history count,
 * and a positive outcome is stored. Variants 1 to 17 wire repositories, network clients and
 * managers from shared instances obtained through getValue on the module's holders. Any other
 * variant builds a HistoryRepository.
 */
package unnamed;

import android.content.SharedPreferences;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.commons.remoteconfig.RemoteConfigManager$Config$Key;
import org.lannodex.planktimer.backend.client.ApiEnvironment;

public final class ProfileTask implements ValueFactory {
    /**
     * Read only in create; 0 to 17 have their own branches, and every other value, negatives
     * included, reaches the default branch.
     */
    public final int variant;
    public final AppModule target;

    public ProfileTask(AppModule target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final Object create() {
        int i = this.variant;

        AppModule target = this.target;
        switch (i) {

            case 0: {
                // Start time for the duration extra logged on both outcomes below.
                long startTime = System.currentTimeMillis();
                ProfileSource profileSource = target.profileSource;
                // A stored true is final: once written, later calls log the cache hit and return
                // true without consulting remote config or counting history.
                boolean local = ((SharedPreferences) profileSource.preferences).getBoolean("PROFILE_ENABLED_KEY", false);
                if (local) {
                    target.analytics().logCount(Metrics.Category.SYSTEM, "Profile_Enabled_FromCache");
                    return true;
                }

                // Activated remote config value first, then the default value
                RemoteConfig remoteConfig = RemoteConfig.getInstance();
                String configKey = RemoteConfigManager$Config$Key.MAX_HISTORY_SIZE_FOR_PROFILE.getKey();
                ConfigValueResolver resolver = remoteConfig.resolver;
                ConfigCache activeCache = resolver.activeCache;
                Long activeValue = ConfigValueResolver.readLong(activeCache, configKey);
                long maxHistorySize;
                if (activeValue != null) {
                    // The active value wins and its activation is reported; the defaults cache is
                    // read only when the active cache has no long for the key.
                    resolver.notifyActivated(configKey, activeCache.getLoaded());
                    maxHistorySize = activeValue;
                } else {
                    Long defaultValue = ConfigValueResolver.readLong(resolver.defaultsCache, configKey);
                    if (defaultValue != null) {
                        maxHistorySize = defaultValue;
                    } else {
                        // With neither cache holding the key, the miss is logged and the limit
                        // becomes 0, which the next step replaces.
                        ConfigValueResolver.logMissing(configKey, "Long");
                        maxHistorySize = 0L;
                    }
                }
                // A limit of 0, whether configured or from a miss, becomes 10000; e.g. a missing
                // key with 12000 history entries ends as disabled.
                if (maxHistorySize == 0L)
                    maxHistorySize = 10000;

                HistorySizeBlock historyCount = new HistorySizeBlock(target, null, 1);

                // runBlocking holds the calling thread until the count is produced, so this branch
                // must only run on a thread that may block.
                long size = ((Number) CoroutineRunner.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, historyCount)).longValue();
                // Strictly greater: a count equal to the limit still enables. A false result is
                // not stored, so the next call repeats the config lookup and the count.
                if (size > maxHistorySize) {
                    Analytics log = target.analytics();
                    Metrics.Category category = Metrics.Category.SYSTEM;
                    kotlin.Pair[] extras = new kotlin.Pair[3];
                    extras[0] = new kotlin.Pair("duration", System.currentTimeMillis() - startTime);
                    extras[1] = new kotlin.Pair("historySize", Long.valueOf(size));
                    extras[2] = new kotlin.Pair("maxHistorySize", Long.valueOf(maxHistorySize));
                    log.logMap(category, "Profile_Disabled_HistorySize", kotlin.collections.MapsKt.mapOf(extras));
                    return false;
                }

                SharedPreferences prefs = (SharedPreferences) profileSource.preferences;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("PROFILE_ENABLED_KEY", true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the getBoolean at the top sees true on the next call.
                editor.apply();
                Analytics log = target.analytics();
                Metrics.Category category = Metrics.Category.SYSTEM;
                kotlin.Pair[] extras = new kotlin.Pair[3];
                extras[0] = new kotlin.Pair("duration", System.currentTimeMillis() - startTime);
                extras[1] = new kotlin.Pair("historySize", Long.valueOf(size));
                extras[2] = new kotlin.Pair("maxHistorySize", Long.valueOf(maxHistorySize));
                log.logMap(category, "Profile_Enabled_FromRC", kotlin.collections.MapsKt.mapOf(extras));
                // Both outcomes return a boxed Boolean through the Object return type.
                return true;
            }

            case 1: {
                ProfileSource profileSource = target.profileSource;
                // historyRepository() is called on the module directly, unlike the holder-backed
                // dependencies read with getValue.
                HistoryRepository historyRepo = target.historyRepository();
                return new ProfileHistory(profileSource, historyRepo);
            }

            case 2: {
                // Each getValue result is cast without a check, so a holder of another type fails
                // here with ClassCastException.
                return new ProfileCoordinator(
                    (AuthStateCache) target.authStateCache.getValue(),
                    (ProfileCache) target.profileCache.getValue(),
                    (PreferenceStore) target.preferenceStore.getValue(),
                    target.historyRepository()
                );
            }

            case 3: {
                AuthApi authApi = (AuthApi) target.authApi.getValue();
                AuthStore authStore = (AuthStore) target.authStore.getValue();
                AuthStateCache authState = (AuthStateCache) target.authStateCache.getValue();
                TokenRefresher tokenRefresh = (TokenRefresher) target.tokenRefresher.getValue();
                PostLoginSync postSync = (PostLoginSync) target.postLoginSync.getValue();
                HistoryRepository historyRepo = target.historyRepository();
                ProfileLoader profileLoad = (ProfileLoader) target.profileLoader.getValue();
                // AuthManager takes its seven collaborators in this fixed constructor order.
                return new AuthManager(authApi, authStore, authState, tokenRefresh, postSync, historyRepo, profileLoad);
            }

            case 4: {
                ExerciseDbHelper database = (ExerciseDbHelper) target.exerciseDbHelper.getValue();
                // Wraps the shared ExerciseDbHelper, the same instance variants 15 and 16 use.
                return new SyncState(database);
            }

            case 5: {
                SyncState timerSyncApi = (SyncState) target.syncState.getValue();
                return new ProfileLoader(timerSyncApi);
            }

            case 6: {
                FallbackInstantConverter fallbackInstantConverter = (FallbackInstantConverter) target.fallbackInstantConverter.getValue();
                ExerciseRepository exerciseRepo = (ExerciseRepository) target.exerciseRepository.getValue();
                SyncState syncState = (SyncState) target.syncState.getValue();
                ProfileLoader profileLoad = (ProfileLoader) target.profileLoader.getValue();
                return new SecondTimeSource(fallbackInstantConverter, exerciseRepo, syncState);
            }

            case 7: {
                InstantConverter instantConverter = (InstantConverter) target.instantConverter.getValue();
                EventDatabase database = (EventDatabase) target.eventDatabase.getValue();
                SyncState syncState = (SyncState) target.syncState.getValue();
                ProfileLoader profileLoad = (ProfileLoader) target.profileLoader.getValue();
                return new FirstTimeSource(instantConverter, target.historyRepository(), syncState);
            }

            case 8: {
                AuthStore authStore = (AuthStore) target.authStore.getValue();
                String clientId = target.profileSource.getClientId();
                // The api_environment setting chooses the backend; CUSTOM's address is the custom_api_endpoint setting.
                PreferenceStore settings = (PreferenceStore) target.preferenceStore.getValue();
                ApiEnvironment env = settings.getApiEnvironment();
                return new ApiClient(authStore, clientId, env, settings.getCustomApiEndpoint());
            }

            case 9: {
                ApiClient apiClient = (ApiClient) target.apiClient.getValue();

                // Appended after apiClient's own interceptors; Kotlin's plus returns a new list
                // and leaves apiClient.interceptors unchanged.
                ProfileRotation timeoutInterceptor = new ProfileRotation(1000);
                HttpStackDefaults defaults = HttpStackFactory.DEFAULTS;

                // This client is created without the auth store, unlike the ones in variants 11 to
                // 13.
                okhttp3.OkHttpClient client = HttpStackFactory.create(kotlin.collections.CollectionsKt.plus(apiClient.interceptors, timeoutInterceptor));
                String baseUrl = apiClient.getBaseUrl();
                // The base URL comes from apiClient, so the HealthApi targets whatever environment
                // that ApiClient was built with.
                ServiceHandle serviceHandle = new ServiceHandle(baseUrl);
                return (HealthApi) serviceHandle.create(HealthApi.class, client);
            }

            case 10: {
                ApiClient apiClient = (ApiClient) target.apiClient.getValue();
                // Delegates to the ApiClient's default service, with no extra interceptor added.
                return apiClient.createDefaultService();
            }

            case 11: {
                ApiClient apiClient = (ApiClient) target.apiClient.getValue();

                // Variants 11, 12 and 13 share this setup: a ProfileRotation(1001) appended to the
                // interceptors and an authenticated client built from the auth store and the
                // module's ApiService. Only the created interface differs.
                ProfileRotation timeoutInterceptor = new ProfileRotation(1001);
                HttpStackDefaults defaults = HttpStackFactory.DEFAULTS;

                okhttp3.OkHttpClient authenticatedClient = HttpStackFactory.createAuthenticated(apiClient.authStore, (ApiService) target.apiService.getValue(), kotlin.collections.CollectionsKt.plus(apiClient.interceptors, timeoutInterceptor));
                String baseUrl = apiClient.getBaseUrl();
                ServiceHandle serviceHandle = new ServiceHandle(baseUrl);

                return (TokenRefresher) serviceHandle.create(TokenRefresher.class, authenticatedClient);
            }

            case 12: {
                ApiClient apiClient = (ApiClient) target.apiClient.getValue();

                ProfileRotation timeoutInterceptor = new ProfileRotation(1001);
                HttpStackDefaults defaults = HttpStackFactory.DEFAULTS;

                okhttp3.OkHttpClient authenticatedClient = HttpStackFactory.createAuthenticated(apiClient.authStore, (ApiService) target.apiService.getValue(), kotlin.collections.CollectionsKt.plus(apiClient.interceptors, timeoutInterceptor));
                String baseUrl = apiClient.getBaseUrl();
                ServiceHandle serviceHandle = new ServiceHandle(baseUrl);

                return (FallbackInstantConverter) serviceHandle.create(FallbackInstantConverter.class, authenticatedClient);
            }

            case 13: {
                ApiClient apiClient = (ApiClient) target.apiClient.getValue();

                ProfileRotation timeoutInterceptor = new ProfileRotation(1001);
                HttpStackDefaults defaults = HttpStackFactory.DEFAULTS;

                okhttp3.OkHttpClient authenticatedClient = HttpStackFactory.createAuthenticated(apiClient.authStore, (ApiService) target.apiService.getValue(), kotlin.collections.CollectionsKt.plus(apiClient.interceptors, timeoutInterceptor));
                String baseUrl = apiClient.getBaseUrl();
                ServiceHandle serviceHandle = new ServiceHandle(baseUrl);

                return (InstantConverter) serviceHandle.create(InstantConverter.class, authenticatedClient);
            }

            case 14: {
                return target.services().create();
            }

            case 15: {
                ExerciseDbHelper driver = (ExerciseDbHelper) target.exerciseDbHelper.getValue();
                // Variants 15 and 16 wrap the same shared ExerciseDbHelper, one as
                // ExerciseRepository and one as EventDatabase.
                return new ExerciseRepository(driver);
            }

            case 16: {
                ExerciseDbHelper driver = (ExerciseDbHelper) target.exerciseDbHelper.getValue();
                return new EventDatabase(driver);
            }

            case 17: {
                android.app.backup.BackupManager backupScheduler = (android.app.backup.BackupManager) target.backupScheduler.getValue();
                ExerciseRepository exerciseRepo = (ExerciseRepository) target.exerciseRepository.getValue();
                EventDatabase database = (EventDatabase) target.eventDatabase.getValue();
                // PostLoginSync receives the backup scheduler and both stores built on the shared
                // helper.
                return new PostLoginSync(backupScheduler, exerciseRepo, database);
            }

            default: {
                EventDatabase database = (EventDatabase) target.eventDatabase.getValue();
                // Reached by every variant without its own case.
                return new HistoryRepository(database);
            }
        }
    }
}

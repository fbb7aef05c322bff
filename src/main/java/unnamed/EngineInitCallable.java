/*
 * When called, wraps the injected dependencies in a JsEngineInitializer and starts an
 * EngineLoadTask, configured by the ENGINE_CONFIG flag, on the shared background executor.
 * InitCallbacks is chained onto that task on the injected executor. The chained future is stored
 * on the initializer, which call returns at once without waiting for the load; failures are only
 * logged.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class EngineInitCallable implements Callable {
    public final Context context;
    public final Executor executor;
    public final RequestConfig requestConfig;
    public final VersionInfoParcel versionInfo;
    public final SignalsProvider signalsProvider;
    public final SettingsStore settingsStore;
    public final Clock clock;
    public final ConfigStore configStore;
    public final WebViewProvider webViewProvider;
    public final UriParamAppender scheduler;

    public EngineInitCallable(Context context, Executor executor, RequestConfig requestConfig, VersionInfoParcel versionInfo, SignalsProvider signalsProvider, SettingsStore settingsStore, Clock clock, ConfigStore configStore, WebViewProvider webViewProvider, UriParamAppender scheduler) {
        this.context = context;
        this.executor = executor;
        this.requestConfig = requestConfig;
        this.versionInfo = versionInfo;
        this.signalsProvider = signalsProvider;
        this.settingsStore = settingsStore;
        this.clock = clock;
        this.configStore = configStore;
        this.webViewProvider = webViewProvider;
        this.scheduler = scheduler;
    }

    @Override
    public final Object call() {
        // The initializer is built from this callable, and the dependencies are read back from it
        // below; settingsStore and clock are not passed to the load task.
        JsEngineInitializer wPool = new JsEngineInitializer(this);
        // engineFuture is assigned while holding the initializer's monitor, so code that
        // synchronizes on the same object sees it set.
        synchronized (wPool) {
            Flag argumentValue = Flags.ENGINE_CONFIG;
            String engineConfigContent = (String) AdsClientConfig.instance.flags.getValue(argumentValue);
            RequestConfig requestConfig = wPool.requestConfig;
            SignalsProvider parcel = wPool.signalsProvider;
            WebViewProvider webViewProvider = wPool.webViewProvider;
            Context context = wPool.context;
            UriParamAppender jsonBuilderUrls = wPool.scheduler;
            VersionInfoParcel versionInfo = wPool.versionInfo;
            ConfigStore configStore = wPool.configStore;
            EngineLoadTask loadTask = new EngineLoadTask(context, requestConfig, versionInfo, parcel, webViewProvider, jsonBuilderUrls, configStore, engineConfigContent);
            // The load runs on AdExecutors.backgroundExecutor, and InitCallbacks runs on the
            // injected executor once the load completes.
            wPool.engineFuture = FutureUtils.transform(
                    FutureUtils.submit(loadTask, AdExecutors.backgroundExecutor),
                    new InitCallbacks(wPool, 2),
                    wPool.executor
            );
            FutureLogging.logFailures(wPool.engineFuture, "NativeJavascriptExecutor.initializeEngine", AdExecutors.callbackExecutor);
        }
        // Returned before loading finishes; callers reach the result through engineFuture.
        return wPool;
    }
}

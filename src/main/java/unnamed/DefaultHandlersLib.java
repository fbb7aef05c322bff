/*
 * A single class answers many unrelated callback interfaces, mostly with fixed results such as
 * zero spacing, false or an empty value, and a few members do real work. Static helpers create
 * navigation back-stack entries and fetch a credential by choosing a provider and suspending until
 * its callback answers. Instance methods parse crash-reporting settings from JSON, place layout
 * children, test hits, apply window insets to padding, and wrap registrar components. The only
 * shared state is the kind field and the static ContextComponent.instance, which getInstance
 * creates once under a lock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.lannodex.commons.metrics.Metrics$Category;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per kind serves many single-method interfaces; toString is the only member shown
 * here that depends on kind.
 * The library members that R8 merged into DefaultHandlers (navigation back-stack entries, the
 * credentials provider call, protobuf message info, Compose arrangements, Crashlytics settings,
 * Firebase registrars), moved here unchanged; kept out of the build: no job reaches them.
 */
public final class DefaultHandlersLib
        implements MessageInfoSource, ValueProvider, HorizontalArranger, VerticalArranger, InsetsListener,
        CornerSizeSpec, NodePredicate, RegistrarProcessor, ScrollingOffsetProvider, ChildHitTester,
        MenuCallback, ServicePredicate, SettingsParser, SpacingSource {

    /**
     * Set once by a constructor: 0 for defaultInstance, 22 for the tag overload, otherwise
     * whatever the caller passes.
     */
    public final int kind;

    public DefaultHandlersLib(int kind) {
        this.kind = kind;
    }

    public static final DefaultHandlersLib defaultInstance =
            new DefaultHandlersLib(0);

    /**
     * The tag only selects this overload; its value is never read and kind is fixed at 22.
     */
    public DefaultHandlersLib(ConstructorTag tag) {
        this.kind = 22;
    }

    /**
     * Each call draws a fresh random UUID string as the entry id, so two entries for the same
     * destination and arguments still differ; the final argument is passed as null.
     */
    public static BackStackEntry create(EntryContext context, Destination destination, Bundle arguments,
                                        LifecycleState hostState, StoreProvider storeProvider) {
        String nextString = UUID.randomUUID().toString();
        return new BackStackEntry(context, destination, arguments, hostState, storeProvider, nextString, null);
    }

    /**
     * The caller's continuation is wrapped in a pending continuation that resultCallback
     * completes, and the value comes from pending.getResult().
     */
    @Nullable
    public static Object getCredential(
            @NonNull Context context,
            @NonNull CredentialQuery query,
            @NonNull ResumeTarget continuation) {
        PendingContinuation pending = new PendingContinuation(1,
                ContinuationIntercepts.intercepted(continuation));
        pending.initCancellation();

        CancellationSignal cancellationSignal = new CancellationSignal();
        // Cancelling the pending call cancels this same signal, which is also handed to the
        // provider, so the provider sees the cancellation.
        pending.onCancel(new CancellationHook(cancellationSignal, 1));

        CredentialResultCallback resultCallback = new CredentialResultCallback(pending);

        InlineExecutor callback = new InlineExecutor(1);

        Objects.requireNonNull(context);
        ProviderLookup provider = new ProviderLookup(context);
        CredentialSource registry = null;
        if ((Object) query == "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
            registry = provider.getFallbackProvider();
        } else {
            List<QueryOption> options = (List<QueryOption>) query.options;
            for (QueryOption option : options) {
            }
            Context context2 = provider.context;
            Objects.requireNonNull(context2);
            // Provider choice: TVs (leanback) and cars use the fallback provider; other devices on
            // API 34 and up use the framework source when it reports itself available, else the
            // fallback; API 33 and below use the fallback. For example, a phone on API 33 gets the
            // fallback.
            if (!context2.getPackageManager().hasSystemFeature("android.software.leanback") &&
                    !context2.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                if (Build.VERSION.SDK_INT >= 34) {
                    FrameworkCredentialSource frameworkSource = new FrameworkCredentialSource(context2);
                    if (frameworkSource.isAvailableOnDevice())
                        registry = frameworkSource;
                    if (registry == null)
                        registry = provider.getFallbackProvider();
                } else if (Build.VERSION.SDK_INT <= 33) {
                    registry = provider.getFallbackProvider();
                }

            } else {
                registry = provider.getFallbackProvider();
            }
        }

        // When no provider is found, the configuration error goes through the same resultCallback,
        // so the pending call still completes instead of waiting forever.
        if (registry == null) {
            String exceptionMessage = "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added";
            resultCallback.onError(new GetCredentialProviderConfigurationException(exceptionMessage));
        } else {
            registry.onGetCredential(context, query, cancellationSignal, callback, resultCallback);
        }
        return pending.getResult();
    }


    @Override
    public float getSpacing() {
        return 0.0f;
    }

    @Nullable
    @Override
    public MessageSchemaInfo createMessageInfo(@NonNull Class cls) {
        // Only LiteMessage subclasses are handled: the class's default instance is asked for
        // dynamicMethod(3) and the result is cast to the schema info. A failure is reported
        // through Failures.fail and gives null; any other class is reported through
        // ErrorReporter.reject and also gives null.
        if (LiteMessage.class.isAssignableFrom(cls)) {
            try {
                return
                        (MessageSchemaInfo)
                                LiteMessage.defaultInstanceOf(cls.asSubclass(LiteMessage.class)).dynamicMethod(3);
            } catch (Exception e) {

                String concat = "Unable to get message info for ".concat(cls.getName());
                Failures.fail(concat, e);
                return null;
            }
        }

        ErrorReporter.reject(
                "Unsupported message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public boolean isMessageType(@NonNull Class cls) {
        return LiteMessage.class
                .isAssignableFrom(cls);
    }

    @Override
    public void positionElements(DensityScale density, int totalSize, int[] sizes, Direction ltr, int[] outPositions) {

        // The two branches differ only in the last flag: false for Ltr, true for any other
        // direction.
        if (ltr == Direction.Ltr) {
            Placement.placeCentered(totalSize, sizes, outPositions, false);
        } else {
            Placement.placeCentered(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public void onPrepareMenu(MenuModel menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Every call returns the same shared EmptyValue.INSTANCE.
     */
    @Override
    public Object get() {
        return EmptyValue.INSTANCE;
    }

    @Override
    public boolean isEnabled(BaseService baseService) {
        return false;
    }

    @Override
    public boolean isEnabledFor(BaseService baseService) {
        // True only when the lookup on the adapted service, run with false, yields a success
        // result.
        return ResultUtils.isSuccess(NodeQueries.find(NodeAdapters.adapt(baseService), false)
        );
    }

    @Override
    public int getMaxCount() {
        return 8;
    }

    @Override
    public CrashSettings parseSettings(TimeProvider timeProvider, JSONObject json) throws JSONException {
        // Defaults when keys are missing: cache_duration 3600 seconds, upload rate 10 per minute,
        // backoff base 1.2, backoff step 60 seconds.
        int optInt = json.optInt("settings_version", 0);
        int optInt2 = json.optInt("cache_duration", 3600);
        double optDouble = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = json.optDouble("on_demand_backoff_base", 1.2d);
        int optInt3 = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionData sessionData;

        // max_custom_exception_events defaults to 8 both with and without a session object, and
        // the second SessionData value is always 2.
        if (json.has("session")) {
            JSONObject sessionJson = json.getJSONObject("session");
            int maxEvents = sessionJson.optInt("max_custom_exception_events", 8);

            sessionData = new SessionData(maxEvents, 2);
        } else {
            JSONObject sessionJson = new JSONObject();
            int maxEvents = sessionJson.optInt("max_custom_exception_events", 8);
            sessionData = new SessionData(maxEvents, 2);
        }
        long currentTimeMillis = 0;

        // Unlike the other keys, features is required: getJSONObject throws JSONException when it
        // is absent, so the whole parse fails.
        JSONObject featuresJson = json.getJSONObject("features");

        FeatureFlags featureFlags = new FeatureFlags(featuresJson.optBoolean("collect_reports", true), featuresJson.optBoolean("collect_anrs", false), featuresJson.optBoolean("collect_build_ids", false));

        long expiresAt = currentTimeMillis;
        // An explicit expires_at is used as given; otherwise the expiry is now plus cache_duration
        // in milliseconds, e.g. a cache_duration of 3600 read at 1,000,000 ms gives 4,600,000 ms.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            long durationMillis = (long) optInt2;
            long millisPerSecond = 1000;
            durationMillis *= millisPerSecond;
            currentTimeMillis = System.currentTimeMillis();
            expiresAt = durationMillis + currentTimeMillis;
        }

        return new CrashSettings(expiresAt, sessionData, featureFlags, optDouble, optDouble2, optInt3);
    }

    @Override
    public void enqueueSpan(LayoutTreeNode node, long position, HitResult result, int type, boolean inLayer) {
        // The position is first mapped into the outer coordinator's local space, then the child
        // hit test runs there with mainSource and 1 as its type argument.
        long localPosition = position;
        SourceDescriptor descriptor = Coordinator.defaultDescriptor;
        localPosition = (((Coordinator) node.nodes.outer)).toLocal(localPosition);
        long converted = localPosition;
        ((Coordinator) node.nodes.outer)
                .hitTestChild(Coordinator.mainSource, converted, result, 1, inLayer);
    }

    @Override
    public boolean canScroll(HitResult result, LayoutTreeNode node) {
        return false;
    }

    @Override
    public float getSpacingBefore(long size, DensityScale density) {
        return 0.0f;
    }

    @Override
    public boolean isDismissible(LayoutTreeNode node) {
        // A node is dismissible when it has no config or its config is not exclusive.
        NodeConfig ToastHandler = node.config();
        return !(ToastHandler != null && ToastHandler.exclusive);
    }

    /**
     * Double-checked creation: the static instance is read without a lock, then read again inside
     * the lock before building, so only one thread creates it. The application context is stored
     * rather than the given one, so the singleton does not keep a shorter-lived context alive.
     */
    public ContextComponent getInstance(Context context) {
        ContextComponent instance = ContextComponent.instance;
        if (instance == null) {
            synchronized (this) {
                instance = ContextComponent.instance;
                if (instance == null) {
                    Context appContext = context.getApplicationContext();
                    Objects.requireNonNull(appContext);
                    instance = new ContextComponent(appContext);
                    ContextComponent.instance = instance;
                }
            }
        }
        return instance;
    }

    @Override
    public WindowInsetsInfo applyWindowInsets(View view, WindowInsetsInfo insets, PaddingState padding) {
        // The bottom inset is added regardless of direction, and the top padding is left as it
        // was.
        padding.bottom += insets.getBottom();
        // With RTL, a left inset of 10 and a right
        // inset of 20 add 20 to start and 10 to end.
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = insets.getLeft();
        int right = insets.getRight();
        int oldStart = padding.start;
        padding.start = oldStart + (isRtl ? right : left);
        int oldEnd = padding.end;
        padding.end = oldEnd + (isRtl ? left : right);
        // Relative padding is used so the start and end values computed above land on the correct
        // physical sides.
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    @Override
    public void positionElementsEnd(int totalSize, ScaleInfo scale, int[] sizes, int[] outPositions) {
        // The scale argument is not consulted; placement always uses the false flag.
        Placement.placeCentered(totalSize, sizes, outPositions, false);
    }

    @Override
    public String toString() {
        // Kind 3 reports "Arrangement#Center", kind 9 reports "ZeroCornerSize", and every other
        // kind falls back to Object's default text.
        String str = "ZeroCornerSize";
        switch (kind) {
            case 3 -> {
                return "Arrangement#Center";
            }
            case 9 -> {
                return str;
            }
            default -> {
            }
        }
        return super.toString();
    }


    /**
     * Named components are rebuilt with all fields kept except the factory, which becomes a
     * NamedFactory wrapping the original component. Unnamed ones pass through unchanged, and the
     * input order is kept.
     */
    public List wrapComponents(ComponentRegistrar registrar) {
        List<ComponentSpec> components = (List<ComponentSpec>) registrar.getComponents();
        ArrayList<ComponentSpec> wrapped = new ArrayList<>();
        for (ComponentSpec component : components) {
            String name = component.name;
            if (name != null) {
                NamedFactory wrapper = new NamedFactory(0, name, component);
                component = new ComponentSpec(
                        name, component.interfaces, component.dependencies, component.instantiation,
                        component.type, wrapper, component.events);
            }
            wrapped.add(component);
        }
        return wrapped;
    }
}

package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

/**
 * The settings screen's DisposableEffect on the lifecycle owner (CoroutineBuilders.ConsentScreen
 * builds it with kind 17): while the screen is shown, each ON_RESUME reads again whether the app
 * may post notifications, as it may have been changed in the system settings meanwhile.
 */
public final class ConsentLambda implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final int kind;
    public final LifecycleOwner lifecycleOwner;
    public final PreferenceEditor editor;

    public ConsentLambda(int kind, LifecycleOwner lifecycleOwner, PreferenceEditor editor) {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
        this.editor = editor;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        final LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                refreshPermission();
            }
        };
        lifecycle.addObserver(observer);
        return () -> lifecycle.removeObserver(observer);
    }

    private void refreshPermission() {
        NotificationPermissionHelper helper = editor.notificationPermissionHelper;
        if (helper != null) {
            editor.showNotificationPermission(helper.hasPermission());
        }
    }
}

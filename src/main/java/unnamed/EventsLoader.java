package unnamed;

import android.app.Activity;

import com.google.android.gms.auth.api.identity.AuthorizationResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.PlankTimerApplication;

/**
 * Work started off the main thread: what the main screen does when it is created (kind 14), and the
 * Google sign-in result handed to the profile view model (kind 13).
 */
public final class EventsLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object owner;
    public final Object application;
    public final int kind;

    public EventsLoader(Object owner, Object application, Continuation continuation, int kind) {
        this.owner = owner;
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (kind == 13) {
            return ((ProfileViewModel) owner).onGoogleAuthResult((AuthorizationResult) application, continuation);
        }
        PlankTimerApplication app = (PlankTimerApplication) application;
        App.instance.metrics(app).logCount(Metrics.Category.BACKGROUND, ((Activity) owner).getClass().getSimpleName() + ".Created");
        // Building the repository opens the exercise database, so it is created or upgraded here,
        // off the main thread.
        app.getDependencies().exerciseRepository.getValue();
        return Unit.INSTANCE;
    }
}

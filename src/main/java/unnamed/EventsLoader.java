package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.PlankTimerApplication;

/** Work that the main screen starts off the main thread when it is created (kind 14). */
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
        PlankTimerApplication app = (PlankTimerApplication) application;
        App.instance.metrics(app).logCount(Metrics.Category.BACKGROUND, ((Activity) owner).getClass().getSimpleName() + ".Created");
        // Building the repository opens the exercise database, so it is created or upgraded here,
        // off the main thread.
        app.getDependencies().exerciseRepository.getValue();
        return Unit.INSTANCE;
    }
}

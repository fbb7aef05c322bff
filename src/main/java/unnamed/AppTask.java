package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.lannodex.planktimer.system.sync.fgService.SyncService;

/** An app action that SyncScheduler runs; 10 starts a sync run: the sync service, in the foreground. */
public final class AppTask implements Function0<Unit> {
    public final Application application;
    public final int kind;

    public AppTask(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ContextCompat.startForegroundService(application, new Intent(application, SyncService.class));
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.lannodex.planktimer.R;

/**
 * The result of the settings screen's notification-permission request (CoroutineBuilders.
 * ConsentScreen builds it with kind 0): the granted flag goes into the settings state; a grant
 * reschedules the reminders, a refusal is told in a toast.
 */
public final class ConsentClickLambda implements Function1<Boolean, Unit> {
    public final PreferenceEditor editor;
    public final Context context;
    public final int kind;

    public ConsentClickLambda(PreferenceEditor editor, Context context, int kind) {
        this.editor = editor;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean granted) {
        editor.showNotificationPermission(granted);
        if (granted) {
            ReminderScheduler reminderScheduler = editor.reminderScheduler;
            if (reminderScheduler != null) {
                reminderScheduler.reschedule();
            }
        } else {
            Toast.makeText(context, R.string.notifications_permissions_denied, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}

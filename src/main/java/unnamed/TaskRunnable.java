/*
 * Runs one of several UI actions chosen by taskId, casting the three captured objects to the types
 * that action expects; each case returns Unit.INSTANCE as Function0 requires. Case 5 logs a
 * five-star rating and tries to open the app's store page. Case 6 logs a sign-in banner click and
 * navigates to the sign-in screen. Case 14 counts taps and, from the tenth tap on, force-enables a
 * profile setting. Any other id throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.R;

public final class TaskRunnable implements Function0
{
    /**
     * Selects the case in invoke; receiver, firstArg and secondArg mean different things in each
     * case.
     */
    public final int taskId;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable(Object receiver, Object firstArg, Object secondArg, int taskId)
    {
        this.taskId = taskId;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object invoke()
    {
        switch (this.taskId)
        {
            case 5:
            {
                Analytics logger = (Analytics) this.receiver;
                Context context = (Context) this.firstArg;
                Function0 onDone = (Function0) this.secondArg;
                logger.logSimple(Metrics.Category.USER, "Rate.Rate5Stars.Yes");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("market://details?id=").append(context.getPackageName()).toString()));

                try
                {
                    // The activity is started only when something resolves the intent, which
                    // avoids starting it when no handler exists. An empty list logs Unavailable
                    // instead.
                    Collection activities = context.getPackageManager().queryIntentActivities(intent, 0);
                    if (!activities.isEmpty())
                    {
                        context.startActivity(intent);
                        logger.logSimple(Metrics.Category.SYSTEM, "Rate.Market.Started");
                    }
                    else
                    {
                        logger.logSimple(Metrics.Category.SYSTEM, "Rate.Market.Unavailable");
                    }
                }

                catch (Exception e)
                {
                    // Any failure while querying or starting is logged and swallowed, so the flow
                    // still reaches onDone.
                    logger.logSimple(Metrics.Category.SYSTEM, "Rate.Market.Error");
                }

                // Runs after all three outcomes (started, unavailable or error), so the caller
                // hears the prompt is finished either way.
                onDone.invoke();
                return Unit.INSTANCE;
            }

            case 6:
            {
                String screen = (String) this.receiver;
                MutableStore navigator = (MutableStore) this.firstArg;
                MutableState destination = (MutableState) this.secondArg;
                App.instance.getMetrics().logMap(Metrics.Category.USER, "Reauth_Banner_SignIn_Clicked", Collections.singletonMap("screen", screen));
                // The destination state is set before navigate is called, so it already holds
                // SignInScreen when navigation happens.
                destination.setValue(SignInScreen.INSTANCE);
                navigator.navigate(new Emitter(27), SignInScreen.INSTANCE);
                return Unit.INSTANCE;
            }

            case 14:
            {
                Ref.ObjectRef tapCount = (Ref.ObjectRef) this.receiver;
                Context context = (Context) this.firstArg;
                PreferenceEditor editor = (PreferenceEditor) this.secondArg;
                // The counter is reached through tapCount.element, and each check below reads it
                // again after the increment.
                MutableIntState taps = (MutableIntState) tapCount.element;
                taps.setIntValue(taps.getIntValue() + 1);

                // The test is an equality, so only the seventh tap shows this toast.
                if (((MutableIntState) tapCount.element).getIntValue() == 7)
                {
                    Toast.makeText(context, "7", Toast.LENGTH_SHORT).show();
                }

                // This uses >= rather than ==, so every tap from the tenth on repeats the
                // preference write, the state update and the long toast; for example, taps 10, 11
                // and 12 each run this block.
                if (((MutableIntState) tapCount.element).getIntValue() >= 10)
                {
                    MutableStateFlow stateHolder = editor.uiState;
                    ProfileSource profileSource = editor.profileSource;

                    // With no profileSource, the preference write is skipped, but the state update
                    // and the toast still run.
                    if (profileSource != null)
                    {
                        SharedPreferences.Editor prefsEditor = ((SharedPreferences) profileSource.preferences).edit();
                        prefsEditor.putBoolean("PROFILE_ENABLED_KEY", true);
                        prefsEditor.apply();
                    }

                    Object value = stateHolder.getValue();
                    PreferenceValues current;

                    if (value instanceof PreferenceValues)
                    {
                        current = (PreferenceValues) value;
                    }
                    else
                    {
                        current = null;
                    }

                    // A uiState value that is not PreferenceValues leaves both the state and the
                    // tracking event untouched.
                    if (current != null)
                    {
                        stateHolder.setValue(PreferenceValues.copy(current, false, 0, false, 0, false, false, null, null, null, null, false, false, 131071));
                        PreferenceEditor.trackEvent("force_enabled_profile", "clicked");
                    }

                    Toast.makeText(context, context.getString(R.string.you_have_enabled_profile), Toast.LENGTH_LONG).show();
                }

                return Unit.INSTANCE;
            }

            default:
            {
                // The library cases are in TaskRunnableLib, out of the build.
                throw new IllegalArgumentException("TaskRunnable: no app task " + this.taskId);
            }
        }
    }
}

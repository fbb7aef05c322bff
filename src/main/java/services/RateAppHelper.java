package services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;

import unnamed.App;
import unnamed.RateHelper;
import unnamed.TaskRunnable;

/**
 * The older screens' rate prompt: asked once the app's RateHelper says so; "Rate 5 stars" runs the
 * app's rate action (the store page).
 */
public final class RateAppHelper {
    private final Context context;
    private final RateHelper rateHelper;

    public RateAppHelper(Context context) {
        this.context = context;
        this.rateHelper = new RateHelper(((PlankTimerApplication) context.getApplicationContext()).getDependencies().profileSource);
    }

    public boolean shouldPrompt() {
        return rateHelper.shouldShowRate();
    }

    /** Shows the rate question and, as the main list does, remembers that it was shown. */
    public void promptRate(Activity activity) {
        SharedPreferences.Editor editor = ((SharedPreferences) rateHelper.store.preferences).edit();
        editor.putBoolean("RATE_SHOWED_KEY", true);
        editor.apply();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_app)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_5_stars, (dialog, which) ->
                        new TaskRunnable(App.instance.metrics(context), activity, (Function0<Unit>) () -> Unit.INSTANCE, 5).invoke())
                .setNegativeButton(R.string.no_thanks, null)
                .show();
    }
}

/*
 * Asks for the notification-posting runtime permission from an activity, first showing an
 * explanatory dialog when a rationale is due. Nothing happens when the permission is already held
 * or the device is below Android 13, where hasPermission counts it as granted. Each path that asks
 * logs a user count metric, and the dialog's allow button hands the request to a PermissionAction
 * built with the same launcher.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.InvocationTargetException;

import org.lannodex.commons.metrics.Metrics;

public final class NotificationPermissionHelper {
	public final Analytics metrics;
	public final Context context;
	public final PreferenceStore settings;
	public final SharedPreferences preferences;

	public NotificationPermissionHelper (Context context, PreferenceStore settings) {
		settings.getClass();
		this.context = context;
		this.settings = settings;
		// The package name plus _preferences is the file name Android uses for an app's default
		// shared preferences.
		SharedPreferences prefs = context.getSharedPreferences(
			context.getPackageName() + "_preferences",
			Context.MODE_PRIVATE);
		prefs.getClass();
		this.preferences = prefs;
		// App.instance's metrics must be set before this helper is constructed.
		this.metrics = App.instance.getMetrics();
	}
	public final void requestPermission(Activity activity, ActivityResultLauncher activityResultLauncher) {
		boolean shouldShowRequestPermissionRationale;
		activity.getClass();
		activityResultLauncher.getClass();

		// Below Android 13 the permission is not requested at runtime, so this return covers both
		// that case and an existing grant.
		if (this.hasPermission() 
			|| Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
			|| !TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS,
				Manifest.permission.POST_NOTIFICATIONS)) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
				// The activity reports whether the user has denied the permission before and an
				// explanation should come first.
				shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
			} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
				try {
					PackageManager packageManager = activity.getApplication().getPackageManager();

					// The PackageManager method is looked up by name and called reflectively; if
					// the lookup or the call fails, the activity's own check is used instead.
					shouldShowRequestPermissionRationale = (Boolean) PackageManager.class
							.getMethod("shouldShowRequestPermissionRationale", new Class[]{ String.class })
							.invoke(packageManager, new Object[]{ Manifest.permission.POST_NOTIFICATIONS });

				} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
					shouldShowRequestPermissionRationale = activity
							.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
				}
			} else {
				shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
			}
		} else {
			shouldShowRequestPermissionRationale = false;
		}

		if (shouldShowRequestPermissionRationale) {

			Analytics metrics = this.metrics;
			metrics.logCount(
				Metrics.Category.USER,
				"Reminders_Permissions_Rationale");

			// Tapping allow runs this action through DialogClickAdapter. The negative button has
			// no listener, so it only closes the dialog.
			PermissionAction action = new PermissionAction(1, this, activityResultLauncher);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, org.lannodex.planktimer.R.style.ThemeOverlay_PlankTimer_MaterialAlertDialog);
			Context params = builder.getContext();
			builder.setTitle(params.getText(R.notifications_permissions));
			builder.setMessage(activity.getString(R.notifications_permissions_request_message));
			DialogClickAdapter clickAdapter = new DialogClickAdapter(action);
			builder.setPositiveButton(params.getText(R.allow), clickAdapter);
			builder.setNegativeButton(params.getText(R.no_thanks), null);
			builder.create().show();

		} else {
			metrics.logCount(
				Metrics.Category.USER,
				"Reminders_Permissions_DirectRequest");
			// Without a pending rationale, the system permission prompt is launched directly, with
			// no launch options.
			activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null);
		}
	}
	public final boolean hasPermission () {
		// Before Android 13 notifications need no runtime grant, so the check passes there without
		// asking the context.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
			|| this.context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
	}
}

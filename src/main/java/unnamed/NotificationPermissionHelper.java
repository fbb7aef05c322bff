package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

import org.lannodex.commons.metrics.Metrics;

/**
 * POST_NOTIFICATIONS needs a runtime grant only from Android 13 (TIRAMISU). Earlier versions count
 * as already granted.
 */
public final class NotificationPermissionHelper {
	public final AnalyticsLogger metrics;
	public final Context context;
	public final AppSettings settings;
	public final SharedPreferences preferences;

	public NotificationPermissionHelper (Context context, AppSettings settings) {
		settings.getClass();
		this.context = context;
		this.settings = settings;
		// This is the file name used for default shared preferences: the package name plus
		// "_preferences".
		SharedPreferences prefs = context.getSharedPreferences(
			context.getPackageName() + "_preferences",
			Context.MODE_PRIVATE);
		prefs.getClass();
		this.preferences = prefs;
		// App.current must be set before this helper is constructed.
		this.metrics = App.current.getMetrics();
	}
	public final void requestPermission(Activity activity, ResultLauncher activityResultLauncher) {
		boolean shouldShowRequestPermissionRationale;
		activity.getClass();
		activityResultLauncher.getClass();

		// Does nothing when the permission is held or when the device is below Android 13.
		if (this.hasPermission() 
			|| Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
			|| !TextUtils.equals("android.permission.POST_NOTIFICATIONS",
				"android.permission.POST_NOTIFICATIONS")) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
				shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
			} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
				try {
					PackageManager packageManager = activity.getApplication().getPackageManager();

					shouldShowRequestPermissionRationale = (Boolean) PackageManager.class
							.getMethod("shouldShowRequestPermissionRationale", new Class[]{ String.class })
							.invoke(packageManager, new Object[]{ "android.permission.POST_NOTIFICATIONS" });

				} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
					shouldShowRequestPermissionRationale = activity
							.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
				}
			} else {
				shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
			}
		} else {
			shouldShowRequestPermissionRationale = false;
		}

		// When a rationale is due, a dialog explains the request first. Allow runs
		// PermissionAction, and No thanks has no listener.
		if (shouldShowRequestPermissionRationale) {

			AnalyticsLogger metrics = this.metrics;
			metrics.logCount(
				Metrics.Category.USER,
				"Reminders_Permissions_Rationale");

			PermissionAction action = new PermissionAction(1, this, activityResultLauncher);
			DialogBuilder builder = new DialogBuilder(activity, Styles.ThemeOverlay_PlankTimer_MaterialAlertDialog);
			DialogParams params = (DialogParams) builder.params;
			params.title = params.context.getText(Strings.notifications_permissions);
			params.message = activity.getString(Strings.notifications_permissions_request_message);
			DialogClickAdapter clickAdapter = new DialogClickAdapter(action);
			params.positiveText = params.context.getText(Strings.allow);
			params.positiveListener = clickAdapter;
			params.negativeText = params.context.getText(Strings.no_thanks);
			params.negativeListener = null;
			builder.create().show();

		} else {
			// Without a rationale, the system prompt is launched at once, after counting the
			// event.
			metrics.logCount(
				Metrics.Category.USER,
				"Reminders_Permissions_DirectRequest");
			activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
		}
	}
	/**
	 * Below Android 13 the permission is not checked and this is always true.
	 */
	public final boolean hasPermission () {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
			|| this.context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
	}
}

/*
 * Handles a remote-config update failure for one of two owners, chosen by the constructor used.
 * Kind 0 marks the ConfigUpdateStream stopped and then reports the error to it. Kind 1 logs a
 * metric event with the error message when the metrics logger is set, and always writes the error
 * to the Android log.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.PlankTimerApplication;

public final class ConfigResultHandler {
	public final int kind;
	public final Object o;

	public ConfigResultHandler (HeadersBuilder application, CrashReporter uncaughtExceptionHandler) {
		this.kind = 1;
		this.o = application;
	}

	public ConfigResultHandler (ConfigUpdateStream m) {
		this.kind = 0;
		this.o = m;
	}

	private final void onRefresh(ConfigChange configUpdate) {
	}

	public final void handleError (FirebaseRemoteConfigException e) {
		switch (this.kind) {
			case 0:
				ConfigUpdateStream m = (ConfigUpdateStream)this.o;
				// The flag is set while holding the stream's own monitor, and before the error is
				// reported.
				synchronized (m) {
					m.stopped = true;
				}
				((ConfigUpdateStream) this.o).reportError(e);
				return;
			default:
				AnalyticsLogger metrics = (AnalyticsLogger) ((HeadersBuilder) this.o).metricsLogger;
				if (metrics != null) {
					String message = e.getMessage();
					if (message == null) {
						// A missing message still produces a metric event, with this fallback
						// text.
						message = "Unknown error";
					}
					metrics.logTwoStrings(Metrics.Category.SYSTEM, "RemoteConfig.Update.Error", message);
				}
				int i = PlankTimerApplication.state;
				Log.e("PlankTimerApplication", "Error loading remote config: ", e);
		}
	}
}

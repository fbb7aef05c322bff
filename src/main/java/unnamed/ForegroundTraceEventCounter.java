/*
 * Gives ChannelFactory a fixed event name. INSTANCE is a non-final static that this class never
 * assigns.
 */
package unnamed;

public final class ForegroundTraceEventCounter extends ChannelFactory {
	public static ForegroundTraceEventCounter INSTANCE;

	@Override
	public final String getEventName () {
		return "com.google.firebase.perf.TraceEventCountForeground";
	}
}

/*
 * Loading this class sets ZERO and then runs StartupHook.INSTANCE, once, when the class is first
 * initialized.
 */
package unnamed;

public abstract class ConstantsHolder {
	public static final int ZERO;

	static {
		ZERO = 0;
		StartupHook.INSTANCE.run();
	}
}

/*
 * Holds shared wrappers, each built around a different instance source. Each constructor call
 * picks an instance policy by environment: a restricted policy when restricted mode is on,
 * otherwise an Android policy when the JVM vendor property is "The Android Project", and otherwise
 * a default policy.
 */
package unnamed;

public final class CompatWrapper
{
	public static final CompatWrapper defaultInstance = new CompatWrapper(new DefaultSource(16));
	public static final CompatWrapper byteInstance = new CompatWrapper(new FlaggedSource(17, (byte) 0));
	public static final CompatWrapper poolInstance = new CompatWrapper(new PoolSource(17));
	public static final CompatWrapper fallbackInstance = new CompatWrapper(new DefaultSource(17));
	public static final CompatWrapper rawInstance;
	public static final CompatWrapper wrappedInstance;
	public final InstancePolicy impl;

	static
	{
		// created but not kept
		new CompatWrapper(new PoolSource(16));
		rawInstance = new CompatWrapper(new RawSource(16));
		wrappedInstance = new CompatWrapper(new WrappedSource(16));
	}

	public CompatWrapper(InstanceSource delegate)
	{
		this.impl = !RestrictedMode.isEnabled()
				? "The Android Project".equals(System.getProperty("java.vendor")) ? new AndroidInstancePolicy(delegate, 18) : new DefaultInstancePolicy(delegate, 12)
				: new RestrictedInstancePolicy(delegate, 15);
	}
}

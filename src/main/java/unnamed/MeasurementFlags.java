/*
 * Declares one boolean config flag from the default flag source, with a default of false.
 */
package unnamed;

public final class MeasurementFlags {
    public static final ConfigFlag DISABLE_FIREBASE_INSTANCE_ID;

    static {
        DISABLE_FIREBASE_INSTANCE_ID = FlagSource.DEFAULT.createFlag("measurement.integration.disable_firebase_instance_id", false);
    }
}

/*
 * Declares one boolean feature flag, default false, built by FlagFactory.defaultFactory.
 */
package unnamed;

public final class MeasurementFlags2 {
    public static final FeatureFlag LAST_DEEP_LINK_REFERRER_CAMPAIGN = FlagFactory.defaultFactory.booleanFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
}

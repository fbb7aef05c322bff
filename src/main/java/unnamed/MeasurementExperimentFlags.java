/*
 * Holds two boolean flags built through FlagSource.factory, each from a measurement.experiment key
 * and the value true, for passthrough and phenotype experiment reporting.
 */
package unnamed;

/**
 * Flags for measurement config
 */
public final class MeasurementExperimentFlags {

    public static final Flag enablePassthroughExperimentReporting =
            FlagSource.factory.booleanFlag(
                    "measurement.experiment.enable_passthrough_experiment_reporting", true);

    public static final Flag enablePhenotypeExperimentReporting =
            FlagSource.factory.booleanFlag(
                    "measurement.experiment.enable_phenotype_experiment_reporting", true);
}

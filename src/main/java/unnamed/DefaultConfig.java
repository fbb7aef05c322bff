/*
 * Holds one shared ve0, built at class load with the P strategy and a false flag.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ve0 DEFAULT_CONFIG;

    static {
        uf strategy = uf.P;
        DEFAULT_CONFIG = new ve0(210148896, strategy, false);
    }
}

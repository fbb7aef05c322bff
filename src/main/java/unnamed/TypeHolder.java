/*
 * Holds one shared TypeConverter built at class load from the default mapping.
 */
package unnamed;

public final class TypeHolder {
    public static final TypeConverter instance;

    static {
        instance = new TypeConverter(TypeConstants.DEFAULT_MAPPING, 6);
    }
}

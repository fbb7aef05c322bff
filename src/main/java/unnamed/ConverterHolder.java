/*
 * Holds one shared ValueConverter, built once during class initialization from a ConverterSpec.
 */
package unnamed;

public abstract class ConverterHolder {

    public static final ValueConverter CONVERTER;

    static {
        ConverterSpec converterArg = new ConverterSpec(12);
        CONVERTER = new ValueConverter(converterArg);
    }
}

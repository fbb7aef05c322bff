/*
 * Provides nine shared TypefaceSpec constants, all created in the static initializer with the same
 * kind value passed to BaseSpec. Each constant is a separate object, so reference comparisons tell
 * them apart even though their constructor arguments are identical.
 */
package unnamed;

public final class TypefaceSpec extends BaseSpec {
    public static final TypefaceSpec SPEC_1;
    public static final TypefaceSpec SPEC_2;
    public static final TypefaceSpec SPEC_3;
    public static final TypefaceSpec SPEC_4;
    public static final TypefaceSpec SPEC_5;
    public static final TypefaceSpec SPEC_6;
    public static final TypefaceSpec SPEC_7;
    public static final TypefaceSpec SPEC_8;
    public static final TypefaceSpec SPEC_9;

    static {
        SPEC_1 = new TypefaceSpec(26);
        SPEC_2 = new TypefaceSpec(26);
        SPEC_3 = new TypefaceSpec(26);
        SPEC_4 = new TypefaceSpec(26);
        SPEC_5 = new TypefaceSpec(26);
        SPEC_6 = new TypefaceSpec(26);
        SPEC_7 = new TypefaceSpec(26);
        SPEC_8 = new TypefaceSpec(26);
        SPEC_9 = new TypefaceSpec(26);
    }

    /**
     * The constructor is public, so further instances can be made with any kind.
     */
    public TypefaceSpec(int kind) {
        super(kind);
    }
}

/*
 * Builds a fixed set of font specifications once, in the static initializer, and exposes them as
 * constants. Each spec is built in its own try block, and a failure is passed to Failures.report
 * and then rethrown as IllegalStateException, which aborts class initialization. The specs come
 * from three sources: SpecBuilder for the stretch and slant pairs, WeightSpecBuilder for the
 * weight pair, and the SizedSpec.of factory for the rest.
 */
package unnamed;

public abstract class FontSpecs {
    public static final StretchSpec FONT_A;
    public static final StretchSpec FONT_B;
    public static final SlantSpec FONT_C;
    public static final SlantSpec FONT_D;
    public static final WeightSpec FONT_E;
    public static final WeightSpec FONT_F;
    public static final SizedSpec FONT_G;
    public static final SizedSpec FONT_H;
    public static final SizedSpec FONT_I;
    /**
     * Holds the same object as FONT_I, so the two are equal even by reference.
     */
    public static final SizedSpec FONT_J;

    static {
        // Style values shared by several builders below; Weight.LIGHT is read only inside the
        // block that builds FONT_G.
        Weight normalWeight = Weight.NORMAL;
        Width normalWidth = Width.NORMAL;
        Weight boldWeight = Weight.BOLD;
        Slant uprightSlant = Slant.UPRIGHT;
        Stretch normalStretch = Stretch.NORMAL;

        StretchSpec fontA;
        try {
            // FONT_A and FONT_B go through identical steps and differ only in the value passed to
            // setSize.
            SpecBuilder builder = new SpecBuilder(9);
            builder.reset();
            builder.setSize(16);
            builder.applyDefaults();
            // Assigned last, after applyDefaults, so the builder holds this stretch value as its
            // style when buildStretchSpec runs.
            builder.style = normalStretch;
            fontA = builder.buildStretchSpec();
        } catch (Exception e) {
            // An IllegalStateException thrown from a static initializer reaches callers as
            // ExceptionInInitializerError on first use of the class, and later uses fail as well.
            Failures.report(e);
            throw new IllegalStateException(e);
        }
        FONT_A = fontA;

        StretchSpec fontB;
        try {
            SpecBuilder builder = new SpecBuilder(9);
            builder.reset();
            builder.setSize(32);
            builder.applyDefaults();
            builder.style = normalStretch;
            fontB = builder.buildStretchSpec();
        } catch (Exception e) {
            Failures.report(e);
            throw new IllegalStateException(e);
        }
        FONT_B = fontB;

        SlantSpec fontC;
        try {
            // The slant pair calls setOffset where the stretch pair calls reset. FONT_C and FONT_D
            // then differ only in the setSize value.
            SpecBuilder builder = new SpecBuilder(8);
            builder.setOffset(16);
            builder.setSize(16);
            builder.applyDefaults();
            builder.style = uprightSlant;
            fontC = builder.buildSlantSpec();
        } catch (Exception e) {
            Failures.report(e);
            throw new IllegalStateException(e);
        }
        FONT_C = fontC;

        SlantSpec fontD;
        try {
            SpecBuilder builder = new SpecBuilder(8);
            builder.setOffset(16);
            builder.setSize(32);
            builder.applyDefaults();
            builder.style = uprightSlant;
            fontD = builder.buildSlantSpec();
        } catch (Exception e) {
            Failures.report(e);
            throw new IllegalStateException(e);
        }
        FONT_D = fontD;

        WeightSpec fontE;
        try {
            // FONT_E and FONT_F share step size, secondary size, weight and width; they differ in
            // the primary and output sizes.
            WeightSpecBuilder builder = new WeightSpecBuilder(9);
            builder.setPrimarySize(16);
            builder.setSecondarySize(32);
            builder.setOutputSize(16);
            builder.setStepSize(16);
            builder.weight = boldWeight;
            builder.width = normalWidth;
            fontE = builder.build();
        } catch (Exception e) {
            Failures.report(e);
            throw new IllegalStateException(e);
        }
        FONT_E = fontE;

        WeightSpec fontF;
        try {
            WeightSpecBuilder builder = new WeightSpecBuilder(9);
            builder.setPrimarySize(32);
            builder.setSecondarySize(32);
            builder.setOutputSize(32);
            builder.setStepSize(16);
            builder.weight = boldWeight;
            builder.width = normalWidth;
            fontF = builder.build();
        } catch (Exception e) {
            Failures.report(e);
            throw new IllegalStateException(e);
        }
        FONT_F = fontF;

        SizedSpec fontG;
        try {
            Weight weight = Weight.LIGHT;
            // FONT_G is the only spec here that uses the light weight. FONT_H and FONT_I use the
            // normal weight with different sizes.
            fontG = SizedSpec.of(weight, 12);
        } catch (Exception e) {
            Failures.report(e);
            throw new IllegalStateException(e);
        }
        FONT_G = fontG;

        SizedSpec fontH;
        try {
            fontH = SizedSpec.of(normalWeight, 12);
        } catch (Exception e) {
            Failures.report(e);
            throw new IllegalStateException(e);
        }
        FONT_H = fontH;

        SizedSpec fontI;
        try {
            fontI = SizedSpec.of(normalWeight, 8);
        } catch (Exception e) {
            Failures.report(e);
            throw new IllegalStateException(e);
        }
        FONT_I = fontI;

        FONT_J = fontI;
    }
}

/*
 * Immutable bundle of character-level text styling: foreground, font size and face settings,
 * spacing, baseline, transform, locale, background, decoration, shadow, platform style and draw
 * style. The shorter constructors funnel into the full one: one wraps a long color in a
 * ForegroundStyle, and one applies a bitmask of defaults. equalsSpan compares twelve fields and
 * equalsDecoration the other four; equals needs both, and hashCode folds in all sixteen. mergeWith
 * defers to SpanStyles.merge, with this style as the base.
 */
package unnamed;

public final class SpanStyle implements TextAnnotation {
    /**
     * Read through getColor, getBrush and getAlpha when merging, hashing and printing, and never
     * null-checked there, so it must not be null.
     */
    public final ForegroundStyle spanColor;
    /**
     * Compared with TextUnits.equal and printed with TextUnits.describe; letterSpacing is handled
     * the same way.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final FontFamily fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    /**
     * Compared with Colors.equal and printed through StyleUtils.appendColor.
     */
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;
    public final PlatformStyle platformStyle;
    public final DrawStyle drawStyle;

    /**
     * Stores every argument as given, without checks. Every object field except spanColor may be
     * null, and hashCode counts a null field as 0.
     */
    public SpanStyle(ForegroundStyle spanColor, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, PlatformStyle platformStyle, DrawStyle drawStyle) {
        this.spanColor = spanColor;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }

    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, PlatformStyle platformStyle) {
        // A color equal to 16L becomes NoForeground.INSTANCE, and any other color becomes a
        // SolidForeground. This constructor always leaves drawStyle null.
        this(color != 16L ? new SolidForeground(color) : NoForeground.INSTANCE, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle, null);
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, int mask) {
        // The bits run in parameter order, from 1 for color to 8192 for shadow. Example: mask 6 (2
        // | 4) sets fontSize to TextUnits.UNSPECIFIED and fontWeight to null and keeps the rest.
        // platformStyle is passed as null whatever the mask, and bits above 8192 have no effect.
        this((mask & 1) != 0 ? Colors.UNSPECIFIED : color, (mask & 2) != 0 ? TextUnits.UNSPECIFIED : fontSize, (mask & 4) != 0 ? null : fontWeight, (mask & 8) != 0 ? null : fontStyle, (mask & 16) != 0 ? null : fontSynthesis, (mask & 32) != 0 ? null : fontFamily, (mask & 64) != 0 ? null : fontFeatureSettings, (mask & 128) != 0 ? TextUnits.UNSPECIFIED : letterSpacing, (mask & 256) != 0 ? null : baselineShift, (mask & 512) != 0 ? null : textGeometricTransform, (mask & 1024) != 0 ? null : localeList, (mask & 2048) != 0 ? Colors.UNSPECIFIED : background, (mask & 4096) != 0 ? null : textDecoration, (mask & 8192) != 0 ? null : shadow, null);
    }

    /**
     * Compares the twelve fields that equalsDecoration leaves out. The identity check skips every
     * comparison when both references point to the same object.
     */
    public final boolean equalsSpan(SpanStyle other) {
        if (this == other) return true;
        if (!TextUnits.equal(this.fontSize, other.fontSize)) return false;
        if (!Coroutines.areEqual(this.fontWeight, other.fontWeight)) return false;
        if (!Coroutines.areEqual(this.fontStyle, other.fontStyle)) return false;
        if (!Coroutines.areEqual(this.fontSynthesis, other.fontSynthesis)) return false;
        if (!Coroutines.areEqual(this.fontFamily, other.fontFamily)) return false;
        if (!Coroutines.areEqual(this.fontFeatureSettings, other.fontFeatureSettings)) return false;
        if (!TextUnits.equal(this.letterSpacing, other.letterSpacing)) return false;
        if (!Coroutines.areEqual(this.baselineShift, other.baselineShift)) return false;
        if (!Coroutines.areEqual(this.textGeometricTransform, other.textGeometricTransform)) return false;
        if (!Coroutines.areEqual(this.localeList, other.localeList)) return false;
        if (!Colors.equal(this.background, other.background)) return false;
        if (!Coroutines.areEqual(this.platformStyle, other.platformStyle)) return false;
        return true;
    }

    /**
     * Covers the remaining four fields. It has no identity shortcut and assumes other is non-null.
     */
    public final boolean equalsDecoration(SpanStyle other) {
        if (!Coroutines.areEqual(this.spanColor, other.spanColor)) return false;
        if (!Coroutines.areEqual(this.textDecoration, other.textDecoration)) return false;
        if (!Coroutines.areEqual(this.shadow, other.shadow)) return false;
        if (!Coroutines.areEqual(this.drawStyle, other.drawStyle)) return false;
        return true;
    }

    public final SpanStyle mergeWith(SpanStyle other) {
        // A null argument leaves this style unchanged and returns the same object.
        if (other == null) return this;
        ForegroundStyle spanColor = other.spanColor;
        // The foreground of other is unpacked into color, brush and alpha, and every other field
        // of other is passed as-is, with this style as the first argument to SpanStyles.merge.
        return SpanStyles.merge(this, spanColor.getColor(), spanColor.getBrush(), spanColor.getAlpha(), other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform, other.localeList, other.background, other.textDecoration, other.shadow, other.platformStyle, other.drawStyle);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpanStyle)) return false;
        SpanStyle that = (SpanStyle) other;
        // Because && short-circuits, the four decoration fields are compared only when the span
        // fields already match.
        boolean l = equalsSpan(that);
        return l && equalsDecoration(that);
    }

    /**
     * Folds the sixteen fields in declaration order, multiplying by 31 between terms; int overflow
     * wraps as Java defines, and null fields add 0. Some fields contribute one member instead of
     * their own hashCode: fontWeight its weight, fontStyle and fontSynthesis their value,
     * baselineShift its value, localeList its locales and textDecoration its mask.
     */
    public final int hashCode() {
        ForegroundStyle spanColor = this.spanColor;
        long color = spanColor.getColor();
        int stable = Colors.STABLE;
        // Example: a color of 0 has a Long.hashCode of 0, so with no brush the first two steps
        // leave result at 0 before alpha is added.
        int result = Long.hashCode(color) * 31;
        Brush brush = spanColor.getBrush();
        result = (result + (brush != null ? brush.hashCode() : 0)) * 31;
        result = (Float.hashCode(spanColor.getAlpha()) + result) * 31;
        UnitKind[] unitKinds = TextUnits.UNIT_KINDS;
        // The long fields fontSize, letterSpacing and background each go through
        // StyleUtils.hashLong with the running result and 31.
        result = StyleUtils.hashLong(result, this.fontSize, 31);
        FontWeight fontWeight = this.fontWeight;
        result = (result + (fontWeight != null ? fontWeight.weight : 0)) * 31;
        FontStyle fontStyle = this.fontStyle;
        result = (result + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;
        FontSynthesis fontSynthesis = this.fontSynthesis;
        result = (result + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;
        FontFamily fontFamily = this.fontFamily;
        result = (result + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        String fontFeatureSettings = this.fontFeatureSettings;
        result = StyleUtils.hashLong((result + (fontFeatureSettings != null ? fontFeatureSettings.hashCode() : 0)) * 31, this.letterSpacing, 31);
        BaselineShift baselineShift = this.baselineShift;
        result = (result + (baselineShift != null ? Float.hashCode(baselineShift.value) : 0)) * 31;
        TextGeometricTransform textGeometricTransform = this.textGeometricTransform;
        result = (result + (textGeometricTransform != null ? textGeometricTransform.hashCode() : 0)) * 31;
        LocaleList localeList = this.localeList;
        result = StyleUtils.hashLong((result + (localeList != null ? localeList.locales.hashCode() : 0)) * 31, this.background, 31);
        TextDecoration textDecoration = this.textDecoration;
        result = (result + (textDecoration != null ? textDecoration.mask : 0)) * 31;
        Shadow shadow = this.shadow;
        result = (result + (shadow != null ? shadow.hashCode() : 0)) * 31;
        PlatformStyle platformStyle = this.platformStyle;
        result = (result + (platformStyle != null ? platformStyle.hashCode() : 0)) * 31;
        DrawStyle drawStyle = this.drawStyle;
        return result + (drawStyle != null ? drawStyle.hashCode() : 0);
    }

    /**
     * Prints the fields in declaration order, except that the foreground is split into color,
     * brush and alpha.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpanStyle(color=");
        ForegroundStyle spanColor = this.spanColor;
        sb.append((Object) Colors.describe(spanColor.getColor()));
        sb.append(", brush=");
        sb.append(spanColor.getBrush());
        sb.append(", alpha=");
        sb.append(spanColor.getAlpha());
        sb.append(", fontSize=");
        sb.append((Object) TextUnits.describe(this.fontSize));
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        sb.append(this.fontStyle);
        sb.append(", fontSynthesis=");
        sb.append(this.fontSynthesis);
        sb.append(", fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontFeatureSettings=");
        sb.append(this.fontFeatureSettings);
        sb.append(", letterSpacing=");
        sb.append((Object) TextUnits.describe(this.letterSpacing));
        sb.append(", baselineShift=");
        sb.append(this.baselineShift);
        sb.append(", textGeometricTransform=");
        sb.append(this.textGeometricTransform);
        sb.append(", localeList=");
        sb.append(this.localeList);
        sb.append(", background=");
        // The ", textDecoration=" label is passed into StyleUtils.appendColor along with the
        // background, so the next append adds the decoration with no label of its own.
        StyleUtils.appendColor(this.background, ", textDecoration=", sb);
        sb.append(this.textDecoration);
        sb.append(", shadow=");
        sb.append(this.shadow);
        sb.append(", platformStyle=");
        sb.append(this.platformStyle);
        sb.append(", drawStyle=");
        sb.append(this.drawStyle);
        sb.append(')');
        return sb.toString();
    }
}

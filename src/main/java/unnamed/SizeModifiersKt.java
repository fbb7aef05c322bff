/*
 * Static helpers that append size, padding, fill and wrap-content modifiers to a UiModifier
 * through then and return the combined chain. A full horizontal fill and the start and end
 * wrap-content alignments are built once in the static block and reused; other inputs allocate a
 * new modifier. Overloads that take an int mask replace each parameter whose bit is set with
 * Float.NaN before building.
 */
package unnamed;

public abstract class SizeModifiersKt {
    public static final FillModifier FILL_HORIZONTAL;
    public static final FillModifier FILL_VERTICAL;
    public static final FillModifier FILL_BOTH;
    public static final WrapContentModifier SIZE_FOR_ALIGNMENT_VERTICAL_START;
    public static final WrapContentModifier SIZE_FOR_ALIGNMENT_VERTICAL_END;
    public static final WrapContentModifier SIZE_FOR_ALIGNMENT_HORIZONTAL_START;
    public static final WrapContentModifier SIZE_FOR_ALIGNMENT_HORIZONTAL_END;

    static {
        // Built once with fraction 1.0; fillFraction hands out FILL_HORIZONTAL instead of
        // allocating when asked for exactly 1.0.
        FILL_HORIZONTAL = new FillModifier(Direction.Horizontal, 1.0f);
        FILL_VERTICAL = new FillModifier(Direction.Vertical, 1.0f);
        FILL_BOTH = new FillModifier(Direction.Both, 1.0f);
        VerticalAlign start = AlignmentConstants.VERTICAL_START;
        // Each cached wrap-content modifier passes its alignment both into the AlignmentFunction
        // and as the third argument; the vertical pair uses 2 and Direction.Vertical, the
        // horizontal pair 3 and Direction.Both.
        SIZE_FOR_ALIGNMENT_VERTICAL_START = new WrapContentModifier(Direction.Vertical, new AlignmentFunction(start, 2), start);
        VerticalAlign end = AlignmentConstants.VERTICAL_END;
        SIZE_FOR_ALIGNMENT_VERTICAL_END = new WrapContentModifier(Direction.Vertical, new AlignmentFunction(end, 2), end);
        BoxAlign startHorizontal = AlignmentConstants.HORIZONTAL_START;
        SIZE_FOR_ALIGNMENT_HORIZONTAL_START = new WrapContentModifier(Direction.Both, new AlignmentFunction(startHorizontal, 3), startHorizontal);
        BoxAlign endHorizontal = AlignmentConstants.HORIZONTAL_END;
        SIZE_FOR_ALIGNMENT_HORIZONTAL_END = new WrapContentModifier(Direction.Both, new AlignmentFunction(endHorizontal, 3), endHorizontal);
    }

    public static UiModifier sizeIn(UiModifier modifier, float minWidth, float minHeight) {
        return modifier.then(new MinSizeModifier(minWidth, minHeight));
    }

    // Bits of mask mark parameters left at their default value
    public static UiModifier sizeIn(UiModifier modifier, float minWidth, float minHeight, int mask) {
        // e.g. mask 3 turns both bounds into NaN, while mask 2 keeps minWidth and replaces only
        // minHeight.
        float effectiveMinWidth = (mask & 1) != 0 ? Float.NaN : minWidth;
        float effectiveMinHeight = (mask & 2) != 0 ? Float.NaN : minHeight;
        return sizeIn(modifier, effectiveMinWidth, effectiveMinHeight);
    }

    public static UiModifier fillFraction(UiModifier modifier, float fraction) {
        // Exact float comparison: 1.0f reuses the shared instance, while 0.5f or a near value such
        // as 0.99999f allocates a new FillModifier.
        return modifier.then(fraction == 1.0f ? FILL_HORIZONTAL : new FillModifier(Direction.Horizontal, fraction));
    }

    public static UiModifier padAll(UiModifier modifier, float padding) {
        // padding fills the second and fourth slots; the first and third stay 0.
        return modifier.then(new SizeModifier(0.0f, padding, 0.0f, padding, 5));
    }

    public static UiModifier padSymmetric(UiModifier modifier, float horizontal, float vertical, int mask) {
        float effectiveHorizontal = (mask & 1) != 0 ? Float.NaN : horizontal;
        float effectiveVertical = (mask & 2) != 0 ? Float.NaN : vertical;
        // Same slot layout and trailing 5 as padAll, with horizontal and vertical masked by bits 1
        // and 2.
        return modifier.then(new SizeModifier(0.0f, effectiveHorizontal, 0.0f, effectiveVertical, 5));
    }

    public static UiModifier padLtrb(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        // Only bits 2, 4 and 8 are read, for top, end and bottom, and start is passed as given;
        // e.g. mask 6 turns top and end into NaN.
        float effectiveTop = (mask & 2) != 0 ? Float.NaN : top;
        float effectiveEnd = (mask & 4) != 0 ? Float.NaN : end;
        float effectiveBottom = (mask & 8) != 0 ? Float.NaN : bottom;
        // This overload passes false, while the padding helpers below pass true.
        return modifier.then(new SizeModifier(start, effectiveTop, effectiveEnd, effectiveBottom, false));
    }

    public static UiModifier paddingAll(UiModifier modifier, float padding) {
        return modifier.then(new SizeModifier(padding, padding, padding, padding, true));
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return modifier.then(new SizeModifier(horizontal, vertical, horizontal, vertical, true));
    }

    public static UiModifier paddingLtrb(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new SizeModifier(start, top, end, bottom, true));
    }

    public static UiModifier paddingStartTop(UiModifier modifier, float start, float top, float end, int mask) {
        float effectiveTop = (mask & 2) != 0 ? Float.NaN : top;
        float effectiveBottom = Float.NaN;
        // bottom is NaN on every call whatever the mask, and end is passed as given.
        return paddingLtrb(modifier, start, effectiveTop, end, effectiveBottom);
    }

    public static UiModifier paddingHorizontalVertical(UiModifier modifier, float horizontal) {
        // horizontal fills the first and third slots, with zeros in the second and fourth and a
        // trailing 10.
        return modifier.then(new SizeModifier(horizontal, 0.0f, horizontal, 0.0f, 10));
    }

    public static UiModifier defaultWidth() {
        // Returns a modifier that is not chained to anything; callers must pass it to then
        // themselves.
        return new SizeModifier(280.0f, 0.0f, Float.NaN, 0.0f, 10);
    }

    public static UiModifier sizeForAlignmentVertical(UiModifier modifier, int alignment) {
        VerticalAlign start = AlignmentConstants.VERTICAL_START;
        WrapContentModifier alignmentSpec;
        if (start.equals(start)) {
            alignmentSpec = SIZE_FOR_ALIGNMENT_VERTICAL_START;
        } else if (start.equals(AlignmentConstants.VERTICAL_END)) {
            alignmentSpec = SIZE_FOR_ALIGNMENT_VERTICAL_END;
        } else {
            alignmentSpec = new WrapContentModifier(Direction.Vertical, new AlignmentFunction(start, 2), start);
        }
        return modifier.then(alignmentSpec);
    }

    public static UiModifier sizeForAlignmentHorizontal(UiModifier modifier, BoxAlign alignment) {
        WrapContentModifier alignmentSpec;
        // Uses equals, so any alignment equal to a cached one reuses the shared modifier; other
        // alignments get a new one built the same way as the cached horizontal pair.
        if (alignment.equals(AlignmentConstants.HORIZONTAL_START)) {
            alignmentSpec = SIZE_FOR_ALIGNMENT_HORIZONTAL_START;
        } else if (alignment.equals(AlignmentConstants.HORIZONTAL_END)) {
            alignmentSpec = SIZE_FOR_ALIGNMENT_HORIZONTAL_END;
        } else {
            alignmentSpec = new WrapContentModifier(Direction.Both, new AlignmentFunction(alignment, 3), alignment);
        }
        return modifier.then(alignmentSpec);
    }
}

package org.lannodex;

import unnamed.EnumEntryList;
import unnamed.EnumEntryUtils;
import unnamed.EnumValuesSerializer;
import unnamed.LazyMode;
import unnamed.LazyUtils;
import unnamed.LazyValue;
import unnamed.PlankStepTypeCompanion;
import unnamed.SerializableType;
import unnamed.SerializerInitializer;
import unnamed.ValueSerializer;

/**
 * Serializable enum with the same lazy-delegate and createSerializer setup as PlankStepState.
 */
@SerializableType
public enum PlankStepType {
    COUNTDOWN,
    STOPWATCH;

    /**
     * Built once from values() when the class loads; getEntries hands out this same list each
     * time.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryUtils.entriesOf(values());
    public static final PlankStepTypeCompanion Companion = new PlankStepTypeCompanion();
    public static final LazyValue $cachedSerializer$delegate = LazyUtils.lazyOf(LazyMode.PUBLICATION, new SerializerInitializer(11));

    private static final ValueSerializer _init_$_anonymous_() {
        // The literal serial name stays fixed even if this class is moved or renamed; the
        // constants come from values().
        return new EnumValuesSerializer("org.lannodex.PlankStepType", values());
    }

    public static ValueSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

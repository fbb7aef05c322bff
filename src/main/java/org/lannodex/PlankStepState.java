package org.lannodex;

import unnamed.EnumEntryList;
import unnamed.EnumEntryUtils;
import unnamed.EnumValuesSerializer;
import unnamed.LazyMode;
import unnamed.LazyUtils;
import unnamed.LazyValue;
import unnamed.PlankStepStateCompanion;
import unnamed.SerializableType;
import unnamed.SerializerInitializer;
import unnamed.ValueSerializer;

/**
 * Serializable enum; the serializer is built lazily through the delegate below or directly through
 * createSerializer.
 */
@SerializableType
public enum PlankStepState {
    NOT_STARTED,
    RUNNING,
    PAUSED,
    SKIPPED,
    FINISHED;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryUtils.entriesOf(values());
    public static final PlankStepStateCompanion Companion = new PlankStepStateCompanion();
    public static final LazyValue $cachedSerializer$delegate = LazyUtils.lazyOf(LazyMode.PUBLICATION, new SerializerInitializer(10));

    private static final ValueSerializer _init_$_anonymous_() {
        // The serial name is a literal, so moving or renaming this class leaves it unchanged; the
        // constants come from values().
        return new EnumValuesSerializer("org.lannodex.PlankStepState", values());
    }

    public static ValueSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

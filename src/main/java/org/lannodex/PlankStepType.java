/*
 * Lists the two kinds of plank step, COUNTDOWN and STOPWATCH, serializable with
 * kotlinx.serialization as org.lannodex.PlankStepType.
 */
package org.lannodex;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import unnamed.PlankStepTypeCompanion;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;
import unnamed.SerializerInitializer;

@Serializable
public enum PlankStepType {
    COUNTDOWN,
    STOPWATCH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final PlankStepTypeCompanion Companion = new PlankStepTypeCompanion();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(11));

    private static final KSerializer _init_$_anonymous_() {
        // EnumSerializer writes each constant by its name, so renaming a constant changes the
        // serialized form and older data no longer decodes.
        return new EnumSerializer("org.lannodex.PlankStepType", values());
    }

    public static KSerializer createSerializer() {
        // Builds a new serializer on every call; nothing here caches the result.
        return _init_$_anonymous_();
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

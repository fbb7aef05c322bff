/*
 * Lists the states of a plank step and makes them serializable with kotlinx.serialization under
 * the name org.lannodex.PlankStepState.
 */
package org.lannodex;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import unnamed.PlankStepStateCompanion;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;
import unnamed.SerializerInitializer;

@Serializable
public enum PlankStepState {
    NOT_STARTED,
    RUNNING,
    PAUSED,
    SKIPPED,
    FINISHED;

    /**
     * Built once from values(), which copies the array on every call, so getEntries can hand back
     * this one list instead.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final PlankStepStateCompanion Companion = new PlankStepStateCompanion();
    /**
     * PUBLICATION mode may run the initializer on several threads at once, but only the first
     * result is published and kept.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(10));

    private static final KSerializer _init_$_anonymous_() {
        return new EnumSerializer("org.lannodex.PlankStepState", values());
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

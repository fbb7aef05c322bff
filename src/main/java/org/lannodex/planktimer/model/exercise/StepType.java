package org.lannodex.planktimer.model.exercise;

import unnamed.fc1;
import unnamed.fz5;

/**
 * The two kinds of exercise step. Entries list COUNTDOWN first, then STOPWATCH.
 */
public enum StepType {
    COUNTDOWN,
    STOPWATCH;

    private static final fc1 $ENTRIES = fz5.t(values());

    public static fc1 getEntries() {
        return $ENTRIES;
    }
}

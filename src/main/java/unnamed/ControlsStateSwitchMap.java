/*
 * Builds a table from each ControlsState ordinal to a fixed case number (IDLE 1, RUNNING 2, PAUSED
 * 3), so a switch over the enum stays correct even if its declaration order changes.
 */
package unnamed;

import org.lannodex.planktimer.activities.exercise.compose.ControlsState;

/**
 * Maps {@link ControlsState} constants to the case indices used when switching over them.
 */
public abstract class ControlsStateSwitchMap {
    public static final int[] $SwitchMap$org$exercisetimer$planktimer$activities$exercise$compose$ControlsState;

    static {
        int[] map = new int[ControlsState.values().length];
        // Each store has its own try, so a constant missing at run time leaves its slot at 0 and
        // does not stop the class from loading.
        try {
            map[ControlsState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ControlsState.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ControlsState.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$exercisetimer$planktimer$activities$exercise$compose$ControlsState = map;
    }
}

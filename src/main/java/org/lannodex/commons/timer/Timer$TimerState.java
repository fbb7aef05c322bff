/*
 * Three states a timer can be in: running, paused or not running.
 */
package org.lannodex.commons.timer;

public enum Timer$TimerState {
    RUNNING,
    PAUSED,
    NOT_RUNNING
}

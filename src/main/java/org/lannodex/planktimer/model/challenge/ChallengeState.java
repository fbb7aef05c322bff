/*
 * Plain enum with three challenge states and no fields or entries list.
 */
package org.lannodex.planktimer.model.challenge;

public enum ChallengeState {
    IN_PROGRESS,
    FINISHED,
    CANCELLED
}

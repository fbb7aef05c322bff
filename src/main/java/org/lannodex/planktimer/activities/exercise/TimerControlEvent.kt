/*
 * A closed set of five singleton timer-control actions, so a when over it needs no else branch.
 */
package org.lannodex.planktimer.activities.exercise

/** The timer controls' actions (ExerciseViewModel.onTimerControlEvent, ActionHandlerLambda 5). */
sealed interface TimerControlEvent {
    object Start : TimerControlEvent

    object Pause : TimerControlEvent

    object Continue : TimerControlEvent

    object Stop : TimerControlEvent

    object Next : TimerControlEvent
}

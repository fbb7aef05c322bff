package unnamed

import org.lannodex.planktimer.activities.finished.FinishedType

/** The finished screen's route: the saved event's id and whether it was just run or opened from the history. */
data class ExerciseFinished(val eventId: Long, val finishedType: FinishedType)

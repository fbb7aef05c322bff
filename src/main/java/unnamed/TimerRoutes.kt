package unnamed

/** The timer screen's routes that the details screen's start (ExerciseCollector 5) navigates to, by exercise id. */
data class TimerRequest(val exerciseId: Long)

data class TimerNavigation(val exerciseId: Long)

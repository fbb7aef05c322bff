package unnamed

/** ProfileViewModel's state once a Google sign-in has succeeded (ExerciseCollector 15). */
object Ready

package unnamed

/**
 * AuthManager's state: the signed-in session (null when signed out) and whether the user must
 * sign in again (read by the drawer as needsReauth, ExerciseCollector 3).
 */
class AuthUiState(@JvmField val authState: AuthState?, @JvmField val needsReauth: Boolean)

package unnamed

/** The drawer with a signed-in account: its session and whether it must sign in again. */
class DrawerStateLoaded(@JvmField val authState: AuthState, @JvmField val needsReauth: Boolean) : InspectState

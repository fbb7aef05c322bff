package unnamed

/** The drawer with no account signed in. */
class DrawerStateEmpty : InspectState

package unnamed

/** The drawer's states: DrawerStateLoaded, DrawerStateEmpty. */
interface InspectState

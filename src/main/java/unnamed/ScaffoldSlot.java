package unnamed;

/**
 * Five scaffold slots, TopBar through BottomBar, in declaration order.
 */
public enum ScaffoldSlot {
  TopBar,
  MainContent,
  Snackbar,
  Fab,
  BottomBar,
}

package unnamed;

/** The details screen's actions that ExerciseDetailsViewModel.handleAction takes. */
public enum ExerciseDetailsAction {
    OPEN_TIMER,
    START_EDIT,
    CLOSE_EDIT,
    DISMISS_DISCARD_DIALOG,
    CANCEL_EDIT,
    SAVE_EDIT
}

package unnamed;

/** What the history screen shows: loading, the loaded history ({@link HistorySuccess}) or an error ({@link HistoryError}). */
public abstract class HistoryUiState {
    public static final HistoryUiState LOADING = new HistoryUiState() {
        @Override
        public String toString() {
            return "Loading";
        }
    };
}

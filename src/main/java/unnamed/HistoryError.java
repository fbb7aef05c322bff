package unnamed;

/** The history could not be loaded; messageRes is the string resource shown (HistoryLoader's HistoryErrorEvent). */
public final class HistoryError extends HistoryUiState {
    public final int messageRes;

    public HistoryError(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof HistoryError && ((HistoryError) obj).messageRes == this.messageRes;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public String toString() {
        return "HistoryError(messageRes=" + this.messageRes + ")";
    }
}

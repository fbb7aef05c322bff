package unnamed;

/** The settings screen's state before the settings are read: it shows a progress indicator. */
public final class ConsentLoading extends PreferenceUiState {
    public static final ConsentLoading INSTANCE = new ConsentLoading();

    private ConsentLoading() {
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}

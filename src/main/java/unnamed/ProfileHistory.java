package unnamed;

/**
 * The profile's view of the history (ProfileTask 1): the default preferences and the history it
 * reads. Nothing in the app asks ProfileTask for it yet, so it only holds them.
 */
public final class ProfileHistory {
    public final ProfileSource profileSource;
    public final HistoryRepository historyRepository;

    public ProfileHistory(ProfileSource profileSource, HistoryRepository historyRepository) {
        this.profileSource = profileSource;
        this.historyRepository = historyRepository;
    }
}

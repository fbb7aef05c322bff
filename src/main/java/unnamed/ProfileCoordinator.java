package unnamed;

/**
 * The profile's parts (ProfileTask 2): the signed-in session, the loaded profile, the settings and
 * the history. Nothing in the app asks ProfileTask for it yet, so it only holds them.
 */
public final class ProfileCoordinator {
    public final AuthStateCache accountStore;
    public final ProfileCache profileCache;
    public final PreferenceStore preferenceStore;
    public final HistoryRepository historyRepository;

    public ProfileCoordinator(AuthStateCache accountStore, ProfileCache profileCache, PreferenceStore preferenceStore, HistoryRepository historyRepository) {
        this.accountStore = accountStore;
        this.profileCache = profileCache;
        this.preferenceStore = preferenceStore;
        this.historyRepository = historyRepository;
    }
}

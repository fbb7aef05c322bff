package unnamed;

/** The loaded profile that ProfileCoordinator (ProfileTask 2) keeps; nothing reads it yet. */
public final class ProfileCache {
}

package unnamed;

/**
 * The navigation options that a caller passes with a route to MutableStore.navigate, by id
 * (19: exercise finished Done, 25: drawer, 27: re-auth banner sign-in). The options have no
 * bodies, only the ids.
 */
public final class Emitter {
    public final int id;

    public Emitter(int id) {
        this.id = id;
    }
}

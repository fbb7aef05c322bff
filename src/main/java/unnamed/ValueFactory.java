package unnamed;

/** Builds one value when asked (ProfileTask builds the app's dependencies through it). */
public interface ValueFactory {
    Object create();
}

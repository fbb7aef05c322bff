package unnamed;

/** Gives one value when asked (ViewModelFactory builds the app's dependencies through it). */
public interface Disposable {
    Object get();
}

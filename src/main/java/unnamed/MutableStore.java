package unnamed;

import java.util.HashMap;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelStore;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * The app's navigator: the back stack of screen routes (objects such as SignInScreen or Signal),
 * last entry on top. The root reads backStack to show the current screen; it is Compose state,
 * so a navigation recomposes it.
 */
public final class MutableStore {
    public final SnapshotStateList<Object> backStack = SnapshotStateKt.mutableStateListOf();

    /** The view models of each route on the back stack (rememberRouteViewModel), cleared when it leaves. */
    private final HashMap<Object, ViewModelStore> stores = new HashMap<>();

    public MutableStore(Object start) {
        this.backStack.add(start);
    }

    /**
     * Puts route on top of the back stack. options names the caller's navigation options: 19 (the
     * finished screen's Done) first clears the back stack, so the route is the only screen.
     */
    public final void navigate(Emitter options, Object route) {
        if (options != null && options.id == 19) {
            this.backStack.clear();
        }
        this.backStack.add(route);
        dropStores();
    }

    /**
     * Leaves the top screen: the one below it shows again. The start screen stays. A TimerRequest
     * (the entry of the timer, whose screen is the TimerNavigation above it) leaves with its screen.
     */
    public final void popBackStack() {
        if (this.backStack.size() > 1) {
            this.backStack.remove(this.backStack.size() - 1);
        }
        if (this.backStack.size() > 1 && this.backStack.get(this.backStack.size() - 1) instanceof TimerRequest) {
            this.backStack.remove(this.backStack.size() - 1);
        }
        dropStores();
    }

    public final ViewModelStore storeOf(Object route) {
        return this.stores.computeIfAbsent(route, key -> new ViewModelStore());
    }

    private void dropStores() {
        this.stores.entrySet().removeIf(entry -> {
            boolean left = !this.backStack.contains(entry.getKey());
            if (left) {
                entry.getValue().clear();
            }
            return left;
        });
    }
}

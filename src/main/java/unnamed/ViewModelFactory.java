/*
 * Builds one of four app services, chosen by the kind fixed at construction: 0 gives a
 * ReminderScheduler, 1 a GoogleAuthClient, 2 a SyncWorker, and any other value a SyncScheduler.
 * Each dependency is fetched from the shared AppModule through getValue() and cast to its expected
 * type at call time, so a mismatched binding fails here with a ClassCastException. The two
 * constructors set the same three fields and differ only in parameter order.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.lannodex.planktimer.backend.client.ApiEnvironment;

public final class ViewModelFactory
        implements Disposable {

    /**
     * Selects which object get() builds; it never changes after construction.
     */
    public final int kind;

    public final AppModule module;
    public final Application application;

    public ViewModelFactory(
            AppModule module,
            Application application,
            int kind
    ) {
        this.kind = kind;

        this.module = module;
        this.application = application;
    }

    @Override
    public Object get() {
        int kindManipulated = kind;
        Application application = this.application;
        AppModule module = this.module;
        switch (kindManipulated) {
            // Unmatched kinds leave the switch empty-handed and fall through to the SyncScheduler
            // construction below it.
            default -> {
            }
            case 1 -> {
                PreferenceStore singlePreferencesStore =
                        (PreferenceStore) module.preferenceStore.getValue();
                // Calling getClass() makes a null preference store throw a NullPointerException
                // here, before the client is built, even though the store is not used afterwards.
                singlePreferencesStore.getClass();
                // The client ID always comes from the PRODUCTION environment, whatever environment
                // the rest of the app uses.
                String googleServerClientId = ApiEnvironment.PRODUCTION.getGoogleServerClientId();
                Context appContext = application.getApplicationContext();
                return new GoogleAuthClient(
                        Objects.requireNonNull(appContext),
                        googleServerClientId
                );
            }
            case 0 -> {
                Context appContext = application.getApplicationContext();
                //noinspection ConstantConditions
                return new ReminderScheduler(appContext, (ReminderStore) module.reminderStore.getValue());
            }
            case 2 -> {
                Context appContext = application.getApplicationContext();
                //noinspection ConstantConditions
                SecondTimeSource secondTimeSource =
                        (SecondTimeSource) module.secondTimeSource.getValue();
                FirstTimeSource firstTimeSource =
                        (FirstTimeSource) module.firstTimeSource.getValue();
                // A run needs a signed-in account and a connection.
                return new SyncWorker(appContext, secondTimeSource, firstTimeSource,
                        ((SyncConditions) module.syncConditions.getValue()).authenticated, ((SyncConditions) module.syncConditions.getValue()).connected);
            }
        }
        // Reached only for kinds other than 0, 1 and 2; the cast unboxes, so a null syncEnabled
        // value throws a NullPointerException.
        boolean syncEnabled =
                (boolean) module.syncEnabled.getValue();
        ProfileLoader profileLoader =
                (ProfileLoader) module.profileLoader.getValue();
        SyncState syncRepository =
                (SyncState) module.syncState.getValue();
        SyncWorker syncWorker =
                (SyncWorker) module.syncWorker.getValue();
        PostLoginSync postLoginSync =
                (PostLoginSync) module.postLoginSync.getValue();
        // The scheduler is triggered by either post-login source changing, or by account store
        // updates, or by a sign-in or sign-out.
        Flow[] triggers = {
                FlowKt.merge(postLoginSync.secondary.changes(),
                    postLoginSync.primary.getChanges()),
                ((AuthStore) module.authStore.getValue()).updates, ((SyncConditions) module.syncConditions.getValue()).accountChanges
        };
        SyncConditions syncConditions =
                (SyncConditions) module.syncConditions.getValue();
        AppTask appTask =
                new AppTask(application, 10);
        return new SyncScheduler(syncEnabled, syncConditions, triggers,
                appTask);
    }

    /**
     * Gives the same result as the first constructor; only the argument order differs.
     */
    public ViewModelFactory(
            Application application,
            AppModule module,
            int kind
    ) {
        this.kind = kind;

        this.application = application;
        this.module = module;
    }
}

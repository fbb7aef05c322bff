package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

import org.lannodex.planktimer.backend.client.ApiEnvironment;

/**
 * kind selects what get() builds; the two constructors differ only in parameter order.
 */
public final class ViewModelFactory
        implements Disposable {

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
        // Kinds 0, 1 and 2 return early; every other kind falls through and builds the
        // SyncScheduler below.
        switch (kindManipulated) {
            default -> {
            }
            case 1 -> {
                PreferencesStore singlePreferencesStore =
                        (PreferencesStore) module.preferencesStore.getValue();
                // getValue() resolves the store before the client is built; getClass() throws
                // NullPointerException if it is null.
                singlePreferencesStore.getClass();
                // The client id always comes from the PRODUCTION environment.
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
                // The two RetryCounter(4) instances are separate objects, so each keeps its own
                // count.
                return new SyncWorker(appContext, secondTimeSource, firstTimeSource,
                        new RetryCounter(4), new RetryCounter(4));
            }
        }
        boolean syncEnabled =
                (boolean) module.syncEnabled.getValue();
        ProfileLoader profileLoader =
                (ProfileLoader) module.profileLoader.getValue();
        SyncRepository syncRepository =
                (SyncRepository) module.syncRepository.getValue();
        SyncWorker syncWorker =
                (SyncWorker) module.syncWorker.getValue();
        PostLoginSync postLoginSync =
                (PostLoginSync) module.postLoginSync.getValue();
        // The scheduler is triggered by either post-login source changing, or by account store
        // updates.
        FlowSource[] triggers = {
                Delayer.combine(postLoginSync.secondary.changes(),
                    postLoginSync.primary.changes()),
                module.accountComponent().store.updates
        };
        SyncConditions syncConditions =
                (SyncConditions) module.syncConditions.getValue();
        ProfileTask profileTask =
                new ProfileTask(module, 14);
        AppTask appTask =
                new AppTask(application, 10);
        return new SyncScheduler(syncEnabled, profileLoader, syncRepository,
                syncWorker, syncConditions, triggers, profileTask,
                appTask);
    }

    /**
     * This is the same as the other constructor with the arguments swapped.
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

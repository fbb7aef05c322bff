package unnamed;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The app's dependency container: each dependency is built on first use. */
public final class AppModule {
    public final Application application;
    public final Lazy notificationPermissionHelper;
    public final Lazy localeSource;
    public final Lazy reminderStore;
    public final Lazy reminderScheduler;
    public final Lazy resumeHandler;
    public final Lazy exerciseDbHelper;
    public final Lazy exerciseRepository;
    public final Lazy eventDatabase;
    public final Lazy historyRepository;
    public final Lazy postLoginSync;
    public final ProfileSource profileSource;

    public AppModule(Application application) {
        this.application = application;
        this.notificationPermissionHelper = LazyKt.lazy(() -> new NotificationPermissionHelper(application, new PreferenceStore(application)));
        this.localeSource = LazyKt.lazy(() -> new LocaleSource(application));
        this.reminderStore = LazyKt.lazy(() -> new ReminderStore(application));
        this.reminderScheduler = LazyKt.lazy(() -> new ReminderScheduler(application, (ReminderStore) reminderStore.getValue()));
        this.resumeHandler = LazyKt.lazy(() -> new ResumeHandler((ReminderScheduler) reminderScheduler.getValue()));
        this.exerciseDbHelper = LazyKt.lazy(() -> new ExerciseDbHelper(application));
        this.exerciseRepository = LazyKt.lazy(() -> new ExerciseRepository((ExerciseDbHelper) exerciseDbHelper.getValue()));
        this.eventDatabase = LazyKt.lazy(() -> new EventDatabase((ExerciseDbHelper) exerciseDbHelper.getValue()));
        this.historyRepository = LazyKt.lazy(() -> new HistoryRepository((EventDatabase) eventDatabase.getValue()));
        this.postLoginSync = LazyKt.lazy(() -> new PostLoginSync((ExerciseStore) exerciseRepository.getValue()));
        this.profileSource = new ProfileSource(application);
    }
}

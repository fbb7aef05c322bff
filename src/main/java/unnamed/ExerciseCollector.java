/*
 * Runs one of several small suspend bodies, picked by `variant`, each acting on one or two values
 * held by the instance. The bodies push auth and profile state into flows and view models, start
 * the timer from exercise details, compute exercise statistics, count and save exercise events in
 * SQLite, group events by formatted date, and build the settings screen state, including its
 * language list. A caller calls invoke with an argument and a continuation; invoke calls create,
 * which builds a fresh instance of the same variant carrying `captured` and `subject`, then runs
 * invokeSuspend on that instance with Unit. For variants 0 and 3 the invoke argument becomes
 * `subject`; for the rest, `subject` comes from the constructor and the argument is only cast.
 * Each body rethrows a failed resume value before its main work, and variant numbers without a
 * case throw IllegalArgumentException in all three methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.runtime.MutableState;
import androidx.core.os.LocaleListCompat;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.activities.exercise.StepStatus$State;
import org.lannodex.planktimer.backend.client.ApiEnvironment;
import org.lannodex.planktimer.model.sync.SyncStatus;
import org.lannodex.planktimer.preferences.TimeOfDay;
import org.lannodex.planktimer.preferences.GenderPreference;
import org.lannodex.planktimer.preferences.ThemePreference;
import org.lannodex.planktimer.preferences.Translation;
import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Function2 lets an instance be called with two arguments, and SuspendLambda supplies the
 * continuation handling under which invokeSuspend runs.
 */
public final class ExerciseCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects which body create, invoke and invokeSuspend run; create copies it unchanged into
     * every instance it builds.
     */
    public final int variant;
    /**
     * Fixed at construction and cast in each variant to that variant's second type, for example
     * AuthManager for 0, UUID for 7 and Context for 18.
     */
    public final Object captured;
    /**
     * Not final because variants 0 and 3 fill it after construction with the value passed to
     * invoke; the other variants get it from the four-argument constructor.
     */
    public Object subject;

    /**
     * Used by variants that capture two values: the first becomes `subject` and the second becomes
     * `captured`.
     */
    public ExerciseCollector(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.subject = obj;
        this.captured = obj2;
    }

    /**
     * Used by variants 0 and 3, which receive their `subject` later; until create sets it,
     * `subject` is null.
     */
    public ExerciseCollector(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.captured = obj;
    }

    /**
     * Builds the instance that actually runs, so the receiving instance acts only as a template
     * and one template can serve many calls, each with its own `subject`.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.captured;
        switch (this.variant) {
            case 0: {
                // For variants 0 and 3 the argument is the emitted value, stored as the new
                // instance's `subject`.
                ExerciseCollector collector = new ExerciseCollector((AuthManager) obj2, continuation, 0);
                collector.subject = obj;
                return collector;
            }
            case 3: {
                ExerciseCollector collector = new ExerciseCollector((DrawerViewModel) obj2, continuation, 3);
                collector.subject = obj;
                return collector;
            }
            case 5:
                // From this case on, the argument (a CoroutineScope when called from invoke) is
                // ignored, and both held values are passed on as they are.
                return new ExerciseCollector((ExerciseDetailsViewModel) this.subject, (ExerciseDetailsArgs) obj2, continuation, 5);
            case 6:
                return new ExerciseCollector((List) this.subject, (Date) obj2, continuation, 6);
            case 7:
                return new ExerciseCollector((HistoryRepository) this.subject, (UUID) obj2, continuation, 7);
            case 8:
                return new ExerciseCollector((ExerciseEvent3) this.subject, (HistoryRepository) obj2, continuation, 8);
            case 9:
                return new ExerciseCollector((StepStatusHolder) this.subject, (StepStatus$State) obj2, continuation, 9);
            case 10:
                return new ExerciseCollector((List) this.subject, (SimpleDateFormat) obj2, continuation, 10);
            case 12:
                return new ExerciseCollector((PostLoginSync) this.subject, (Long) obj2, continuation, 12);
            case 14:
                return new ExerciseCollector((ExerciseReportViewModel) this.subject, (MutableStore) obj2, continuation, 14);
            case 15:
                return new ExerciseCollector((ProfileViewModel) this.subject, (MutableStore) obj2, continuation, 15);
            case 16:
                return new ExerciseCollector((ProfileViewModel) this.subject, (Throwable) obj2, continuation, 16);
            case 18:
                return new ExerciseCollector((PreferenceEditor) this.subject, (Context) obj2, continuation, 18);
            // Variants without a case, such as 1, 2 or 4, throw here; invoke and invokeSuspend
            // throw for the same numbers.
            default:
                throw new IllegalArgumentException("ExerciseCollector: no app variant " + this.variant);
        }
    }

    /**
     * Casts the first argument to the type its variant expects, so a wrong type fails with
     * ClassCastException before any work starts; Unit is passed as the resume value, which the
     * bodies only check for failure.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((ExerciseCollector) create((AuthState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ExerciseCollector) create((AuthUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((ExerciseCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                throw new IllegalArgumentException("ExerciseCollector: no app variant " + this.variant);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.captured;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                AuthState authState = (AuthState) this.subject;
                // Rethrows if the resume value is a failed Result; for a normal start the value is
                // Unit and nothing happens.
                ResultKt.throwOnFailure(obj);
                ((AuthManager) obj2).updateState(authState);
                return unit;
            }
            case 3: {
                AuthUiState uiState = (AuthUiState) this.subject;
                ResultKt.throwOnFailure(obj);
                Log.i("m61", "Drawer profile update: " + uiState.authState);
                DrawerViewModel sessionTracker = (DrawerViewModel) obj2;
                MutableStateFlow drawerState = sessionTracker.drawerState;
                // A non-null auth state gives a loaded drawer that carries the reauth flag; a null
                // auth state gives the empty drawer state.
                InspectState profileState = uiState.authState != null ? new DrawerStateLoaded(uiState.authState, uiState.needsReauth) : new DrawerStateEmpty();
                drawerState.setValue(profileState);
                return unit;
            }
            case 5: {
                Exercise details = ((ExerciseDetailsArgs) obj2).exercise;
                ExerciseDetailsViewModel viewModel = (ExerciseDetailsViewModel) this.subject;
                ResultKt.throwOnFailure(obj);
                try {
                    // While no exercise id has been saved, nothing is logged and nothing is
                    // navigated.
                    if (viewModel.lastSavedId != null) {
                        ExerciseDetailsViewModel.logEvent$default(viewModel, "Exercise.Details.ToTimer", Metrics.Category.USER, null, ExerciseDetailsViewModel.buildMetricParams(viewModel, details), 4);
                        CountdownSource navigationHandle = viewModel.navigationHandle;
                        if (navigationHandle != null) {
                            // The two navigate calls run in this order: first with an Emitter and
                            // a TimerRequest, then with a TimerNavigation built from the same id.
                            MutableStore store = (MutableStore) navigationHandle.store;
                            Long exerciseId = viewModel.lastSavedId;
                            long longValue = exerciseId;
                            TimerRequest request = new TimerRequest(exerciseId);
                            store.navigate(new Emitter(20), request);
                            store.navigate(null, new TimerNavigation(longValue));
                        }
                    }
                } catch (Exception e) {
                    // Any exception from logging or navigation lands here, where it is logged,
                    // reported as a failure metric and sent as a message resource id on
                    // eventChannel.
                    Log.w("ExerciseDetailsViewModel", e);
                    Map buildMetricParams = ExerciseDetailsViewModel.buildMetricParams(viewModel, details);
                    Long exerciseId = viewModel.lastSavedId;
                    // The failure metric carries the id as text, or the string "null" when no id
                    // was saved.
                    String exerciseIdText = null;
                    if (exerciseId != null) {
                        exerciseIdText = String.valueOf(exerciseId.longValue());
                    }
                    if (exerciseIdText == null) {
                        exerciseIdText = "null";
                    }
                    Pair exerciseIdPair = new Pair("exerciseId", exerciseIdText);
                    String message = e.getMessage();
                    // A missing exception message is reported as "Unknown Error".
                    if (message == null) {
                        message = "Unknown Error";
                    }
                    ExerciseDetailsViewModel.logEvent$default(viewModel, "Exercise.Details.ToTimer.Failed", null, null, MapsKt.plus(buildMetricParams, MapsKt.mapOf(exerciseIdPair, new Pair("error_message", message))), 6);
                    Integer value = new Integer(R.start_exercise_failed);
                    // offer does not suspend, so the coroutine finishes whether or not the channel
                    // takes the value.
                    viewModel.eventChannel.offer(value);
                }
                return unit;
            }
            // Computes an ExerciseSummary from the event list as of `captured` (now when it is
            // null) and logs the figures under Stats.Loaded; on any exception it logs
            // Stats.Loaded.Failed and returns an all-zero summary instead of throwing.
            case 6: {
                App app = App.instance;
                Date asOfDate = (Date) obj2;
                List events = (List) this.subject;
                ResultKt.throwOnFailure(obj);
                // Start time for the "duration" metric, which records in milliseconds how long
                // this computation took.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // The streak logic expects each later event in this order to have an equal or
                    // smaller day count, as happens when older events come first.
                    List<ExerciseEvent3> sortedEvents = CollectionsKt.sortedWith(events, new ComparatorFactory(13));
                    DateTime asOf = asOfDate == null ? DateTime.now() : new DateTime(asOfDate.getTime());
                    // Day counts are whole 24-hour spans back from the start of the next day: an
                    // event at 15:00 on the asOf day is 9 hours back and counts 0, and one at
                    // 15:00 the day before counts 1.
                    DateTime tomorrowStart = asOf.plusDays(1).withTimeAtStartOfDay();
                    // withDayOfWeek(1) is Monday in Joda's ISO chronology, so the week starts at
                    // midnight on the Monday of asOf's week.
                    DateTime weekStart = asOf.withDayOfWeek(1).withTimeAtStartOfDay();
                    DateTime monthStart = asOf.withDayOfMonth(1).withTimeAtStartOfDay();
                    int currentStreak = 0;
                    int longestStreak = 0;
                    int exerciseThisWeek = 0;
                    int exerciseThisMonth = 0;
                    long totalExerciseTime = 0;
                    long longestExerciseTime = 0;
                    // Starts at -1, so a first event whose count is 0 or more starts a streak of
                    // 1.
                    long previousDays = -1;
                    for (ExerciseEvent3 event : sortedEvents) {
                        // minus(long) subtracts the event's epoch millis from tomorrowStart, so
                        // the resulting millis are the gap between the two, which getStandardDays
                        // truncates to whole days.
                        long standardDays = new Duration(tomorrowStart.minus(event.date.getTime()).toDate().getTime()).getStandardDays();
                        // A streak continues when this exercise is exactly one day closer than the previous one
                        if (standardDays == previousDays - 1) {
                            currentStreak++;
                        } else if (previousDays != standardDays) {
                            // A new day that does not follow on resets the streak, and a second
                            // event on the same day leaves it unchanged. For example, counts 3, 2,
                            // 2, 0 give streaks 1, 2, 2, 1 and a longest streak of 2.
                            currentStreak = 1;
                        }
                        if (currentStreak > longestStreak) {
                            longestStreak = currentStreak;
                        }
                        DateTime dateTime = new DateTime(event.date.getTime());
                        // The bound is inclusive, so an event exactly at Monday midnight counts
                        // for the week; there is no upper bound, so events after asOf count as
                        // well.
                        if (dateTime.isAfter(weekStart) || dateTime.isEqual(weekStart)) {
                            exerciseThisWeek++;
                        }
                        if (dateTime.isAfter(monthStart) || dateTime.isEqual(monthStart)) {
                            exerciseThisMonth++;
                        }
                        // Durations are summed in the unit of `event.timeSpent`, the event's whole
                        // time. The same unit goes into the summary and the analytics map.
                        totalExerciseTime += event.timeSpent;
                        longestExerciseTime = Math.max(longestExerciseTime, event.timeSpent);
                        previousDays = standardDays;
                    }
                    // The streak is broken if the latest exercise is older than yesterday
                    if (previousDays > 1) {
                        currentStreak = 0;
                    }
                    // For an empty list previousDays stays -1, so the current streak stays 0,
                    // lastExercise is null and it is logged as "null".
                    ExerciseEvent3 lastEvent = (ExerciseEvent3) CollectionsKt.lastOrNull(sortedEvents);
                    Date lastExercise = lastEvent != null ? lastEvent.date : null;
                    Analytics analytics = app.getMetrics();
                    Metrics.Category category = Metrics.Category.STATS;
                    // Ten entries, and every slot must be filled before mapOf reads the array.
                    Pair[] pairs = new Pair[10];
                    pairs[0] = new Pair("asOfDate", asOfDate != null ? asOfDate.toString() : "null");
                    pairs[1] = new Pair("totalExercises", new Integer(sortedEvents.size()));
                    pairs[2] = new Pair("longestStreak", new Integer(longestStreak));
                    pairs[3] = new Pair("currentStreak", new Integer(currentStreak));
                    String lastExerciseText = lastExercise != null ? lastExercise.toString() : "null";
                    pairs[4] = new Pair("lastExercise", lastExerciseText);
                    pairs[5] = new Pair("exerciseThisWeek", new Integer(exerciseThisWeek));
                    pairs[6] = new Pair("exerciseThisMonth", new Integer(exerciseThisMonth));
                    pairs[7] = new Pair("totalTime", new Long(totalExerciseTime));
                    pairs[8] = new Pair("longestExerciseTime", new Long(longestExerciseTime));
                    pairs[9] = new Pair("duration", new Long(System.currentTimeMillis() - currentTimeMillis));
                    // Logging happens before the return, so an exception thrown by logMap also
                    // ends in the catch and yields the zero summary.
                    analytics.logMap(category, "Stats.Loaded", MapsKt.mapOf(pairs));
                    return new ExerciseSummary(sortedEvents.size(), longestStreak, currentStreak, lastExercise, exerciseThisWeek, exerciseThisMonth, totalExerciseTime, longestExerciseTime);
                } catch (Exception e) {
                    // The failure metric counts the unsorted input, so the count is still
                    // available when sorting failed.
                    Analytics analytics = app.getMetrics();
                    Metrics.Category category = Metrics.Category.STATS;
                    Pair[] pairs = new Pair[3];
                    String message = e.getMessage();
                    if (message == null) {
                        message = "Unknown error";
                    }
                    pairs[0] = new Pair("error_message", message);
                    pairs[1] = new Pair("totalExercises", new Integer(events.size()));
                    pairs[2] = new Pair("duration", new Long(System.currentTimeMillis() - currentTimeMillis));
                    analytics.logMap(category, "Stats.Loaded.Failed", MapsKt.mapOf(pairs));
                    Log.e("cf1", "Error while getting stats", e);
                    // Zero counts and a null last exercise, so callers still get a summary on
                    // failure.
                    return new ExerciseSummary(0, 0, 0, null, 0, 0, 0L, 0L);
                }
            }
            // Counts the events recorded for the exercise with the captured UUID, skipping those
            // whose sync status is DELETED, and returns the count as an Integer.
            case 7: {
                ResultKt.throwOnFailure(obj);
                EventDatabase eventDatabase = ((HistoryRepository) this.subject).eventDatabase;
                String[] selectionArgs = new String[2];
                UUID uuid = (UUID) obj2;
                SQLiteDatabase database = eventDatabase.database;
                String[] columns = {"exercise_event_id"};
                String uuidText = uuid.toString();
                // The first argument fills the first ? with the UUID text lowercased in the
                // default locale; the second fills the != with the DELETED status name.
                selectionArgs[0] = uuidText.toLowerCase(Locale.getDefault());
                selectionArgs[1] = SyncStatus.DELETED.toString();
                // Only one column is requested because only the row count is used.
                Cursor cursor = database.query("exercise_events", columns, "exercise_event_exercise_uuid=? and exercise_event_sync_status != ?", selectionArgs, null, null, null);
                int count;
                try {
                    count = cursor.getCount();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor, th);
                    }
                }
                cursor.close();
                return Integer.valueOf(count);
            }
            // Saves a new revision of the subject event: its version plus one, the current time as
            // a Date, and sync status UPDATED unless it is still NEW, so a never-synced event
            // stays NEW. Returns whatever insertEvent returns.
            case 8: {
                ResultKt.throwOnFailure(obj);
                ExerciseEvent3 event = (ExerciseEvent3) this.subject;
                ExerciseEvent3 updated = ExerciseEvent3.copy(event, null, event.version + 1, new Date(), event.syncStatus != SyncStatus.NEW ? SyncStatus.UPDATED : SyncStatus.NEW, null, null, 12799);
                return ((HistoryRepository) obj2).eventDatabase.insertEvent(updated);
            }
            case 9: {
                ResultKt.throwOnFailure(obj);
                StepStatusHolder holder = (StepStatusHolder) this.subject;
                // The started state becomes true for any state other than null and NOT_STARTED.
                StepStatus$State state = (StepStatus$State) obj2;
                ((MutableState) holder.startedState).setValue(Boolean.valueOf(state != null && state != StepStatus$State.NOT_STARTED));
                return unit;
            }
            case 10: {
                ResultKt.throwOnFailure(obj);
                List list = (List) this.subject;
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) obj2;
                // Groups events by their formatted date text; keys keep first-seen order and each
                // group keeps list order. For example, dates formatting to "A", "B", "A" give
                // {A=[e1, e3], B=[e2]}, and an empty list gives an empty map.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Object format = simpleDateFormat.format(((ExerciseEvent3) next).date);
                    Object group = linkedHashMap.get(format);
                    if (group == null) {
                        group = new ArrayList();
                        linkedHashMap.put(format, group);
                    }
                    ((List) group).add(next);
                }
                return linkedHashMap;
            }
            case 12:
                ResultKt.throwOnFailure(obj);
                // Returns a new EmptyResult on each run.
                return new EmptyResult();
            case 14: {
                ResultKt.throwOnFailure(obj);
                ExerciseReportViewModel viewModel = (ExerciseReportViewModel) this.subject;
                // The navigation handle must be installed before Loading is set and the action signal is
                // sent.
                viewModel.navigationHandle = new CountdownSource((MutableStore) obj2, 7);
                MutableStateFlow stateFlow = viewModel.stateFlow;
                stateFlow.setValue(HistoryUiState.LOADING);
                // tryEmit does not suspend, and because the signal is sent after the state change,
                // anything reacting to it finds LOADING already set.
                viewModel.actionChannel.tryEmit(Boolean.TRUE);
                return unit;
            }
            case 15: {
                ResultKt.throwOnFailure(obj);
                ProfileViewModel viewModel = (ProfileViewModel) this.subject;
                MutableStateFlow stateFlow = viewModel.uiState;
                // Sets Ready first and then sends the signal, in the same order as variant 14.
                stateFlow.setValue(Ready.INSTANCE);
                viewModel.loadingChannel.tryEmit(Boolean.TRUE);
                return unit;
            }
            case 16: {
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = ((ProfileViewModel) this.subject).uiState;
                // The throwable's message, which may be null, becomes the error text of the new
                // login state.
                LoginUiState errorState = new LoginUiState(false, ((Throwable) obj2).getMessage(), null, null, 12);
                stateFlow.setValue(errorState);
                return unit;
            }
            // Builds PreferenceValues for the settings screen from the editor's sources and
            // publishes them to uiState; each source that is null falls back to a default instead
            // of failing.
            case 18: {
                Context context = (Context) obj2;
                ResultKt.throwOnFailure(obj);
                PreferenceEditor preferenceEditor = (PreferenceEditor) this.subject;
                LocaleSource localeSource = preferenceEditor.localeSource;
                AuthManager authManager = preferenceEditor.authManager;
                PreferenceStore settings = preferenceEditor.settings;
                Iterable translations;
                // Without a localeSource no translations are listed, so the options are only the
                // system-default entry and, on API 33 and up, the other-languages entry.
                if (localeSource != null) {
                    Context localeContext = localeSource.context;
                    ArrayList offered = new ArrayList();
                    LinkedHashMap available = localeSource.translations;
                    LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                    // LocaleList is indexed, so its indices from 0 to size minus 1 are walked and
                    // null entries are dropped.
                    IntRange systemRange = RangesKt.until(0, locales.size());
                    ArrayList systemLocales = new ArrayList();
                    Iterator systemIterator = systemRange.iterator();
                    while (systemIterator.hasNext()) {
                        Locale locale = locales.get(((IntIterator) systemIterator).nextInt());
                        if (locale != null) {
                            systemLocales.add(locale);
                        }
                    }
                    // Locales the app has set through AppCompat; an empty list adds no entries.
                    LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
                    IntRange appRange = RangesKt.until(0, appLocales.size());
                    ArrayList applicationLocales = new ArrayList();
                    Iterator appIterator = appRange.iterator();
                    while (appIterator.hasNext()) {
                        Locale locale = appLocales.get(((IntIterator) appIterator).nextInt());
                        if (locale != null) {
                            applicationLocales.add(locale);
                        }
                    }
                    // Order before deduplication is the fallback translation, then system matches,
                    // then app matches; LinkedHashSet keeps the first copy of each equal
                    // translation.
                    List fallback = CollectionsKt.listOf(localeSource.fallbackTranslation);
                    ArrayList systemTranslations = new ArrayList();
                    for (Object locale : systemLocales) {
                        // Translations are keyed by language tag: see translationOf.
                        Translation translation = translationOf(available, (Locale) locale);
                        if (translation != null) {
                            systemTranslations.add(translation);
                        }
                    }
                    List withSystem = CollectionsKt.plus(fallback, systemTranslations);
                    ArrayList appTranslations = new ArrayList();
                    for (Object locale : applicationLocales) {
                        Translation translation = translationOf(available, (Locale) locale);
                        if (translation != null) {
                            appTranslations.add(translation);
                        }
                    }
                    List combined = CollectionsKt.plus(withSystem, appTranslations);
                    offered.addAll(CollectionsKt.toList(new LinkedHashSet(combined)));
                    SharedPreferences sharedPreferences = localeContext.getSharedPreferences("LOCALE_PREFERENCES", Context.MODE_PRIVATE);
                    ArrayList everOffered = new ArrayList();
                    // Tags stored on earlier runs; each is looked up in `available`, and tags that
                    // no longer have a translation are dropped.
                    Set<String> stringSet = sharedPreferences.getStringSet("EVER_OFFERED_LANGUAGES", null);
                    if (stringSet != null) {
                        for (String tag : stringSet) {
                            Translation translation = (Translation) available.get(tag);
                            if (translation != null && !everOffered.contains(translation)) {
                                everOffered.add(translation);
                            }
                        }
                    }
                    // Previously offered languages are added after the current ones, and
                    // duplicates are then removed again.
                    offered.addAll(everOffered);
                    List distinct = CollectionsKt.toList(new LinkedHashSet(offered));
                    SharedPreferences.Editor editor = localeContext.getSharedPreferences("LOCALE_PREFERENCES", Context.MODE_PRIVATE).edit();
                    // The stored set is replaced by this run's tags, so a language once offered
                    // stays offered on later runs while it still has a translation, and stale tags
                    // disappear.
                    HashSet<String> tags = new HashSet<>();
                    for (Translation translation : (List<Translation>) distinct) {
                        tags.add(translation.getLanguageTag());
                    }
                    editor.putStringSet("EVER_OFFERED_LANGUAGES", tags);
                    // apply writes in the background and reports no failure to this code.
                    editor.apply();
                    // The display order comes from this sort, which is stable, so translations the
                    // comparator ties keep their earlier order.
                    translations = CollectionsKt.sortedWith(distinct, new ComparatorWrapper(new ComparatorFactory(9), 0));
                } else {
                    translations = CollectionsKt.emptyList();
                }
                ArrayList options = new ArrayList();
                // The first option has an empty tag, the same value used below for the current
                // language when none is set.
                options.add(new LabeledValue("", context.getString(R.system_default)));
                for (Translation translation : (Iterable<Translation>) translations) {
                    options.add(new LabeledValue(translation.getLanguageTag(), translation.getDisplayName()));
                }
                // API 33 and up get an extra option tagged system_lang_button; older versions do
                // not.
                if (Build.VERSION.SDK_INT >= 33) {
                    options.add(new LabeledValue("system_lang_button", context.getString(R.other_languages)));
                }
                LocaleSource currentSource = preferenceEditor.localeSource;
                Translation current = currentSource != null ? currentSource.getCurrentTranslation() : null;
                String languageTag;
                // An empty tag selects the system-default option built above.
                if (current == null || (languageTag = current.getLanguageTag()) == null) {
                    languageTag = "";
                }
                MutableStateFlow uiState = preferenceEditor.uiState;
                // Each setting is read through its getStringRes key with a default, and the same
                // default applies when settings is null: sound on, countdown 5, gap off, gap
                // duration 3, notifications on, notification time 20:00.
                boolean soundEnabled = settings != null ? settings.prefs.getBoolean(settings.getStringRes(R.enable_sound_in_exercise_key), true) : true;
                int countdownTime = settings != null ? settings.prefs.getInt(settings.getStringRes(R.initial_countdown_time_key), 5) : 5;
                ThemePreference theme;
                // Theme falls back to SYSTEM and gender to MALE when settings is null or its
                // getter returns null.
                if (settings == null || (theme = settings.getThemePreference()) == null) {
                    theme = ThemePreference.SYSTEM;
                }
                GenderPreference gender;
                if (settings == null || (gender = settings.getGenderPreference()) == null) {
                    gender = GenderPreference.MALE;
                }
                boolean gapEnabled = settings != null ? settings.prefs.getBoolean(settings.getStringRes(R.gap_enabled_key), false) : false;
                int gapDuration = settings != null ? settings.prefs.getInt(settings.getStringRes(R.gap_duration_key), 3) : 3;
                NotificationPermissionHelper permissionSource = preferenceEditor.notificationPermissionHelper;
                boolean hasPermission = permissionSource != null ? permissionSource.hasPermission() : false;
                boolean notificationsEnabled = settings != null ? settings.prefs.getBoolean(settings.getStringRes(R.notifications_enabled_key), true) : true;
                TimeOfDay notificationTime;
                if (settings != null) {
                    notificationTime = TimeOfDay.parse(settings.prefs.getString(settings.getStringRes(R.notification_time_key), "20:00"));
                } else {
                    notificationTime = TimeOfDay.parse("20:00");
                }
                TrackerHolder trackerHolder = preferenceEditor.trackerHolder;
                // trackerReady is true only when the tracker reports state 3, and false when there
                // is no holder.
                boolean trackerReady = trackerHolder != null ? trackerHolder.tracker.getState() == 3 : false;
                boolean hasAuthToken = authManager != null ? authManager.getHasAuthToken() : false;
                boolean sessionActive = authManager != null ? authManager.session.isActive() : false;
                // The environment is PRODUCTION on every run, and the two flags after notification
                // settings in the constructor call are false.
                ApiEnvironment environment = ApiEnvironment.PRODUCTION;
                ProfileSource profileSettings = preferenceEditor.profileSource;
                // profileDisabled is true only when a profile source exists and
                // PROFILE_ENABLED_KEY is false or absent; with no source it is false.
                boolean profileDisabled = profileSettings != null && !((SharedPreferences) profileSettings.preferences).getBoolean("PROFILE_ENABLED_KEY", false);
                PreferenceValues settingsState = new PreferenceValues(soundEnabled, countdownTime, gapEnabled, gapDuration, hasPermission, notificationsEnabled, notificationTime, languageTag, options, theme, gender, trackerReady, hasAuthToken, sessionActive, environment, false, false, profileDisabled);
                uiState.setValue(settingsState);
                return unit;
            }
            default:
                throw new IllegalArgumentException("ExerciseCollector: no app variant " + this.variant);
        }
    }

    /**
     * The translation of a locale: the one of its full tag, else the one of its language, else one
     * whose tag has its language (so zh, zh-CN and zh-Hans-CN all find zh-CN).
     */
    private static Translation translationOf(Map available, Locale locale) {
        // An exact language-tag match is tried first, such as "pt-BR" for a Brazilian Portuguese
        // locale.
        Translation translation = (Translation) available.get(locale.toLanguageTag());
        if (translation == null) {
            // Next the bare language code is tried, such as "pt".
            translation = (Translation) available.get(locale.getLanguage());
        }
        if (translation == null) {
            // Last, the first key in the map's iteration order whose language matches wins; with a
            // LinkedHashMap that is insertion order, so with keys "pt-PT" then "pt-BR", a "pt-AO"
            // locale gets the pt-PT translation.
            for (Object tag : available.keySet()) {
                if (Locale.forLanguageTag((String) tag).getLanguage().equals(locale.getLanguage())) {
                    return (Translation) available.get(tag);
                }
            }
        }
        // Null when no key in the map shares the locale's language.
        return translation;
    }
}

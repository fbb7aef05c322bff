/*
 * Sends named analytics events and user properties either to a single FirebaseAnalytics instance
 * or to a list of child Analytics objects. The mode set by the constructor decides which. In mode
 * 0, each method that switches on mode loops over the child list in order and makes the same call
 * on each child. One composite can therefore fan a call out to several sinks, including other
 * composites. In the other mode, events go through logEvent: a Bundle gets the category title and
 * action, a per-method step object adds its own parameters, and the action is cleaned into the
 * event name.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.lannodex.commons.metrics.Metrics;

public final class Analytics {
    /**
     * 0 means delegate is an ArrayList of child Analytics; any other value (the FirebaseAnalytics
     * constructor sets 1) means delegate is a FirebaseAnalytics. Every branch casts delegate
     * according to this value, so the two must stay paired.
     */
    public final int mode;
    public final Object delegate;

    /**
     * Needs the FirebaseAnalytics mode: delegate is cast without a check, so on a list-mode
     * instance the cast throws ClassCastException.
     */
    public void logEvent(String action, Metrics.Category category, TickerStep step) {
        Bundle bundle = new Bundle();
        // A null category, as logScreenView passes, leaves the category key out of the bundle
        // instead of failing.
        if (category != null) {
            bundle.putString("category", category.getTitle());
        }
        bundle.putString("action", action);
        // The step runs after the fixed keys are written, so its parameters sit beside them. A
        // step that writes category or action replaces those values.
        step.invoke(bundle);
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.delegate;
        // Each character outside ASCII letters, digits and underscore becomes one underscore, so
        // the length is unchanged: "Open Settings!" becomes "Open_Settings_".
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9_]");
        pattern.getClass();
        action.getClass();
        String replaced = pattern.matcher(action).replaceAll("_");
        replaced.getClass();
        // The name is cut to its first 40 characters; shorter names pass unchanged. The bundle's
        // action key still holds the raw action, not this cleaned name.
        String eventName = StringsKt.take(replaced, 40);
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Each key is cut to 25 characters. String values, and the text of any value that is not an
     * Integer, Long or Double, are cut to 100 characters. Those three number types keep their type
     * and full value. Two keys that share their first 25 characters end up on the same bundle key,
     * and the entry iterated later wins.
     */
    public static void putParams(Bundle bundle, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(StringsKt.take(key, 25), StringsKt.take((String) value, 100));
            } else if (value instanceof Integer) {
                bundle.putInt(StringsKt.take(key, 25), ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(StringsKt.take(key, 25), ((Number) value).longValue());
            } else if (value instanceof Double) {
                bundle.putDouble(StringsKt.take(key, 25), ((Number) value).doubleValue());
            } else {
                bundle.putString(StringsKt.take(key, 25), StringsKt.take(value.toString(), 100));
            }
        }
    }

    public final void logCount(Metrics.Category category, String action) {
        category.getClass();
        // The list branch forwards the unchanged arguments to each child; a child in list mode
        // forwards again, so nesting is followed to any depth.
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).logCount(category, action);
                }
                return;
            default:
                logEvent(action, category, new KindedStep(2));
                return;
        }
    }

    /**
     * Category and exception are null-checked before the mode switch, so a null throws
     * NullPointerException before any child is called. Action and detail are not checked here.
     */
    public final void logError(Metrics.Category category, String action, String detail, Exception exception) {
        category.getClass();
        exception.getClass();
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).logError(category, action, detail, exception);
                }
                return;
            default:
                logEvent(action, category, new ErrorStep(20, detail, exception));
                return;
        }
    }

    /**
     * Only action is null-checked here. Category may be null, and then the event has no category
     * key. The value and map are handed to MapStep together with this instance.
     */
    public final void logEventWithParams(Metrics.Category category, String action, long value, Map map) {
        action.getClass();
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).logEventWithParams(category, action, value, map);
                }
                return;
            default:
                logEvent(action, category, new MapStep(value, map, this));
                return;
        }
    }

    public final void logException(Metrics.Category category, String action, Exception exception) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).logException(category, action, exception);
                }
                return;
            default:
                // Unlike most methods here, category is checked only on this branch, so a
                // list-mode call with a null category still reaches every child.
                category.getClass();
                // The exception goes to Crashlytics first, then an event with the same action is
                // logged, so one call produces two separate records.
                FirebaseCrashlytics.getInstance().recordException(exception);
                logEvent(action, category, new TickerStepImpl(exception, 14));
                return;
        }
    }

    public final void logValue(Metrics.Category category, String action, long value) {
        category.getClass();
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).logValue(category, action, value);
                }
                return;
            default:
                logEvent(action, category, new ValueStep(value, 3));
                return;
        }
    }

    public final void logMap(Metrics.Category category, String action, Map map) {
        category.getClass();
        action.getClass();
        map.getClass();
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).logMap(category, action, map);
                }
                return;
            default:
                logEvent(action, category, new TickerStepImpl(this, map));
                return;
        }
    }

    public final void logString(Metrics.Category category, String action, String value) {
        category.getClass();
        value.getClass();
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).logString(category, action, value);
                }
                return;
            default:
                logEvent(action, category, new StringStep(value, 5));
                return;
        }
    }

    public final void logTwoStrings(Metrics.Category category, String action, String value) {
        category.getClass();
        value.getClass();
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).logTwoStrings(category, action, value);
                }
                return;
            default:
                // In single-instance mode this behaves exactly like logString with the same
                // arguments.
                logString(category, action, value);
                return;
        }
    }

    public final void setUserProperty(String name, String value) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).setUserProperty(name, value);
                }
                return;
            default:
                ((FirebaseAnalytics) this.delegate).setUserProperty(name, value);
                return;
        }
    }

    public final void logSimple(Metrics.Category category, String action) {
        category.getClass();
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).logSimple(category, action);
                }
                return;
            default:
                logEvent(action, category, new KindedStep(3));
                return;
        }
    }

    public final void logScreenView(String screen) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.delegate;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Analytics) arrayList.get(i)).logScreenView(screen);
                }
                return;
            default:
                // Always uses the fixed event name screen_view with no category; the screen string
                // is handed to the step.
                logEvent("screen_view", null, new StringStep(screen, 6));
                return;
        }
    }

    /**
     * Creates an empty composite; calls on it reach nothing until children are added to the
     * delegate list.
     */
    public Analytics() {
        this.mode = 0;
        this.delegate = new ArrayList();
    }

    public Analytics(FirebaseAnalytics firebaseAnalytics) {
        this.mode = 1;
        this.delegate = firebaseAnalytics;
    }
}

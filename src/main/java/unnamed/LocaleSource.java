package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.lannodex.planktimer.preferences.Translation;

/**
 * The app's translations by language tag, and the one the user chose, kept in the
 * LOCALE_PREFERENCES file.
 */
public final class LocaleSource {
    public static final String SAVED_LANGUAGE_KEY = "SAVED_LANGUAGE";
    public final Context context;
    public final LinkedHashMap<String, Translation> translations = new LinkedHashMap<>();
    public final Translation fallbackTranslation = Translation.EN;
    private final List<String> offered = new ArrayList<>();

    public LocaleSource(Context context) {
        this.context = context;
        for (Translation translation : Translation.values()) {
            translations.put(translation.getLanguageTag(), translation);
        }
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("LOCALE_PREFERENCES", Context.MODE_PRIVATE);
    }

    /** The translation saved from the settings, or null when the system language is used. */
    public final Translation getSavedTranslation() {
        String tag = preferences().getString(SAVED_LANGUAGE_KEY, null);
        return tag == null ? null : translations.get(tag);
    }

    /** The translation of the app's locale when one is set, else the saved one. */
    public final Translation getCurrentTranslation() {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        Locale locale = locales.isEmpty() ? null : locales.get(0);
        if (locale == null) {
            return getSavedTranslation();
        }
        Translation translation = translations.get(locale.toLanguageTag());
        return translation != null ? translation : translations.get(locale.getLanguage());
    }

    /** Finds the translations offered: the fallback, then each one the system languages have. */
    public final void load(Context context) {
        offered.clear();
        offered.add(fallbackTranslation.getLanguageTag());
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        for (int i = 0; i < locales.size(); i++) {
            for (Translation translation : translations.values()) {
                String tag = translation.getLanguageTag();
                if (Locale.forLanguageTag(tag).getLanguage().equals(locales.get(i).getLanguage()) && !offered.contains(tag)) {
                    offered.add(tag);
                }
            }
        }
        Log.v("LocaleSource", "Saved translation: " + getSavedTranslation());
    }

    public final List<String> getOffered() {
        return offered;
    }

    /** Every translation of the app, for the older settings screen's language list. */
    public final List<Translation> getItems() {
        return new ArrayList<>(translations.values());
    }

    /** The translation for the locale's tag, else the first one of its language; null if none. */
    public final Translation findEntry(Locale locale) {
        Translation translation = translations.get(locale.toLanguageTag());
        if (translation != null) {
            return translation;
        }
        for (Translation candidate : translations.values()) {
            if (candidate.getLocale().getLanguage().equals(locale.getLanguage())) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Saves the translation as the chosen one and makes it the app's locale. False when it is
     * already the current one, so nothing needs to restart.
     */
    public final boolean select(Translation translation) {
        if (translation == getCurrentTranslation()) {
            return false;
        }
        preferences().edit().putString(SAVED_LANGUAGE_KEY, translation.getLanguageTag()).apply();
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(translation.getLanguageTag()));
        return true;
    }
}

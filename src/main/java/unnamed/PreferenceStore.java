/*
 * Reads user settings from the app's private SharedPreferences file. Each setting's key is itself
 * a string resource, so every getter first resolves the key through getStringRes and then reads
 * the stored value. Settings with a fixed set of values are matched by their stored string and
 * fall back to a set default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.lannodex.planktimer.backend.client.ApiEnvironment;
import org.lannodex.planktimer.preferences.GenderPreference;
import org.lannodex.planktimer.preferences.ThemePreference;

public final class PreferenceStore {
    public final Context context;
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.context = context;
        // The package name plus "_preferences" is the file name that Android's default preferences
        // helper uses, so values written through that helper are read here.
        String name = context.getPackageName() + "_preferences";
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Calling getClass() acts as a null check: a null from getSharedPreferences throws
        // NullPointerException here rather than on a later read.
        prefs.getClass();
        this.prefs = prefs;
    }

    public final String getStringRes(int res) {
        String s = this.context.getResources().getString(res);
        s.getClass();
        return s;
    }

    public final GenderPreference getGenderPreference() {
        String key = getStringRes(R.gender_key);
        String value = prefs.getString(key, null);
        // An absent key reads as "male". A stored string that matches no entry's value falls back
        // to MALE below.
        if (value == null) value = "male";
        GenderPreference.Companion.getClass();
        GenderPreference pref = null;
        // Linear scan over all entries; the first entry whose getValue equals the stored string
        // wins.
        Iterator<GenderPreference> it = GenderPreference.getEntries().iterator();
        while (it.hasNext()) {
            GenderPreference entry = it.next();
            if (Intrinsics.areEqual(entry.getValue(), value)) {
                pref = entry;
                break;
            }
        }
        if (pref == null) pref = GenderPreference.MALE;
        return pref;
    }

    public final ThemePreference getThemePreference() {
        String key = getStringRes(R.theme_key);
        String value = prefs.getString(key, null);
        // Same lookup as the gender setting, with "system" for an absent key and SYSTEM for an
        // unmatched value.
        if (value == null) value = "system";
        ThemePreference.Companion.getClass();
        ThemePreference pref = null;
        Iterator<ThemePreference> it = ThemePreference.getEntries().iterator();
        while (it.hasNext()) {
            ThemePreference entry = it.next();
            if (Intrinsics.areEqual(entry.getValue(), value)) {
                pref = entry;
                break;
            }
        }
        if (pref == null) pref = ThemePreference.SYSTEM;
        return pref;
    }

    /** The backend that the api_environment setting chooses (production when unset). */
    public final ApiEnvironment getApiEnvironment() {
        // valueOf throws IllegalArgumentException if the stored string is not exactly one of the
        // constant names.
        return ApiEnvironment.valueOf(this.prefs.getString(getStringRes(R.api_environment_key), ApiEnvironment.PRODUCTION.name()));
    }

    /** The custom_api_endpoint setting: the CUSTOM backend's address (a server on this machine). */
    public final String getCustomApiEndpoint() {
        // Returns null when the setting is absent.
        return this.prefs.getString(getStringRes(org.lannodex.planktimer.R.string.custom_api_endpoint_key), null);
    }
}

/*
 * Seventeen constants each pair a language tag with a display name written in that language;
 * getLocale converts the tag through Locale.forLanguageTag on every call, and getEntries lists
 * them in declaration order.
 */
package org.lannodex.planktimer.preferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


/* Represents a language the application can be displayed in.
 */
public enum Translation {
    EN("en", "English"),
    RU("ru", "Русский"),
    UK("uk", "Українська"),
    FR("fr", "Français"),
    DE("de", "Deutsch"),
    KO("ko", "한국어"),
    ES("es", "Español"),
    CA("ca", "Català"),
    JA("ja", "日本語"),
    IT("it", "Italiano"),
    PL("pl", "Polski"),
    TH("th", "ไทย"),
    HI("hi", "हिन्दी"),
    PT("pt", "Português"),
    NL("nl", "Nederlands"),
    /**
     * The only tag with a region: forLanguageTag turns zh-CN into language zh with country CN,
     * while every other tag here gives a language alone.
     */
    ZH("zh-CN", "简体中文"),
    ID("id", "Bahasa Indonesia");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String languageTag;
    private final String displayName;

    Translation(String languageTag, String displayName) {
        this.languageTag = languageTag;
        this.displayName = displayName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() { return displayName; }
    public final String getLanguageTag() { return languageTag; }

    /** The locale of the language tag. */
    public final java.util.Locale getLocale() {
        return java.util.Locale.forLanguageTag(languageTag);
    }
}

/*
 * Names the remote config settings and pairs each constant with the string key that getKey
 * returns.
 */
package org.lannodex.commons.remoteconfig;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoteConfigManager$Config$Key {
    ENABLE_CMP("enable_cmp"),
    ENABLE_CMP_DEBUG("enable_cmp_debug"),
    ADS_BANNER_ID("ads_banner_id"),
    MAX_HISTORY_SIZE_FOR_PROFILE("max_history_size_for_profile"),
    REAUTH_BANNER_ENABLED("reauth_banner_enabled"),
    BACKUP_PROMPT_ENABLED("backup_prompt_enabled"),
    LOGIN_DIALOG_FINISHED_ENABLED("login_dialog_finished_enabled"),
    LOGIN_DIALOG_FINISHED_DELAY_MS("login_dialog_finished_delay_ms");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Each key is the constant's name in lower case; nothing checks that two constants hold
     * different keys, so a new entry must pick an unused one.
     */
    private final String key;

    RemoteConfigManager$Config$Key(String str) {
        this.key = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}

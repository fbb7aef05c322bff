/*
 * Four backend targets, each fixing a base endpoint URL and a Google server client id read through
 * getters; getEntries lists PRODUCTION, BETA, DEVELOPMENT and CUSTOM in that order.
 */
package org.lannodex.planktimer.backend.client;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiEnvironment {
    PRODUCTION(
            "https://api.backend.example/v1/api/fitness/",
            "PRODUCTION_CLIENT_ID.apps.googleusercontent.com"
    ),
    BETA(
            "https://api.beta.backend.example/v1/api/fitness/",
            "BETA_CLIENT_ID.apps.googleusercontent.com"
    ),
    DEVELOPMENT(
            "http://10.0.2.2:8080/v1/api/fitness/",
            "DEVELOPMENT_CLIENT_ID.apps.googleusercontent.com"
    ),
    /**
     * CUSTOM is built with exactly the same two strings as DEVELOPMENT, so the getters give
     * identical results for both.
     */
    CUSTOM(
            "http://10.0.2.2:8080/v1/api/fitness/",
            "DEVELOPMENT_CLIENT_ID.apps.googleusercontent.com"
    );

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String endpoint;
    /**
     * Paired per constant with its endpoint; both are set only by the constructor and never
     * change.
     */
    private final String googleServerClientId;

    ApiEnvironment(String endpoint, String googleServerClientId) {
        this.endpoint = endpoint;
        this.googleServerClientId = googleServerClientId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getEndpoint() {
        return endpoint;
    }

    public final String getGoogleServerClientId() {
        return googleServerClientId;
    }
}

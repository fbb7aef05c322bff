// Stand-in for Play services' Preconditions (not served here): the checks GoogleAuthClient makes.
package com.google.android.gms.common.internal;

/**
 * Throws when a check fails; checkNotNull and checkNotEmpty return their argument when it passes.
 */
public final class Preconditions {
    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}

package com.zennetec.analytics.internal.utils;

public final class RegexUtils {

    /**
     * Returns whether the whole input matches the given pattern.
     */
    public static boolean matches(String pattern, String match) {

        return match.matches(pattern);
    }
}

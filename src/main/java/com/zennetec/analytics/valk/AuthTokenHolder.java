/*
 * Holds the global auth token provider that startSdk installs and getAuthToken reads. It also
 * provides a string decoder that XORs characters with two alternating keys.
 */
package com.zennetec.analytics.valk;

public final class AuthTokenHolder {

    public static ISNAnalyticsAuthTokenProvider authTokenProvider;

    /**
     * Output has the input's length: the last character is XORed with 0x75, the one before it with
     * 0x41, alternating back to index 0; a non-String argument throws ClassCastException.
     */
    public static String decodeString(Object data) {
        String input = (String) data;
        final int len = input.length();
        final char[] buffer = new char[len];
        // Walks the input backwards, alternating the XOR key per character
        for (int i = len - 1; i >= 0; ) {
            char currentChar = input.charAt(i);
            i--;
            buffer[i + 1] = (char) (currentChar ^ 0x75);
            if (i < 0) break;
            char nextChar = input.charAt(i);
            i--;
            buffer[i + 1] = (char) (nextChar ^ 0x41);
        }
        return new String(buffer);
    }

    public static String getAuthToken() {
        // Throws NullPointerException if no provider has been installed.
        return authTokenProvider.getAuthToken();
    }
}

/*
 * Single-method contract for a supplier of a user-agent string, implemented by
 * LibraryVersionUserAgent.
 */
package app.libversion;

public interface UserAgentSource {
    String getUserAgent();
}

// Stand-in for PFLockScreen (com.beautycoder:pflockscreen), which the registry does not serve.
// Written from this project's callers.
package com.beautycoder.pflockscreen.security;

/** Raised when a key cannot be made, found or used. */
public class PFSecurityException extends Exception {
    public PFSecurityException(String message) {
        super(message);
    }

    public PFSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}

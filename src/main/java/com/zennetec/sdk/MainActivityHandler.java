package com.zennetec.sdk;

/**
 * Implemented by the app's main activity; contexts that are not the main activity are handed a
 * handler that answers false.
 */
public interface MainActivityHandler {
    boolean isMainActivity();
}

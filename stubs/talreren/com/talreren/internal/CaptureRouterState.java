package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class CaptureRouterState (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public final class CaptureRouterState {
    public volatile boolean inCapturing;
    public volatile boolean toBeStopped;
    public volatile boolean paused;

    /** Results are delivered only while capturing is neither paused nor being stopped. */
    public boolean isActive() {
        return !paused && !toBeStopped;
    }
}

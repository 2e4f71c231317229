package com.talreren.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the barcode vendor SDK class MainThreadHandler (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public final class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }
}

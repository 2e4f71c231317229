package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class NativeLibraryLoader (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The classes that read a field here only need that to run first.
 */
public final class NativeLibraryLoader {
    /** 1 when the SDK's native libraries loaded, else 0; on this build they are not part of the app. */
    public static final int loaded;
    public static final int loadState;
    public static final int initFlag;
    public static final int initToken;
    public static final int status;
    public static final int initMarker;

    static {
        // The SDK's native libraries (and their names) are not in the tree, so nothing is loaded.
        loaded = loadState = initFlag = initToken = status = initMarker = 0;
    }

    private NativeLibraryLoader() {
    }
}

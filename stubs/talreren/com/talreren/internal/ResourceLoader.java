package com.talreren.internal;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the barcode vendor SDK class ResourceLoader (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public interface ResourceLoader {
    /** The resource kind, also the asset folder its files are in. */
    String getName();

    void loadResources(Application application, CopyOnWriteArrayList<String> loadedSet);

    boolean loadResource(Application application, String cacheKey, int requestCode);

    String getDownloadUrl();

    boolean loadResourceFromSource(Application application, String cacheKey, String source, int requestCode);

    String getLocalPath(Context context);

    boolean onResourceMissing(Context context, String resourceName, int requestCode);
}

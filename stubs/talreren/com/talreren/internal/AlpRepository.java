package com.talreren.internal;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the barcode vendor SDK class AlpRepository (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The base of the SDK resource loaders (models, dictionaries, character sets).
 */
public abstract class AlpRepository implements ResourceLoader {

    /** Hands one resource file's bytes to the engine; 0 means accepted. */
    public abstract int appendBuffer(String resourceName, byte[] resourceBuffer, int requestCode);

    public String getFileExtension() {
        return ".data";
    }

    /** Appends every asset of this kind not loaded yet. */
    @Override
    public void loadResources(Application application, CopyOnWriteArrayList<String> loadedSet) {
        String[] names;
        try {
            names = application.getAssets().list(getName());
        } catch (IOException e) {
            return;
        }
        if (names == null) {
            return;
        }
        for (String fileName : names) {
            if (fileName.endsWith(getFileExtension())) {
                String key = fileName.substring(0, fileName.length() - getFileExtension().length());
                if (loadedSet.addIfAbsent(key)) {
                    loadResource(application, key, 0);
                }
            }
        }
    }

    /** From the app's assets, else from the local cache, else as a missing resource. */
    @Override
    public boolean loadResource(Application application, String cacheKey, int requestCode) {
        byte[] bytes = AssetTemplateReader.readAsset(application, getName() + "/" + cacheKey + getFileExtension());
        if (bytes == null) {
            String localPath = getLocalPath(application);
            if (localPath != null) {
                return loadResourceFromSource(application, cacheKey, new File(localPath, cacheKey + getFileExtension()).getPath(), requestCode);
            }
            return onResourceMissing(application, cacheKey, requestCode);
        }
        return appendBuffer(cacheKey, bytes, requestCode) == 0;
    }

    @Override
    public boolean loadResourceFromSource(Application application, String cacheKey, String source, int requestCode) {
        File file = new File(source);
        if (!file.isFile()) {
            return onResourceMissing(application, cacheKey, requestCode);
        }
        try {
            return appendBuffer(cacheKey, Files.readAllBytes(file.toPath()), requestCode) == 0;
        } catch (IOException e) {
            return false;
        }
    }

    /** Nothing is downloaded here: a resource that is not in the app stays missing. */
    @Override
    public boolean onResourceMissing(Context context, String resourceName, int requestCode) {
        return false;
    }
}

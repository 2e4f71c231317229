/*
 * Registers parser resources bundled in the app's ParserResources assets folder. Each .dcpres file
 * holds a specification, native code names the companion content file it needs, and both texts go
 * to native code together. loadResources handles every bundled file in one pass and records keys
 * in the shared loadedSet, while loadResource handles a single key on demand. No download or
 * other-source path is offered.
 */
package com.talreren.cvr.resource_loader;

import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.talreren.internal.AssetTemplateReader;
import com.talreren.internal.ResourceLoader;

public final class ParserResourceLoader implements ResourceLoader {
    @Override
    public String getName() {
        return "ParserResources";
    }

    @Override
    public void loadResources(Application application, CopyOnWriteArrayList<String> loadedSet) {
        String[] resourceNames;
        try {
            // On an IOException the stack trace is printed and nothing loads.
            resourceNames = application.getAssets().list(getName());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        if (resourceNames != null) {
            HashMap<String, String> regexContentMap = new HashMap<>();
            for (String resourceName : resourceNames) {
                if (resourceName.endsWith(".dcpres")) {
                    // Drops the 7-character ".dcpres" suffix, e.g. "abc.dcpres" gives the key
                    // "abc".
                    String cacheKey = resourceName.substring(0, resourceName.length() - 7);

                    if (loadedSet.contains(cacheKey)) {
                        continue;
                    } else {
                        // The key is recorded before reading, so a file whose content turns out to
                        // be missing is still marked and is not retried in later passes.
                        loadedSet.add(cacheKey);
                    }

                    String specification = AssetTemplateReader.readAssetText(application, getName() + "/" + resourceName);
                    String regexName = NativeResourceLoaderUtil.nativeGetMapNameBySpecification(specification, specification.length());
                    // Caches content per name for this call only. A missing or empty file is
                    // stored as null, so containsKey still remembers it and the append below is
                    // skipped.
                    if (!regexContentMap.containsKey(regexName)) {
                        String content = AssetTemplateReader.readAssetText(application, getName() + "/" + regexName);
                        if (content == null || content.isEmpty()) {
                            content = null;
                        }
                        regexContentMap.put(regexName, content);
                    }

                    String regexContent = regexContentMap.get(regexName);
                    if (regexContent != null) {
                        NativeResourceLoaderUtil.nativeAppendResourceBuffer(resourceName, specification, specification.length(), regexContent, regexContent.length());
                    }
                }
            }
        }
    }

    @Override
    public boolean loadResource(Application application, String cacheKey, int requestCode) {
        // Unlike loadResources, this neither consults nor updates loadedSet, and it appends an
        // empty content file as well.
        String resourceName = cacheKey + ".dcpres";
        String specification = AssetTemplateReader.readAssetText(application, getName() + "/" + resourceName);
        if (specification == null)
            return false;

        String regexName = NativeResourceLoaderUtil.nativeGetMapNameBySpecification(specification, specification.length());
        if (regexName != null && !regexName.isEmpty()) {
            String regexContent = AssetTemplateReader.readAssetText(application, getName() + "/" + regexName);
            if (regexContent != null) {
                NativeResourceLoaderUtil.nativeAppendResourceBuffer(cacheKey + ".dcpres", specification, specification.length(), regexContent, regexContent.length());
                // Returns true only when both texts were found and appended.
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    @Override
    public boolean loadResourceFromSource(Application application, String cacheKey, String source, int requestCode) {
        // Always reports failure, so no alternate source is supported.
        return false;
    }

    @Override
    public String getLocalPath(Context context) {
        return null;
    }

    @Override
    public boolean onResourceMissing(Context context, String resourceName, int requestCode) {
        // Always reports failure, so there is no missing-resource fallback.
        return false;
    }
}

/*
 * Keeps a process-wide map from formatted keys to SettingEntry values, and each mutation is
 * guarded by synchronizing on the map itself. Keys built by getOrCreateToken set the enabled flag
 * to false, and those built by putToken set it to true. Private or visible entries are also
 * written to the current LifecycleSession settings, and reloadFromContext rebuilds the map from
 * settings entries that carry PREFIX.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.valk.AuthTokenHolder;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * Caches third-party keys and their tokens in memory.
 */
public final class PropertyCache {
    private HashMap<String, SettingEntry> cache;
    private static PropertyCache instance;
    /**
     * parseKey skips this prefix plus one following character before reading the label.
     */
    private static final String PREFIX="SNAnalytics_3p";

    private PropertyCache() {
        cache = new HashMap<>();
    }

    /**
     * The enabled and visible flags are written as 1 or 0, so the same label with different flags
     * gives distinct keys.
     */
    private static String formatKey(String key, boolean isEnabled, boolean isVisible) {
        return String.format(Locale.US, Constants.decodeString(""), PREFIX, key, isEnabled ? 1 : 0, isVisible ? 1 : 0);
    }

    /**
     * The label is the text before the last separator, and in the text after it, a '1' at position
     * 1 means enabled and a '1' at position 3 means visible.
     */
    public static SettingEntry parseKey(String key) {
        SettingEntry result = new SettingEntry();
        String cleanVal = key.substring(PREFIX.length() + 1);
        int idx = cleanVal.lastIndexOf(AuthTokenHolder.decodeString(""));
        result.setLabel(cleanVal.substring(0, idx));
        cleanVal = cleanVal.substring(idx+1);
        result.setEnabled(cleanVal.charAt(1) == '1');
        result.setVisible(cleanVal.charAt(3) == '1');
        return result;
    }

    /**
     * Lazy singleton: synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized PropertyCache getInstance() {
        if (instance == null) instance = new PropertyCache();
        return instance;
    }

    public String getOrCreateToken(String key, boolean isPrivate) {
        if (StringUtils.isBlank(key)) {
            Logger.log(3, AuthTokenHolder.decodeString(""));
            return null;
        }
        // The key is normalized, so " Foo" and "foo" share one entry.
        key = key.trim().toLowerCase();
        synchronized (cache) {
            // The enabled flag is false here, so a label stored through putToken (enabled true)
            // lives under a different key and is never returned by this method.
            String fullkey = formatKey(key, false, isPrivate);
            if (!cache.containsKey(fullkey)) {
                // The token is a random UUID string with the characters given by a decoded
                // constant removed.
                String token = UUID.randomUUID().toString().replace(Constants.decodeString(""), "");
                cache.put(fullkey, new SettingEntry(key, token, false, isPrivate));
                if (isPrivate) {
                    LifecycleSession sdk = SNAnalytics.getCurrInstanceContext();
                    if(sdk==null) {
                        Logger.log(3, AuthTokenHolder.decodeString(""));
                        return null;
                    }
                    sdk.getSettings().putPrefixedValue(token, fullkey);

                }
            }
            return cache.get(fullkey).getValue();
        }
    }

    /**
     * reloadFromContext clears the map again and then refills it from settings, so entries that
     * exist only in memory are dropped.
     */
    public void clearAll() {
        synchronized (cache) {
            cache.clear();
            reloadFromContext();
        }
    }

    void reloadFromContext() {
        // Locking the same monitor that clearAll already holds is allowed, because Java monitors
        // are reentrant.
        synchronized (cache) {
            cache.clear();
            LifecycleSession sdk = SNAnalytics.getCurrInstanceContext();
            if (sdk != null) {
                cache.putAll(sdk.getSettings().getEntriesWithPrefix(PREFIX));
            }
        }
    }

    public void putToken(String key, String value, boolean isVisible) {
        if (StringUtils.isBlank(key)) {
            Logger.log(3, Constants.decodeString(""));
            return;
        }
        key = key.trim().toLowerCase();
        synchronized (cache) {
            String fullKey = formatKey(key, true, isVisible);
            if (StringUtils.isBlank(value)) { //If the user just wants to remove the key
                cache.remove(fullKey);
            } else {
                cache.put(fullKey, new SettingEntry(key, value, true, isVisible));
            }
            // Only visible entries are written to the session settings, with the value as the
            // first argument and the full key as the second.
            if (isVisible) {
                LifecycleSession sdk = SNAnalytics.getCurrInstanceContext();
                if(sdk==null) {
                    Logger.log(3, AuthTokenHolder.decodeString(""));
                    return;
                }
                sdk.getSettings().putPrefixedValue(value, fullKey);
            }
        }
    }

    /**
     * Returns the map in use. When moveInitialState is true, a new map is installed and refilled
     * from settings, so the caller gets the old map and the instance no longer changes it; when it
     * is false, the live map itself is returned.
     */
    public HashMap<String, SettingEntry> swapCache(boolean moveInitialState) {
        HashMap<String, SettingEntry> oldCache = cache;
        if (moveInitialState) {
            synchronized (oldCache) {
                cache = new HashMap<>();
                reloadFromContext();
            }
        }
        return oldCache;
    }
}

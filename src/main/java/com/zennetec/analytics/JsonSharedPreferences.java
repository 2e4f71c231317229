/*
 * Implements the SharedPreferences contract over an in-memory map that is filled once from the
 * JSON file at construction and rewritten whole on every commit. Getters take the instance lock
 * and convert the stored Object, falling back to the default when its type does not fit. Editors
 * collect puts, removals and a clear flag. Commit applies them under both locks and saves, and
 * only then, outside the locks, tells each listener about each changed key. String sets are stored
 * as JSON arrays and read back as HashSets.
 */
package com.zennetec.analytics;

import android.content.SharedPreferences;

import com.zennetec.analytics.internal.layers.store.CacheStore;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SharedPreferences kept as one JSON file in the SDK's cache store (the store's file listings skip that file).
 */
public final class JsonSharedPreferences implements SharedPreferences {

    public static final String fileName = PreferenceStore.APP_NAME + ".json";

    private final CacheStore cacheStore;
    private final Map<String, Object> values = new HashMap<>();
    /**
     * Copy-on-write lets commit walk the listeners without a lock while others register or
     * unregister.
     */
    private final CopyOnWriteArrayList<OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    public JsonSharedPreferences(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
        load();
    }

    private File file() {
        return cacheStore.getFile(fileName);
    }

    private synchronized void load() {
        try {
            File file = file();
            if (!file.exists()) {
                return;
            }
            JSONObject json = new JSONObject(CacheStore.readString(file));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                // save writes string sets as arrays, so each array is rebuilt as a HashSet;
                // numbers, booleans and strings stay as org.json parsed them.
                if (value instanceof JSONArray) {
                    Set<String> set = new HashSet<>();
                    JSONArray array = (JSONArray) value;
                    for (int i = 0; i < array.length(); i++) {
                        set.add(array.getString(i));
                    }
                    value = set;
                }
                values.put(key, value);
            }
        } catch (Exception e) {
            // A read or parse failure is logged and ends loading; keys read before it stay in the
            // map.
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    private synchronized boolean save() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                json.put(entry.getKey(), value instanceof Set ? new JSONArray((Set<?>) value) : value);
            }
            cacheStore.writeFile(fileName, json.toString().getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
            // Failure is reported as false, but the in-memory map already holds the commit's
            // changes.
            return false;
        }
    }

    @Override
    public synchronized Map<String, ?> getAll() {
        // Returns a copy, so callers never touch the live map outside the lock.
        return new HashMap<>(values);
    }

    @Override
    public synchronized String getString(String key, String defValue) {
        Object value = values.get(key);
        // Any stored type answers through toString, so an int 5 read with getString gives "5".
        return value != null ? value.toString() : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
        Object value = values.get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defValues;
    }

    @Override
    public synchronized int getInt(String key, int defValue) {
        Object value = values.get(key);
        // Reloaded numbers have whatever Number type org.json chose, so each numeric getter
        // converts; a float 1.5 that is saved, reloaded and read with getInt gives 1.
        return value instanceof Number ? ((Number) value).intValue() : defValue;
    }

    @Override
    public synchronized long getLong(String key, long defValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defValue;
    }

    @Override
    public synchronized float getFloat(String key, float defValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defValue;
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object value = values.get(key);
        // Only a stored Boolean counts; the string "true" gives the default.
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public Editor edit() {
        return new JsonEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    private final class JsonEditor implements Editor {
        private final Map<String, Object> changes = new HashMap<>();
        private final Set<String> removals = new HashSet<>();
        private boolean clear;

        @Override
        public Editor putString(String key, String value) {
            return put(key, value);
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            return put(key, values == null ? null : new HashSet<>(values));
        }

        @Override
        public Editor putInt(String key, int value) {
            return put(key, value);
        }

        @Override
        public Editor putLong(String key, long value) {
            return put(key, value);
        }

        @Override
        public Editor putFloat(String key, float value) {
            return put(key, value);
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return put(key, value);
        }

        private synchronized Editor put(String key, Object value) {
            // Null means removal, as SharedPreferences defines it; between a put and a remove of
            // one key, the last call wins.
            if (value == null) {
                removals.add(key);
                changes.remove(key);
            } else {
                changes.put(key, value);
                removals.remove(key);
            }
            return this;
        }

        @Override
        public synchronized Editor remove(String key) {
            return put(key, null);
        }

        @Override
        public synchronized Editor clear() {
            // The clear runs first in commit, so puts made on this same editor survive it.
            clear = true;
            return this;
        }

        @Override
        public boolean commit() {
            Set<String> changed = new HashSet<>();
            boolean saved;
            // Lock order is preferences then editor; put, remove and clear take only the editor
            // lock, so they cannot close a cycle with commit.
            synchronized (JsonSharedPreferences.this) {
                synchronized (this) {
                    if (clear) {
                        // Every key present before the clear is reported, even one that a put
                        // brings back.
                        changed.addAll(values.keySet());
                        values.clear();
                    }
                    for (String key : removals) {
                        // Removing an absent key reports nothing, while every put key is reported
                        // even if its value is unchanged.
                        if (values.remove(key) != null) {
                            changed.add(key);
                        }
                    }
                    values.putAll(changes);
                    changed.addAll(changes.keySet());
                }
                // Saving inside the preferences lock keeps another commit from changing the map
                // between the update and the write.
                saved = save();
            }
            // Listeners run on the committing thread after the locks are released, once for each
            // changed key.
            for (OnSharedPreferenceChangeListener listener : listeners) {
                for (String key : changed) {
                    listener.onSharedPreferenceChanged(JsonSharedPreferences.this, key);
                }
            }
            return saved;
        }

        @Override
        public void apply() {
            // Writes synchronously, like commit, and drops the result.
            commit();
        }
    }
}

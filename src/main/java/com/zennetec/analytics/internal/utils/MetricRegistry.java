/*
 * Process-wide singleton mapping string keys to ElapsedTimer2 timers: callers fetch or lazily
 * create a timer by key, later take the whole map, optionally swapping in an empty one, and turn
 * it into JSON of each timer's average milliseconds. getOrCreate, clear and the swap in
 * takeEntries all lock on the map object that is current when they run.
 */
package com.zennetec.analytics.internal.utils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public final class MetricRegistry {

    private static MetricRegistry instance;

    /**
     * Replaced rather than cleared by takeEntries(true), so a lock taken on it covers whichever
     * map was current at that moment.
     */
    private HashMap<String, ElapsedTimer2> entries;

    // Reverses the alternating XOR applied to stored strings, walking from the end.
    public static String decode(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            // Same walk as FileUtils.decode, but the last character and every second one before it
            // use 0x10 and the rest use 0x19.
            chars[index] = (char) (text.charAt(index) ^ 0x10);
            int previous = index - 1;
            if (previous < 0) {
                break;
            }
            index -= 2;
            chars[previous] = (char) (text.charAt(previous) ^ 0x19);
        }
        return new String(chars);
    }

    /**
     * The class-level lock makes the lazy creation happen once even when several threads call this
     * first at the same time.
     */
    public synchronized static MetricRegistry getInstance() {
        if (instance == null) {
            instance = new MetricRegistry();
        }

        return instance;
    }

    private MetricRegistry() {
        entries = new HashMap<>();
    }

    @NonNull
    public ElapsedTimer2 getOrCreate(@NonNull String key) {
        ElapsedTimer2 timer;

        // Lookup and insert under one lock, so two threads asking for a new key get the same timer
        // instead of each storing its own.
        synchronized (entries) {
            timer = entries.get(key);
            if (timer == null) {
                timer = new ElapsedTimer2(key);
                entries.put(key, timer);
            }
        }

        return timer;
    }

    /**
     * Takes the instance lock and then the map lock, so it waits for any getOrCreate that is
     * inside its synchronized block.
     */
    public synchronized void clear() {
        synchronized (entries) {
            this.entries.clear();
        }
    }

    @NonNull
    public HashMap<String, ElapsedTimer2> takeEntries(boolean clear) {
        // Use lock to keep the update threads from accessing the map in the middle of this.
        HashMap<String, ElapsedTimer2> entries = this.entries;

        // With clear, the caller receives the old map and later getOrCreate calls fill a fresh
        // one; without clear, the live map itself is returned and can still change under the
        // caller.
        if (clear) {
            synchronized (entries) {
                this.entries = new HashMap<>();
                return entries;
            }
        }

        return entries;
    }

    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    public static JSONObject toJson(@NonNull HashMap<String,ElapsedTimer2> entries)
            throws JSONException {
        JSONObject entriesJson = new JSONObject();

        int value;
        for (Map.Entry<String, ElapsedTimer2> entry: entries.entrySet()) {
            value = entry.getValue().averageMillis();
            // A negative average, for example -1, leaves that key out of the JSON; an empty map
            // gives an empty object.
            if (value >= 0) {
                entriesJson.put(entry.getKey(), value);
            }
        }

        return entriesJson;
    }
}

/*
 * Persists SDK state as key/value entries in a JsonSharedPreferences built over a CacheStore and
 * read through the SharedPreferences API. It holds the user and client ids, the tracking level,
 * the offline config and its policy, queued offline sessions, metadata errors, a fallback hash and
 * a map of log upload policy states. Enums are stored as ordinals, so reordering the constants of
 * OfflineConfigPolicy, SNAnalyticsTrackingLevel or PolicyState changes what already-stored values
 * mean. Every write commits synchronously, and list-like values are rewritten whole on each
 * change.
 */
package com.zennetec.analytics.internal.utils;

import android.content.SharedPreferences;

import com.zennetec.analytics.JsonSharedPreferences;
import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.layers.network.Networker;
import com.zennetec.analytics.internal.layers.network.PolicyState;
import com.zennetec.analytics.internal.layers.network.configs.OfflineConfigPolicy;
import com.zennetec.analytics.internal.layers.store.CacheStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PreferenceStore {

    public static final String USER_ID_KEY = "SNAnalytics_UserId";

    public final static String TRACKING_CONSENT_KEY = "SNAnalytics_TrackingConsentEnum";

    private static final String OFFLINE_CONFIG_KEY = "SNAnalytics_OfflineConfig";
    private static final String OFFLINE_CONFIG_POLICY_KEY = "SNAnalytics_OfflineConfigPolicy";
    public static final String APP_NAME = "SNAnalytics";
    private static final String CLIENT_ID_KEY = "SNAnalytics_ClientId";
    /**
     * Held by the methods for the offline config and its policy, offline sessions, the fallback
     * hash, putOrRemove and the prefix scan. This keeps their read-modify-write steps from
     * interleaving within one instance.
     */
    private final Object lock = new Object();
    private static final String OFFLINE_SESSIONS_KEY = "SNAnalytics_OfflineSessions";
    private static final String VALID_FALLBACK_HASH_KEY = "SNAnalytics_ValidFallbackHash";
    private static final String METADATA_ERRORS_KEY = "SNAnalytics_MetadataErrors";
    private static final String LOGS_UPLOAD_POLICIES_KEY = "SNAnalytics_LogsUploadPolicies";
    /**
     * Returned by preferences() as a plain SharedPreferences, so all reads and edits go through
     * it.
     */
    private JsonSharedPreferences store;

    public PreferenceStore(final CacheStore cacheStore) {
        this.store = new JsonSharedPreferences(cacheStore);
    }

    // Decodes a string whose characters were XORed with alternating keys, starting from the end.
    public static String xorDecode(Object obj) {
        String original = (String) obj;
        char[] decoded = new char[original.length()];
        for (int i = decoded.length - 1; i >= 0; --i) {
            decoded[i] = (char) (original.charAt(i) ^ 0x43);
            // The pre-decrement moves to the partner index and ends the loop when it drops below
            // zero. For length 3, index 2 uses 0x43, index 1 uses 0x5A and index 0 uses 0x43
            // again.
            if (--i >= 0) {
                decoded[i] = (char) (original.charAt(i) ^ 0x5A);
            }
        }
        return new String(decoded);
    }

    /**
     * Returns null when no errors are stored. A stored element that is not a JSONObject makes the
     * cast throw ClassCastException.
     */
    private ArrayList<Map<String, Object>> readMetadataErrorList() throws JSONException {
        JSONArray raw = getMetadataErrors();
        if (raw == null) {
            return null;

        } else {
            ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < raw.length(); i++) {
                Object obj = raw.get(i);
                list.add(JsonUtils.toMap(((JSONObject) obj)));
            }
            return list;
        }
    }

    private SharedPreferences preferences() {
        return store;

    }

    /**
     * Every loggerName maps to the same key, so all policy entries share one stored JSON object.
     */
    private String logPolicyKey(final String loggerName) {
        return LOGS_UPLOAD_POLICIES_KEY;
    }

    public void setOfflineConfigPolicy(final OfflineConfigPolicy offlinePolicy) {
        synchronized (lock) {
            this.preferences().edit().putInt(OFFLINE_CONFIG_POLICY_KEY, offlinePolicy.ordinal()).commit();
        }
    }

    public OfflineConfigPolicy getOfflineConfigPolicy() {
        synchronized (lock) {
            final SharedPreferences preferences = this.preferences();
            if (!preferences.contains(OFFLINE_CONFIG_POLICY_KEY)) {
                return null;
            } else {
                // The -1 default is unreachable because contains was checked first; a stored
                // ordinal outside the enum range throws ArrayIndexOutOfBoundsException.
                return OfflineConfigPolicy.values()[preferences.getInt(OFFLINE_CONFIG_POLICY_KEY, -1)];
            }
        }
    }

    public String getUserId() {
        SharedPreferences preferences = this.preferences();
        return preferences.getString(USER_ID_KEY, null);
    }

    public void setValidFallbackHash(String validFallbackHash) {
        synchronized (this.lock) {
            this.preferences().edit().putString(VALID_FALLBACK_HASH_KEY, validFallbackHash).commit();
        }
    }

    public void setOfflineConfig(final JSONObject settings) {
        // A null config leaves any previously stored config untouched instead of clearing it.
        if (settings == null) return;
        synchronized (lock) {
            this.preferences().edit().putString(OFFLINE_CONFIG_KEY, settings.toString()).commit();
        }
    }

    public void putOrRemove(String name, String hash) {
        synchronized (lock) {
            SharedPreferences.Editor editor = this.preferences().edit();
            // A blank hash deletes the key, so later reads of it return their defaults.
            if (StringUtils.isBlank(hash))
                editor.remove(name);
            else
                editor.putString(name, hash);
            editor.commit();
        }
    }

    public boolean containsKey(final String key) {
        return this.preferences().contains(key);
    }

    public void clearOfflineSessions() {
        synchronized (lock) {
            SharedPreferences preferences = this.preferences();
            // Removes and logs only when sessions exist, so clearing an empty queue writes
            // nothing.
            if (preferences.contains(OFFLINE_SESSIONS_KEY)) {
                preferences.edit().remove(OFFLINE_SESSIONS_KEY).commit();
                Logger.logEvent(1, PreferenceStore.xorDecode(""));
            }
        }
    }

    public JSONArray getMetadataErrors() throws JSONException {
        SharedPreferences preferences = this.preferences();
        // Null means "never recorded"; stored text that is not valid JSON throws JSONException to
        // the caller.
        if (!preferences.contains(METADATA_ERRORS_KEY)) return null;
        final String string = preferences.getString(METADATA_ERRORS_KEY,
                PreferenceStore.xorDecode(""));
        return new JSONArray(string);

    }

    public void setUserId(String userId) {
        this.preferences().edit().putString(USER_ID_KEY, userId).commit();
    }

    public SNAnalyticsTrackingLevel getTrackingLevel() {
        final SharedPreferences preferences = this.preferences();
        // With nothing stored, the default 0 selects the first SNAnalyticsTrackingLevel constant.
        return SNAnalyticsTrackingLevel.values()[preferences.getInt(TRACKING_CONSENT_KEY, 0)];
    }

    public String getValidFallbackHash() {
        synchronized (lock) {
            return this.preferences().getString(VALID_FALLBACK_HASH_KEY, null);
        }
    }

    public JSONObject getOfflineConfig() {
        synchronized (this.lock) {
            String value = this.preferences().getString(OFFLINE_CONFIG_KEY, null);
            // Stored text that fails to parse is logged and treated like a missing config,
            // returning null.
            if (value != null)
                try {
                    return new JSONObject(value);
                } catch (JSONException e) {
                    AnalyticsLogger.logError(e, com.zennetec.analytics.internal.utils.broadcasts.EventBus.unscramble(""));
                }
            return null;
        }
    }

    /**
     * Appends by parsing the whole stored array, adding one element and writing it all back, so
     * each call costs more as the queue grows. If the stored array cannot be parsed, the exception
     * is thrown before anything is written.
     */
    public void addOfflineSession(final JSONObject session) throws JSONException {
        synchronized (lock) {
            final SharedPreferences preferences = this.preferences();
            final String value = preferences.getString(OFFLINE_SESSIONS_KEY, null);
            final JSONArray fromSharedPrefs = (value != null) ? new JSONArray(value) : new JSONArray();
            fromSharedPrefs.put(session);
            preferences.edit().putString(OFFLINE_SESSIONS_KEY, fromSharedPrefs.toString()).commit();
            Logger.logEventWithArgs(1, com.zennetec.analytics.internal.utils.broadcasts.EventBus.unscramble(""),
                    fromSharedPrefs.toString());
        }
    }

    public String getClientId() {
        SharedPreferences preferences = preferences();
        // A missing client id yields the decoded default instead of null.
        return preferences.getString(CLIENT_ID_KEY,
                PreferenceStore.xorDecode(""));
    }

    public void setClientId(final String clientId) {
        this.preferences().edit().putString(CLIENT_ID_KEY, clientId).commit();
    }

    /**
     * Scans every stored key. Each match is parsed by PropertyCache.parseKey and given its value
     * as text through toString, so non-string values come back as their string form. The result is
     * keyed by the full stored key.
     */
    public HashMap<String, SettingEntry> getEntriesWithPrefix(String prefix) {
        synchronized (lock) {
            final Map<String, ?> all = this.preferences().getAll();
            final HashMap<String, SettingEntry> entries = new HashMap<String, SettingEntry>();

            for (String key : all.keySet()) {
                if (key.startsWith(prefix)) {
                    final SettingEntry entry = PropertyCache.parseKey(key);
                    entry.setValue(all.get(key).toString());
                    entries.put(key, entry);
                }
            }
            return entries;
        }
    }

    /**
     * Typed as Object but yields either null, when no sessions are queued, or a JSONArray.
     */
    public Object getOfflineSessions() throws JSONException {
        synchronized (this.lock) {
            final String value = this.preferences().getString(OFFLINE_SESSIONS_KEY, null);
            if (value == null) {
                return null;
            }

            return new JSONArray(value);
        }
    }

    /**
     * Takes the value first and the key second; the stored name wraps key between a decoded prefix
     * and suffix.
     */
    public void putPrefixedValue(String value, String key) {
        SharedPreferences prefs = preferences();
        String name = new StringBuilder().insert(0, com.zennetec.analytics.internal.utils.broadcasts.EventBus.unscramble("")).append(key).append(PreferenceStore.xorDecode("")).toString();
        prefs.edit().putString(name, value).commit();
    }

    public String getPrefixedValue(String key) {
        SharedPreferences pref = preferences();
        String name = new StringBuilder().insert(0, PreferenceStore.xorDecode("")).append(key).append(com.zennetec.analytics.internal.utils.broadcasts.EventBus.unscramble("")).toString();
        return pref.getString(name, PreferenceStore.xorDecode(""));
    }

    /**
     * Returns the commit result, so false means the level was not written.
     */
    public boolean setTrackingLevel(SNAnalyticsTrackingLevel trackingLevel) {
        return this.preferences().edit().putInt(TRACKING_CONSENT_KEY, trackingLevel.ordinal()).commit();
    }

    /**
     * Rewrites the whole error list. When none is stored, a new list starting with this error is
     * created, so the first call stores a one-element array.
     */
    public void addMetadataError(final HashMap<String, Object> metadataError) throws JSONException {
        ArrayList<Map<String, Object>> errors = readMetadataErrorList();
        if (errors == null) errors = new ArrayList<Map<String, Object>>();
        errors.add(metadataError);

        final SharedPreferences preferences = this.preferences();
        Logger.logEvent(1, PreferenceStore.xorDecode(""));
        preferences.edit().remove(METADATA_ERRORS_KEY)
                .putString(METADATA_ERRORS_KEY, new JSONArray(errors).toString())
                .commit();
    }

    /**
     * Wipes every key in the store, including user id, client id, tracking consent and queued
     * sessions.
     */
    public void clearAll() {
        this.preferences().edit().clear().commit();
    }

    public void removePolicyEntry(final String name, final String loggerName) throws JSONException {
        final SharedPreferences preferences = this.preferences();
        final String policyKey = this.logPolicyKey(loggerName);
        final String json = preferences.getString(policyKey, null);
        // No stored policy map means there is nothing to remove, so nothing is written or logged.
        if (json == null) return;
        final JSONObject current = new JSONObject(json);
        current.remove(name);
        preferences.edit().putString(policyKey, current.toString()).commit();
        Logger.logEventWithArgs(1, com.zennetec.analytics.internal.utils.broadcasts.EventBus.unscramble(""), name);
    }

    public void putPolicyEntry(final String name, final PolicyState onState, final String loggerName) throws JSONException {
        final SharedPreferences preferences = this.preferences();
        final String policyKey = this.logPolicyKey(loggerName);
        final String json = preferences.getString(policyKey, null);
        final JSONObject current = json != null ? new JSONObject(json) : new JSONObject();
        // Stores the PolicyState ordinal under name, replacing any earlier state for that name.
        current.put(name, onState.ordinal());
        preferences.edit().putString(policyKey, current.toString()).commit();
        Logger.logEventWithArgs(1, com.zennetec.analytics.internal.utils.broadcasts.EventBus.unscramble(""), current.toString());
    }

    public void clearMetadataErrors() {
        SharedPreferences preferences = this.preferences();
        Logger.logEvent(1, com.zennetec.analytics.internal.utils.broadcasts.EventBus.unscramble(""));
        preferences.edit().remove(METADATA_ERRORS_KEY).commit();
    }

    /**
     * Returns true only when the effective state equals PolicyState.ON. A stored entry wins;
     * otherwise the ordinal from Networker.getPolicy(loggerName) is used. For example, stored
     * {"a": ON} gives true for "a", while "b" falls back to the Networker policy.
     */
    public boolean isPolicyEntryOn(final String name, final String loggerName) {
        final SharedPreferences preferences = this.preferences();
        final String policyKey = this.logPolicyKey(loggerName);
        final String json = preferences.getString(policyKey, null);
        final int policyFallback = Networker.getPolicy(loggerName).ordinal();
        int determiningState = policyFallback;
        if (json != null) {
            try {
                final JSONObject current = new JSONObject(json);
                // optInt also falls back when the entry exists but is not numeric.
                determiningState = current.optInt(name, policyFallback);
            } catch (JSONException e) {
                // Malformed stored JSON is logged, and the fallback state decides the result.
                AnalyticsLogger.logFormatted(e, PreferenceStore.xorDecode(""), loggerName, name);
            }
        }

        return determiningState == PolicyState.ON.ordinal();
    }

    public void clearOfflineConfig() {
        synchronized (lock) {
            this.preferences().edit().remove(OFFLINE_CONFIG_KEY).commit();
        }
    }
}

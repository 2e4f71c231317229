package com.zennetec.sdk.utils;

import android.content.SharedPreferences;

import com.zennetec.storage.PreferenceProvider;

import java.util.Set;

/**
 * Base of the app's small key-value stores: one named SharedPreferences file, either shared by the
 * whole app or kept per instance (name plus instance URL, see PreferenceProvider). Subclasses read
 * the file directly; {@code preferences}, {@code sharedPreferences} and {@code Prefs} are the same
 * object under the names the subclasses use. Writes are applied asynchronously.
 */
public abstract class NamedPreferences {

    private final String preferencesName;
    protected final SharedPreferences preferences;
    protected final SharedPreferences sharedPreferences;
    @SuppressWarnings("checkstyle:MemberName")
    protected final SharedPreferences Prefs;

    /** A store shared by all instances. */
    protected NamedPreferences(PreferenceProvider preferenceProvider, String name) {
        this(name, preferenceProvider.getSharedPreferences(name));
    }

    /** A store of one instance; a null or empty URL gives the shared store. */
    protected NamedPreferences(PreferenceProvider preferenceProvider, String name, String environmentUrl) {
        this(name, environmentUrl == null || environmentUrl.isEmpty()
                ? preferenceProvider.getSharedPreferences(name)
                : preferenceProvider.getEnvironmentPreferences(name, environmentUrl));
    }

    /** What a per-instance store needs of the session manager: the active instance's URL. */
    public interface ActiveInstance {
        String getInstanceUrl();
    }

    /** A store of the instance that is active when this store is made (RestClient). */
    protected NamedPreferences(PreferenceProvider preferenceProvider, ActiveInstance sessionManager, String name) {
        this(preferenceProvider, name, sessionManager != null ? sessionManager.getInstanceUrl() : null);
    }

    private NamedPreferences(String name, SharedPreferences sharedPreferences) {
        this.preferencesName = name;
        this.preferences = sharedPreferences;
        this.sharedPreferences = sharedPreferences;
        this.Prefs = sharedPreferences;
    }

    public String getPreferencesName() {
        return preferencesName;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /** Removes every key of this store. */
    public void clear() {
        preferences.edit().clear().apply();
    }
}

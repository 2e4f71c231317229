/*
 * A session bound to a ConfigKey that owns a CacheStore named after the key's name and a
 * PreferenceStore built on that store; its id is the client id held in those settings. The copy
 * constructor reuses the old session's key, store, settings and extras, changes only the id, and
 * writes that id into the shared settings. Equality uses key and id, so isDefaultSession compares
 * by value against the static default session in LifecycleManager.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.layers.store.CacheStore;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.MetricRegistry;
import com.zennetec.analytics.internal.utils.PreferenceStore;

import java.util.Map;
import java.util.Objects;

public final class DefaultLifecycleSession implements LifecycleSession {

    /**
     * Package-private so LifecycleManager can replace it when attributes arrive; null until then,
     * and shared by reference with copies.
     */
    Map<String, Object> extras = null;
    private String sessionId;
    private final PreferenceStore settings;
    final ConfigKey key;
    private final CacheStore store;

    DefaultLifecycleSession(DefaultLifecycleSession old, String clientId) {
        key = old.key;
        store = old.store;
        settings = old.settings;
        sessionId = clientId;
        // Settings are the same object as the old session's, so the old session's stored client id
        // changes too.
        getSettings().setClientId(clientId);
        extras = old.extras;
    }

    public DefaultLifecycleSession(ConfigKey key) {
        this.key = key;
        this.store = new CacheStore(key.name);
        this.settings = new PreferenceStore(store);
        // Runs before the client id is read, so files moved into this store are in place first.
        verifyStore();
        this.sessionId = getSettings().getClientId();

        Logger.logArgs(1, MetricRegistry.decode(""), key);
    }

    /**
     * verify the cache data store and starts migration if required.
     * This won't effect the function of the SDK if the migration fails.
     */
    private void verifyStore() {
        CacheStore sdkBaseDir = new CacheStore("");
        CacheStore pubKey = getStore();
        try {
            // Any exception from the move is caught and only logged, so construction never fails
            // because of it.
            boolean state = CacheStore.moveFiles(sdkBaseDir, pubKey);
            if (state) {
                Logger.log(1, Constants.decodeString(""));
            }
        } catch (Exception e) {
            Logger.log(1, MetricRegistry.decode(""));
        }
    }

    @Override
    public CacheStore getStore() {
        return store;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DefaultLifecycleSession)) return false;
        DefaultLifecycleSession session = (DefaultLifecycleSession) o;
        // Same key with a different id is unequal, so a session rebuilt for a new client id no
        // longer equals its predecessor.
        return Objects.equals(key, session.key) && Objects.equals(sessionId, session.sessionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, sessionId);
    }

    @Override
    public boolean isDefaultSession() {
        return this.equals(LifecycleManager.defaultSession);
    }

    @Override
    public String toString() {
        return new StringBuilder().append(Constants.decodeString(""))
                                  .append(key)
                                  .append(MetricRegistry.decode(""))
                                  .append(sessionId)
                                  .append('\'')
                                  .append('}')
                                  .toString();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public PreferenceStore getSettings() {
        return settings;
    }

    @Override
    public Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public ConfigKey getKey() {
        return key;
    }
}

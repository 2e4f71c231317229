/*
 * Holds one pipeline's session state: start data, instance id, a replaceable app key, one
 * preference store and a map of cache stores made on demand. The preference store wraps its own
 * cache store named STORE_NAME, and user id changes go straight to it.
 */
package com.zennetec.analytics.valk.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.layers.store.CacheStore;
import com.zennetec.analytics.internal.utils.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The current pipeline's SDK session: the data the SDK was started with, the app and instance it reports for, its
 * preferences and one cache store per session key.
 */
public final class DefaultSdkSession implements SdkSession {

    private static final String STORE_NAME = "Valk";

    private final FieldNames sdkData;
    private final String instanceId;
    /**
     * Not final, unlike the instance id: setAppKey may replace it after construction.
     */
    private String appKey;
    private final PreferenceStore preferenceStore;
    private final Map<String, CacheStore> cacheStores = new HashMap<>();

    public DefaultSdkSession(FieldNames sdkData, String appKey, String instanceId) {
        this.sdkData = sdkData;
        this.appKey = appKey;
        this.instanceId = instanceId;
        // Built once here, so every caller of getPreferenceStore shares this one instance.
        this.preferenceStore = new PreferenceStore(new CacheStore(STORE_NAME));
    }

    @Override
    public FieldNames getSdkData() {
        return sdkData;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String getInstanceId() {
        return instanceId;
    }

    @Override
    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    /**
     * Synchronized lookup: the first call for a key creates and keeps its store, and later calls
     * with an equal key return that same instance; HashMap also accepts a null key.
     */
    @Override
    public synchronized CacheStore cacheStore(String sessionKey) {
        CacheStore store = cacheStores.get(sessionKey);
        if (store == null) {
            store = new CacheStore(sessionKey);
            cacheStores.put(sessionKey, store);
        }
        return store;
    }

    @Override
    public void setUserId(String userId) {
        preferenceStore.setUserId(userId);
    }
}

package com.zennetec.analytics.valk.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.layers.store.CacheStore;
import com.zennetec.analytics.internal.utils.PreferenceStore;

/**
 * The running analytics SDK as the session layers see it: its data, the application key and
 * instance id that name the session's upload files, its stores and the current user.
 */
public interface SdkSession {
    FieldNames getSdkData();

    String getAppKey();

    void setAppKey(String appKey);

    String getInstanceId();

    PreferenceStore getPreferenceStore();

    /** The cache store holding the files of the session with the given key. */
    CacheStore cacheStore(String sessionKey);

    void setUserId(String userId);
}

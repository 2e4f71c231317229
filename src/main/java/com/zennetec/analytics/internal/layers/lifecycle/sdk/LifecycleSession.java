/*
 * Read view of a session: id, extras, key, backing cache store and preference settings, and
 * whether it is the default session.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.layers.store.CacheStore;
import com.zennetec.analytics.internal.utils.PreferenceStore;

import java.util.Map;

public interface LifecycleSession {
    String getSessionId();
    Map<String, Object> getExtras();
    ConfigKey getKey();

    CacheStore getStore();
    PreferenceStore getSettings();

    boolean isDefaultSession();
}

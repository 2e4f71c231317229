/*
 * Wraps one ConfigKey in a bus event so subscribers can read which component it names; the key is
 * set in the constructor and only read afterwards.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

public final class ComponentBroadcast extends BroadcastEvent {
    private ConfigKey component;

    public ComponentBroadcast(ConfigKey component) {
        this.component = component;
    }

    @Override
    public String toString() {
        // The text comes from CollectionUtils2.decode alone, so it does not include the component.
        return CollectionUtils2.decode("");
    }

    public ConfigKey getComponent() {
        return component;
    }
}

/*
 * Carries a map of attributes as a bus event; the map reference is stored as given and returned
 * unchanged by the getter.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

import java.util.Map;

public final class AttributesBroadcast extends BroadcastEvent {

    private final Map<String, Object> attributes;

    public AttributesBroadcast(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}

/*
 * Event that carries a FieldNames value through the broadcast system. The value is set once at
 * construction and read back unchanged.
 */
package com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.FieldNames;

/**
 * Carries SDK data.
 */
public final class SdkDataBroadcast extends BroadcastEvent {

    private FieldNames data;

    public SdkDataBroadcast(FieldNames data) {
        this.data = data;
    }

    public FieldNames getData(){
        return data;
    }
}

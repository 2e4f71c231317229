/*
 * Defines a bus event with no data of its own; its string form comes from JsonUtils.decode.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

public final class EmptyBroadcast extends BroadcastEvent {


    @Override
    public String toString() {
        return JsonUtils.decode("");
    }
}

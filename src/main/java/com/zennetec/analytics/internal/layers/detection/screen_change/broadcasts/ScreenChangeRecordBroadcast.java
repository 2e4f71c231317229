/*
 * Screen-change broadcast for the RECORD state built from a key, whose name becomes the source,
 * with no activity or fragment and enabled always true.
 */
package com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts;

import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeKey;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeState;

public final class ScreenChangeRecordBroadcast extends ScreenChangeBroadcast {
    public ScreenChangeKey getKey() {
        return key;
    }

    private ScreenChangeKey key;

    public ScreenChangeRecordBroadcast(ScreenChangeKey key) {
        // The key is read before the field is assigned, so a null key fails here.
        super(ScreenChangeState.RECORD, key.getName(), null, null, true);
        this.key = key;
    }
}

/*
 * Turns key events into BACK view events posted through its owning ActionDetector.
 */
package com.zennetec.analytics.internal.layers.detection.action;

import android.view.KeyEvent;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.BroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ViewEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;

final class KeyDetector extends DetectionLayer {
    final ActionDetector owner;

    KeyDetector(ActionDetector owner, GestureDetectionHost host) {
        super(host);

        this.owner = owner;
    }

    @Override
    public void onKeyEvent(KeyEvent event) {
        // Only the down action of the back key counts, so one press with its down and up events
        // yields a single broadcast; other keys are ignored.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            owner.postBroadcast(new ViewEventBroadcast(BroadcastType.BACK));
        }
    }
}

package com.zennetec.analytics.internal.layers.detection.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * The touch interceptor WindowEventDispatcher installs on a popup window: the popup's own
 * interceptor, if it had one, still decides whether the touch is consumed, and the dispatcher
 * reports the touch before and after it (with the same timestamp) like a window touch.
 */
final class PopupTouchListener implements TouchListener {
    private final WindowEventDispatcher dispatcher;
    private final View.OnTouchListener previous;

    PopupTouchListener(WindowEventDispatcher dispatcher, View.OnTouchListener previous) {
        this.dispatcher = dispatcher;
        this.previous = previous;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        long timestamp = System.nanoTime();
        dispatcher.dispatchTouch(event, view, timestamp);
        boolean consumed = previous != null && previous.onTouch(view, event);
        dispatcher.onTouchDispatched(event, view, consumed, timestamp);
        return consumed;
    }
}

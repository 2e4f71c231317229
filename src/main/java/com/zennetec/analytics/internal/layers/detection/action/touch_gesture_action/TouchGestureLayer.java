package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.os.Handler;
import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Posts a touch event for each touch the window sees (its handler) and, once the touch has ended, posts it again as
 * handled; the view the touch went to is set on the event by the tap handler.
 */
public final class TouchGestureLayer extends BaseDetectionLayer {

    final Handler handler;
    private final GestureDetectionHost host;
    private final TouchDispatcher dispatcher;

    long touchTime;
    TouchEventBroadcast touchEvent;
    PendingTouchTask pendingTask;
    final Set<PendingTouchTask> pendingTasks = new CopyOnWriteArraySet<>();

    public TouchGestureLayer(Handler handler, EventBus broadcaster, GestureDetectionHost host, TouchDispatcher dispatcher) {
        super(broadcaster);
        this.handler = handler;
        this.host = host;
        this.dispatcher = dispatcher;
    }

    TouchEventBroadcast createTouchEvent(MotionEvent event) {
        return new TouchEventBroadcast(event);
    }

    @Override
    public DetectionComponent[] createComponents() {
        return new DetectionComponent[]{
                new TouchEventHandler(this, host),
                new ViewTapHandler(this, dispatcher)
        };
    }
}

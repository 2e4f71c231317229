/*
 * A touch callback that attaches the touched view to the current touch event of TouchGestureLayer.
 * That event must already exist when onTouch runs, as TouchEventHandler creates it at touch start.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.base.TouchCallback;
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher;

final class ViewTapHandler extends TouchCallback {
    // Instance Members
    final TouchGestureLayer outer;

    // Constructors
    ViewTapHandler(TouchGestureLayer outer, TouchDispatcher owner) {
        super(owner);
        this.outer = outer;
    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        outer.touchEvent.setView(view);
    }
}

/*
 * Turns a menu opening into a screen-change event. A listener on the gesture host reacts to opened
 * menus, asks the component host for the current activity, and posts a CHANGED screen change named
 * after that activity's simple class name with a fixed suffix. The event holds the activity only
 * weakly, and no fragment is attached.
 */
package com.zennetec.analytics.internal.layers.detection.menu;

import android.app.Activity;

import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.ComponentHost;
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeState;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.lang.ref.WeakReference;

/**
 * Reports an opened menu as a screen of its own: when a window reports a menu opened, posts a detected screen
 * change named after the current activity's screen and the menu.
 */
public final class MenuScreenDetector extends BaseDetectionLayer {

    /**
     * The two hosts play different roles: the gesture host delivers the window callbacks, and the
     * component host tells which activity is current when they arrive.
     */
    private final GestureDetectionHost gestureHost;
    private final ComponentHost componentHost;

    public MenuScreenDetector(EventBus broadcaster, GestureDetectionHost gestureHost, ComponentHost host) {
        super(broadcaster);
        this.gestureHost = gestureHost;
        this.componentHost = host;
    }

    @Override
    public DetectionComponent[] createComponents() {
        return new DetectionComponent[]{
                new DetectionLayer(gestureHost) {
                    @Override
                    public void onMenuOpened(int featureId) {
                        Activity activity = componentHost.getActivity();
                        // With no current activity there is nothing to name the screen after, so
                        // the menu opening is dropped without any event.
                        if (activity == null) {
                            return;
                        }
                        // The weak reference keeps the event from holding the activity in memory
                        // after it finishes. The null slot is the fragment, and the final flag is
                        // the same true the screen-change detector passes for resumed activities.
                        // For example, an activity class named MainActivity yields a screen name
                        // that begins with MainActivity.
                        postBroadcast(new ScreenChangeBroadcast(ScreenChangeState.CHANGED,
                                activity.getClass().getSimpleName() + JsonUtils.decode(""),
                                new WeakReference<>(activity), null, true));
                    }
                }
        };
    }
}

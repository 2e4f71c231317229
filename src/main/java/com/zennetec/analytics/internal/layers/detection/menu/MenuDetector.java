/*
 * Supplies a single detection component that listens through the gesture host for menu-item
 * selections and forwards each selected item onto the event bus as a menu-item event. It only
 * posts: matching the item to the touch that chose it is left to the listeners of that event.
 */
package com.zennetec.analytics.internal.layers.detection.menu;

import android.view.MenuItem;

import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;
import com.zennetec.analytics.internal.layers.detection.menu.broadcasts.MenuItemBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

/**
 * Posts each menu item the windows report as selected, so that the touch that selected it is reported for the item.
 */
public final class MenuDetector extends BaseDetectionLayer {

    private final GestureDetectionHost host;

    public MenuDetector(EventBus broadcaster, GestureDetectionHost host) {
        super(broadcaster);
        this.host = host;
    }

    @Override
    public DetectionComponent[] createComponents() {
        // Each call returns a new array holding a new listener bound to the same gesture host.
        return new DetectionComponent[]{
                new DetectionLayer(host) {
                    @Override
                    public void onMenuItemSelected(int featureId, MenuItem item) {
                        // The feature id is ignored, so a selection is posted whichever menu panel
                        // reported it.
                        postBroadcast(new MenuItemBroadcast(item));
                    }
                }
        };
    }
}

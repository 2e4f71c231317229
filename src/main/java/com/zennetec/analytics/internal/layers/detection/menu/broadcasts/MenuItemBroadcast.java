package com.zennetec.analytics.internal.layers.detection.menu.broadcasts;

import android.view.MenuItem;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/**
 * A menu item was selected; the touch detector keeps it so that the touch which selected it is reported for the item.
 */
public final class MenuItemBroadcast extends BroadcastEvent {

    public final MenuItem item;

    public MenuItemBroadcast(MenuItem item) {
        this.item = item;
    }
}

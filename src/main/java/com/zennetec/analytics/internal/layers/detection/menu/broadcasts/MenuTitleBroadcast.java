package com.zennetec.analytics.internal.layers.detection.menu.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/**
 * The state of a window's list texts (count and texts, hashed), as the screen change detector captured it.
 */
public final class MenuTitleBroadcast extends BroadcastEvent {

    private final String title;

    public MenuTitleBroadcast(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

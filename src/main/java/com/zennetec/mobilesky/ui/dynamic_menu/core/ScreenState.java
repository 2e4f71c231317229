/*
 * Holds one entry of a ScreenStackManager: its own tag, its parent's tag and the destination it
 * shows. All fields are final, so an entry never changes after it is created.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;

public class ScreenState {

    private final String tag;
    private final String parentTag;
    private final DestinationScreen screen;

    public ScreenState(String tag, String parentTag, DestinationScreen screen) {
        this.tag = tag;
        this.parentTag = parentTag;
        this.screen = screen;
    }

    private ScreenState(ScreenState state) {
        this.tag = state.tag;
        this.parentTag = state.parentTag;
        this.screen = state.screen;
    }

    /**
     * A shallow copy: the new entry shares the same tag strings and DestinationScreen instance.
     */
    @Override
    public ScreenState clone() {
        return new ScreenState(this);
    }

    public DestinationScreen getScreen() {
        return screen;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the same value as getTag.
     */
    public String getTagId() {
        return tag;
    }
}

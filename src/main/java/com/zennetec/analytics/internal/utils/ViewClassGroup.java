package com.zennetec.analytics.internal.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * Groups of view classes the touch detection treats alike. ViewUtils keeps the class names of each
 * group; a group named after an Android view type also matches views of that type.
 */
public enum ViewClassGroup {
    TOUCH_PRIMARY,
    TOUCH_SECONDARY,
    TOUCH_TERTIARY,
    TOUCH_EXTRA,
    TOUCH_FOCUS,
    FOCUS,
    PATH_CONTAINER,
    PATH_HOST,
    FLAGGED,
    ANIMATED,
    CHECKABLE,
    CARD_CONTAINERS,
    TRACKED_CONTAINERS,
    GROUP,
    LABEL_HOLDER,
    MENU,
    IMAGE,
    IMAGE_CONTAINER,
    FIRST_IMAGE;

    public boolean matches(View view) {
        if (view == null) {
            return false;
        }
        switch (this) {
            case CHECKABLE:
                return view instanceof Checkable;
            case GROUP:
                return view instanceof ViewGroup;
            case IMAGE:
                return view instanceof ImageView;
            default:
                return false;
        }
    }
}

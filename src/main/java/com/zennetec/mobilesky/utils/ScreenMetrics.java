/*
 * Reads the display height in pixels from the system Resources' display metrics, without any
 * Context.
 */
package com.zennetec.mobilesky.utils;

import android.content.res.Resources;

public class ScreenMetrics {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}

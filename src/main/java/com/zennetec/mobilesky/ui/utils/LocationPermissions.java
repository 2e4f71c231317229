package com.zennetec.mobilesky.ui.utils;

import android.Manifest;

/**
 * The permission sets the app asks for before it hands out the device location.
 */
public final class LocationPermissions {

    private LocationPermissions() {
    }

    /** What a web page's geolocation request needs: precise and approximate location. */
    public static String[] geolocation() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}

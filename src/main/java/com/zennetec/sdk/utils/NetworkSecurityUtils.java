package com.zennetec.sdk.utils;

import android.content.Context;
import android.security.NetworkSecurityPolicy;

import com.zennetec.sdk.RestClient;

/**
 * Helper class for information related to network security.
 */
public class NetworkSecurityUtils {

    /**
     * Checks if plain text traffic is disallowed,
     * then checks if the given url is a secured one
     * @param url a non null url address
     * @return `true` if the [url] does not start with "https://" and cleartext is disallowed
     */
    public static boolean isInsecureUrl(String url) {
        return !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted() &&
                !url.startsWith("https://");
    }

    /**
     * Checks if the network configuration is secured.
     * Same as calling {@link #isNetworkSecure(Context)} with null.
     *
     * @return true if the network configuration is secured.
     */
    @Deprecated
    public static boolean isNetworkSecureDefault() {
        // Delegates with a null context, which the called method ignores.
        return isNetworkSecure(null);
    }

    /**
     * Checks if the network configuration is secured.
     *
     * @param context not used
     * @return true if the network configuration is secured.
     */
    @Deprecated
    public static boolean isNetworkSecure(Context context) {
        // Reads from the RestClient singleton, which must already be set up before this call.
        return RestClient.getInstance().getComponent().preferences().hasInternet();
    }
}

/*
 * Dagger factory wrapping an AppConstants provider. get() pulls the current AppConstants and
 * constructs a new UrlHelper from it, while newInstance does the same from a value already at
 * hand.
 */
package com.zennetec.sdk.utils;

import com.zennetec.sdk.AppConstants;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UrlHelperFactory implements Factory<UrlHelper> {
    private final Provider<AppConstants> sdkProvider;

    public UrlHelperFactory(Provider<AppConstants> sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    public static UrlHelperFactory create(Provider<AppConstants> sdkProvider) {
        return new UrlHelperFactory(sdkProvider);
    }

    public static UrlHelper newInstance(AppConstants sdk) {
        return new UrlHelper(sdk);
    }

    @Override
    public UrlHelper get() {
        return newInstance(sdkProvider.get());
    }
}

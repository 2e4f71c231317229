/*
 * Assigns the given security provider updater directly into the app's package-visible field.
 */
package com.zennetec.mobilesky;

import com.zennetec.mobilesky.utils.SecurityProviderUpdater;

public final class SkyNowAppInjector {


    public static void injectSecurityProvider(SkyNowApp instance, SecurityProviderUpdater provider) {
        instance.securityProvider = provider;
    }


}

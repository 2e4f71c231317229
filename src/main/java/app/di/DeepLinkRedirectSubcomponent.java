/*
 * Declares a member injector for DeepLinkLaunchRedirectionActivity, with a nested factory that
 * creates it for a given activity instance.
 */
package app.di;

import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for DeepLinkLaunchRedirectionActivity
 */
public interface DeepLinkRedirectSubcomponent extends AndroidInjector<DeepLinkLaunchRedirectionActivity> {

    interface Builder extends AndroidInjector.Factory<DeepLinkLaunchRedirectionActivity> {
    }
}

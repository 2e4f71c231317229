/*
 * Declares a member injector for WebViewActivity, with a nested factory that builds one per
 * activity.
 */
package app.di;

import com.zennetec.mobilesky.ui.WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for WebViewActivity
 */
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    interface Builder extends AndroidInjector.Factory<WebViewActivity> {
    }
}

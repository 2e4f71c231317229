/*
 * Declares the Dagger Android injector for JsMetricsActivity plus its AndroidInjector.Factory
 * Builder.
 */
package app.di;

import com.zennetec.mobilesky.ui.debug.JsMetricsActivity;

import dagger.android.AndroidInjector;

public interface JsMetricsActivitySubcomponent extends AndroidInjector<JsMetricsActivity> {

    public interface Builder extends AndroidInjector.Factory<JsMetricsActivity> {}

}

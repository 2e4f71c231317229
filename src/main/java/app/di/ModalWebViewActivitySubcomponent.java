/*
 * Declares the dagger-android injector for ModalWebViewActivity and its per-instance Builder.
 */
package app.di;

import com.zennetec.mobilesky.ui.ModalWebViewActivity;

import dagger.android.AndroidInjector;

public interface ModalWebViewActivitySubcomponent extends AndroidInjector<ModalWebViewActivity> {
  interface Builder extends AndroidInjector.Factory<ModalWebViewActivity> {}
}

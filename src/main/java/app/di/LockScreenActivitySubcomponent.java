/*
 * Declares the dagger-android injector for LockScreenActivity and its per-instance Builder.
 */
package app.di;

import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;

import dagger.android.AndroidInjector;

public interface LockScreenActivitySubcomponent extends AndroidInjector<LockScreenActivity> {
  interface Builder extends AndroidInjector.Factory<LockScreenActivity> {}
}

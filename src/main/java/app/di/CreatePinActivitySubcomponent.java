/*
 * Declares an injector for CreatePinActivity, with a nested factory type that the injection
 * framework uses to create it.
 */
package app.di;

import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import dagger.android.AndroidInjector;

public interface CreatePinActivitySubcomponent extends AndroidInjector<CreatePinActivity> {
  /**
   * Factory for building this subcomponent.
   */
  interface CreatePinActivitySubcomponentBuilder extends AndroidInjector.Factory<CreatePinActivity> {}
}

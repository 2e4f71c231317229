/*
 * Declares an injector for ParamsActivity, plus the nested factory type used to create that
 * injector.
 */
package app.di;

import com.zennetec.mobilesky.ui.params.ParamsActivity;
import dagger.android.AndroidInjector;

public interface ParamsActivitySubcomponent extends AndroidInjector<ParamsActivity> {
  /**
   * Factory for building this subcomponent.
   */
  interface ParamsActivitySubcomponentBuilder extends AndroidInjector.Factory<ParamsActivity> {}
}

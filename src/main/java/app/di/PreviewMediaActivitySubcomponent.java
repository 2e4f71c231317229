/*
 * Declares an injector for PreviewMediaActivity, together with a nested factory type that the
 * injection framework uses to create it.
 */
package app.di;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import dagger.android.AndroidInjector;

public interface PreviewMediaActivitySubcomponent extends AndroidInjector<PreviewMediaActivity> {
  /**
   * Factory for building this subcomponent.
   */
  interface PreviewMediaActivitySubcomponentBuilder extends AndroidInjector.Factory<PreviewMediaActivity> {}
}

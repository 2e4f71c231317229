/*
 * Declares an AndroidInjector for PdfViewActivity, along with the nested factory interface the
 * framework calls to build it.
 */
package app.di;

import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;
import dagger.android.AndroidInjector;

public interface PdfViewActivitySubcomponent extends AndroidInjector<PdfViewActivity> {
  /**
   * Factory for building this subcomponent.
   */
  interface PdfViewActivitySubcomponentBuilder extends AndroidInjector.Factory<PdfViewActivity> {}
}

package app.di.factories2;

import lw.e_2;
import lw.j;
import app.topsheet.TopSheetViewBinder;
import app.topsheet.TopSheetViewManager;

public final class ValidatorFactory implements e_2<TopSheetViewManager> {
  /**
   * Static form; the view binder goes to provideTopSheetBinder unchanged.
   */
  public static TopSheetViewManager provideValidator(TopSheetViewBinder mapper) {
    return j.f(IndoorMapModule.INSTANCE.provideTopSheetBinder(mapper));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TopSheetViewManager get() {
    return provideValidator(null);
  }
}

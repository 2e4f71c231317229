package app.di.factories2;

import lw.e_2;
import lw.j;
import ui.themebinding.ThemeBinder;
import app.topsheet.TopSheetViewBinder;

public final class MapperFactory implements e_2<TopSheetViewBinder> {
  /**
   * Static form; the theme binder goes to provideTopSheetPresenter unchanged.
   */
  public static TopSheetViewBinder provideMapper(ThemeBinder converter) {
    return j.f(IndoorMapModule.INSTANCE.provideTopSheetPresenter(converter));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TopSheetViewBinder get() {
    return provideMapper(null);
  }
}

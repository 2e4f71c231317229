package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ui.themebinding.ThemeBinder;
import app.topsheet.TopSheetViewBinder;

public final class MapperFactory implements Factory<TopSheetViewBinder> {
  /**
   * Static form; the theme binder goes to provideTopSheetPresenter unchanged.
   */
  public static TopSheetViewBinder provideMapper(ThemeBinder themeBinder) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTopSheetPresenter(themeBinder));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TopSheetViewBinder get() {
    return provideMapper(null);
  }
}

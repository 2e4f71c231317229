/*
 * Supplies a TopSheetViewBinder by passing a ThemeBinder to
 * IndoorMapModule.INSTANCE.provideTopSheetPresenter. ConverterFactory produces the ThemeBinder
 * type taken here, and ValidatorFactory takes the type returned.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ui.themebinding.ThemeBinder;
import app.topsheet.TopSheetViewBinder;

public final class MapperFactory implements Factory<TopSheetViewBinder> {
  private final Provider<ThemeBinder> themeBinderProvider;

  public MapperFactory(Provider<ThemeBinder> themeBinderProvider) {
    this.themeBinderProvider = themeBinderProvider;
  }

  public static MapperFactory create(Provider<ThemeBinder> themeBinderProvider) {
    return new MapperFactory(themeBinderProvider);
  }

  public static TopSheetViewBinder provideMapper(ThemeBinder themeBinder) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTopSheetPresenter(themeBinder));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TopSheetViewBinder get() {
    // The ThemeBinder provider is read on each call.
    return provideMapper(themeBinderProvider.get());
  }
}

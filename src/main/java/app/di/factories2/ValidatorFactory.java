/*
 * Supplies a TopSheetViewManager by passing a TopSheetViewBinder to
 * IndoorMapModule.INSTANCE.provideTopSheetBinder. MapperFactory in this package returns the
 * TopSheetViewBinder type taken here.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.topsheet.TopSheetViewBinder;
import app.topsheet.TopSheetViewManager;

public final class ValidatorFactory implements Factory<TopSheetViewManager> {
  /**
   * This is the only input, read inside get().
   */
  private final Provider<TopSheetViewBinder> topSheetViewBinderProvider;

  public ValidatorFactory(Provider<TopSheetViewBinder> topSheetViewBinderProvider) {
    this.topSheetViewBinderProvider = topSheetViewBinderProvider;
  }

  public static ValidatorFactory create(Provider<TopSheetViewBinder> topSheetViewBinderProvider) {
    return new ValidatorFactory(topSheetViewBinderProvider);
  }

  public static TopSheetViewManager provideValidator(TopSheetViewBinder topSheetViewBinder) {
    // A null from the module throws NullPointerException at this call.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTopSheetBinder(topSheetViewBinder));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TopSheetViewManager get() {
    // The binder is read again and the module is called again on every call.
    return provideValidator(topSheetViewBinderProvider.get());
  }
}

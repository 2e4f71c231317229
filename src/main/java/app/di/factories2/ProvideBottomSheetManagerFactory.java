/*
 * Builds a BottomSheetViewManager from a BottomSheetControllerFactory and a BottomSheetViewBinder.
 * get() resolves the two providers, and provideBottomSheetManager forwards them to
 * IndoorMapModule.INSTANCE, rejecting a null result. The BottomSheetViewBinder input is the type
 * ProvideBottomSheetViewModelFactory produces, so that factory's six dependencies sit beneath this
 * one.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import bottomsheet.BottomSheetViewManager;
import app.bottomsheet.BottomSheetControllerFactory;
import bottomsheet.BottomSheetViewBinder;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Only a static builder is shown; the controller factory and view binder come from the caller.
 */
public final class ProvideBottomSheetManagerFactory implements Factory<BottomSheetViewManager> {
  private final Provider<BottomSheetControllerFactory> bottomSheetControllerFactoryProvider;

  /**
   * Resolved on every get(); its type matches ProvideBottomSheetViewModelFactory's output.
   */
  private final Provider<BottomSheetViewBinder> bottomSheetViewBinderProvider;

  public ProvideBottomSheetManagerFactory(Provider<BottomSheetControllerFactory> bottomSheetControllerFactoryProvider, Provider<BottomSheetViewBinder> bottomSheetViewBinderProvider) {
    this.bottomSheetControllerFactoryProvider = bottomSheetControllerFactoryProvider;
    this.bottomSheetViewBinderProvider = bottomSheetViewBinderProvider;
  }

  public static ProvideBottomSheetManagerFactory create(Provider<BottomSheetControllerFactory> bottomSheetControllerFactoryProvider, Provider<BottomSheetViewBinder> bottomSheetViewBinderProvider) {
    return new ProvideBottomSheetManagerFactory(bottomSheetControllerFactoryProvider, bottomSheetViewBinderProvider);
  }

  @Override
  public BottomSheetViewManager get() {
    // The controller factory is resolved before the view binder; if either provider throws, no
    // manager is built.
    return provideBottomSheetManager(bottomSheetControllerFactoryProvider.get(), bottomSheetViewBinderProvider.get());
  }

  public static BottomSheetViewManager provideBottomSheetManager(BottomSheetControllerFactory bottomSheetControllerFactory,
      BottomSheetViewBinder bottomSheetViewBinder) {
    // The module's result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBottomSheetManager(bottomSheetControllerFactory, bottomSheetViewBinder));
  }
}

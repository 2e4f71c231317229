package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import bottomsheet.BottomSheetViewManager;
import app.bottomsheet.BottomSheetControllerFactory;
import bottomsheet.BottomSheetViewBinder;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Only a static builder is shown; the controller factory and view model come from the caller.
 */
public final class ProvideBottomSheetManagerFactory implements Factory<BottomSheetViewManager> {
  private final Provider<BottomSheetControllerFactory> bottomSheetControllerFactoryProvider;

  private final Provider<BottomSheetViewBinder> bottomSheetViewModelProvider;

  public ProvideBottomSheetManagerFactory(Provider<BottomSheetControllerFactory> bottomSheetControllerFactoryProvider, Provider<BottomSheetViewBinder> bottomSheetViewModelProvider) {
    this.bottomSheetControllerFactoryProvider = bottomSheetControllerFactoryProvider;
    this.bottomSheetViewModelProvider = bottomSheetViewModelProvider;
  }

  public static ProvideBottomSheetManagerFactory create(Provider<BottomSheetControllerFactory> bottomSheetControllerFactoryProvider, Provider<BottomSheetViewBinder> bottomSheetViewModelProvider) {
    return new ProvideBottomSheetManagerFactory(bottomSheetControllerFactoryProvider, bottomSheetViewModelProvider);
  }

  @Override
  public BottomSheetViewManager get() {
    return provideBottomSheetManager(bottomSheetControllerFactoryProvider.get(), bottomSheetViewModelProvider.get());
  }

  public static BottomSheetViewManager provideBottomSheetManager(BottomSheetControllerFactory bottomSheetControllerFactory,
      BottomSheetViewBinder bottomSheetViewModel) {
    // The module's result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBottomSheetManager(bottomSheetControllerFactory, bottomSheetViewModel));
  }
}

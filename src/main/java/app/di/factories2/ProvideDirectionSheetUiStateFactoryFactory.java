package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.fentelin.state.FentelinStateFactory;
import topsheet.TopSheetUiStateFactory;
import bottomsheet.BottomSheetUiStateFactory;
import floor.indicator.IndicatorProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import navigation.NavigationDataUiModelFactory;

/**
 * Builds a FentelinStateFactory from the floor indicator provider, the navigation data model
 * factory, the bottom sheet UI state factory and the top sheet UI state factory.
 */
public final class ProvideDirectionSheetUiStateFactoryFactory implements Factory<FentelinStateFactory> {
  private final Provider<IndicatorProvider> indicatorProviderProvider;

  private final Provider<NavigationDataUiModelFactory> navigationDataUiModelFactoryProvider;

  private final Provider<BottomSheetUiStateFactory> bottomSheetUiStateFactoryProvider;

  private final Provider<TopSheetUiStateFactory> topSheetUiStateFactoryProvider;

  /**
   * Provider order here must match the argument order of provideDirectionSheetUiStateFactory, or
   * get() would pass the wrong provider to each parameter.
   */
  public ProvideDirectionSheetUiStateFactoryFactory(Provider<IndicatorProvider> indicatorProviderProvider,
      Provider<NavigationDataUiModelFactory> navigationDataUiModelFactoryProvider,
      Provider<BottomSheetUiStateFactory> bottomSheetUiStateFactoryProvider, Provider<TopSheetUiStateFactory> topSheetUiStateFactoryProvider) {
    this.indicatorProviderProvider = indicatorProviderProvider;
    this.navigationDataUiModelFactoryProvider = navigationDataUiModelFactoryProvider;
    this.bottomSheetUiStateFactoryProvider = bottomSheetUiStateFactoryProvider;
    this.topSheetUiStateFactoryProvider = topSheetUiStateFactoryProvider;
  }

  public static ProvideDirectionSheetUiStateFactoryFactory create(Provider<IndicatorProvider> indicatorProviderProvider,
      Provider<NavigationDataUiModelFactory> navigationDataUiModelFactoryProvider,
      Provider<BottomSheetUiStateFactory> bottomSheetUiStateFactoryProvider, Provider<TopSheetUiStateFactory> topSheetUiStateFactoryProvider) {
    // Static constructor wrapper whose argument order mirrors the constructor's.
    return new ProvideDirectionSheetUiStateFactoryFactory(indicatorProviderProvider, navigationDataUiModelFactoryProvider, bottomSheetUiStateFactoryProvider, topSheetUiStateFactoryProvider);
  }

  public static FentelinStateFactory provideDirectionSheetUiStateFactory(IndicatorProvider indicatorProvider,
      NavigationDataUiModelFactory navigationDataUiModelFactory, BottomSheetUiStateFactory bottomSheetUiStateFactory, TopSheetUiStateFactory topSheetUiStateFactory) {
    // Arguments go to the module in the order received; the result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideDirectionSheetUiStateFactory(indicatorProvider, navigationDataUiModelFactory, bottomSheetUiStateFactory, topSheetUiStateFactory));
  }

  @Override
  public FentelinStateFactory get() {
    // The four providers are resolved in parameter order on each call; the same
    // BottomSheetUiStateFactory provider also appears in ProvideNavigationUiStateFactory, so whether
    // the two share an instance depends on that provider.
    return provideDirectionSheetUiStateFactory(indicatorProviderProvider.get(), navigationDataUiModelFactoryProvider.get(), bottomSheetUiStateFactoryProvider.get(), topSheetUiStateFactoryProvider.get());
  }
}

/*
 * Builds the FentelinPresenter, where accessibility settings, floor indicators, top- and
 * bottom-sheet UI state factories, focus mapping, route overview, themed assets, logging and the
 * Fentelin state factory meet. The instance holds nine providers; get() resolves them in
 * declaration order, and the static method forwards the values to IndoorMapModule.INSTANCE,
 * throwing NullPointerException if it returns null. Several inputs match types built by other
 * factories here: MapAccessibilitySettings, BottomSheetUiStateFactory, IndoorMapEventLogger and
 * FentelinStateFactory.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import accessibility.MapAccessibilitySettings;
import app.fentelin.FentelinPresenter;
import app.fentelin.state.CreateRouteOverviewStateUseCase;
import app.fentelin.state.FentelinStateFactory;
import topsheet.TopSheetUiStateFactory;
import bottomsheet.BottomSheetUiStateFactory;
import floor.indicator.IndicatorProvider;
import indoormap.logging.IndoorMapEventLogger;
import dagger.internal.Factory;
import dagger.internal.Provider;
import indoormap.theme.IndoorMapThemedAssetProvider;
import fentelin.FocusStateMapper;

/**
 * Builds the FentelinPresenter from nine collaborators, including a FentelinStateFactory that
 * is itself produced by ProvideDirectionSheetUiStateFactoryFactory.
 */
public final class ProvideNavigationUiStateFactory implements Factory<FentelinPresenter> {
  /**
   * MapAccessibilitySettings is the type CreateMapAccessibilitySettingsFactory builds from a
   * ValueProvider and MapAccessibilityPrefs.
   */
  private final Provider<MapAccessibilitySettings> accessibilitySettingsProvider;

  /**
   * IndicatorProvider is also an input of ProvideDirectionSheetUiStateFactoryFactory, which builds
   * the FentelinStateFactory this class receives.
   */
  private final Provider<IndicatorProvider> indicatorProviderProvider;

  /**
   * This is the type ProvideDirectionPanelUiStateFactory produces from Resources, an ImageDecoder,
   * a DirectionUiModelFactory and a TravelTimeFormatter.
   */
  private final Provider<BottomSheetUiStateFactory> bottomSheetUiStateFactoryProvider;

  /**
   * TopSheetUiStateFactory is also an input of the FentelinStateFactory builder, like the two
   * fields above.
   */
  private final Provider<TopSheetUiStateFactory> topSheetUiStateFactoryProvider;

  /**
   * FocusStateMapper and the route overview use case below are inputs that no other factory in
   * this package takes.
   */
  private final Provider<FocusStateMapper> focusStateMapperProvider;

  private final Provider<CreateRouteOverviewStateUseCase> routeOverviewStateUseCaseProvider;

  /**
   * IndoorMapThemedAssetProvider is shared by type with CreateMapControllerProviderFactory.
   */
  private final Provider<IndoorMapThemedAssetProvider> themedAssetProviderProvider;

  /**
   * Logger type matches CreateIndoorMapEventLoggerFactory's output.
   */
  private final Provider<IndoorMapEventLogger> eventLoggerProvider;

  /**
   * Resolved last in get(); when it is backed by ProvideDirectionSheetUiStateFactoryFactory,
   * resolving it also pulls a NavigationDataUiModelFactory.
   */
  private final Provider<FentelinStateFactory> fentelinStateFactoryProvider;

  /**
   * Stores the nine providers without calling any. Every parameter type is distinct, so a
   * reordering mistake fails to compile instead of crossing wires.
   */
  public ProvideNavigationUiStateFactory(Provider<MapAccessibilitySettings> accessibilitySettingsProvider,
      Provider<IndicatorProvider> indicatorProviderProvider, Provider<BottomSheetUiStateFactory> bottomSheetUiStateFactoryProvider,
      Provider<TopSheetUiStateFactory> topSheetUiStateFactoryProvider, Provider<FocusStateMapper> focusStateMapperProvider,
      Provider<CreateRouteOverviewStateUseCase> routeOverviewStateUseCaseProvider,
      Provider<IndoorMapThemedAssetProvider> themedAssetProviderProvider,
      Provider<IndoorMapEventLogger> eventLoggerProvider,
      Provider<FentelinStateFactory> fentelinStateFactoryProvider) {
    this.accessibilitySettingsProvider = accessibilitySettingsProvider;
    this.indicatorProviderProvider = indicatorProviderProvider;
    this.bottomSheetUiStateFactoryProvider = bottomSheetUiStateFactoryProvider;
    this.topSheetUiStateFactoryProvider = topSheetUiStateFactoryProvider;
    this.focusStateMapperProvider = focusStateMapperProvider;
    this.routeOverviewStateUseCaseProvider = routeOverviewStateUseCaseProvider;
    this.themedAssetProviderProvider = themedAssetProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.fentelinStateFactoryProvider = fentelinStateFactoryProvider;
  }

  /**
   * Static wrapper over the constructor; each call yields a separate factory object.
   */
  public static ProvideNavigationUiStateFactory create(Provider<MapAccessibilitySettings> accessibilitySettingsProvider,
      Provider<IndicatorProvider> indicatorProviderProvider, Provider<BottomSheetUiStateFactory> bottomSheetUiStateFactoryProvider,
      Provider<TopSheetUiStateFactory> topSheetUiStateFactoryProvider, Provider<FocusStateMapper> focusStateMapperProvider,
      Provider<CreateRouteOverviewStateUseCase> routeOverviewStateUseCaseProvider,
      Provider<IndoorMapThemedAssetProvider> themedAssetProviderProvider,
      Provider<IndoorMapEventLogger> eventLoggerProvider,
      Provider<FentelinStateFactory> fentelinStateFactoryProvider) {
    return new ProvideNavigationUiStateFactory(accessibilitySettingsProvider, indicatorProviderProvider, bottomSheetUiStateFactoryProvider, topSheetUiStateFactoryProvider, focusStateMapperProvider, routeOverviewStateUseCaseProvider, themedAssetProviderProvider, eventLoggerProvider, fentelinStateFactoryProvider);
  }

  /**
   * Can be called with the nine values directly, without any providers; get() is just this method
   * with freshly resolved arguments.
   */
  public static FentelinPresenter provideNavigationUiState(MapAccessibilitySettings accessibilitySettings,
      IndicatorProvider indicatorProvider, BottomSheetUiStateFactory bottomSheetUiStateFactory,
      TopSheetUiStateFactory topSheetUiStateFactory, FocusStateMapper focusStateMapper,
      CreateRouteOverviewStateUseCase routeOverviewStateUseCase,
      IndoorMapThemedAssetProvider themedAssetProvider, IndoorMapEventLogger eventLogger,
      FentelinStateFactory fentelinStateFactory) {
    // Arguments are forwarded to the module in the order received; the result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideNavigationUiState(accessibilitySettings, indicatorProvider, bottomSheetUiStateFactory, topSheetUiStateFactory, focusStateMapper, routeOverviewStateUseCase, themedAssetProvider, eventLogger, fentelinStateFactory));
  }

  @Override
  public FentelinPresenter get() {
    // All nine providers are resolved on each call in parameter order; IndicatorProvider,
    // BottomSheetUiStateFactory and TopSheetUiStateFactory are resolved here as well as inside the
    // FentelinStateFactory, so whether both get the same instances depends on how those
    // providers are scoped.
    return provideNavigationUiState(accessibilitySettingsProvider.get(), indicatorProviderProvider.get(), bottomSheetUiStateFactoryProvider.get(), topSheetUiStateFactoryProvider.get(), focusStateMapperProvider.get(), routeOverviewStateUseCaseProvider.get(), themedAssetProviderProvider.get(), eventLoggerProvider.get(), fentelinStateFactoryProvider.get());
  }
}

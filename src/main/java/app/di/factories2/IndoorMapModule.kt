/*
 * Wires the indoor map feature together as a Dagger module: every @Provides method binds one
 * interface or concrete type to a new instance, built from other bindings in this module or
 * supplied by the wider graph. Three screens draw on it: reservations
 * (ReservationStateProviderImpl over a state flow seeded with ReservationStates.Initial, the
 * reservation view model, ReservationScreenFactory and IndoorMapReservationConductorImpl),
 * fentelin wayfinding (FentelinStateProviderImpl over a flow seeded with State.Loading, a
 * FentelinStoreImpl seeded with FentelinState.Unset, and handlers built around
 * HandleLaunchStartLocationSelectionUseCase), and edit start location plus map settings. Map data
 * and map views are built from the ChatSession's environmentURL. Theme colors reach components as
 * a plain ThemeColors, a LiveData or a Provider. No binding carries a scope annotation, so
 * consumers that depend on the same type, such as PermissionProvider, each hold a separate object.
 */
package app.di.factories2

import accessibility.MapAccessibilityPrefs
import accessibility.MapAccessibilitySettings
import accessibility3.IndoorMapAccessibilityBinder
import accessibility3.RoutePreferenceDescriptionFactory
import accessibility3.RoutePreferenceDescriptionFactoryImpl
import accessibility3.TopSheetDescriptionFactory
import accessibility3.TopSheetDescriptionFactoryImpl
import accessibility3.FentelinBinder
import app.bravivan.analytics.IndoorMapAnalytics
import app.bravivan.analytics.FentelinAnalytics
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import animation.AnimationHelper
import animation.AnimationHelperImpl
import indoormap.marker.ImageLoader2
import indoormap.marker.ResourceImageLoader
import auth.AuthTokenProvider
import bottomnav.BottomNavVisibilityController
import bottomnav.BottomNavVisibilityControllerImpl
import bottomsheet.BottomSheetViewBinder
import bottomsheet.BottomSheetViewBinderImpl
import app.bottomsheet.BottomSheetControllerFactory
import app.bottomsheet.DefaultBottomSheetControllerFactory
import bottomsheet.BottomSheetUiStateFactory
import bottomsheet.BottomSheetUiStateFactoryImpl
import bottomsheet.BottomSheetViewManager
import bottomsheet.BottomSheetViewManagerImpl
import bottomsheet.DirectionsAdapter
import app.indoormap.cache.ClearMapCacheUseCase
import app.indoormap.cache.GetCacheSizeInBytesUseCase
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationViewModel
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationContract
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragmentFactory
import com.zennetec.mobilesky.indoorMap.presentation.settings.MapSettingsViewModel
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragmentFactory
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.RestClient
import app.auth.device.DeviceRegistrationManager
import com.zennetec.indoormap.repository.MapRepository
import com.zennetec.indoormap.repository.Remote
import com.zennetec.mobilesky.indoorMap.domain.authentication.AuthManagerProviderImpl
import com.zennetec.mobilesky.indoorMap.domain.authentication.AuthTokenProviderImpl
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import indoor.map.activity.ActivityContainerResolver
import indoor.map.activity.ActivityContainerResolverImpl
import app.custommap.CustomMapViewBinderFactory
import app.custommap.MapListenerFactory
import dagger.Module
import dagger.Provides
import app.image.decode.Base64ImageDecoder
import app.image.decode.ImageDecoder
import direction.DirectionUiModelFactory
import direction.DirectionUiModelFactoryImpl
import floor.indicator.DirectionIndicatorProvider
import floor.indicator.IndicatorProvider
import com.zennetec.nowchat.utilities.async.DispatcherProvider
import app.startlocation.EditLocationStateProviderImpl
import app.startlocation.StartLocationViewModel
import app.indoormap.editstartlocation.HandleEditScreenPermissionActionUseCase
import app.indoormap.editstartlocation.HandleEditScreenShowLocationUseCase
import app.indoormap.editstartlocation.InitializeEditStartLocationUseCase
import app.indoormap.editstartlocation.MapClickLocationUseCase
import app.indoormap.editstartlocation.MoreActionSelectableItemClickHandler
import errormessages.ErrorMessageFormatter
import errormessages.ResourceErrorMessageFormatter
import floorselector.FloorSelectorBinder
import fentelin.DefaultFocusResolver
import fentelin.DefaultFocusStateMapper
import fentelin.FocusResolver
import fentelin.FocusStateMapper
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import branoren.LocationLabelProvider
import branoren.ResourceLocationLabelProvider
import app.indoormap.template.FentelinMapBuilder
import indoor.map.ui.AttributionDialogPresenter
import indoor.map.ui.DirectionModesMapper
import legend.HandleShowMapAttributionUrlUseCase
import indoor.map.ui.LegendDialogPresenter
import indoor.map.ui.MapAttributionsMapper
import indoor.map.ui.MapLegendMapper
import indoormap.logging.IndoorMapEventLogger
import mapprovider.MapControllerProvider
import app.indoormap.provider.MapControllerProvider as ReservationMapControllerProvider
import app.mapconfig.MapDefaults
import app.mapconfig.ResourceMapDefaults
import indoormap.IndoorMapFragmentLoader
import indoormap.MapFragmentLoader
import app.fentelin.converter.ConvertFentelinModelToEditStartLocationModel as ConvertWayfindingModelToEditStartLocationModel
import maptemplate.CreateInitialMapInitModels as CreateInitialMapInitModelsUseCase
import maptemplate.GetCustomMapTemplateUseCase
import floorlist.GetFloorsFromReferenceListUseCase
import torvotra.IndoorStyleFactory
import torvotra.IndoorStyleFactoryImpl
import torvotra.ThemeColorStyleSource
import torvotra.ThemeStyleSource
import app.indoormap.view.DefaultMapOptionsFactory
import app.indoormap.view.DefaultMapViewProvider
import app.indoormap.view.MapOptionsFactory
import app.indoormap.view.MapViewProvider
import cards.MobileCardsPropertyProvider
import moreactions.EditStartLocationMoreActionItemsProvider
import moreactions.GetReservationsMoreActionItems
import moreactions.WayfindingMoreActionItemsProvider
import navigation.NavigationDataUiModelFactory
import navigation.NavigationDataUiModelFactoryImpl
import orientation.ActivityOrientationLock
import orientation.OrientationLock
import indoormap.permission.PermissionProvider
import indoormap.permission.DefaultPermissionProvider
import indoormap.poi.PointOfInterestProvider
import indoormap.poi.PointOfInterestUiMapper
import app.indoormap.reservation2.IndoorMapReservationSelectedPointOfInterestViewHolderBinder as PointOfInterestBinder
import properties.MapPropertyParserFactory
import properties.MapPropertyParserFactoryImpl
import app.indoormap.repository.IndoorMapRepository
import indoormap.reservation.usecase.HandleReservationCarouselScrolledEventUseCase
import indoormap.reservation.usecase.HandleReservationFloorSelectedUseCase
import app.reservation.parser.ReservationValueParser
import app.di.indoormap.DefaultReservationDataFactory
import app.di.indoormap.ReservationDataFactory
import app.di.indoormap.ReservationScreenFactory
import reservationstate.ReservationStateProvider
import indoormap.reservation.state.ReservationStateProviderImpl
import reservation.state.ReservationStateFactory
import reservation.state.ReservationStateFactoryImpl
import reservation.usecase.HandleReservationMoreActionSelectableItemClickedUseCase
import usecase.InitializeReservationViewModel
import usecase.InitializeReservationViewModelInErrorState
import reservation.usecase.CreateReservationsMapControllerUseCase as ReservationsMapController
import app.reservationview.IndoorMapDataBindingHelper
import app.reservationview.IndoorMapErrorDisplay
import app.reservationview.IndoorMapErrorDisplayImpl
import app.reservationview.IndoorMapReservationConductorImpl
import app.reservationview.IndoorMapReservationWrapperViewModel
import app.reservationview.ReservationRenderer
import route.RouteFactory
import route.RouteFactoryImpl
import indoormap.presentation.bridge.DocumentRouter
import indoormap.presentation.bridge.FentelinDocumentRouter
import app.directions.DefaultSegmentPositionProvider
import app.directions.DefaultSegmentTextResolver
import app.directions.SegmentPositionProvider
import app.directions.SegmentTextResolver
import cache.format.AndroidCacheSizeFormatter
import cache.format.CacheSizeFormatter
import app.sgv.SgvViewFactory
import app.sgv.SgvViewFactoryImpl
import app.cache.SgvItemStore
import app.moreactions.MoreActionsStrings
import app.moreactions.ResourceMoreActionsStrings
import app.moreactions.ScreenItemProvider
import app.moreactions.ScreenItemProviderImpl
import app.fentelin.style.StyleApplier
import app.fentelin.style.TemplateStyler
import app.fentelin.style.ThemeStyleApplier
import app.fentelin.style.FentelinStyler
import tabvisibility.TabVisibilityController
import tabvisibility.TabVisibilityControllerImpl
import tabvisibility.TabVisibilityEventDispatcher
import tabvisibility.TabVisibilityEventDispatcherImpl
import templatemodel.FocusOptionFactory
import templatemodel.FocusOptionFactoryImpl
import templatemodel.ReservationTemplateModelFactory
import templatemodel.ReservationTemplateModelFactoryImpl
import templatemodel.WayfindingTemplateModelFactory
import templatemodel.WayfindingTemplateModelFactoryImpl
import app.model.ThemeColors
import themedassets.BitmapFactory
import indoormap.theme.IndoorMapThemedAssetProvider
import indoormap.theme.IndoorMapThemedAssetProviderImpl
import app.topsheet.TopSheetViewBinder
import app.topsheet.TopSheetViewBinderImpl
import app.topsheet.TopSheetViewManager
import app.topsheet.TopSheetViewManagerImpl
import topsheet.TopSheetUiStateFactory
import topsheet.TopSheetUiStateFactoryImpl
import ui.themebinding.ThemeBinder
import ui.themebinding.ThemeBinderImpl
import app.tracing.ReservationTracer
import app.tracing.FentelinTracer
import app.traveltime.DefaultTravelTimeFormatter
import app.traveltime.ResourcesTravelTimeTextGenerator
import app.traveltime.TravelTimeFormatter
import app.traveltime.TravelTimeTextGenerator
import app.fentelin.simulation.GetDirectionsRunner
import app.fentelin.simulation.HandleLaunchStartLocationSelectionUseCase
import app.fentelin.simulation.HandleLocationUpdateUseCase
import app.fentelin.simulation.HandlePermissionResultUseCase
import app.fentelin.simulation.HandleRouteResultUseCase
import app.fentelin.simulation.HandleStartLocationSelectionActionUseCase
import app.fentelin.simulation.HandleFentelinMoreActionSelectableItemClickedUseCase
import app.fentelin.simulation.InitializeFentelinViewModelUseCase
import app.fentelin.simulation.ShowLocationUseCase
import app.fentelin.simulation.SimulatedPathsLoader
import app.fentelin.simulation.FentelinActionDispatcher
import app.fentelin.simulation.FentelinActionHandler
import app.fentelin.simulation.FentelinLocationFocusUseCase
import app.fentelin.simulation.FentelinLocationHandler
import app.fentelin.FentelinPresenter
import app.fentelin.FentelinStateProviderImpl
import app.fentelin.state.CreateRouteOverviewStateUseCase
import app.fentelin.state.FentelinStateFactory
import app.quadatec.FentelinState
import app.quadatec.FentelinStateProperties
import app.quadatec.FentelinStoreImpl
import writeback.ParameterScreenWritebackManagerFactory
import writeback.ParameterScreenWritebackManagerFactoryImpl

/** Dependency bindings for the indoor map feature. */
@Module
object IndoorMapModule {

    /**
     * SimulatedPathsLoader reads from the injected AssetManager under the fixed name
     * "indoorMapSimulatedRoutes", so renaming that asset means changing this string too; the
     * fentelin click handler receives the loader as getSimulatedRouteUiModelsUseCase.
     */
    @Provides
    fun provideSimulatedRouteSource(assetManager: AssetManager, stringProvider: MoreActionsStrings): SimulatedPathsLoader =
        SimulatedPathsLoader(
            assetManager, "indoorMapSimulatedRoutes",
            stringProvider
        )

    /**
     * RouteFactoryImpl takes no dependencies, and each injection gets a new one.
     */
    @Provides
    fun provideRouteFactory(): RouteFactory = RouteFactoryImpl()

    /**
     * The item list is the one from provideMoreActionItemsList, RoutePreferences then MapLegend,
     * handed over with the more-action strings.
     */
    @Provides
    fun provideFentelinMoreActions(
        stringProvider: MoreActionsStrings,
        fentelinMoreActionItems: List<SelectableMoreActionItem>
    ): WayfindingMoreActionItemsProvider = WayfindingMoreActionItemsProvider(stringProvider, fentelinMoreActionItems)

    /**
     * DefaultMapOptionsFactory takes no dependencies and is the options factory that
     * DefaultMapViewProvider receives.
     */
    @Provides
    fun provideMapViewOptionsFactory(): MapOptionsFactory = DefaultMapOptionsFactory()

    /**
     * Wraps the start-location launcher. Each injection gets a new FentelinActionHandler, and
     * inside it a new HandleLaunchStartLocationSelectionUseCase.
     */
    @Provides
    fun provideLaunchStartLocationHandler(
        handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase
    ): FentelinActionHandler = FentelinActionHandler(handleLaunchStartLocationSelectionUseCase)

    /**
     * A null ChatSession fails here with a RuntimeException at creation, not later inside the
     * map view; the map view is built from its environmentURL.
     */
    @Provides
    fun provideMapViewManager(
        authTokenProvider: AuthTokenProvider,
        environment: ChatSession?,
        indoorMapColorFactory: ThemeStyleSource,
        mapViewOptionsFactory: MapOptionsFactory,
        mapRepository: MapRepository,
    ): MapViewProvider = DefaultMapViewProvider(
        (environment ?: throw RuntimeException("Null environment - shouldn't happen here")).environmentURL,
        authTokenProvider, indoorMapColorFactory, mapViewOptionsFactory, mapRepository
    )

    /**
     * The instance's own map data (campus, floors, places, directions) from the instance the
     * ChatSession is signed in to, with the session's access token and the device token (the
     * header NetworkTokenInterceptor sends it under); icons sized for the screen's density.
     */
    @Provides
    fun provideMapRepository(
        context: Context,
        restClient: RestClient,
        environment: ChatSession?,
        deviceRegistrationManager: DeviceRegistrationManager
    ): MapRepository = Remote(
        (environment ?: throw RuntimeException("Null environment - shouldn't happen here")).environmentURL.trimEnd('/'),
        AuthTokenProviderImpl(AuthManagerProviderImpl(restClient), deviceRegistrationManager, "glide_tdn_tkn"),
        context.resources.displayMetrics.density, "metric"
    )

    @Provides
    @JvmName("provideEditScreenPermissionHandler")
    internal fun provideEditScreenPermissionHandler(
        permissionProvider: PermissionProvider,
        handleEditScreenShowLocationUseCase: HandleEditScreenShowLocationUseCase
    ): HandleEditScreenPermissionActionUseCase = HandleEditScreenPermissionActionUseCase(
        permissionProvider,
        handleEditScreenShowLocationUseCase
    )

    /**
     * ResourceMoreActionsStrings reads text through the Context; as MoreActionsStrings it feeds
     * the simulated routes loader, all three more-action item providers and the legend,
     * attribution and route-preference mappers.
     */
    @Provides
    fun provideStringProvider(context: Context): MoreActionsStrings = ResourceMoreActionsStrings(context)

    /**
     * Takes no dependencies; the edit-screen permission use case above receives its own instance
     * of it.
     */
    @Provides
    fun provideEditShowLocationHandler(): HandleEditScreenShowLocationUseCase = HandleEditScreenShowLocationUseCase()

    /**
     * DirectionUiModelFactory is also passed straight to BottomSheetUiStateFactoryImpl, and each
     * of the two consumers gets a separate DirectionUiModelFactoryImpl.
     */
    @Provides
    fun provideNavigationDataUiModelFactory(directionUiModelFactory: DirectionUiModelFactory): NavigationDataUiModelFactory =
        NavigationDataUiModelFactoryImpl(directionUiModelFactory)

    /**
     * FentelinLocationHandler and FentelinActionDispatcher (below) are built from the same two
     * inputs, but each binding returns a separate new instance.
     */
    @Provides
    @JvmName("provideLaunchStartLocationPermissionHandler")
    internal fun provideLaunchStartLocationPermissionHandler(
        handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
        permissionProvider: PermissionProvider
    ): FentelinLocationHandler = FentelinLocationHandler(
        handleLaunchStartLocationSelectionUseCase,
        permissionProvider
    )

    /**
     * FentelinStateFactory combines the indicator, navigation-data, bottom-sheet and top-sheet
     * factories. FentelinStateProviderImpl receives it as createNavigationUiStateUseCase, next to
     * its own separate instances of those same indicator and sheet factories.
     */
    @Provides
    fun provideDirectionSheetUiStateFactory(
        directionSegmentUiModelFactory: IndicatorProvider,
        navigationDataUiModelFactory: NavigationDataUiModelFactory,
        bottomSheetUiStateFactory: BottomSheetUiStateFactory,
        topSheetUiStateFactory: TopSheetUiStateFactory
    ): FentelinStateFactory = FentelinStateFactory(
        directionSegmentUiModelFactory, navigationDataUiModelFactory, bottomSheetUiStateFactory,
        topSheetUiStateFactory
    )

    /**
     * GetDirectionsRunner takes no dependencies; HandlePermissionResultUseCase and
     * HandleRouteResultUseCase each get their own instance.
     */
    @Provides
    fun provideGetDirectionsHandler(): GetDirectionsRunner = GetDirectionsRunner()

    /**
     * Takes no dependencies; IndoorMapReservationConductorImpl receives it.
     */
    @Provides
    fun provideCustomMapParameterFragmentFactory(): ParameterCustomMapModalFragmentFactory = ParameterCustomMapModalFragmentFactory()

    /**
     * Built from the event logger and the converter imported under the
     * ConvertWayfindingModelToEditStartLocationModel alias. Five other bindings in this module
     * take this launcher: FentelinActionHandler, FentelinLocationHandler,
     * FentelinActionDispatcher, HandleStartLocationSelectionActionUseCase and
     * HandleRouteResultUseCase. Each of them gets a separate instance.
     */
    @Provides
    fun provideEditStartLocationSelectionHandler(
        indoorMapLogger: IndoorMapEventLogger,
        convertFentelinModelToEditStartLocationModel: ConvertWayfindingModelToEditStartLocationModel
    ): HandleLaunchStartLocationSelectionUseCase =
        HandleLaunchStartLocationSelectionUseCase(
            indoorMapLogger,
            convertFentelinModelToEditStartLocationModel
        )

    /**
     * Takes no dependencies; IndoorMapReservationConductorImpl receives its product.
     */
    @Provides
    fun provideParameterScreenWritebackManager(): ParameterScreenWritebackManagerFactory =
        ParameterScreenWritebackManagerFactoryImpl()

    /**
     * The edit-start-location click handler receives only the legend and attribution mappers,
     * while the fentelin click handler also gets the route-preference mapper and the simulated
     * routes loader.
     */
    @Provides
    fun provideMapLegendAttributionHandler(
        getMapLegendUiModels: MapLegendMapper,
        getAttributionUiModelsUseCase: MapAttributionsMapper
    ): MoreActionSelectableItemClickHandler = MoreActionSelectableItemClickHandler(
        getMapLegendUiModels,
        getAttributionUiModelsUseCase
    )

    /**
     * DefaultPermissionProvider takes no dependencies. Because the binding is unscoped, every
     * permission-aware handler and the edit-start-location view model holds its own instance, so
     * any state one of them keeps is not seen by the others.
     */
    @Provides
    @JvmName("provideDeviceAccessPermissionProvider")
    internal fun provideDeviceAccessPermissionProvider(): PermissionProvider = DefaultPermissionProvider()

    /**
     * Built from the same inputs as FentelinLocationHandler, but as a separate type with its own
     * instance.
     */
    @Provides
    @JvmName("provideLaunchStartLocationViewHandler")
    internal fun provideLaunchStartLocationViewHandler(
        handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
        permissionProvider: PermissionProvider,
        context: Context
    ): FentelinActionDispatcher = FentelinActionDispatcher(
        handleLaunchStartLocationSelectionUseCase,
        permissionProvider,
        context
    )

    /**
     * PointOfInterestUiMapper is built from the Context; ReservationStateProviderImpl receives it
     * as pointOfInterestUiModelFactory.
     */
    @Provides
    fun provideIndoorMapPoiFactory(context: Context): PointOfInterestProvider = PointOfInterestUiMapper(context)

    /**
     * Takes no dependencies; ReservationStateProviderImpl receives it together with the
     * floor-selected handler.
     */
    @Provides
    fun provideReservationCarouselScrolledHandler(): HandleReservationCarouselScrolledEventUseCase =
        HandleReservationCarouselScrolledEventUseCase()

    @Provides
    internal fun provideDirectionsRouteHandler(
        handleGetDirectionsUseCase: GetDirectionsRunner,
        handleShowLocationUseCase: HandleLocationUpdateUseCase,
        permissionProvider: PermissionProvider
    ): HandlePermissionResultUseCase = HandlePermissionResultUseCase(
        handleGetDirectionsUseCase,
        handleShowLocationUseCase,
        permissionProvider
    )

    /**
     * Takes no dependencies; ReservationStateProviderImpl receives it.
     */
    @Provides
    fun provideReservationFloorSelectedHandler(): HandleReservationFloorSelectedUseCase = HandleReservationFloorSelectedUseCase()

    /**
     * Wraps its own instance of the start-location launcher and nothing else.
     */
    @Provides
    internal fun provideStartLocationLaunchHandler(
        handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase
    ): HandleStartLocationSelectionActionUseCase = HandleStartLocationSelectionActionUseCase(
        handleLaunchStartLocationSelectionUseCase
    )

    /**
     * Takes the same two mappers, in the same order, as the edit-start-location click handler, but
     * builds the separate reservation-screen type.
     */
    @Provides
    fun provideReservationMoreActionHandler(
        getMapLegendUiModels: MapLegendMapper,
        getAttributionUiModels: MapAttributionsMapper
    ): HandleReservationMoreActionSelectableItemClickedUseCase = HandleReservationMoreActionSelectableItemClickedUseCase(
        getMapLegendUiModels,
        getAttributionUiModels
    )

    /**
     * The arguments are passed in a different order from the parameters: the directions runner
     * first, then the start-location launcher, then the location-update use case. Keep this call
     * matched to the HandleRouteResultUseCase constructor when editing it.
     */
    @Provides
    internal fun provideEditStartLocationShowHandler(
        handleShowStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
        handleShowLocationUseCase: HandleLocationUpdateUseCase,
        handleGetDirectionsUseCase: GetDirectionsRunner
    ): HandleRouteResultUseCase = HandleRouteResultUseCase(
        handleGetDirectionsUseCase,
        handleShowStartLocationSelectionUseCase, handleShowLocationUseCase
    )

    /**
     * MapClickLocationUseCase receives Resources and the logger; the edit-start-location view
     * model takes it as handleSaveSelectedInEditStartLocationUseCase.
     */
    @Provides
    fun provideSaveStartLocationHandler(
        resources: Resources,
        indoorMapLogger: IndoorMapEventLogger
    ): MapClickLocationUseCase = MapClickLocationUseCase(
        resources, indoorMapLogger
    )

    /**
     * ReservationStateFactoryImpl needs the value parser and the accessibility settings.
     * ReservationStateProviderImpl takes it as stateFactory and also gets its own parser and
     * settings instances.
     */
    @Provides
    fun provideReservationCardModelFactory(
        reservationDataParser: ReservationValueParser,
        accessibilityRepository: MapAccessibilitySettings
    ): ReservationStateFactory =
        ReservationStateFactoryImpl(reservationDataParser, accessibilityRepository)

    /**
     * ShowLocationUseCase pairs its own permission provider with the Context.
     */
    @Provides
    @JvmName("provideFentelinPermissionHandler")
    internal fun provideFentelinPermissionHandler(permissionProvider: PermissionProvider, context: Context): ShowLocationUseCase =
        ShowLocationUseCase(permissionProvider, context)

    /**
     * Each call creates a new MutableStateFlow seeded with ReservationStates.Initial, so two
     * injections never share reservation state. The ThemeProvider lambda calls themeColors.get()
     * each time colors are requested, instead of capturing one ThemeColors at construction. The
     * logger and tracer are passed after errorMessageFactory, which is not the declared order.
     * Both reservation initializers below cast the provider they receive to this implementation.
     */
    @Provides
    fun provideReservationStateProvider(
        stateFactory: ReservationStateFactory,
        indoorMapLogger: IndoorMapEventLogger,
        indoorMapReservationPerformanceTracker: ReservationTracer,
        accessibilityRepository: MapAccessibilitySettings,
        reservationDataParser: ReservationValueParser,
        pointOfInterestUiModelFactory: PointOfInterestProvider,
        errorMessageFactory: ErrorMessageFormatter,
        handleReservationFloorSelectedUseCase: HandleReservationFloorSelectedUseCase,
        handleReservationCarouselScrolledEventUseCase: HandleReservationCarouselScrolledEventUseCase,
        getFloorsFromReferenceList: GetFloorsFromReferenceListUseCase,
        themeColors: Provider<ThemeColors>,
    ): ReservationStateProvider = ReservationStateProviderImpl(
        MutableStateFlow(
            IndoorMapReservationContract.ReservationStates.Initial
        )
        , stateFactory, accessibilityRepository, reservationDataParser,
        pointOfInterestUiModelFactory, errorMessageFactory, indoorMapLogger,
        indoorMapReservationPerformanceTracker, handleReservationFloorSelectedUseCase,
        handleReservationCarouselScrolledEventUseCase, getFloorsFromReferenceList,
        ReservationStateProvider.ThemeProvider { themeColors.get() }
    )

    /**
     * Takes no dependencies; the permission-result and route-result handlers each get their own
     * instance.
     */
    @Provides
    fun provideShowLocationHandler(): HandleLocationUpdateUseCase = HandleLocationUpdateUseCase()

    /**
     * Binds ReservationTemplateModelFactory to ReservationTemplateModelFactoryImpl, which takes no
     * dependencies.
     */
    @Provides
    fun provideDistanceFormatter(): ReservationTemplateModelFactory = ReservationTemplateModelFactoryImpl()

    /**
     * AttributionDialogPresenter is built on the URL use case bound below;
     * ReservationScreenFactory receives it as handleShowAttribution.
     */
    @Provides
    fun provideAttributionHandler(handleShowAttributionUrl: HandleShowMapAttributionUrlUseCase): AttributionDialogPresenter =
        AttributionDialogPresenter(
            handleShowAttributionUrl
        )

    /**
     * DefaultReservationDataFactory is built on ReservationValueParser. ReservationScreenFactory
     * and the reservation conductor each take a ReservationDataFactory and get separate instances.
     */
    @Provides
    fun provideReservationDataFactory(reservationDataParser: ReservationValueParser): ReservationDataFactory = DefaultReservationDataFactory(reservationDataParser)

    /**
     * Takes no dependencies; in this module it is only used to build AttributionDialogPresenter.
     */
    @Provides
    fun provideShowAttributionUrlHandler(): HandleShowMapAttributionUrlUseCase = HandleShowMapAttributionUrlUseCase()

    /**
     * Binds RoutePreferenceDescriptionFactory to its Impl, which takes no dependencies.
     */
    @Provides
    fun provideEntityListFactory(): RoutePreferenceDescriptionFactory = RoutePreferenceDescriptionFactoryImpl()

    /**
     * Takes no dependencies; ReservationScreenFactory receives it as handleShowMapLegend.
     */
    @Provides
    fun provideMapLegendHandler(): LegendDialogPresenter = LegendDialogPresenter()

    /**
     * AndroidCacheSizeFormatter formats through the Context; the settings view model receives it
     * as settingsScreenStringProvider.
     */
    @Provides
    fun provideSettingsStringProvider(context: Context): CacheSizeFormatter = AndroidCacheSizeFormatter(context)

    /**
     * The fentelin click handler gets the legend mapper, the attribution mapper, the
     * route-preference mapper and the simulated routes loader, in declared order.
     */
    @Provides
    fun provideRoutePreferencesModelProvider(
        getMapLegendUiModels: MapLegendMapper,
        getAttributionUiModels: MapAttributionsMapper,
        getRoutePreferenceUiModelsUseCase: DirectionModesMapper,
        getSimulatedRouteUiModelsUseCase: SimulatedPathsLoader
    ): HandleFentelinMoreActionSelectableItemClickedUseCase = HandleFentelinMoreActionSelectableItemClickedUseCase(
        getMapLegendUiModels, getAttributionUiModels, getRoutePreferenceUiModelsUseCase,
        getSimulatedRouteUiModelsUseCase
    )

    /**
     * The constructor receives stateProvider and both initializers first, then the template and
     * map-init use cases, the click handler, and finally the logger, more-action items, analytics
     * and tracer. That is not the declared order, so keep the call aligned with the
     * IndoorMapReservationViewModel constructor. Its stateProvider is the
     * ReservationStateProviderImpl that the two initializers cast to.
     */
    @Provides
    fun provideReservationViewModel(
        indoorMapLogger: IndoorMapEventLogger,
        getReservationsMoreActionItems: GetReservationsMoreActionItems,
        getCustomMapTemplateModel: GetCustomMapTemplateUseCase,
        createInitialMapInitModels: CreateInitialMapInitModelsUseCase,
        indoorMapEventTracker: IndoorMapAnalytics,
        indoorMapReservationPerformanceTracker: ReservationTracer,
        stateProvider: ReservationStateProvider,
        initializeReservationViewModel: InitializeReservationViewModel,
        initializeReservationViewModelInErrorState: InitializeReservationViewModelInErrorState,
        handleReservationMoreActionSelectableItemClickedUseCase: HandleReservationMoreActionSelectableItemClickedUseCase
    ): IndoorMapReservationViewModel =
        IndoorMapReservationViewModel(
            stateProvider, initializeReservationViewModel, initializeReservationViewModelInErrorState,
            getCustomMapTemplateModel, createInitialMapInitModels,
            handleReservationMoreActionSelectableItemClickedUseCase,
            indoorMapLogger, getReservationsMoreActionItems, indoorMapEventTracker, indoorMapReservationPerformanceTracker
        )

    /**
     * TabVisibilityEventDispatcherImpl is built on the graph's ViewModelProvider.Factory. It
     * starts the chain from dispatcher to TabVisibilityController to
     * BottomNavVisibilityController.
     */
    @Provides
    fun provideTabVisibilityViewModelFactory(viewmodelFactory: ViewModelProvider.Factory): TabVisibilityEventDispatcher =
        TabVisibilityEventDispatcherImpl(viewmodelFactory)

    /**
     * Binds FentelinBinder to IndoorMapAccessibilityBinder, built from the Context;
     * ReservationScreenFactory receives it as indoorMapAccessibilityVoiceOver.
     */
    @Provides
    @JvmName("provideAccessibilityAnnouncer")
    internal fun provideAccessibilityAnnouncer(context: Context): FentelinBinder = IndoorMapAccessibilityBinder(context)

    /**
     * Binds TopSheetDescriptionFactory to its Impl, which takes no dependencies.
     */
    @Provides
    fun provideAccessibilityTextFormatter(): TopSheetDescriptionFactory = TopSheetDescriptionFactoryImpl()

    /**
     * ResourceImageLoader is built from the Context and is the ImageLoader2 that
     * IndoorMapThemedAssetProviderImpl receives.
     */
    @Provides
    fun provideAssetLoader(context: Context): ImageLoader2 = ResourceImageLoader(context)

    /**
     * ThemeBinderImpl receives a ThemeColors instance at construction. It starts the chain from
     * ThemeBinder to TopSheetViewBinder to TopSheetViewManager.
     */
    @Provides
    fun provideTopSheetThemingManager(themeColors: ThemeColors): ThemeBinder =
        ThemeBinderImpl(themeColors)

    /**
     * ThemeColorStyleSource is built on ThemeColors and is the ThemeStyleSource that
     * DefaultMapViewProvider receives.
     */
    @Provides
    fun provideIndoorMapColorFactory(themeColors: ThemeColors): ThemeStyleSource = ThemeColorStyleSource(
        themeColors
    )

    /**
     * Takes no dependencies. FentelinStateFactory, CreateRouteOverviewStateUseCase and
     * FentelinStateProviderImpl each receive a separate instance.
     */
    @Provides
    fun provideTopSheetStateFactory(): TopSheetUiStateFactory = TopSheetUiStateFactoryImpl()

    /**
     * Takes no dependencies. The error display and the reservation conductor each receive their
     * own instance, so they do not share whatever it holds.
     */
    @Provides
    fun provideDataBindingHelper(): IndoorMapDataBindingHelper = IndoorMapDataBindingHelper()

    /**
     * TopSheetViewBinderImpl is themed through the ThemeBinder provided above.
     */
    @Provides
    fun provideTopSheetPresenter(topSheetThemingManager: ThemeBinder): TopSheetViewBinder =
        TopSheetViewBinderImpl(
            topSheetThemingManager
        )

    /**
     * ResourceMapDefaults reads from Resources; both FentelinLocationFocusUseCase and
     * WayfindingTemplateModelFactoryImpl are built on it.
     */
    @Provides
    fun provideDefaultConfigurationProvider(resources: Resources): MapDefaults =
        ResourceMapDefaults(resources)

    /**
     * TopSheetViewManagerImpl sits on the top sheet view binder and ends the top-sheet chain.
     */
    @Provides
    fun provideTopSheetBinder(topSheetViewBinder: TopSheetViewBinder): TopSheetViewManager =
        TopSheetViewManagerImpl(
            topSheetViewBinder
        )

    /**
     * The constructor takes the more-action items provider before the click handler and the save
     * handler, then the permission use case, logger, tracer and permission provider, which is not
     * the declared order. The permission provider passed here and the one inside
     * HandleEditScreenPermissionActionUseCase are separate instances.
     */
    @Provides
    @JvmName("provideEditStartLocationViewModel")
    internal fun provideEditStartLocationViewModel(
        stateProvider: StartLocationViewModel,
        initializeEditStartLocationViewModelUseCase: InitializeEditStartLocationUseCase,
        handleSaveSelectedInEditStartLocationUseCase: MapClickLocationUseCase,
        getEditStartLocationMoreActionItems: EditStartLocationMoreActionItemsProvider,
        handleMoreActionSelectableItemClickedUseCase: MoreActionSelectableItemClickHandler,
        indoorMapLogger: IndoorMapEventLogger,
        indoorMapFentelinPerformanceTracker: FentelinTracer,
        indoorMapPermissionProvider: PermissionProvider,
        handleEditScreenPermissionActionUseCase: HandleEditScreenPermissionActionUseCase
    ): IndoorMapEditStartLocationViewModel =
        IndoorMapEditStartLocationViewModel(
            stateProvider, initializeEditStartLocationViewModelUseCase,
            getEditStartLocationMoreActionItems,
            handleMoreActionSelectableItemClickedUseCase, handleSaveSelectedInEditStartLocationUseCase,
            handleEditScreenPermissionActionUseCase, indoorMapLogger,
            indoorMapFentelinPerformanceTracker, indoorMapPermissionProvider
        )

    /**
     * DefaultTravelTimeFormatter wraps the Resources-based generator bound below;
     * BottomSheetUiStateFactoryImpl receives it as travelTimeStringProvider.
     */
    @Provides
    @JvmName("provideTravelTimeTextFactory")
    internal fun provideTravelTimeTextFactory(travelTimeTextGenerator: TravelTimeTextGenerator): TravelTimeFormatter =
        DefaultTravelTimeFormatter(travelTimeTextGenerator)

    /**
     * Takes no dependencies; ReservationScreenFactory receives it.
     */
    @Provides
    fun provideAnimationHelper(): AnimationHelper = AnimationHelperImpl()

    /**
     * Takes no dependencies; FentelinLocationFocusUseCase receives it as its focus logic.
     */
    @Provides
    fun provideFocusLogic(): FocusResolver = DefaultFocusResolver()

    /**
     * ResourcesTravelTimeTextGenerator builds its text from Resources and is the only input of
     * DefaultTravelTimeFormatter.
     */
    @Provides
    @JvmName("provideTravelTimeGenerator")
    internal fun provideTravelTimeGenerator(resources: Resources): TravelTimeTextGenerator =
        ResourcesTravelTimeTextGenerator(resources)

    /**
     * Base64ImageDecoder is the ImageDecoder for both BottomSheetUiStateFactoryImpl and
     * DirectionUiModelFactoryImpl, and each gets its own instance.
     */
    @Provides
    fun provideBitmapDecoder(): ImageDecoder = Base64ImageDecoder()

    /**
     * FentelinDocumentRouter takes the FentelinMapBuilder; IndoorMapFragmentLoader pairs it with
     * the property parser factory.
     */
    @Provides
    @JvmName("provideIndoorMapFragmentFactory")
    internal fun provideIndoorMapFragmentFactory(convertLegacyModelToFentelinModel: FentelinMapBuilder): DocumentRouter =
        FentelinDocumentRouter(convertLegacyModelToFentelinModel)

    /**
     * ActivityContainerResolverImpl needs only the event logger.
     */
    @Provides
    fun provideIndoorMapBitmapFactory(indoorMapLogger: IndoorMapEventLogger): ActivityContainerResolver =
        ActivityContainerResolverImpl(indoorMapLogger)

    /**
     * The type is the BitmapFactory from themedassets, not Android's;
     * IndoorMapThemedAssetProviderImpl receives it.
     */
    @Provides
    fun provideBitmapFactory(): BitmapFactory = BitmapFactory()

    /**
     * BottomNavVisibilityControllerImpl combines the tab visibility controller with the
     * orientation lock bound to ActivityOrientationLock.
     */
    @Provides
    fun provideBottomNavVisibilityController(
        bottomNavVisibilityHelper: TabVisibilityController,
        indoorMapRotationExecutor: OrientationLock
    ): BottomNavVisibilityController = BottomNavVisibilityControllerImpl(
        bottomNavVisibilityHelper,
        indoorMapRotationExecutor
    )

    /**
     * FentelinLocationFocusUseCase joins the focus resolver with the Resources-backed map
     * defaults.
     */
    @Provides
    @JvmName("provideDefaultFocusPolicy")
    internal fun provideDefaultFocusPolicy(
        indoorMapFocusLogic: FocusResolver,
        indoorMapDefaultConfigurationProvider: MapDefaults
    ): FentelinLocationFocusUseCase = FentelinLocationFocusUseCase(
        indoorMapFocusLogic,
        indoorMapDefaultConfigurationProvider
    )

    /**
     * TabVisibilityControllerImpl sits on the dispatcher above and is itself an input of
     * BottomNavVisibilityControllerImpl.
     */
    @Provides
    fun provideTabVisibilityController(tabVisibilityEventDispatcher: TabVisibilityEventDispatcher): TabVisibilityController =
        TabVisibilityControllerImpl(
            tabVisibilityEventDispatcher
        )

    /**
     * Takes no dependencies. IndoorMapReservationConductorImpl and IndoorMapFragmentLoader each
     * receive a separate instance.
     */
    @Provides
    fun provideMapPropertyParserFactory(): MapPropertyParserFactory = MapPropertyParserFactoryImpl()

    /**
     * Any unqualified request for List<SelectableMoreActionItem> in this graph gets these two
     * items, RoutePreferences first and MapLegend second. Adding or reordering entries changes
     * what WayfindingMoreActionItemsProvider receives.
     */
    @Provides
    fun provideMoreActionItemsList(): List<SelectableMoreActionItem> =
        listOf(SelectableMoreActionItem.RoutePreferences, SelectableMoreActionItem.MapLegend)

    /**
     * TemplateStyler is built on ThemeColors and bound as FentelinStyler;
     * BottomSheetViewBinderImpl receives it.
     */
    @Provides
    fun provideBottomSheetThemingManager(themeColors: ThemeColors): FentelinStyler =
        TemplateStyler(
            themeColors
        )

    /**
     * The selected point-of-interest binder, imported as PointOfInterestBinder, takes theme colors
     * as LiveData instead of a fixed ThemeColors. It is handed to ReservationScreenFactory.
     */
    @Provides
    fun provideReservationPoiViewHolderBinder(
        mapMobileViewGenerator: SgvViewFactory,
        indoorMapLogger: IndoorMapEventLogger,
        themeColorsLiveData: LiveData<ThemeColors>
    ): PointOfInterestBinder
    =
        PointOfInterestBinder(
            mapMobileViewGenerator,
            indoorMapLogger,
            themeColorsLiveData
        )

    /**
     * Every injection gets a new FentelinStoreImpl that starts from the injected
     * FentelinState, which is FentelinState.Empty here. Instances are not shared, because
     * there is no scope annotation.
     */
    @Provides
    fun provideFentelinPropertiesFactory(initialFentelinProperties: FentelinState): FentelinStateProperties =
        FentelinStoreImpl(initialFentelinProperties)

    /**
     * BottomSheetUiStateFactoryImpl combines Resources, the image decoder, direction UI models and
     * travel time text, passed in declared order.
     */
    @Provides
    fun provideDirectionPanelUiState(
        resources: Resources,
        bitmapDecoder: ImageDecoder,
        directionUiModelFactory: DirectionUiModelFactory,
        travelTimeStringProvider: TravelTimeFormatter
    ): BottomSheetUiStateFactory = BottomSheetUiStateFactoryImpl(
        resources, bitmapDecoder,
        directionUiModelFactory,
        travelTimeStringProvider
    )

    /**
     * All thirteen inputs go to IndoorMapReservationConductorImpl in declared order, and the
     * result is exposed as ReservationRenderer. Its ReservationScreenFactory and its
     * ReservationDataFactory come from separate bindings, each with its own
     * DefaultReservationDataFactory.
     */
    @Provides
    @JvmName("provideReservationMapView")
    internal fun provideReservationMapView(
        mapViewListenerFactory: MapListenerFactory,
        customMapViewManagerFactory: CustomMapViewBinderFactory,
        indoorMapReservationPseudoFragmentFactory: ReservationScreenFactory,
        indoorMapReservationFragmentFactory: ReservationFragmentFactory,
        parameterCustomMapModalFragmentFactory: ParameterCustomMapModalFragmentFactory,
        reservationDataFactory: ReservationDataFactory,
        parameterScreenWritebackManagerFactory: ParameterScreenWritebackManagerFactory,
        indoorMapReservationWrapperErrorHandler: IndoorMapErrorDisplay,
        dispatcherProvider: DispatcherProvider,
        themeColors: LiveData<ThemeColors>,
        indoorMapPropertyParser: MapPropertyParserFactory,
        createInitialMapInitModelsUseCase: CreateInitialMapInitModelsUseCase,
        indoorMapDataBindingHelper: IndoorMapDataBindingHelper
    ): ReservationRenderer = IndoorMapReservationConductorImpl(
        mapViewListenerFactory,
        customMapViewManagerFactory,
        indoorMapReservationPseudoFragmentFactory,
        indoorMapReservationFragmentFactory,
        parameterCustomMapModalFragmentFactory,
        reservationDataFactory,
        parameterScreenWritebackManagerFactory,
        indoorMapReservationWrapperErrorHandler,
        dispatcherProvider,
        themeColors,
        indoorMapPropertyParser,
        createInitialMapInitModelsUseCase, indoorMapDataBindingHelper
    )

    /**
     * Each call creates a new flow that starts at FentelinStates.Initial, the same way as the
     * reservation state provider. createNavigationUiStateUseCase is passed after
     * createRouteOverviewStateUseCase, not in the order the parameters are declared. Keep the
     * argument order in line with the FentelinStateProviderImpl constructor when editing.
     */
    @Provides
    fun provideNavigationUiState(
        accessibilityRepository: MapAccessibilitySettings,
        directionSegmentUiModelFactory: IndicatorProvider,
        bottomSheetUiStateFactory: BottomSheetUiStateFactory,
        topSheetUiStateFactory: TopSheetUiStateFactory,
        focusOptionFactory: FocusStateMapper,
        createRouteOverviewStateUseCase: CreateRouteOverviewStateUseCase,
        indoorMapThemedAssetProvider: IndoorMapThemedAssetProvider,
        indoorMapLogger: IndoorMapEventLogger,
        createNavigationUiStateUseCase: FentelinStateFactory
    ): FentelinPresenter =
        FentelinStateProviderImpl(
            MutableStateFlow<FentelinContract.State>(FentelinContract.State.Loading),
            accessibilityRepository,
            directionSegmentUiModelFactory,
            bottomSheetUiStateFactory,
            topSheetUiStateFactory,
            focusOptionFactory,
            createRouteOverviewStateUseCase,
            createNavigationUiStateUseCase,
            indoorMapThemedAssetProvider,
            indoorMapLogger
            )

    /**
     * BottomSheetViewBinderImpl gets the SGV view factory, logger, FentelinStyler, location
     * labels, directions adapter and ApiVersion in declared order.
     */
    @Provides
    fun provideBottomSheetViewModel(
        mapMobileViewGenerator: SgvViewFactory,
        indoorMapLogger: IndoorMapEventLogger,
        bottomSheetThemingManager: FentelinStyler,
        stringProvider: LocationLabelProvider,
        directionsAdapter: DirectionsAdapter,
        apiVersion: ApiVersion
    ): BottomSheetViewBinder = BottomSheetViewBinderImpl(
        mapMobileViewGenerator, indoorMapLogger, bottomSheetThemingManager,
        stringProvider,
        directionsAdapter, apiVersion
    )

    /**
     * Takes no dependencies; ReservationScreenFactory receives it as the floor selector view
     * holder binder.
     */
    @Provides
    fun provideFloorSelectorBinder(): FloorSelectorBinder = FloorSelectorBinder()

    /**
     * WayfindingTemplateModelFactoryImpl is built on the Resources-backed map defaults.
     */
    @Provides
    fun provideIndoorMapLocationParser(indoorMapDefaultConfigurationProvider: MapDefaults): WayfindingTemplateModelFactory =
        WayfindingTemplateModelFactoryImpl(
            indoorMapDefaultConfigurationProvider
        )

    /**
     * BottomSheetViewManagerImpl joins DefaultBottomSheetControllerFactory with the bottom sheet
     * view binder, which ends the bottom-sheet chain.
     */
    @Provides
    fun provideBottomSheetManager(bottomSheetManagerProvider: BottomSheetControllerFactory, bottomSheetViewBinder: BottomSheetViewBinder): BottomSheetViewManager =
        BottomSheetViewManagerImpl(
            bottomSheetManagerProvider,
            bottomSheetViewBinder
        )

    /**
     * Takes no dependencies; the reservation conductor receives it as
     * indoorMapReservationFragmentFactory.
     */
    @Provides
    fun provideReservationFragmentFactory(): ReservationFragmentFactory = ReservationFragmentFactory()

    /**
     * Builds the use case imported as ReservationsMapController from the MapViewProvider and the
     * controller provider imported as ReservationMapControllerProvider. That provider is a
     * different type from the mapprovider.MapControllerProvider the fentelin initializer uses.
     */
    @Provides
    fun provideMapControllerFactory(
        mapViewProvider: MapViewProvider,
        mapControllerProvider: ReservationMapControllerProvider
    ): ReservationsMapController =
        ReservationsMapController(mapViewProvider, mapControllerProvider)

    /**
     * ReservationScreenFactory receives createReservationsMapController before handleShowMapLegend
     * and handleShowAttribution, which is not the declared order, so keep this call matched to its
     * constructor. Theme colors and dark mode both arrive as LiveData, so both can change after
     * construction.
     */
    @Provides
    internal fun provideReservationPseudoFragmentFactory(
        themeColorsLiveData: LiveData<ThemeColors>,
        indoorMapReservationFloorSelectorViewHolderBinder: FloorSelectorBinder,
        indoorMapReservationSelectedPointOfInterestViewHolderBinder: PointOfInterestBinder,
        animationHelper: AnimationHelper,
        reservationDataFactory: ReservationDataFactory,
        handleShowMapLegend: LegendDialogPresenter,
        createReservationsMapController: ReservationsMapController,
        handleShowAttribution: AttributionDialogPresenter,
        indoorMapAccessibilityVoiceOver: FentelinBinder,
        documentRepository: DocumentRepository,
        isDark: LiveData<Boolean>
    ): ReservationScreenFactory =
        ReservationScreenFactory(
            themeColorsLiveData, indoorMapReservationFloorSelectorViewHolderBinder,
            indoorMapReservationSelectedPointOfInterestViewHolderBinder, animationHelper,
            reservationDataFactory,
            createReservationsMapController, handleShowMapLegend, handleShowAttribution,
            indoorMapAccessibilityVoiceOver, documentRepository, isDark
        )

    /**
     * CreateRouteOverviewStateUseCase uses the indicator, bottom-sheet and top-sheet factories
     * plus FentelinAnalytics; FentelinStateProviderImpl receives it.
     */
    @Provides
    fun provideDirectionStateBundler(
        directionSegmentUiModelFactory: IndicatorProvider,
        bottomSheetUiStateFactory: BottomSheetUiStateFactory,
        topSheetUiStateFactory: TopSheetUiStateFactory,
        indoorMapEventTracker: FentelinAnalytics
    ): CreateRouteOverviewStateUseCase =
        CreateRouteOverviewStateUseCase(
            directionSegmentUiModelFactory, bottomSheetUiStateFactory,
            topSheetUiStateFactory,
            indoorMapEventTracker
        )

    /**
     * Takes no dependencies; DirectionIndicatorProvider receives it as its segment position logic.
     */
    @Provides
    fun provideDirectionSegmentLogic(): SegmentPositionProvider = DefaultSegmentPositionProvider()

    /**
     * IndoorMapErrorDisplayImpl wraps its own IndoorMapDataBindingHelper, not the instance the
     * conductor receives.
     */
    @Provides
    internal fun provideDataBindingWrapperErrorHandler(indoorMapDataBindingHelper: IndoorMapDataBindingHelper): IndoorMapErrorDisplay =
        IndoorMapErrorDisplayImpl(indoorMapDataBindingHelper)

    /**
     * ThemeStyleApplier receives ThemeColors at construction and is the StyleApplier that
     * DirectionsAdapter takes.
     */
    @Provides
    fun provideBottomSheetThemeAdapter(themeColors: ThemeColors): StyleApplier =
        ThemeStyleApplier(themeColors)

    /**
     * IndoorMapReservationWrapperViewModel needs just the custom map template use case and the
     * logger.
     */
    @Provides
    fun provideFirstCustomMapTemplateLoader(getFirstCustomMapTemplateModel: GetCustomMapTemplateUseCase, indoorMapLogger: IndoorMapEventLogger): IndoorMapReservationWrapperViewModel =
        IndoorMapReservationWrapperViewModel(getFirstCustomMapTemplateModel, indoorMapLogger)

    /**
     * DirectionUiModelFactoryImpl needs the Context and its own image decoder.
     */
    @Provides
    fun provideDirectionSegmentFactory(context: Context, bitmapDecoder: ImageDecoder): DirectionUiModelFactory =
        DirectionUiModelFactoryImpl(context, bitmapDecoder)

    /**
     * ActivityOrientationLock takes no dependencies and is the OrientationLock that
     * BottomNavVisibilityControllerImpl receives.
     */
    @Provides
    fun provideFentelinAnimationHelper(): OrientationLock = ActivityOrientationLock()

    /**
     * The adapter is themed through the StyleApplier bound to ThemeStyleApplier.
     */
    @Provides
    fun provideBottomSheetDirectionsAdapter(themingManager: StyleApplier): DirectionsAdapter = DirectionsAdapter(
        themingManager
    )

    /**
     * IndoorStyleFactoryImpl combines the Context with ThemeColors.
     */
    @Provides
    fun provideMapThemeHelper(context: Context, themeColors: ThemeColors): IndoorStyleFactory =
        IndoorStyleFactoryImpl(context, themeColors)

    /**
     * Binds StartLocationViewModel to EditLocationStateProviderImpl; the edit-start-location view
     * model takes it as stateProvider.
     */
    @Provides
    fun provideMapAccessibilityHelper(context: Context, accessibilityRepository: MapAccessibilitySettings, indoorMapThemedAssetProvider: IndoorMapThemedAssetProvider): StartLocationViewModel =
        EditLocationStateProviderImpl(context, accessibilityRepository, indoorMapThemedAssetProvider)

    /**
     * IndoorMapThemedAssetProviderImpl takes the image loader, BitmapFactory, ThemeColors and the
     * isDark LiveData. Its dark-mode input can therefore change after construction, while its
     * ThemeColors stays the instance it was given.
     */
    @Provides
    fun provideThemedAssetProvider(
        indoorMapAssetProvider: ImageLoader2,
        bitmapFactory: BitmapFactory,
        themeColors: ThemeColors,
        isDark: LiveData<Boolean>
    ): IndoorMapThemedAssetProvider = IndoorMapThemedAssetProviderImpl(
        indoorMapAssetProvider, bitmapFactory, themeColors,
        isDark
    )

    /**
     * Takes no dependencies.
     */
    @Provides
    fun provideFocusOptionFactory(): FocusOptionFactory = FocusOptionFactoryImpl()

    /**
     * The property parser and the document router, which builds fentelin models, are combined
     * here to load the map fragment.
     */
    @Provides
    internal fun provideIndoorMapFragmentHelper(
        indoorMapPropertyParser: MapPropertyParserFactory,
        indoorMapFragmentFactory: DocumentRouter
    ): MapFragmentLoader =
        IndoorMapFragmentLoader(indoorMapPropertyParser, indoorMapFragmentFactory)

    /**
     * ResourceErrorMessageFormatter builds messages with the Context; ReservationStateProviderImpl
     * receives it as errorMessageFactory.
     */
    @Provides
    fun provideErrorMessageFactory(context: Context): ErrorMessageFormatter = ResourceErrorMessageFormatter(context)

    /**
     * This supplies the starting value that the fentelin store is built from.
     */
    @Provides
    fun provideColorPalette(): FentelinState = FentelinState.Unset

    /**
     * DirectionIndicatorProvider combines the Context, the segment position logic, the segment
     * text resolver and ThemeColors. It is the IndicatorProvider for FentelinStateFactory,
     * CreateRouteOverviewStateUseCase and FentelinStateProviderImpl.
     */
    @Provides
    fun provideDirectionSegmentViewFactory(
        context: Context,
        directionSegmentLogic: SegmentPositionProvider,
        floorSelectorArrowIconProvider: SegmentTextResolver,
        themeColors: ThemeColors
    ): IndicatorProvider = DirectionIndicatorProvider(
        context, directionSegmentLogic,
        floorSelectorArrowIconProvider, themeColors
    )

    /**
     * Takes no dependencies; the edit-start-location view model receives it.
     */
    @Provides
    fun provideFocusController(): InitializeEditStartLocationUseCase =
        InitializeEditStartLocationUseCase()

    /**
     * DefaultSegmentTextResolver is the second helper that DirectionIndicatorProvider takes.
     */
    @Provides
    fun provideFloorSelectorArrowIconProvider(): SegmentTextResolver = DefaultSegmentTextResolver()

    /**
     * The initializer is a lambda of ten arguments, and it ignores the fourth and the last. Every
     * step runs inside runCatching, so a failed cast or a failure rethrown by getOrThrow comes
     * back as a failed Result instead of escaping.
     */
    @Provides
    fun provideTimelineStateHolder(): InitializeReservationViewModel =
        InitializeReservationViewModel { model, controller, scope, _, stateProvider, tracker, effects, dimensions, writeback, _ ->
            // The action carries no reservation data: the provider's own is used (failing when it holds
            // none), with the reservable items the controller returns for it.
            runCatching {
                // The cast ties this initializer to ReservationStateProviderImpl; any other
                // ReservationStateProvider raises a ClassCastException, which is captured as a
                // failure.
                val provider = stateProvider as ReservationStateProviderImpl
                // The value is read once, so submitReservation and init both see the same
                // reservation data.
                val reservationData = provider.reservationData
                // A failed Result from submitReservation is rethrown here and ends the block, so
                // init is never called on that path.
                val reservableItems = controller.submitReservation(reservationData).getOrThrow()
                // Reached only after a successful submit; init receives the returned reservable
                // items with the same reservation data, and its return value becomes the Result's
                // value.
                provider.init(model, scope, effects, controller, tracker, reservationData, dimensions, writeback, reservableItems)
            }
        }

    /**
     * Takes no dependencies; FentelinStateProviderImpl takes it as focusOptionFactory.
     */
    @Provides
    fun provideFocusOptionProvider(): FocusStateMapper = DefaultFocusStateMapper()

    /**
     * A lambda of seven arguments that ignores the first and the last. The cast runs in
     * runCatching, and mapCatching then calls initWithError. A failed Result from initWithError is
     * unwrapped by getOrThrow and caught again, so cast errors and initialization errors both come
     * back as failed Results.
     */
    @Provides
    fun provideReservationInitializer(): InitializeReservationViewModelInErrorState =
        InitializeReservationViewModelInErrorState { _, stateProvider, effects, dimensions, writeback, tracker, _ ->
            // As above: the provider's own reservation data (a failure when it holds none).
            runCatching { stateProvider as ReservationStateProviderImpl }.mapCatching { provider ->
                provider.initWithError(effects, tracker, provider.reservationData, dimensions, writeback).getOrThrow()
            }
        }

    /**
     * GetCustomMapTemplateUseCase reads through IndoorMapRepository. The reservation view model
     * and the wrapper view model each get their own instance.
     */
    @Provides
    @JvmName("provideGetCustomMapTemplateModel")
    internal fun provideGetCustomMapTemplateModel(indoorMapRepository: IndoorMapRepository): GetCustomMapTemplateUseCase = GetCustomMapTemplateUseCase(indoorMapRepository)

    /**
     * Built on IndoorMapRepository like the template use case above; ReservationStateProviderImpl
     * receives it as getFloorsFromReferenceList.
     */
    @Provides
    internal fun provideGetFloorsFromReferenceList(indoorMapRepository: IndoorMapRepository): GetFloorsFromReferenceListUseCase =
        GetFloorsFromReferenceListUseCase(indoorMapRepository)

    /**
     * InitializeFentelinViewModelUseCase uses mapprovider.MapControllerProvider, not the
     * reservation variant, together with FentelinAnalytics.
     */
    @Provides
    @JvmName("provideFentelinEventHandler")
    internal fun provideFentelinEventHandler(
        mapControllerProvider: MapControllerProvider,
        fentelinEventTracker: FentelinAnalytics
    ): InitializeFentelinViewModelUseCase =
        InitializeFentelinViewModelUseCase(
            mapControllerProvider, fentelinEventTracker
        )

    /**
     * Built only on MoreActionsStrings; the edit-start-location view model receives it.
     */
    @Provides
    fun provideMoreActionItemsUseCase(stringProvider: MoreActionsStrings): EditStartLocationMoreActionItemsProvider =
        EditStartLocationMoreActionItemsProvider(
            stringProvider
        )

    /**
     * Takes no dependencies; it is the controller factory that BottomSheetViewManagerImpl
     * receives.
     */
    @Provides
    fun provideBottomSheetManagerProvider(): BottomSheetControllerFactory = DefaultBottomSheetControllerFactory()

    /**
     * Builds MapAttributionsMapper, not the legend mapper, from MoreActionsStrings. The legend
     * mapper comes from provideGetMapLegendUiModels.
     */
    @Provides
    fun provideMapLegendUiModelsUseCase(stringProvider: MoreActionsStrings): MapAttributionsMapper =
        MapAttributionsMapper(
            stringProvider
        )

    /**
     * ResourceLocationLabelProvider reads labels from Resources; BottomSheetViewBinderImpl
     * receives it as stringProvider.
     */
    @Provides
    fun provideResourceStringProvider(resources: Resources): LocationLabelProvider = ResourceLocationLabelProvider(resources)

    /**
     * MapLegendMapper combines the strings with the ScreenItemProvider bound below.
     */
    @Provides
    fun provideGetMapLegendUiModels(stringProvider: MoreActionsStrings, mapLegendUiModelProvider: ScreenItemProvider): MapLegendMapper = MapLegendMapper(stringProvider, mapLegendUiModelProvider)

    /**
     * ScreenItemProviderImpl takes the Context and MapAccessibilityPrefs, while the other
     * accessibility consumers in this module take MapAccessibilitySettings.
     */
    @Provides
    fun provideMapLegendModelProvider(context: Context, indoorMapPersistence: MapAccessibilityPrefs): ScreenItemProvider =
        ScreenItemProviderImpl(context, indoorMapPersistence)

    /**
     * Builds GetReservationsMoreActionItems from MoreActionsStrings; the reservation view model
     * receives it.
     */
    @Provides
    fun provideGetFloorsMoreActionItems(stringProvider: MoreActionsStrings): GetReservationsMoreActionItems =
        GetReservationsMoreActionItems(
            stringProvider
        )

    /**
     * Theme colors and the analytics tracker arrive as Providers, so each one is fetched when
     * get() is called instead of at construction. The constructor takes sgvItemRepository first,
     * ahead of the declared order.
     */
    @Provides
    fun provideMapMobileViewGenerator(
        themeColors: Provider<ThemeColors>,
        sgvItemRepository: SgvItemStore,
        appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
        mobileCardsPropertyProvider: MobileCardsPropertyProvider
    ): SgvViewFactory =
        SgvViewFactoryImpl(
            sgvItemRepository, themeColors, appseeAnalyticsTrackerProvider,
            mobileCardsPropertyProvider
        )

    /**
     * DirectionModesMapper is built from MoreActionsStrings; the fentelin click handler receives
     * it as getRoutePreferenceUiModelsUseCase.
     */
    @Provides
    fun provideGetRoutePreferenceUiModels(stringProvider: MoreActionsStrings): DirectionModesMapper = DirectionModesMapper(stringProvider)

    /**
     * MapSettingsViewModel gets the logger, cache-size formatter, accessibility settings and the
     * two cache use cases, in declared order.
     */
    @Provides
    @JvmName("provideSettingsScreenPresenter")
    internal fun provideSettingsScreenPresenter(
        indoorMapLogger: IndoorMapEventLogger,
        settingsScreenStringProvider: CacheSizeFormatter, accessibilityRepository: MapAccessibilitySettings,
        clearMapCache: ClearMapCacheUseCase,
        getCacheSizeInBytesUseCase: GetCacheSizeInBytesUseCase
    ): MapSettingsViewModel = MapSettingsViewModel(
        indoorMapLogger, settingsScreenStringProvider, accessibilityRepository, clearMapCache,
        getCacheSizeInBytesUseCase
    )
}

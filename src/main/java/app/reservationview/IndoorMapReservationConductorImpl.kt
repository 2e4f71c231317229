/*
 * Shows an indoor map reservation screen for a parameter input, either as a modal fragment in a
 * fixed container or inline inside a given FrameLayout. Both entry points first build reservation
 * data and send it to the wrapper view model as an Init action, then read the wrapper's state on
 * the main dispatcher. A Success state's template is parsed into a map provider type, with
 * DalroRix used when no provider is found. That type selects either the custom map view or a
 * reservation screen built from initial map models. Error states go to the error display, and
 * parse failures go back to the wrapper view model as an action.
 */
package app.reservationview

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationFragment
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragmentFactory
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragment
import com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragmentFactory
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.custommap.CustomMapViewBinderFactory
import app.custommap.CustomMapViewModel
import app.custommap.MapListenerFactory
import app.binding2.MapBinding2 as CustomMapViewBinding
import app.binding2.ItemDetailBinding3 as ItemDetailBinding
import com.zennetec.nowchat.utilities.async.DispatcherProvider
import errors.MapProviderException
import app.di.indoormap.ReservationDataFactory
import app.di.indoormap.ReservationScreenFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import properties.MapPropertyParserFactory as IndoorMapPropertyParser
import mapprovider.MapProviderError.MapProviderNotFound
import app.resources2.ViewIds
import app.model.ThemeColors
import maptemplate.CreateInitialMapInitModels as CreateInitialMapInitModelsUseCase
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse.Companion.fromModel
import writeback.ParameterScreenWritebackManagerFactory

/**
 * All fields are read-only. Each call works only on the view models, fragment manager and views
 * passed in, so the factories and helpers held here are shared by every call.
 */
internal class IndoorMapReservationConductorImpl(
    private val mapViewListenerFactory: MapListenerFactory,
    private val customMapViewManagerFactory: CustomMapViewBinderFactory,
    private val indoorMapReservationPseudoFragmentFactory: ReservationScreenFactory,
    private val indoorMapReservationFragmentFactory: ReservationFragmentFactory,
    private val parameterCustomMapModalFragmentFactory: ParameterCustomMapModalFragmentFactory,
    private val reservationDataFactory: ReservationDataFactory,
    private val parameterScreenWritebackManagerFactory: ParameterScreenWritebackManagerFactory,
    private val indoorMapReservationWrapperErrorHandler: IndoorMapErrorDisplay,
    private val dispatcherProvider: DispatcherProvider,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val indoorMapPropertyParser: IndoorMapPropertyParser,
    private val createInitialMapInitModelsUseCase: CreateInitialMapInitModelsUseCase,
    private val indoorMapDataBindingHelper: IndoorMapDataBindingHelper,
) : ReservationRenderer {

    /**
     * Container view id used on the modal path for the reservation fragment, the custom map modal
     * and error fragments. It is read through the getter on each use.
     */
    val resourceId: Int
        get() = ViewIds.reservationContainer

    /**
     * Modal entry point. It suspends while it collects wrapper states, so the caller's coroutine
     * stays busy until that collection ends or is cancelled.
     */
    override suspend fun showReservationWrapper(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel,
        parameterViewModel: ParameterViewModel,
        fragmentManager: FragmentManager,
    ) {
        // This runs on the caller's dispatcher before the switch to main, so the Init or error
        // action is sent before collection starts. A missing selected input makes checkNotNull
        // throw IllegalStateException out of this call.
        loadInitialData(
            indoorMapReservationWrapperViewModel,
            parameterViewModel,
            parameterViewModel?.getSelectedInput(),
        )
        withContext(dispatcherProvider.main()) {
            // collectLatest cancels the handling of a state when a newer one arrives. A Success
            // whose provider parsing or fragment setup is still suspended is therefore dropped in
            // favour of the latest state.
            indoorMapReservationWrapperViewModel?.state?.collectLatest { state ->
                when (state) {
                    is ReservationsViewState.Success ->
                        showModalView(
                            state,
                            fragmentManager,
                            indoorMapReservationWrapperViewModel,
                            parameterViewModel,
                        )
                    // Loading leaves the container as it is, and the next state decides what
                    // appears.
                    ReservationsViewState.Loading -> {}
                    is ReservationsViewState.Error ->
                        indoorMapReservationWrapperErrorHandler.showErrorFragment(
                            resourceId,
                            state.error,
                            fragmentManager,
                        )
                }
            }
        }
    }

    /**
     * Inline entry point. Unlike the modal path, it reacts to a single state and then returns.
     */
    override suspend fun showReservationView(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel,
        indoorMapReservationViewModel: IndoorMapReservationViewModel,
        parameterCustomMapViewModel: CustomMapViewModel,
        parameterViewModel: ParameterViewModel,
        binding: ItemDetailBinding,
        frameLayout: FrameLayout,
        input: Input,
        lifecycleOwner: LifecycleOwner,
    ) {
        // This is the same loading step as the modal path, but it uses the caller's input rather
        // than the parameter view model's selected input.
        loadInitialData(indoorMapReservationWrapperViewModel, parameterViewModel, input)
        withContext(dispatcherProvider.main()) {
            // Loading states are skipped until the first Success or Error. firstOrNull gives null
            // only if the flow completes without either, and a null view model also yields null
            // through the safe calls.
            val state: ReservationsViewState? =
                indoorMapReservationWrapperViewModel?.state?.firstOrNull { it is ReservationsViewState.Success || it is ReservationsViewState.Error }
            when (state) {
                is ReservationsViewState.Success ->
                    showInlineView(
                        state,
                        indoorMapReservationWrapperViewModel,
                        indoorMapReservationViewModel,
                        parameterCustomMapViewModel,
                        parameterViewModel,
                        binding,
                        frameLayout,
                        input,
                        lifecycleOwner,
                    )
                ReservationsViewState.Loading -> {}
                is ReservationsViewState.Error ->
                    indoorMapReservationWrapperErrorHandler.showErrorInView(
                        state.error,
                        binding,
                        frameLayout,
                    )
                // No Success or Error arrived, so nothing is drawn in the frame.
                null -> {}
            }
        }
    }

    /**
     * Shared by both entry points. It needs a non-null input and parameter view model, builds a
     * writeback manager, and turns the reservation data result into exactly one action on the
     * wrapper view model.
     */
    private fun loadInitialData(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        parameterViewModel: ParameterViewModel?,
        input: Input?,
    ) {
        checkNotNull(input) { "Input is null - cannot init" }
        checkNotNull(parameterViewModel) { "ParameterViewModel is null - cannot init" }
        // This writeback manager goes into the reservation data. The inline screen path later
        // creates its own managers from the same parameter view model.
        val parameterWriteBackManager =
            parameterScreenWritebackManagerFactory.create(parameterViewModel)

        // On failure no Init event is sent; the error goes to the wrapper view model instead.
        // The inline path's firstOrNull then waits for whatever state the view model emits next.
        reservationDataFactory.createReservationData(
            input,
            parameterWriteBackManager,
        ).onSuccess { reservationData ->
            indoorMapReservationWrapperViewModel?.onAction(
                MapProviderState.Init(
                    reservationData = reservationData,
                ),
            )
        }.onFailure { t ->
            indoorMapReservationWrapperViewModel?.onAction(
                MapProviderState.UnexpectedErrorGettingMapProviderType(
                    IllegalArgumentException("Unable to create reservation data", t),
                ),
            )
        }
    }

    /**
     * Adds the DalroRix modal fragment. The tag comes from the fragment class and names both the
     * fragment and its back stack entry.
     */
    private fun showParameterCustomMapModal(
        fragmentManager: FragmentManager,
    ) {
        val fragment: ParameterCustomMapModalFragment = parameterCustomMapModalFragmentFactory.newFragment()
        val tag: String = ParameterCustomMapModalFragment.getTag()
        // The fragment goes into the resourceId container, as the reservation fragment does. The
        // back stack entry lets back navigation remove it.
        fragmentManager.beginTransaction()
            .add(resourceId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Modal path for the non-default provider. It builds the initial template and reservable
     * items, then adds the reservation fragment. If that build fails, the IndoorMapError fragment
     * is shown in the same container instead.
     */
    private suspend fun showReservationFragment(
        state: ReservationsViewState.Success,
        fragmentManager: FragmentManager,
        input: Input,
    ) {
        // The successful result destructures into the template model and the reservable item
        // response. The template must be a ReservationTemplateModel, or the cast throws from
        // inside onSuccess.
        createInitialMapInitModelsUseCase(
            customMapTemplate = state.customMapTemplateModel,
            reservationData = state.reservationData,
        ).onSuccess { (templateModel, reservableItemResponse) ->
            val fragment: IndoorMapReservationFragment =
                indoorMapReservationFragmentFactory.createFragment(
                    reservationTemplateModel = templateModel as IndoorMapTemplateModel.ReservationTemplateModel,
                    input = input,
                    reservableItemResponse = reservableItemResponse,
                )
            // The simple class name is used both as the fragment tag and as the back stack entry
            // name.
            val tag = IndoorMapReservationFragment::class.java.simpleName

            fragmentManager.beginTransaction()
                .add(resourceId, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }.onFailure {
            indoorMapReservationWrapperErrorHandler.showErrorFragment(
                resourceId,
                ReservationErrorType.IndoorMapError,
                fragmentManager,
            )
        }
    }

    /**
     * Parses the provider from the Success template and routes the modal to match. A
     * MapProviderNotFound failure falls back to DEFAULT_MAP_PROVIDER. Any other failure is sent to
     * the wrapper view model as UnexpectedErrorGettingMapProviderType, and nothing is shown here.
     */
    private suspend fun showModalView(
        state: ReservationsViewState.Success,
        fragmentManager: FragmentManager,
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        parameterViewModel: ParameterViewModel?,
    ) {
        indoorMapPropertyParser.parse(
            customMapTemplateModel = state.customMapTemplateModel,
        ).onSuccess { mapProviderType ->
            val input = checkNotNull(parameterViewModel?.getSelectedInput()) { "Input CAN NOT be null" }

            showModalForProvider(
                mapProviderType,
                fragmentManager,
                state,
                input,
            )
        }.onFailure { t ->
            when (t) {
                // MapProviderNotFound is matched by equality as a single value. Every other
                // Throwable reaches the else branch.
                MapProviderNotFound -> {
                    val input = checkNotNull(parameterViewModel?.getSelectedInput()) { "Input CAN NOT be null" }

                    showModalForProvider(
                        DEFAULT_MAP_PROVIDER,
                        fragmentManager,
                        state,
                        input,
                    )
                }
                else -> {
                    // The parser's Throwable is not attached as the cause, unlike the failure
                    // built in loadInitialData. Only this fixed message reaches the wrapper view
                    // model.
                    val error: MapProviderState.UnexpectedErrorGettingMapProviderType =
                        MapProviderState
                            .UnexpectedErrorGettingMapProviderType(
                                IllegalArgumentException("Unable to retrieve MapProviderType"),
                            )
                    indoorMapReservationWrapperViewModel?.onAction(error)
                }
            }
        }
    }

    /**
     * Inline counterpart of showModalView, with the same parse and fallback rule. Here the input
     * comes from the caller, and the result is drawn into the binding or frame instead of a
     * fragment container.
     */
    private suspend fun showInlineView(
        state: ReservationsViewState.Success,
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        binding: ItemDetailBinding,
        frameLayout: FrameLayout,
        input: Input,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Parsing runs on the main dispatcher, because this is only called from inside
        // withContext(main) in showReservationView.
        indoorMapPropertyParser.parse(
            customMapTemplateModel = state.customMapTemplateModel,
        ).onSuccess { mapProviderType ->
            showInlineForProvider(
                mapProviderType,
                state,
                indoorMapReservationViewModel,
                parameterCustomMapViewModel,
                parameterViewModel,
                binding,
                frameLayout,
                input,
                lifecycleOwner,
            )
        }.onFailure { t ->
            when (t) {
                MapProviderNotFound -> {
                    showInlineForProvider(
                        DEFAULT_MAP_PROVIDER,
                        state,
                        indoorMapReservationViewModel,
                        parameterCustomMapViewModel,
                        parameterViewModel,
                        binding,
                        frameLayout,
                        input,
                        lifecycleOwner,
                    )
                }
                else -> {
                    // As on the modal path, the parser's Throwable is dropped and a new
                    // IllegalArgumentException with a fixed message is sent.
                    val error: MapProviderState.UnexpectedErrorGettingMapProviderType =
                        MapProviderState
                            .UnexpectedErrorGettingMapProviderType(
                                IllegalArgumentException("Error while retrieving MapProviderType"),
                            )
                    indoorMapReservationWrapperViewModel?.onAction(error)
                }
            }
        }
    }

    /**
     * Picks the inline view. DalroRix inflates the custom map view into the frame. The other
     * provider builds the reservation screen on the item detail binding, and the frame is not
     * used.
     */
    private suspend fun showInlineForProvider(
        mapProviderType: MapProviderType,
        state: ReservationsViewState.Success,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        binding: ItemDetailBinding,
        frameLayout: FrameLayout,
        input: Input,
        lifecycleOwner: LifecycleOwner,
    ) {
        when (mapProviderType) {
            MapProviderType.DalroRix -> {
                attachCustomMapView(
                    frameLayout = frameLayout,
                    parameterCustomMapViewModel = parameterCustomMapViewModel,
                    parameterViewModel = parameterViewModel,
                    lifecycleOwner = lifecycleOwner,
                    input = input,
                )
            }
            MapProviderType.ServiceNow -> {
                showServiceNowInline(
                    state = state,
                    indoorMapReservationViewModel = indoorMapReservationViewModel,
                    parameterViewModel = parameterViewModel,
                    binding = binding,
                    mapProviderType = mapProviderType,
                    input = input,
                    lifecycleOwner = lifecycleOwner,
                )
            }
        }
    }

    /**
     * Builds the initial models, then creates the reservation screen and initializes it with the
     * template and the initial floor's reservable items. If only a map provider failure occurs, a
     * screen that knows just the provider type is built instead.
     */
    private suspend fun showServiceNowInline(
        state: ReservationsViewState.Success,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterViewModel: ParameterViewModel?,
        binding: ItemDetailBinding,
        mapProviderType: MapProviderType,
        input: Input,
        lifecycleOwner: LifecycleOwner?,
    ) {
        // This check runs before the use case, so a null owner throws IllegalArgumentException out
        // of this function rather than becoming a failed Result.
        requireNotNull(lifecycleOwner) { "Lifecycle Owner is Null" }
        // mapCatching turns any exception raised inside, including the requireNotNull checks and
        // the template cast, into a failed Result. A failed Result from the use case passes
        // through unchanged to recoverCatching.
        createInitialMapInitModelsUseCase(
            customMapTemplate = state.customMapTemplateModel,
            reservationData = state.reservationData,
        ).mapCatching { initModels ->
            requireNotNull(
                indoorMapReservationViewModel,
            ) { "Reservation View Model is null" }
            requireNotNull(
                parameterViewModel,
            ) { "Parameter View Model is null" }
            // Once both view models are checked non-null they are paired, and a fresh writeback
            // manager is created each time a screen is built.
            ReservationViewModels(
                indoorMapReservationViewModel,
                parameterViewModel,
            ).let { reservationViewModels ->
                val parameterWriteBackManager =
                    parameterScreenWritebackManagerFactory.create(reservationViewModels.parameterViewModel)
                indoorMapReservationPseudoFragmentFactory.createScreen(
                    binding = binding,
                    indoorMapReservationViewModel = reservationViewModels.indoorMapReservationViewModel,
                    parameterScreenWritebackManager = parameterWriteBackManager,
                    input = input,
                    lifecycleOwner = lifecycleOwner,
                ).initialize(
                    reservationTemplateModel = initModels.first as IndoorMapTemplateModel.ReservationTemplateModel,
                    initialFloorReservableItems = initModels.second.fromModel(),
                )
            }
        }.recoverCatching { t ->
            // Only a map provider failure falls back to the provider view; anything else stays a failure.
            when (t) {
                is MapProviderException -> {
                    // The same null checks repeat here because the failure may have come from the
                    // use case, before the checks in mapCatching ever ran.
                    requireNotNull(
                        indoorMapReservationViewModel,
                    ) { "Reservation View Model is null" }
                    requireNotNull(
                        parameterViewModel,
                    ) { "Parameter View Model is null" }
                    ReservationViewModels(
                        indoorMapReservationViewModel,
                        parameterViewModel,
                    ).let { reservationViewModels ->
                        val parameterWriteBackManager =
                            parameterScreenWritebackManagerFactory.create(reservationViewModels.parameterViewModel)
                        // A new screen is created on the same binding and is given only the
                        // provider type, with no template or reservable items.
                        indoorMapReservationPseudoFragmentFactory.createScreen(
                            binding = binding,
                            indoorMapReservationViewModel = reservationViewModels.indoorMapReservationViewModel,
                            parameterScreenWritebackManager = parameterWriteBackManager,
                            input = input,
                            lifecycleOwner = lifecycleOwner,
                        ).updateMapProvider(mapProviderType = mapProviderType)
                    }
                }
                else -> throw t
            }
        }
    }

    /**
     * Called with either the parsed provider type or DEFAULT_MAP_PROVIDER. Only the non-default
     * branch needs the Success state.
     */
    private suspend fun showModalForProvider(
        mapProviderType: MapProviderType,
        fragmentManager: FragmentManager,
        state: ReservationsViewState.Success,
        input: Input,
    ) {
        when (mapProviderType) {
            // DalroRix uses the parameter custom map modal. It does not use state or input.
            MapProviderType.DalroRix -> {
                showParameterCustomMapModal(fragmentManager)
            }
            // Suspends until the initial models are built and the fragment transaction has been
            // committed.
            MapProviderType.ServiceNow -> showReservationFragment(
                state = state,
                fragmentManager = fragmentManager,
                input = input,
            )
        }
    }

    /**
     * Inflates a new custom map binding on every call and adds its root to the frame. Two calls
     * therefore add two map views to the same FrameLayout.
     */
    private fun attachCustomMapView(
        frameLayout: FrameLayout,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        lifecycleOwner: LifecycleOwner,
        input: Input,
    ) {
        val customMapBinding: CustomMapViewBinding =
            indoorMapDataBindingHelper.inflateMapView(frameLayout.context)
        // The view model and theme colors are set on the binding even when the view model is null.
        // Only createBinding below is skipped when either view model is null.
        customMapBinding.setViewModel(
            parameterCustomMapViewModel,
        )
        customMapBinding.setData(
            themeColorsLiveData,
        )

        // The owner must be set before createBinding, and it lets the theme colors LiveData update
        // the views while the owner is active.
        customMapBinding.lifecycleOwner = lifecycleOwner
        parameterViewModel?.let { parameterVm ->
            // createBinding takes the owner from the binding (set above).
            parameterCustomMapViewModel?.createBinding(
                binding = customMapBinding,
                parameterViewModel = parameterVm,
                input = input,
                mapViewListenerFactory = mapViewListenerFactory,
                customMapViewManagerFactory = customMapViewManagerFactory,
            )
        }
        // The root view is added last, after the view model, data and listeners are wired.
        frameLayout.addView(customMapBinding.root)
    }

    /**
     * DalroRix serves as the fallback on both the modal and the inline paths.
     */
    companion object {
        // Provider used when the parser reports MapProviderNotFound.
        private val DEFAULT_MAP_PROVIDER = MapProviderType.DalroRix
    }
}

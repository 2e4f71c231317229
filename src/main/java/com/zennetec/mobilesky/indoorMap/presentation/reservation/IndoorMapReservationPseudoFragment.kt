/*
 * Runs an indoor map reservation screen without being a Fragment, binding an ItemDetailBinding3
 * layout to IndoorMapReservationViewModel. Callers enter through initialize or updateMapProvider,
 * which build the carousel and selected-POI lists, start two lifecycle-scoped coroutines that
 * collect the view model's state and side effects, wire clicks to view model actions and create
 * the alert dialog. State collection maps Loading, Floors and Content states onto view visibility.
 * Effects open toasts, dialogs and bottom sheets, and the Ready effect builds the map controller
 * and sends Init.Start. Clicks, settled carousel scrolls and floor picks go back to the view model
 * through onAction.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import accessibility3.FentelinBinder
import app.bravivan.analytics.BraviVanAnalyticsParameters
import animation.AnimationHelper
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.genericListDialog.GenericBottomSheetListDialog
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.IndoorMapMoreActionsBottomSheetDialogFragment
import app.indoormap.reservation2.IndoorMapReservationPointOfInterestItem
import app.indoormap.reservation2.PointOfInterestAdapter
import app.indoormap.reservation2.PointOfInterestBinder
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.binding2.ItemDetailBinding3
import app.resources2.AlertDialogFactory
import app.resources2.ResourceIdTable
import app.ui.util.DialogUtils
import floorselector.FloorSelectorAdapter
import floorselector.FloorUiModel
import floorselector.FloorSelectorBinder as IndoorMapReservationFloorSelectorViewHolderBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reservation.usecase.CreateReservationsMapControllerUseCase as ReservationsMapController
import indoor.map.ui.AttributionDialogPresenter
import indoor.map.ui.LegendDialogPresenter
import app.di.indoormap.CenteredItemDecoration
import app.di.indoormap.ReservationDataFactory
import app.di.indoormap.ScreenDimensions
import app.indoormap.reservation2.SelectedPointOfInterestAdapter
import app.model.ThemeColors
import indoormap.presentation.bridge.scrollStateChanges
import writeback.ParameterScreenWritebackManager

/**
 * A pseudo-fragment class for handling the UI and state management of an indoor map reservation
 * screen. This class is not a Fragment, but is used to encapsulate the logic related to the reservation
 * within an indoor map, including UI elements, state observers, carousel interactions, and effect handling.
 */
internal class IndoorMapReservationPseudoFragment(
    private val binding: ItemDetailBinding3,
    private val indoorMapReservationViewModel: IndoorMapReservationViewModel,
    private val parameterScreenWritebackManager: ParameterScreenWritebackManager,
    private val input: Input,
    private val lifecycleOwner: LifecycleOwner,
    private val indoorMapReservationFloorSelectorViewHolderBinder: IndoorMapReservationFloorSelectorViewHolderBinder,
    private val indoorMapReservationSelectedPointOfInterestViewHolderBinder: PointOfInterestBinder,
    private val animationHelper: AnimationHelper,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val reservationDataFactory: ReservationDataFactory,
    private val createReservationsMapController: ReservationsMapController,
    private val handleShowMapLegend: LegendDialogPresenter,
    private val handleShowAttribution: AttributionDialogPresenter,
    private val indoorMapAccessibilityVoiceOver: FentelinBinder,
    private val documentRepository: DocumentRepository,
    private val isDark: LiveData<Boolean>,
) {
    /**
     * Assigned by showPreviousSelectionsUnavailableDialog. showAlertDialog and
     * onPreviousSelectionsDialogOk read it, so that method must have run first or the lateinit
     * access throws.
     */
    private lateinit var alertDialog: AlertDialog

    /**
     * Created by initCarousel. renderCarouselState submits into it, so initViews has to run before
     * setUpViewModelObservers starts rendering states; both public entry points keep that order.
     */
    private lateinit var carouselAdapter: PointOfInterestAdapter

    /**
     * Created by initSelectedPoiList; renderSelectedPoiState needs it for the same reason as
     * carouselAdapter.
     */
    private lateinit var selectedPoiAdapter: SelectedPointOfInterestAdapter

    /**
     * Handle of the state collector, kept so handleReadyBackgroundedState can cancel it.
     */
    private var stateJob: Job? = null
    /**
     * Handle of the side-effect collector, cancelled together with stateJob.
     */
    private var effectJob: Job? = null

    /**
     * Shows footerContainer and hides both content groups, the image container and the first row,
     * and clears the title. It is used both for the Loading state and after the screen is
     * backgrounded.
     */
    private fun showLoadingState() {
        binding.footerContainer.isVisible = true
        binding.imageContainer.isGone = true
        binding.groupBottom.isGone = true
        binding.groupTop.isGone = true
        binding.titleView.text = null
        binding.firstRow.root.isVisible = false
    }

    /**
     * Returns the first floor flagged isSelected, or null for an empty list or when none is
     * flagged; callers then set a null title, which shows empty text.
     */
    private fun findSelectedFloor(
        floors: List<FloorUiModel>
    ): FloorUiModel? {
        return floors.find { it.isSelected }
    }

    /**
     * Shared click handler for the carousel and the selected-POI list. It wraps the tapped item in
     * ItemConfigured together with this screen's input and writeback manager.
     */
    private fun handleOnCarouselItemSelected(item: IndoorMapReservationPointOfInterestItem) {
        indoorMapReservationViewModel.onAction(
            ReservationContract.Action.Ui.ItemConfigured(
                item = item,
                input = input,
                writeback = parameterScreenWritebackManager,
            )
        )
    }

    /**
     * Builds the horizontal, snapping carousel and reports where it comes to rest back to the view
     * model.
     */
    private fun initCarousel() {
        carouselAdapter = PointOfInterestAdapter(
            viewHolderBinder = indoorMapReservationSelectedPointOfInterestViewHolderBinder,
            lifecycleOwner = lifecycleOwner,
            onClickListener = { item ->
                handleOnCarouselItemSelected(item)
            }
        )

        binding.recyclerView.apply {
            // LinearSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener. Clearing it first lets a fresh helper attach when initViews runs
            // again on the same view, since initialize and updateMapProvider both call it.
            onFlingListener = null
            LinearSnapHelper().attachToRecyclerView(this)
            layoutManager = LinearLayoutManager(
                binding.root.context, RecyclerView.HORIZONTAL, false
            )
            adapter = carouselAdapter

            addItemDecoration(CenteredItemDecoration())

            // debounce passes a scroll state on only after 150 ms without a newer one. A fling
            // that goes DRAGGING, SETTLING, IDLE in quick succession therefore yields just IDLE.
            // This collection lives in lifecycleScope, not in stateJob or effectJob, so
            // backgrounding does not stop it.
            scrollStateChanges()
                .debounce(SCROLL_DEBOUNCE_MS)
                .onEach { newState ->
                    handleCarouselScrollStateChanged(recyclerView = this, newState = newState)
                }
                .launchIn(lifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Forwards a floor chosen in the floor selector sheet. It also passes the bottom container and
     * lifecycle owner that the view model receives with the ItemSelected action.
     */
    private fun handleFloorSelected(
        item: FloorUiModel
    ) {
        indoorMapReservationViewModel.onAction(
            ReservationContract.Action.Ui.ItemSelected(
                item = item,
                writeback = parameterScreenWritebackManager,
                frameLayout = binding.bottomContainer,
                lifecycleOwner = lifecycleOwner,
            )
        )
    }


    /**
     * Cancels the state and effect observers and returns the screen to its loading state.
     */
    private suspend fun handleReadyBackgroundedState() {
        // Both observers must be cancelled before the loading views are shown again; otherwise a
        // state or effect already in flight could redraw content over the loading state. They are
        // not joined: this runs inside stateJob, whose join would throw once it is cancelled. Both
        // jobs are nulled so that a later setUpViewModelObservers call starts from a clean slate.
        stateJob?.cancel()
        stateJob = null
        effectJob?.cancel()
        effectJob = null
        showLoadingState()
    }

    /**
     * Offset used to center the scrolled-to item inside the carousel.
     */
    private fun calculateCarouselOffset(): Int {
        val resources = binding.root.resources
        return (binding.recyclerView.width -
                resources.getDimensionPixelSize(ResourceIdTable.carousel_item_width) -
                resources.getDimensionPixelSize(ResourceIdTable.carousel_item_start_spacing) -
                resources.getDimensionPixelSize(ResourceIdTable.carousel_item_end_spacing)) / 2
    }

    /**
     * Carousel mode shows the top group and hides the bottom group, the reverse of
     * renderSelectedPoiState.
     */
    private fun renderCarouselState(state: ReservationContract.State.Content) {
        binding.apply {
            groupTop.isVisible = true
            groupBottom.isGone = true

            val selectedRow = fifthRow
            // The fifth row shows the selection header only when the state asks for it, but its
            // text is updated either way.
            selectedRow.root.isVisible = state.selectedPoi.headerVisible
            selectedRow.tvXSelected.text = state.selectedPoi.selectedText

            carouselAdapter.submitList(state.carouselItems)

            titleView.text = state.floorName

            // A Position focus starts the carousel animation. A None focus resets it.
            when (val carouselState = state.carouselState) {
                is CarouselFocus.Position -> {
                    animationHelper.startCarouselAnimation(recyclerView)
                    // A position of -1 means there is no item to focus: the animation still
                    // starts, but no scroll happens. For position 4, item 4 is placed
                    // calculateCarouselOffset pixels from the start edge.
                    if (carouselState.position > NO_POSITION) {
                        val finalOffset = calculateCarouselOffset()
                        (recyclerView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(
                                carouselState.position,
                                finalOffset
                            )
                    }
                }

                is CarouselFocus.None -> {
                    animationHelper.resetCarouselAnimation(recyclerView)
                }
            }

            // When there are no floors, the floor icon becomes invisible but keeps its space in
            // the layout. This branch never shows it again.
            if (state.floors.isEmpty()) {
                iconView.isInvisible = true
            }

            // Zoom controls follow the state's zoom visibility on every carousel render.
            chartPanel.cardView.isVisible = state.zoom.isVisible
        }

        // Accessibility data is rebound with the full carousel list on each render, not only on
        // changes.
        indoorMapAccessibilityVoiceOver.bindPointsOfInterest(
            binding = binding,
            allPointOfInterestItems = state.carouselItems,
        )
    }

    /**
     * Selected-POI mode shows the bottom group with the vertical list of chosen items and hides
     * the top group.
     */
    private fun renderSelectedPoiState(state: ReservationContract.State.Content) {
        binding.apply {
            groupTop.isGone = true
            groupBottom.isVisible = true

            // The header footer shows the same selectedText that the carousel's fifth row shows in
            // carousel mode.
            headerView.footer.statusText.text = state.selectedPoi.selectedText

            selectedPoiAdapter.submitList(state.selectedPoiItems)
        }

        indoorMapAccessibilityVoiceOver.bindHeader(
            binding = binding.headerView,
        )
    }

    /**
     * Every Content subtype first clears the loading and floor-only views and shows the map
     * container, then branches to its own rendering.
     */
    private suspend fun renderContentState(state: ReservationContract.State.Content) {
        binding.apply {
            footerContainer.isGone = true
            imageContainer.isGone = true
            thirdRow.root.isGone = true
            fourthRow.root.isGone = true
            bottomContainer.isVisible = true

            firstRow.root.isVisible = false
        }

        when (state) {
            is ReservationContract.State.Content.Carousel -> {
                renderCarouselState(state)
            }

            is ReservationContract.State.Content.SelectedPoi -> {
                renderSelectedPoiState(state)
            }

            is ReservationContract.State.Content.ReadyBackgrounded -> {
                // This call cancels stateJob, which is the coroutine currently running it, without
                // suspending, so the loading state is still applied.
                handleReadyBackgroundedState()
            }
        }
    }

    /**
     * Floor states hide the loading views first. Ready and ReadyWithoutButton differ only in which
     * of thirdRow or fourthRow is shown. Empty and Failed render identically, with only firstRow
     * visible.
     */
    private fun renderFloorState(state: ReservationContract.State.Floors) {
        binding.apply {
            footerContainer.isGone = true
            imageContainer.isGone = true

            when (state) {
                is ReservationContract.State.Floors.Loaded.Ready -> {
                    titleView.text = findSelectedFloor(state.floors)?.name
                    titleView.isVisible = true
                    divider.isVisible = true
                    // showOpen decides whether the floor selector icon, which sends
                    // FloorSelectorRequested when tapped, can be used.
                    iconView.isVisible = state.showOpen
                    thirdRow.root.isVisible = true
                    fourthRow.root.isGone = true
                    secondRow.root.isGone = true
                    chartPanel.root.isGone = true
                    fifthRow.root.isGone = true
                    bottomContainer.isVisible = true
                    groupBottom.isGone = true
                    recyclerView.isGone = true
                    firstRow.root.isGone = true
                }

                is ReservationContract.State.Floors.Loaded.ReadyWithoutButton -> {
                    titleView.text = findSelectedFloor(state.floors)?.name
                    titleView.isVisible = true
                    divider.isVisible = true
                    thirdRow.root.isGone = true
                    fourthRow.root.isVisible = true
                    iconView.isVisible = state.showOpen
                    secondRow.root.isGone = true
                    chartPanel.root.isGone = true
                    thirdRow.root.isGone = true
                    fifthRow.root.isGone = true
                    bottomContainer.isVisible = true
                    groupBottom.isGone = true
                    recyclerView.isGone = true
                    firstRow.root.isGone = true
                }

                is ReservationContract.State.Floors.NotLoaded.Empty -> {
                    // With no floors loaded, the content groups, carousel and third row are
                    // hidden, and only firstRow is shown.
                    groupTop.isGone = true
                    groupBottom.isGone = true
                    recyclerView.isGone = true
                    thirdRow.root.isGone = true
                    firstRow.root.isVisible = true
                }

                is ReservationContract.State.Floors.NotLoaded.Failed -> {
                    groupTop.isGone = true
                    groupBottom.isGone = true
                    recyclerView.isGone = true
                    thirdRow.root.isGone = true
                    firstRow.root.isVisible = true
                }

                is ReservationContract.State.Floors.NotLoaded.Unsupported -> {
                    TODO()
                }
            }
        }
    }

    /**
     * This is suspend only because the ReadyBackgrounded branch of renderContentState calls a
     * suspend function. Every other branch completes without suspending.
     */
    private suspend fun handleViewState(state: ReservationContract.State) {
        when (state) {
            ReservationContract.State.Loading -> {
                showLoadingState()
            }
            is ReservationContract.State.Floors -> {
                renderFloorState(state)
            }
            is ReservationContract.State.Content -> {
                renderContentState(state)
            }
            // The view model's own states carry nothing this view renders.
            ReservationContract.State.Closed,
            is ReservationContract.State.Initialized -> Unit
        }
    }

    /**
     * Only IDLE is acted on. findFirstCompletelyVisibleItemPosition returns -1 when no item is
     * fully on screen, for example with an empty list, and then nothing is sent. If item 2 is
     * clipped at the left edge and item 3 is the first fully shown, CarouselScrolled(3) is sent.
     */
    private fun handleCarouselScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstVisibleItemPosition >= 0) {
                indoorMapReservationViewModel.onAction(
                    ReservationContract.Action.Ui.CarouselScrolled(firstVisibleItemPosition)
                )
            }
        }
    }

    /**
     * Handles one-shot side effects. Unlike states, these are not re-rendered, so each shows its
     * dialog, toast or progress change once per emission.
     */
    private fun handleEffect(effect: ReservationContract.Effect) {
        when (effect) {
            is ReservationContract.Effect.ShowToast -> {
                showToast(effect.message)
            }
            is ReservationContract.Effect.MoreActions -> {
                (binding.root.context as FragmentActivity).let { context ->
                    IndoorMapMoreActionsBottomSheetDialogFragment.show(context, effect.actions) { item ->
                        if (item != null) {
                            // A null item means the sheet closed without a choice, so no action is
                            // sent.
                            indoorMapReservationViewModel.onAction(
                                ReservationContract.Action.Ui.MoreActionSelected(item)
                            )
                        }
                    }
                }
            }
            is ReservationContract.Effect.ShowToastMessage -> {
                // This shows the same short toast as showToast, built inline.
                Toast.makeText(
                    binding.root.context, effect.message, Toast.LENGTH_SHORT
                ).show()
            }
            is ReservationContract.Effect.ShowMapLegend -> {
                handleShowMapLegend.show(binding.root.context, themeColorsLiveData, effect.title, effect.items)
            }
            is ReservationContract.Effect.ShowAlertDialog -> {
                showAlertDialog()
            }
            is ReservationContract.Effect.ShowAttribution -> {
                handleShowAttribution.show(binding.root.context, themeColorsLiveData, effect.attribution, effect.urls)
            }
            ReservationContract.Effect.ShowFloorProgress -> {
                // The floor progress lives in imageContainer. showLoadingState and every floor or
                // content render also hide it, so the next state clears it even without
                // HideFloorProgress.
                binding.imageContainer.isVisible = true
            }
            ReservationContract.Effect.HideFloorProgress -> {
                binding.imageContainer.isGone = true
            }
            is ReservationContract.Effect.ShowFloorSelector -> {
                // Inside the builder lambda, df is the dialog being configured. Its adapter is
                // wired so that picking a floor forwards it and then closes the sheet.
                with(GenericBottomSheetListDialog) { binding.root.context.show {
                    val df = this
                    df.themeColorsLiveData = this@IndoorMapReservationPseudoFragment.themeColorsLiveData
                    df.itemAdapter = FloorSelectorAdapter(
                        themeColorsLiveData = df.themeColorsLiveData,
                        floorSelectorViewHolderBinder = indoorMapReservationFloorSelectorViewHolderBinder,
                        onFloorSelected = { item ->
                            handleFloorSelected(item)
                            df.dialog?.dismiss()
                        }
                    ).apply {
                        // The list comes straight from the effect, so the sheet shows the floors
                        // as they stood when the effect was emitted.
                        submitList(effect.floors)
                    }
                } }
            }
            is ReservationContract.Effect.Ready -> {
                (effect.mapInitData as? IndoorMapTemplateModel.ReservationTemplateModel)?.let { initFromMapProviderType(it, effect.reservableModel) }
            }
        }
    }

    /**
     * For ServiceNow, reservation data is created synchronously. On failure, DataCreationFailed is
     * sent. On success, a coroutine creates the map controller, and only then is Init.Start sent
     * with the controller and the screen dimensions.
     */
    private fun initFromMapProviderType(template: IndoorMapTemplateModel.ReservationTemplateModel,
                                        response: ReservableUiItemResponse) {
        when (template.mapProviderType) {
        MapProviderType.ServiceNow -> {
            reservationDataFactory.createReservationData(
                input = input,
                parameterScreenWritebackData = parameterScreenWritebackManager,
            ).onSuccess { reservationData ->
                lifecycleOwner.lifecycleScope.launch {
                    // getOrThrow rethrows a failed controller creation inside the launched
                    // coroutine, so Init.Start is not sent in that case.
                    val mapController = createReservationsMapController(
                        binding.bottomContainer,
                        lifecycleOwner,
                        template
                    ).getOrThrow()
                // Heights are read when the coroutine runs: an unlaid-out bottomContainer reports
                // 0. For example, a 1600 px container and a 320 px carousel_height are sent as
                // 1600.0 and 320.0.
                indoorMapReservationViewModel.onAction(
                    ReservationContract.Action.Init.Start(
                        model = template,
                        controller = mapController,
                        screenDimensions = ScreenDimensions(
                            mapContainerHeight = binding.bottomContainer.height.toDouble(),
                            carouselContainerHeight = binding.bottomContainer.resources
                                .getDimensionPixelSize(
                                    ResourceIdTable.carousel_height
                                ).toDouble(),
                        ),
                        writeback = parameterScreenWritebackManager,
                    )
                )
                }
            }.onFailure {
                indoorMapReservationViewModel.onAction(ReservationContract.Action.Error.DataCreationFailed(it))
            }
        }
        MapProviderType.DalroRix -> {
            TODO()
        }
    } }

    /**
     * Initializes the list for displaying selected points of interest (PoIs).
     */
    private fun initSelectedPoiList() {
        // Uses the same view holder binder and click handler as the carousel, so tapping a
        // selected item sends ItemConfigured just as a carousel tap does.
        selectedPoiAdapter = SelectedPointOfInterestAdapter(
            viewHolderBinder = indoorMapReservationSelectedPointOfInterestViewHolderBinder,
            lifecycleOwner = lifecycleOwner,
            onClickListener = { item ->
                handleOnCarouselItemSelected(item)
            }
        )

        binding.headerView.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
            adapter = selectedPoiAdapter
        }
    }

    /**
     * Initializes all necessary views and components for the indoor map screen.
     */
    private fun initViews() {
        // Both adapters must exist before any state is collected, which is why this runs before
        // setUpViewModelObservers.
        initCarousel()
        initSelectedPoiList()
    }

    /**
     * Starts listening for state and effect changes from the ViewModel
     * and updates the UI accordingly.
     */
    private fun setUpViewModelObservers() {
        // Launched in the lifecycle owner's scope, so collection stops when the owner is
        // destroyed, or earlier through handleReadyBackgroundedState.
        stateJob = lifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a handleViewState call that is still suspended when a newer
            // state arrives, so only the latest state finishes rendering.
            indoorMapReservationViewModel.state.collectLatest { state ->
                handleViewState(state)
            }
        }

        // handleEffect never suspends, so collectLatest cannot interrupt it: each effect is
        // handled fully before the next.
        effectJob = lifecycleOwner.lifecycleScope.launch {
            indoorMapReservationViewModel.sideEffects.collectLatest { effect ->
                handleEffect(effect)
            }
        }
    }

    /**
     * Creates the alert dialog shown when previous selections are unavailable.
     */
    private fun showPreviousSelectionsUnavailableDialog() {
        // Before isDark has a value, the dialog is built with the light theme.
        val isDark = isDark.value ?: false
        val builder = AlertDialogFactory.ThemedAlertDialogBuilder(binding.root.context, isDark)
        builder.setTitle(R.string.alerts_previous_selections_unavailable_title)
        builder.setMessage(R.string.alerts_previous_selections_unavailable)
        builder.setPositiveButton(
            com.zennetec.lang.R.string.common_ok
        ) { dialog, which ->
            onPreviousSelectionsDialogOk(dialog = dialog, which = which)
        }
        // The dialog is only created here. It is shown later when a ShowAlertDialog effect
        // arrives, and each call replaces the previous instance.
        this.alertDialog = builder.create()
        this.alertDialog.addRtlSupport()
    }

    /**
     * Dismisses the alert dialog when the user taps OK.
     */
    private fun onPreviousSelectionsDialogOk(dialog: DialogInterface?, @Suppress("UNUSED_PARAMETER") which: Int) {
        // Dismisses the stored dialog rather than the passed interface; both refer to the dialog
        // built in showPreviousSelectionsUnavailableDialog.
        alertDialog.dismiss()
    }

    /**
     * Initializes the button listeners.
     */
    private fun setUpClickListeners() {
        // Several views map to the same action: allButton and the header title both send Back, and
        // tvXSelected and the header status text both send SelectedPoiAction.
        binding.iconView.setOnClickListener {
            indoorMapReservationViewModel.onAction(ReservationContract.Action.Ui.FloorSelectorRequested)
        }
        binding.fifthRow.allButton.setOnClickListener {
            indoorMapReservationViewModel.onAction(ReservationContract.Action.Ui.Back)
        }
        binding.fifthRow.tvXSelected.setOnClickListener {
            indoorMapReservationViewModel.onAction(ReservationContract.Action.Ui.SelectedPoiAction)
        }
        binding.headerView.footer.titleView.setOnClickListener {
            indoorMapReservationViewModel.onAction(ReservationContract.Action.Ui.Back)
        }
        binding.headerView.footer.statusText.setOnClickListener {
            indoorMapReservationViewModel.onAction(ReservationContract.Action.Ui.SelectedPoiAction)
        }
        // The legend button sends MoreActions; the view model replies with a MoreActions effect
        // that opens the actions sheet.
        binding.secondRow.legendButton.setOnClickListener {
            indoorMapReservationViewModel.onAction(ReservationContract.Action.Ui.MoreActions)
        }
        binding.chartPanel.expandButton.setOnClickListener {
            indoorMapReservationViewModel.onAction(ReservationContract.Action.Ui.ZoomIn)
        }
        binding.chartPanel.closeButton.setOnClickListener {
            indoorMapReservationViewModel.onAction(ReservationContract.Action.Ui.ZoomOut)
        }
    }

    /**
     * Displays the alert dialog if it is not already showing.
     */
    private fun showAlertDialog() {
        // Repeated ShowAlertDialog effects do not stack: a dialog that is already showing is left
        // as is.
        if (alertDialog.isShowing) {
            return
        }
        DialogUtils.show(alertDialog)
    }

    /**
     * Displays a short toast message using the provided text.
     *
     * @param message text displayed inside the toast
     */
    private fun showToast(message: String) {
        Toast.makeText(binding.root.context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Updates the map provider and reinitializes the view.
     */
    fun updateMapProvider(mapProviderType: MapProviderType) {
        // For ServiceNow, successful data creation sends Error.Initialize with the current
        // container heights. A failure sends nothing. The view setup below runs in either case.
        when (mapProviderType) {
            MapProviderType.ServiceNow -> {
                reservationDataFactory.createReservationData(
                    input = input,
                    parameterScreenWritebackData = parameterScreenWritebackManager,
                ).onSuccess { reservationData ->
                    indoorMapReservationViewModel.onAction(
                        // No map controller here: the view model opens the map in its error state.
                        ReservationContract.Action.Error.Initialize(
                            screenDimensions = ScreenDimensions(
                                mapContainerHeight = binding.bottomContainer.height.toDouble(),
                                carouselContainerHeight = binding.bottomContainer.resources
                                    .getDimensionPixelSize(ResourceIdTable.carousel_height).toDouble(),
                            ),
                            writeback = parameterScreenWritebackManager,
                        )
                    )
                }

                // Runs the same setup sequence as initialize, in the same order, so the adapters
                // exist before observers start.
                initViews()
                setUpViewModelObservers()
                setUpClickListeners()
                showPreviousSelectionsUnavailableDialog()
            }
            MapProviderType.DalroRix -> {
                TODO()
            }
        }
    }

    /**
     * Initializes the screen with a specific floor and its associated reservable items.
     * This method sets up the view, binds data observers, and configures user interaction listeners.
     *
     * @param reservationTemplateModel The template model containing configuration details for the indoor map.
     * @param initialFloorReservableItems The reservable items for the selected floor.
     */
    fun initialize(reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
                   initialFloorReservableItems: ReservableUiItemResponse) {
        // The map controller is built asynchronously inside initFromMapProviderType, so views and
        // observers are set up before Init.Start reaches the view model.
        initFromMapProviderType(reservationTemplateModel, initialFloorReservableItems)
        initViews()
        setUpViewModelObservers()
        setUpClickListeners()
        showPreviousSelectionsUnavailableDialog()
    }

    /**
     * These accessors expose the constructor dependencies unchanged.
     */
    fun getBinding(): ItemDetailBinding3 = binding
    fun getCreateReservationsMapController(): ReservationsMapController = createReservationsMapController
    fun getIndoorMapReservationViewModel(): IndoorMapReservationViewModel = indoorMapReservationViewModel
    fun getInput(): Input = input
    fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner
    fun getParameterScreenWritebackManager(): ParameterScreenWritebackManager = parameterScreenWritebackManager

    companion object {
        /**
         * Time, in milliseconds, that a carousel scroll state must stay unchanged before it is
         * handled.
         */
        private const val SCROLL_DEBOUNCE_MS = 150L
        /**
         * Marker for a carousel focus with no item to scroll to.
         */
        private const val NO_POSITION = -1
    }
}

/*
 * Hosts an indoor map screen: it inflates the layout, attaches the bottom and top sheet managers,
 * builds the map view through the provider and, once that view exists, sends a Template load
 * action to the view model. From then on the view model's state flow drives rendering (Loading,
 * Error or one of the Ready variants) and its effect flow drives one-shot work such as dialogs,
 * permission requests, banners and navigation. Clicks, sheet events, dialog choices, permission
 * results and the parameter and credential callbacks all go back into the view model as actions
 * through onAction. The view model and permission launchers are set up in onAttach before any view
 * code runs, and the binding exists only between onCreateView and onDestroyView. Visibility
 * changes are reported to the lifecycle handler on attach, hide/show and detach.
 */
package com.zennetec.mobilesky.indoorMap.presentation.fentelin

import accessibility.IndoorMapAccessibilityVoiceOver
import accessibility3.RoutePreferenceDescriptionFactory
import accessibility3.TopSheetDescriptionFactory
import accessibility.VoiceOverAnnouncement
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bottomsheet.BottomSheetEvent
import bottomsheet.BottomSheetViewManager
import bottomsheet.BottomSheetUiState
import com.zennetec.lang.R
import com.zennetec.mobilesky.R as AppR
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.FentelinTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import com.zennetec.mobilesky.indoorMap.presentation.genericListDialog.GenericFullScreenListDialog
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.IndoorMapMoreActionsBottomSheetDialogFragment
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.Load as Init
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.Param as ParamAction
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.Permission as PermissionAction
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.User as ViewAction
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.SideEffect as Effect
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.State
import com.zennetec.mobilesky.ui.velvirex.AttachmentFragment
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.params.ParamValueListener2
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.UrlModel
import app.binding2.IndoorMapFentelinBinding
import app.ui.util.DialogUtils.showDialog
import floor.indicator.DirectionIndicator as FloorDisplayUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.welmeno.RoutePreferenceAdapter as ListItemAdapter
import route.preference.RoutePreferenceUiModel as ListItemUiModel
import location.LocationButtonState
import indoormap.permission.PermissionResult as PermissionStatus
import indoormap.permission.FentelinActionType as WayfindingActionType
import indoormap.permission.IndoorMapPermissionRequestResult as WayfindingRouteResult
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import indoor.map.ui.AttributionDialogPresenter
import indoor.map.ui.LegendDialogPresenter
import indoormap.lifecycle.IndoorMapFragmentLifecycleEvent
import indoormap.lifecycle.FragmentLifecycleListener as IndoorMapFragmentLifecycleEventHandler
import app.indoormap.view.IndoorMapView
import app.indoormap.view.MapViewProvider
import app.indoormap.view.MapViewResult
import org.parceler.Parcels
import permissions.Permission as AppPermission
import permissions.PermissionChecker
import popup.PopupHost
import app.bottomsheet.BottomSheetState as BottomSheetPosition
import app.model.ThemeColors
import app.topsheet.TopSheetViewManager
import topsheet.TopSheetUiState
import app.resources2.AlertDialogFactory
import app.resources2.ResourceIds
import app.resources2.StyleIds
import app.velvirex.UploadCallbacks

/**
 * Implements the upload, action sheet, parameter and credential listener interfaces so that these
 * dialogs can call back into this fragment, which turns each callback into a view model action.
 */
internal class IndoorMapFentelinFragment : AttachmentFragment<IndoorMapFentelinViewModel>(), UploadCallbacks,
    ActionsBottomSheetDialogFragment.ActionsBottomSheetListener, ParamValueListener2,
    CredentialsBottomSheetDialogFragment.CredentialsListener {

    /**
     * Read in onAttach to build the view model, so it must already be injected by the time
     * onAttach runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onAttach and used by nearly every handler below; it is also handed to the
     * AttachmentFragment base through getViewModel.
     */
    private lateinit var viewModel: IndoorMapFentelinViewModel

    @Inject
    lateinit var indoorMapLogger: IndoorMapEventLogger

    @Inject
    lateinit var handleShowAttribution: AttributionDialogPresenter

    /**
     * Read through value with a false fallback whenever a dialog is built, so a LiveData that has
     * not yet emitted gives the light dialog theme.
     */
    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var handleShowMapLegendUseCase: LegendDialogPresenter

    @Inject
    lateinit var routePreferenceContentDescriptionFactory: RoutePreferenceDescriptionFactory

    @Inject
    lateinit var indoorMapAccessibilityVoiceOver: IndoorMapAccessibilityVoiceOver

    @Inject
    lateinit var indoorMapFragmentLifecycleEventHandler: IndoorMapFragmentLifecycleEventHandler

    @Inject
    lateinit var mapViewProvider: MapViewProvider

    @Inject
    lateinit var bottomSheetViewManager: BottomSheetViewManager

    @Inject
    lateinit var topSheetViewManager: TopSheetViewManager

    @Inject
    lateinit var topSheetContentDescriptionFactory: TopSheetDescriptionFactory

    /**
     * Bound into the layout's data variable and also passed to the legend, attribution and list
     * dialogs, so every surface shares the same colour source.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Non-null only from onCreateView until onDestroyView; it is cleared there so the fragment
     * does not hold the destroyed view hierarchy.
     */
    private var binding: IndoorMapFentelinBinding? = null
    /**
     * Throws a NullPointerException if used outside the view's lifetime, for example from a
     * callback that fires after onDestroyView.
     */
    private val requireBinding get() = binding!!

  /**
   * Two launchers exist because a RequestMultiplePermissions result is only a map of permission to
   * granted, so each launcher's callback supplies which action type (GetDirections or
   * ShowLocation) started the request.
   */
  private lateinit var requestPermissionsLauncherForGetDirections: ActivityResultLauncher<Array<String>>
  private lateinit var requestPermissionsLauncherForLocation: ActivityResultLauncher<Array<String>>

    /**
     * Order matters: super.onAttach runs first so injection and the host are in place, then the
     * launchers are registered (registerForActivityResult must be called before the fragment is
     * created), then the view model is built, and finally the handler is told the screen is
     * visible.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerPermissionLaunchers()
        viewModel = ViewModelProvider(this, viewModelFactory)[IndoorMapFentelinViewModel::class.java]

        indoorMapFragmentLifecycleEventHandler.handleEvent(
            IndoorMapFragmentLifecycleEvent.Visible(requireActivity())
        )
    }

    private fun registerPermissionLaunchers() {
      // Register the permissions callback, which handles the user's response to the
      // system permissions dialog. Save the return value, an instance of
      // ActivityResultLauncher, as an instance variable.
      requestPermissionsLauncherForGetDirections =
        registerForActivityResult(
          ActivityResultContracts.RequestMultiplePermissions(),
          ::handleGetDirectionsPermissionResult
        )

      // Results from this launcher land in handleCurrentLocationPermissionResult, which tags them
      // with the ShowLocation action type.
      requestPermissionsLauncherForLocation =
        registerForActivityResult(
          ActivityResultContracts.RequestMultiplePermissions(),
          ::handleCurrentLocationPermissionResult
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    /**
     * The binding is inflated first because every setUp call below goes through requireBinding.
     * The state and effect observers start before setUpMapView so they are already collecting when
     * the Template action is sent after the map view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = IndoorMapFentelinBinding.inflate(inflater, container, false)

        setUpBottomSheet()
        setUpTopSheet()
        setUpViewModelObservers()
        setUpMapView(getFentelinTemplateModel())
        setUpMapControlHandlers()
        setUpDirectionsBar()
        setUpLocationHandlers()
        setUpBackButton()


        // Without a lifecycleOwner, data binding would not observe the LiveData, so theme colour
        // changes would not reach the layout.
        requireBinding.data = themeColorsLiveData
        requireBinding.lifecycleOwner = viewLifecycleOwner
        return requireBinding.root
    }

    /**
     * The binding is dropped before super.onDestroyView; any later requireBinding access throws.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Reports Detached, the counterpart of the Visible event sent from onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        indoorMapFragmentLifecycleEventHandler.handleEvent(
            IndoorMapFragmentLifecycleEvent.Detached(requireActivity())
        )
    }

    /**
     * Only fires for hide/show fragment transactions; together with onAttach and onDetach it lets
     * the handler track whether the map screen is on screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            indoorMapFragmentLifecycleEventHandler.handleEvent(
                IndoorMapFragmentLifecycleEvent.Hidden(requireActivity())
            )
        } else {
            indoorMapFragmentLifecycleEventHandler.handleEvent(
                IndoorMapFragmentLifecycleEvent.Visible(requireActivity())
            )
        }
    }

    /**
     * Request code, result code and intent are passed unchanged to the view model, which decides
     * what the result means.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onAction(Action.ActivityResult(requestCode, resultCode, data))
    }

    /**
     * Hands the instance created in onAttach to the AttachmentFragment base.
     */
    override fun getViewModel(): IndoorMapFentelinViewModel {
        return viewModel
    }

    fun onCancelled() {
    }

    /**
     * A null button model is ignored. An ATTACHMENT action is handled here through the base
     * class's startAttachmentAction when it is an AttachmentActionModel; if the cast fails,
     * nothing happens. Every other action goes to the view model together with the document id
     * from the arguments.
     */
    override fun onActionClicked(
        actionModel: ActionModel?,
        buttonModel: ActionButtonModel?
    ) {
        if (buttonModel == null) return
        if (actionModel?.type == ActionType.ATTACHMENT) {
            (actionModel as? AttachmentActionModel)?.let {
                startAttachmentAction(it)
            }
        } else {
            viewModel.onAction(ViewAction.ActionButtonClick(buttonModel, getDocumentId()))
        }
    }

    /**
     * Returns null for every name.
     */
    override fun getDestinationUrl(name: String?): UrlModel? = null

    override fun onSheetDismissed() {
    }

    /**
     * The entered password, possibly null, goes to the view model as a CredentialsLoaded parameter
     * action.
     */
    override fun onCredentialsEntered(password: String?) {
        viewModel.onAction(ParamAction.CredentialsLoaded(password))
    }

    /**
     * Each parameter change is forwarded as-is; null values are passed through, not filtered.
     */
    override fun onParamValueChanged(paramValue: ParamValue<*>?) {
        viewModel.onAction(ParamAction.Updated(paramValue))
    }

    /**
     * Reads the model stored by newInstance under the same key. If it is missing, checkNotNull
     * throws IllegalStateException with the message below, so the fragment must be created through
     * newInstance.
     */
    private fun getFentelinTemplateModel(): FentelinTemplateModel {
        return checkNotNull(safeArguments.getParcelable<FentelinTemplateModel>("bundle_key_fentelin_template_model")) {
            "This value should NOT be null. Was this class instantiated without using a Factory or newInstance()?"
        }
    }

    /**
     * May return null, since newInstance accepts a null document id; callers pass the value on
     * without checking it.
     */
    private fun getDocumentId(): String? {
        return safeArguments.getString("BUNDLE_KEY_DOCUMENT_ID")
    }

    /**
     * The manager is attached to the card view and its events are collected on the view lifecycle
     * scope, so collection stops when the view is destroyed and restarts with the next
     * onCreateView. Each event is mapped to an action in handleBottomSheetEvent.
     */
    private fun setUpBottomSheet() {
        bottomSheetViewManager
            .attach(viewLifecycleOwner.lifecycleScope, requireBinding.bottomSheetCardView)

        bottomSheetViewManager
            .events
            .onEach {
                handleBottomSheetEvent(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only binds the top sheet view; its content is pushed later from showReadyState through
     * setUiState.
     */
    private fun setUpTopSheet() {
        topSheetViewManager.bind(
          binding = requireBinding.topSheetView,
        )
    }


    /**
     * States and effects are collected separately on the view lifecycle scope. States render the
     * screen, while effects trigger one-time work through the suspend handleEffect, and each
     * effect is processed before the next one is taken from the flow.
     */
    private fun setUpViewModelObservers() {
        viewModel
            .states
            .onEach {
                handleState(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .effects
            .onEach {
                handleEffect(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setUpMapControlHandlers() {
        requireBinding.mapControls.zoomControls.zoomInButton.setOnClickListener {
            viewModel.onAction(ViewAction.Back)
        }
        requireBinding.mapControls.zoomControls.zoomOutButton.setOnClickListener {
            viewModel.onAction(ViewAction.Dismiss)
        }
    }

    /**
     * Goes through the activity's back dispatcher so any registered back callbacks run as they
     * would for the system back button; nothing happens if the fragment has no activity.
     */
    private fun setUpBackButton() {
        requireBinding.toolbar.button.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Sends the same action as the bottom sheet's DirectionsClicked event, so both entry points
     * lead to one view model path.
     */
    private fun setUpDirectionsBar() {
        requireBinding.directionsBar.button.setOnClickListener {
            viewModel.onAction(ViewAction.DirectionsButtonClicked)
        }
    }

    /**
     * Only asks the view model to show the location; any permission check or request comes back
     * later as an effect.
     */
    private fun setUpLocationHandlers() {
        requireBinding.mapControls.locationButton.setOnClickListener {
            viewModel.onAction(ViewAction.ShowLocation)
        }
    }

  /**
   * createView returns a Result. On failure, hideAll shows the error container and no load action
   * is ever sent, so the screen stays in its error layout.
   */
  private fun setUpMapView(fentelinTemplateModel: FentelinTemplateModel) {
    mapViewProvider.createView(requireContext(), viewLifecycleOwner, fentelinTemplateModel)
      .onSuccess { mapViewResult -> showMapView(mapViewResult, fentelinTemplateModel) }
      .onFailure { hideAll() }
  }

  /**
   * For a result that carries a view, the view is added to mapContainer as its first child, which
   * showReadyState later relies on when it reads child 0 as an IndoorMapView. The Template action
   * then starts loading with the model, an ActionManager and, when the activity is a PopupHost,
   * its popup controller (null otherwise).
   */
  private fun showMapView(mapViewResult: MapViewResult, fentelinTemplateModel: FentelinTemplateModel) {
    when (mapViewResult) {
      is MapViewResult.ServiceNowView -> {
        val mapView = mapViewResult.mapView
        requireBinding.mapContainer.addView(mapView)
        // The ActionManager is built with this fragment and its tag, and its screen context
        // carries only the document id.
        val actionManager = ActionManager(this, tag).apply {
          setScreenContext(getDocumentId(), null, null)
        }
        viewModel.onAction(
          Init.Template(
            fentelinTemplateModel.id,
            fentelinTemplateModel,
            actionManager,
            (activity as? PopupHost)?.popupController
          )
        )
      }

      MapViewResult.Empty -> TODO()
    }
  }

    /**
     * Each state variant maps to one renderer. Loading and Error hide the map controls, and only
     * Ready shows them again.
     */
    private fun handleState(state: State) {
        when (state) {
            is State.Loading -> {
                showLoadingState()
            }

            is State.Error -> {
                showMapError(state.error)
            }

            is State.Ready -> {
                showReadyState(state)
            }
        }
    }

    /**
     * The map container is made INVISIBLE rather than GONE, so it keeps its layout size while
     * loading; the bottom sheet and the error container are left as they were.
     */
    private fun showLoadingState() {
        requireBinding.progress.visibility = View.VISIBLE
        requireBinding.mapContainer.visibility = View.INVISIBLE
        requireBinding.directionsBar.root.isVisible = false
        requireBinding.mapControls.zoomControls.root.isVisible = false
        requireBinding.floorIndicator.root.isVisible = false
    }

    /**
     * The error is logged after the views are hidden.
     */
    private fun showMapError(error: Throwable) {
        hideAll()
        indoorMapLogger.log(IndoorMapEvent.Error(error))
    }

    /**
     * Shared by map creation failure and the Error state. It hides the progress indicator as well
     * as the controls and shows the error container, but does not touch the bottom sheet card.
     */
    private fun hideAll() {
        requireBinding.progress.visibility = View.INVISIBLE
        requireBinding.mapContainer.visibility = View.INVISIBLE
        requireBinding.directionsBar.root.isVisible = false
        requireBinding.mapControls.zoomControls.root.isVisible = false
        requireBinding.floorIndicator.root.isVisible = false
        requireBinding.mapError.container.visibility = View.VISIBLE
    }

    /**
     * The body runs in a coroutine on the view lifecycle scope and is cancelled with the view. The
     * sheet states are cast to their concrete types, so a state carrying another type throws
     * ClassCastException here.
     */
    private fun showReadyState(state: State.Ready) {
        viewLifecycleOwner.lifecycleScope.launch {
            requireBinding.progress.visibility = View.INVISIBLE
            requireBinding.mapContainer.visibility = View.VISIBLE
            requireBinding.bottomSheetCardView.root.isVisible = true
            bottomSheetViewManager.handleUiState(state.bottomSheetUiState as BottomSheetUiState, BottomSheetPosition.Collapsed)
            topSheetViewManager.setUiState(state.topSheetUiState as TopSheetUiState)

            // Zoom controls and map patterns are only changed for a Loaded state that carries an
            // accessibility configuration; for route overview and navigation they keep their
            // previous values. Patterns are applied only if the container's first child is an
            // IndoorMapView.
            requireBinding.directionsBar.root.isVisible = true
            // The map accessibility settings: the zoom buttons and the map's patterns.
            (state as? State.Ready.Loaded)?.accessibilityConfiguration?.let { settings ->
                requireBinding.mapControls.zoomControls.root.isVisible = settings.zoomButtonsVisible
                (requireBinding.mapContainer.getChildAt(0) as? IndoorMapView)?.showPatterns(settings.mapPatternsVisible)
            }
            // Announcement happens after the sheets are updated, and any failure from the
            // voice-over layer is rethrown inside this coroutine.
            announceState(state)

            // The three indicator variants choose between hiding the floor indicator, showing a
            // plain floor name, or showing a segment selector with arrows.
            when (val floorDisplay = state.directionIndicator) {
                is FloorDisplayUiModel.HiddenIndicator -> hideFloorSelector(floorDisplay)
                is FloorDisplayUiModel.FloorIndicator -> showFloorMessage(floorDisplay)
                is FloorDisplayUiModel.DirectionSegmentSelector -> showFloorSelector(floorDisplay)
            }

            // A Hidden state hides the button, and a Visible state shows it with the bitmap
            // carried in its info; the bitmap is replaced on every Ready state.
            when (val locationButton = state.locationButtonState) {
                LocationButtonState.Hidden -> {
                    requireBinding.mapControls.locationButton.isVisible = false
                }

                is LocationButtonState.Visible -> {
                    requireBinding.mapControls.locationButton.isVisible = true
                    requireBinding.mapControls.locationButton.setImageBitmap(locationButton.locationButtonInfo.bitmap)
                }
            }
        }
    }

    /**
     * Loaded announces the overview, RouteOverview announces the steps built from the bottom sheet
     * description, and Navigating announces the route together with the top sheet description.
     * Every call uses getOrThrow, so a failed announcement throws instead of being ignored.
     */
    private fun announceState(state: State.Ready) {
        when (state) {
            is State.Ready.Loaded -> {
                indoorMapAccessibilityVoiceOver.announceOverview(requireBinding, state).getOrThrow()
            }

            is State.Ready.RouteOverview -> {
                indoorMapAccessibilityVoiceOver.announceRouteSteps(
                    requireBinding,
                    createRouteAnnouncement(state.bottomSheetUiState as BottomSheetUiState),
                    state
                ).getOrThrow()
            }

            is State.Ready.Navigating -> {
                indoorMapAccessibilityVoiceOver.announceRoute(
                    requireBinding,
                    createRouteWithTopSheetAnnouncement(state.bottomSheetUiState as BottomSheetUiState, state.topSheetUiState as TopSheetUiState),
                    state
                ).getOrThrow()
            }
        }
    }

    /**
     * Both descriptions must be built; if either factory fails, getOrThrow throws before the
     * announcement object is created.
     */
    private fun createRouteWithTopSheetAnnouncement(
        bottomSheetUiState: BottomSheetUiState,
        topSheetUiState: TopSheetUiState
    ): VoiceOverAnnouncement.RouteWithTopSheet {
        val routeDescription = routePreferenceContentDescriptionFactory.create(bottomSheetUiState).getOrThrow()
        val topSheetDescription = topSheetContentDescriptionFactory.create(topSheetUiState).getOrThrow()
        return VoiceOverAnnouncement.RouteWithTopSheet(routeDescription, topSheetDescription)
    }

    /**
     * Builds a route-only announcement from the bottom sheet state; a factory failure is rethrown.
     */
    private fun createRouteAnnouncement(
        bottomSheetUiState: BottomSheetUiState
    ): VoiceOverAnnouncement.Route {
        val routeDescription = routePreferenceContentDescriptionFactory.create(bottomSheetUiState).getOrThrow()
        return VoiceOverAnnouncement.Route(routeDescription)
    }

    /**
     * Shows the current segment name in the label and hides the plain message. Each arrow drawable
     * is mutated before tinting so the tint does not affect other users of the same resource
     * drawable; if a drawable cannot be loaded, the button image is cleared. Click handlers are
     * re-armed last, based on the enabled flags.
     */
    private fun showFloorSelector(floorDisplayUiModel: FloorDisplayUiModel.DirectionSegmentSelector) {
        with(requireBinding.floorIndicator) {
            root.isVisible = true
            floorLabel.isVisible = true
            floorLabel.text = floorDisplayUiModel.currentSegmentName
            floorMessage.isVisible = false
            divider.isVisible = true

            floorUpButton.isEnabled = floorDisplayUiModel.forwardButtonEnabled
            floorUpButton.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), floorDisplayUiModel.rightArrowIcon)?.apply {
                    mutate()
                    setTint(floorDisplayUiModel.rightArrowColor)
                }
            )

            floorDownButton.isEnabled = floorDisplayUiModel.backwardButtonEnabled
            floorDownButton.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), floorDisplayUiModel.leftArrowIcon)?.apply {
                    mutate()
                    setTint(floorDisplayUiModel.leftArrowColor)
                }
            )
        }
        setUpFloorHandlers(floorDisplayUiModel)
    }

    /**
     * Listeners are cleared first so handlers left over from an earlier selector state cannot fire
     * while only a floor name is shown.
     */
    private fun showFloorMessage(floorDisplayUiModel: FloorDisplayUiModel.FloorIndicator) {
        with(requireBinding.floorIndicator) {
            root.isVisible = true
            clearFloorHandlers()
            floorMessage.isVisible = true
            floorMessage.text = floorDisplayUiModel.currentFloorName
            floorLabel.isVisible = false
            divider.isVisible = false
        }
    }

    /**
     * Only the root is hidden; labels and click listeners keep whatever the previous state set.
     */
    private fun hideFloorSelector(floorDisplayUiModel: FloorDisplayUiModel.HiddenIndicator) {
        requireBinding.floorIndicator.root.isVisible = false
    }

    /**
     * Removing the listeners leaves the buttons clickable but makes a click do nothing.
     */
    private fun clearFloorHandlers() {
        val floorIndicator = requireBinding.floorIndicator
        floorIndicator.floorUpButton.setOnClickListener(null)
        floorIndicator.floorDownButton.setOnClickListener(null)
    }

    // Each floor button handles a single click until the next state re-arms it.
    private fun setUpFloorHandlers(floorDisplayUiModel: FloorDisplayUiModel.DirectionSegmentSelector) {
        val floorIndicator = requireBinding.floorIndicator
        // A listener is attached only when the matching enabled flag is true, the same flag that
        // sets isEnabled in showFloorSelector.
        if (floorDisplayUiModel.forwardButtonEnabled) {
            floorIndicator.floorUpButton.setOnClickListener {
                viewModel.onAction(ViewAction.Reload)
                floorIndicator.floorUpButton.setOnClickListener(null)
            }
        }
        if (floorDisplayUiModel.backwardButtonEnabled) {
            floorIndicator.floorDownButton.setOnClickListener {
                viewModel.onAction(ViewAction.Retry)
                floorIndicator.floorDownButton.setOnClickListener(null)
            }
        }
    }

    /**
     * Effects that are not listed fall into the else branch and are ignored. Several branches only
     * open UI; the result of each user choice comes back later as a separate action.
     */
    private suspend fun handleEffect(effect: Effect) {
        when (effect) {
            Effect.ViewSteps -> {
                bottomSheetViewManager.updateBottomSheetState(BottomSheetPosition.Expanded)
            }
            Effect.CollapseBottomSheet -> {
                bottomSheetViewManager.updateBottomSheetState(BottomSheetPosition.Collapsed)
            }
            is Effect.EditStartLocationDialog -> {
                navigate(effect)
            }
            Effect.RouteRestartFailed -> {
                showSnackbar()
            }
            Effect.Default -> {
                hideErrorBanner()
            }
            is Effect.MoreActions -> {
                // A null item means the sheet closed without a choice, and it is not forwarded.
                IndoorMapMoreActionsBottomSheetDialogFragment.show(requireActivity(), effect.moreActionItems) { item ->
                    if (item != null) {
                        viewModel.onAction(ViewAction.MoreActionItemClicked(item))
                    }
                }
            }
            is Effect.ShowBottomDrawerActions -> {
                // The tag check stops a repeated effect from stacking a second actions sheet over
                // one that is already showing.
                if (childFragmentManager.findFragmentByTag("ActionsBottomSheet") == null) {
                    getActionsBottomSheet(effect.actionButtons).show(childFragmentManager, "ActionsBottomSheet")
                }
            }
            is Effect.ShowBottomDrawer -> {
                // Sends the single button through the same ActionButtonClick path that
                // onActionClicked uses for non-attachment actions.
                viewModel.onAction(ViewAction.ActionButtonClick(effect.actionButton, getDocumentId()))
            }
            is Effect.DisplayMapLegend -> {
                handleShowMapLegendUseCase.show(requireContext(), themeColorsLiveData, effect.toolbar, effect.items)
            }
            is Effect.DisplayAttributions -> {
                handleShowAttribution.show(requireContext(), themeColorsLiveData, effect.toolbar, effect.items)
            }
            is Effect.DisplayRoutePreferences -> {
                showListDialog(effect)
            }
            is Effect.LogEvent -> {
                // Despite the effect's name, this also shows the generic error banner after
                // logging the event.
                showErrorBanner(effect)
            }
            is Effect.ShowRouteOptions -> {
                showRouteOptions(effect)
            }
            is Effect.RequestPermission -> {
                requestPermissions(effect)
            }
            is Effect.RequestPermissions -> {
                checkPermissions(effect)
            }
            is Effect.ShowPermissionRationale -> {
                showPermissionRationale(effect)
            }
            is Effect.ShowRouteError -> {
                showPermissionPermanentlyDenied(effect)
            }
            is Effect.OpenAppSettings -> {
                openAppSettings(effect)
            }
            Effect.LocationFailed -> {
                showLocationError()
            }
            is Effect.ShowCurrentLocationError -> {
                showCurrentLocationError(effect)
            }
            else -> Unit
        }
    }

    /**
     * Shows a short Toast with the generic server error text.
     */
    private fun showSnackbar() {
        Toast.makeText(requireContext(), getString(R.string.common_error_server_try_again), Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the start location editor with the model from the effect; the selection comes back
     * through onStartLocationSelected.
     */
    private fun navigate(data: Effect.EditStartLocationDialog) {
        IndoorMapEditStartLocationFragment.show(requireActivity(), data.model, ::onStartLocationSelected)
    }

    /**
     * A null selection means the editor closed without a choice, and nothing is sent; otherwise
     * the selection is converted to its domain model first.
     */
    private fun onStartLocationSelected(selectedStartLocation: SelectedStartLocation?) {
        selectedStartLocation?.let {
            viewModel.onAction(ViewAction.ShowMessage(SelectedStartLocation.toDomainModel(it)))
        }
    }

    /**
     * Reuses a sheet already registered under the tag, otherwise creates one with the given
     * buttons. Because handleEffect only calls this when no tagged fragment exists, that path
     * always creates a new instance.
     */
    private fun getActionsBottomSheet(actionButtonModelList: List<ActionButtonModel>): ActionsBottomSheetDialogFragment {
        return childFragmentManager.findFragmentByTag("ActionsBottomSheet") as? ActionsBottomSheetDialogFragment
            ?: ActionsBottomSheetDialogFragment.newButtonsInstance(actionButtonModelList)
    }

    /**
     * Configures the full-screen list dialog inside its builder. Tapping an item sends the
     * selection and then dismisses the dialog, and the negative button only dismisses it.
     */
    private fun showListDialog(effect: Effect.DisplayRoutePreferences) {
        GenericFullScreenListDialog.show(requireContext()) {
            themeColorsLiveData = this@IndoorMapFentelinFragment.themeColorsLiveData
            title = effect.toolbar.title
            val adapter = ListItemAdapter(themeColorsLiveData) { item ->
                onListItemSelected(item)
                dialog?.dismiss()
            }
            adapter.submitList(effect.items)
            itemAdapter = adapter
            setOnNegativeClick { it?.dismiss() }
            setNegativeText(effect.toolbar.negativeButtonTitle)
        }
    }

    private fun onListItemSelected(item: ListItemUiModel) {
        viewModel.onAction(ViewAction.LocationSelected(item))
    }

    private fun showRouteOptions(effect: Effect.ShowRouteOptions) {
        GenericFullScreenListDialog.show(requireContext()) {
            themeColorsLiveData = this@IndoorMapFentelinFragment.themeColorsLiveData
            effect.options
        }
    }

    /**
     * Logs the effect's event, then shows the generic error text. The retry listener is replaced
     * on each call, so the banner never holds more than one handler.
     */
    private fun showErrorBanner(effect: Effect.LogEvent) {
        indoorMapLogger.log(effect.event)
        requireBinding.errorBanner.root.isVisible = true
        requireBinding.errorBanner.message.text = getString(R.string.common_unknown_error_try_again_action)
        requireBinding.errorBanner.retryButton.setOnClickListener {
            viewModel.onAction(ViewAction.Retry)
        }
    }

    /**
     * Uses the same banner as showErrorBanner with location-specific text; hideErrorBanner clears
     * both kinds.
     */
    private fun showLocationError() {
        requireBinding.errorBanner.root.isVisible = true
        requireBinding.errorBanner.message.text = getString(AppR.string.indoor_maps_error_show_location)
        requireBinding.errorBanner.retryButton.setOnClickListener {
            viewModel.onAction(ViewAction.Retry)
        }
    }

    /**
     * Runs for Effect.Default and also removes the retry listener so a hidden banner cannot
     * trigger a retry.
     */
    private fun hideErrorBanner() {
        requireBinding.errorBanner.root.isVisible = false
        requireBinding.errorBanner.retryButton.setOnClickListener(null)
    }

    /**
     * Chooses the launcher by action type so the result callback knows which flow asked. Each
     * permission is passed by its string value, for example a list of two permissions becomes a
     * two-element string array.
     */
    private fun requestPermissions(effect: Effect.RequestPermission) {
        when (effect.actionType) {
            WayfindingActionType.GetDirections -> {
                requestPermissionsLauncherForGetDirections.launch(
                    effect.permissions.map { it.value }.toTypedArray()
                )
            }

            WayfindingActionType.ShowLocation -> {
                requestPermissionsLauncherForLocation.launch(
                    effect.permissions.map { it.value }.toTypedArray()
                )
            }
        }
    }

    /**
     * A successful check reports its value as a Result action for the same action type, and a
     * failed check sends Start so the view model can continue with that action type.
     */
    private fun checkPermissions(effect: Effect.RequestPermissions) {
        PermissionChecker.check(this, effect.permissions)
            .onSuccess {
                viewModel.onAction(PermissionAction.Result(effect.actionType, it))
            }
            .onFailure {
                viewModel.onAction(PermissionAction.Start(effect.actionType))
            }
    }

    /**
     * The OK button returns the original action type to the view model so it can resume the same
     * flow, and Cancel sends Dismissed. This dialog uses the factory's themed builder, unlike the
     * two dialogs below.
     */
    private fun showPermissionRationale(effect: Effect.ShowPermissionRationale) {
        val isDarkTheme = isDark.value ?: false
        val builder: AlertDialog.Builder = AlertDialogFactory.ThemedAlertDialogBuilder(requireContext(), isDarkTheme)
        builder.setMessage(getString(AppR.string.indoor_maps_location_permission_rationale))
            .setPositiveButton(getString(R.string.common_ok)) { dialogInterface, _ ->
                viewModel.onAction(ViewAction.DialogAction.ActionTypeSelected(effect.actionType))
                dialogInterface.dismiss()
            }
            .setNegativeButton(getString(R.string.common_cancel)) { dialogInterface, _ ->
                viewModel.onAction(ViewAction.LocationAction.Dismissed)
                dialogInterface.dismiss()
            }
        val dialog = builder.create()
        dialog.addRtlSupport()
        showDialog(dialog)
    }

    /**
     * The Settings button does not open settings directly; it sends an action, and settings open
     * only when an OpenAppSettings effect comes back.
     */
    private fun showPermissionPermanentlyDenied(effect: Effect.ShowRouteError) {
        val isDarkTheme = isDark.value ?: false
        val theme = if (isDarkTheme) StyleIds.DIALOG_DARK else StyleIds.DIALOG_LIGHT
        val builder = AlertDialog.Builder(requireContext(), theme)
        builder.setMessage(getString(AppR.string.indoor_maps_location_permission_permanently_denied_dialog))
            .setPositiveButton(getString(R.string.common_settings)) { dialogInterface, _ ->
                viewModel.onAction(ViewAction.OpenAppSettings)
                dialogInterface.dismiss()
            }
            .setNegativeButton(getString(R.string.common_cancel)) { dialogInterface, _ ->
                viewModel.onAction(ViewAction.LocationAction.Dismissed)
                dialogInterface.dismiss()
            }
        val dialog = builder.create()
        dialog.addRtlSupport()
        showDialog(dialog)
    }

    /**
     * Opens the system's details page for this app, addressed by a package URI built from the
     * context's package name.
     */
    private fun openAppSettings(effect: Effect.OpenAppSettings) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Has a single button, which asks the view model to emit the default effect; that effect is
     * handled in handleEffect by hiding the error banner.
     */
    private fun showCurrentLocationError(effect: Effect.ShowCurrentLocationError) {
        val isDarkTheme = isDark.value ?: false
        val theme = if (isDarkTheme) StyleIds.DIALOG_DARK else StyleIds.DIALOG_LIGHT
        val builder = AlertDialog.Builder(requireContext(), theme)
        builder.setTitle(AppR.string.alerts_current_location_dialog)
        builder.setMessage(AppR.string.alerts_location_error)
            .setPositiveButton(AppR.string.alerts_go_to_map) { dialogInterface, _ ->
                viewModel.onAction(ViewAction.EmitDefaultEffect)
                dialogInterface.dismiss()
            }
        val dialog = builder.create()
        dialog.addRtlSupport()
        showDialog(dialog)
    }


  /**
   * Tags the launcher's raw results with GetDirections.
   */
  private fun handleGetDirectionsPermissionResult(isGranted: Map<String, Boolean>) {
    handlePermissionResult(WayfindingActionType.GetDirections, isGranted)
  }

  /**
   * Tags the launcher's raw results with ShowLocation.
   */
  private fun handleCurrentLocationPermissionResult(isGranted: Map<String, Boolean>) {
    handlePermissionResult(WayfindingActionType.ShowLocation, isGranted)
  }

  /**
   * Each permission string becomes an AppPermission mapped to Granted, or to Denied carrying
   * whether the system would show a rationale now. For example, one denied entry with rationale
   * true becomes that permission mapped to Denied(true). If two strings map to the same
   * AppPermission, mapKeys keeps the last entry. An empty map sends a result with no statuses.
   */
  private fun handlePermissionResult(
    locationPermissionUse: WayfindingActionType,
    isGranted: Map<String, Boolean>
  ) {
    val permissionStatuses = isGranted
      .mapKeys { AppPermission.from(it.key) }
      .mapValues { (permission, granted) ->
        when (granted) {
          true -> PermissionStatus.Granted
          false -> PermissionStatus.Denied(shouldShowRequestPermissionRationale(permission.value))
        }
      }
    viewModel.onAction(
      PermissionAction.Results(
        WayfindingRouteResult(locationPermissionUse, permissionStatuses)
      )
    )
  }


    /**
     * Each bottom sheet event maps to exactly one user action; DirectionsClicked sends the same
     * action as the directions bar button.
     */
    private fun handleBottomSheetEvent(event: BottomSheetEvent) {
        when(event) {
            BottomSheetEvent.DirectionsClicked -> {
              viewModel.onAction(ViewAction.DirectionsButtonClicked)
            }

            is BottomSheetEvent.GetDirectionsClicked -> {
              viewModel.onAction(ViewAction.GetDirections)
          }

            BottomSheetEvent.ViewMapClicked -> {
                viewModel.onAction(ViewAction.ViewMap)
            }

            BottomSheetEvent.ViewStepsClicked -> {
                viewModel.onAction(ViewAction.ViewSteps)
            }

            BottomSheetEvent.EditLocationClicked -> {
                viewModel.onAction(ViewAction.LaunchStartLocation)
            }

            BottomSheetEvent.CustomActionClicked -> {
                viewModel.onAction(ViewAction.BottomDrawerButtonClicked)
            }

            BottomSheetEvent.CustomMoreActionClicked -> {
                viewModel.onAction(ViewAction.MoreActions)
            }
        }
    }

    /**
     * Creating the fragment through this factory is what makes getFentelinTemplateModel and
     * getDocumentId find their values.
     */
    companion object {
        fun newInstance(
            fentelinTemplateModel: FentelinTemplateModel,
            documentId: String?,
            paramValues: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            documentContext: String?,
        ): Fragment {
            val fragment = IndoorMapFentelinFragment()
            // The keys must match the strings read back in getDocumentId and
            // getFentelinTemplateModel exactly. The parameter values and parameter data are
            // wrapped before being stored.
            fragment.safeArguments = Bundle().apply {
                putString("BUNDLE_KEY_DOCUMENT_ID", documentId)
                putParcelable("BUNDLE_KEY_DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramValues))
                putParcelable("BUNDLE_KEY_PARAMETER_DATA", Parcels.wrap(parameterData))
                putString("BUNDLE_KEY_DOCUMENT_CONTEXT", documentContext)
                // This is the only key written in lower case, and it must match the key read in
                // getFentelinTemplateModel.
                putParcelable("bundle_key_fentelin_template_model", fentelinTemplateModel)

            }
            return fragment
        }
    }
}

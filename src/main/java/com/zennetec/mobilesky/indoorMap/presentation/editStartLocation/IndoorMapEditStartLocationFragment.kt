/*
 * Shows a full-height bottom sheet where the user picks a start location on an indoor map, then
 * hands the choice back to the caller. show() puts the template in the arguments and listens on
 * the activity's fragment manager for the result key. When the view model emits
 * SendSelectedStartLocation, the sheet publishes it under that key, and the listener calls
 * onFinish, removes itself and dismisses the sheet. In between, clicks, map creation and
 * permission outcomes go to the view model as actions. The view model's state flow sets which
 * views show, and its effect flow opens dialogs, toasts, the permission prompt and settings; both
 * flows are collected only while the view exists.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import android.app.Dialog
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
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import indoor.map.ui.AttributionDialogPresenter
import app.binding2.EditStartLocationBinding
import app.indoormap.view.IndoorMapView
import app.indoormap.view.MapViewProvider
import app.indoormap.view.MapViewResult
import app.model.ThemeColors
import app.resources2.AlertDialogFactory
import app.ui.util.DialogUtils
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationEffect
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationState
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.contract.EditStartLocationContent
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.floorSelector.FloorSelectorBottomSheetDialogFragment
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.EditStartLocationInitModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.IndoorMapMoreActionsBottomSheetDialogFragment
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.nowviews.safeArgs.SafeArgsBottomSheetDialogFragment
import indoor.map.ui.LegendDialogPresenter
import permissions.PermissionChecker
import permissions.Permission
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import accessibility3.FentelinBinder
import mapping.IndoorMapMapper
import dialogs.DialogStyles
import logging.Logger
import indoormap.permission.PermissionResult
import indoormap.permission.FentelinActionType
import indoormap.permission.IndoorMapPermissionRequestResult
import javax.inject.Inject

class IndoorMapEditStartLocationFragment : SafeArgsBottomSheetDialogFragment() {
    /**
     * Set as the binding's state and also passed to the legend and attribution presenters, so all
     * three follow the same colours.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mapViewProvider: MapViewProvider

    @Inject
    lateinit var handleShowMapLegend: LegendDialogPresenter

    @Inject
    lateinit var handleShowAttribution: AttributionDialogPresenter

    /**
     * provide() is called on the map container when Save is tapped, and its result is carried by
     * OverlayPinClicked.
     */
    @Inject
    lateinit var mapViewDimensionProvider: IndoorMapMapper

    /**
     * Applied to the whole binding on every Loaded state, after the visibilities for that state
     * are set.
     */
    @Inject
    internal lateinit var indoorMapAccessibilityVoiceOver: FentelinBinder

    /**
     * Read only when a dialog is built; a null value counts as not dark in both permission
     * dialogs.
     */
    @Inject
    lateinit var isDark: LiveData<Boolean>

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws a
     * NullPointerException outside that window.
     */
    private var binding: EditStartLocationBinding? = null
    /**
     * Read again from the arguments on each access; it throws if the sheet was created without
     * show(), which is what stores "bundle_key_model".
     */
    private val initModel get() = safeArguments.getParcelable<EditStartLocationInitModel>("bundle_key_model")
        ?: error("This value should NOT be null. Was this class instantiated without using a Factory or newInstance()?")
    private val requireBinding get() = binding!!
    /**
     * Assigned in onAttach, because registerForActivityResult must run before the fragment is
     * created; launching before then throws UninitializedPropertyAccessException.
     */
    private lateinit var requestPermissionsLauncherForShowLocation: ActivityResultLauncher<Array<String>>
    /**
     * Created in onCreateView and scoped to this fragment, so every action and both flows use the
     * same instance for the sheet's life.
     */
    private lateinit var viewModel: IndoorMapEditStartLocationViewModel

    companion object {
        /**
         * Entry point: converts the template to a parcelable init model, shows the sheet, then
         * waits for the result key on the activity's fragment manager.
         */
        fun show(
            activity: FragmentActivity,
            model: IndoorMapTemplateModel.Template,
            onFinish: (SelectedStartLocation?) -> Unit,
        ) {
            val frag = IndoorMapEditStartLocationFragment()

            frag.safeArguments = bundleOf(
                "bundle_key_model" to with(EditStartLocationInitModel) { model.fromTemplateModel() },
            )

            frag.show(activity.supportFragmentManager, "IndoorMapFentelinEditStartLocationFragment")

            // Uses the activity as lifecycle owner, so results are delivered only while it is at
            // least started; registering again for the same key replaces an earlier listener.
            activity.supportFragmentManager.setFragmentResultListener("request_key_start_location", activity) { key, bundle ->

                if (key == "request_key_start_location") {
                    onFinish(bundle.getParcelable("bundle_key_selected_start_location"))
                    // Cleared at once so this onFinish runs at most once per show(), and the sheet
                    // is closed here because sending the result does not close it.
                    activity.supportFragmentManager.clearFragmentResultListener("request_key_start_location")
                    frag.dismiss()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).getAppComponent().injectIndoorMapEditStartLocation(this)

        super.onAttach(context)

        registerPermissionLauncher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after the activity was recreated, the sheet has lost the listener show()
        // registered, so a location saved would reach no one: it closes instead.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Casts the base class's dialog to BottomSheetDialog; any other dialog type would throw
     * ClassCastException here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupBottomSheetShowListener(dialog)

        return dialog
    }

    /**
     * Order matters: viewModel must exist before the observers, the click listeners and
     * attachMapView, because each of them reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            EditStartLocationBinding.inflate(inflater, container, false).apply { state = themeColorsLiveData }
        requireDialog().setTitle(R.string.indoor_maps_choose_start_location)
        viewModel = ViewModelProvider(this, viewModelFactory)[IndoorMapEditStartLocationViewModel::class.java]
        setUpViewModelObservers()
        setUpClickListeners()

        // The init model is turned back into template content, which is the type the map view
        // provider takes.
        attachMapView(initModel.toIndoorMapTemplateModel())

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Maps each one-off effect to a UI call; the child sheets report back through callbacks that
     * become new actions.
     */
    private fun handleEffect(effect: EditStartLocationEffect) {
        when (effect) {
            is EditStartLocationEffect.Dismiss -> {
                dismiss()
            }

            is EditStartLocationEffect.ShowMoreActions -> {
                // A null item means the sheet closed without a choice, and then no action is
                // dispatched.
                IndoorMapMoreActionsBottomSheetDialogFragment.show(
                    requireActivity(),
                    effect.moreActionViewModels,
                ) { item ->
                    item?.let {
                        viewModel.dispatchAction(EditStartLocationAction.MoreActionSelected(item))
                    }
                }
            }

            is EditStartLocationEffect.ShowFloorSelector -> {
                // onFloorSelected ignores a null floor in the same way.
                FloorSelectorBottomSheetDialogFragment.show(
                    requireActivity(),
                    effect.models,
                ) {
                    onFloorSelected(it)
                }
            }

            is EditStartLocationEffect.ShowToast -> {
                Toast.makeText(requireContext(), effect.text, Toast.LENGTH_SHORT).show()
            }

            is EditStartLocationEffect.ShowMapLegend -> {
                handleShowMapLegend.show(
                    requireContext(),
                    themeColorsLiveData,
                    effect.mapLegendTitle,
                    effect.legendsetItems,
                )
            }

            is EditStartLocationEffect.ShowAttribution -> {
                handleShowAttribution.show(
                    requireContext(),
                    themeColorsLiveData,
                    effect.attributionTitle,
                    effect.attributions,
                )
            }

            is EditStartLocationEffect.SendSelectedStartLocation -> {
                // Only publishes the result; the listener registered in show() dismisses the
                // sheet.
                sendSelectedStartLocationResult(effect.selectedStartLocation)
            }

            EditStartLocationEffect.InvalidAreaClicked -> Toast.makeText(
                requireContext(),
                R.string.indoor_maps_invalid_area_clicked,
                Toast.LENGTH_SHORT,
            ).show()

            EditStartLocationEffect.HideMapError -> {
                hideMapError()
            }

            is EditStartLocationEffect.ShowMapError -> showMapError(effect)

            is EditStartLocationEffect.ShowPermissionRationale -> showLocationPermissionRationale(effect)

            is EditStartLocationEffect.CheckPermissions -> handlePermissionCheck(effect)

            is EditStartLocationEffect.RequestLocationPermissions -> {
                requestLocationPermissions(effect)
            }

            is EditStartLocationEffect.ShowPermanentlyDenied -> showPermanentlyDeniedDialog(effect)

            is EditStartLocationEffect.OpenAppSettings -> {
                openAppSettings(effect)
            }
        }
    }

    /**
     * Every state is drawn from scratch by one of three methods; none of them reads the previous
     * state.
     */
    private fun dispatchState(state: EditStartLocationState) {
        when (state) {
            is EditStartLocationState.Loading -> showLoadingState()
            is EditStartLocationState.Error -> showError(state)
            is EditStartLocationState.Loaded -> showLoadedState(state)
        }
    }

    /**
     * createView returns a Result: on success the view is added, and on failure the throwable
     * reaches the view model as MapViewFailed.
     */
    private fun attachMapView(model: IndoorMapTemplateModel.Content) {
        mapViewProvider.createView(requireContext(), viewLifecycleOwner, model)
            .onSuccess { mapViewResult ->
                addMapView(mapViewResult, model)
            }
            .onFailure { error ->
                viewModel.dispatchAction(
                    EditStartLocationAction.MapViewFailed(error),
                )
            }
    }

    private fun onFloorSelected(floor: FloorSelectorUiModel?) {
        floor?.let {
            viewModel.dispatchAction(EditStartLocationAction.FloorSelected(floor))
        }
    }

    /**
     * For a ServiceNowView, the view is added to the container and its mapController is given to
     * the view model along with the model.
     */
    private fun addMapView(mapViewWrapper: MapViewResult, model: IndoorMapTemplateModel.Content) {
        when (mapViewWrapper) {
            is MapViewResult.ServiceNowView -> {
                val mapView = mapViewWrapper.mapView
                // The map becomes the container's first child, which is where showLoadedState
                // looks for it when drawing InBuilding.
                requireBinding.flContainerMapView.addView(mapView)

                viewModel.dispatchAction(
                    EditStartLocationAction.MapViewAttached(
                        model = model,
                        mapController = mapView.mapController,
                    ),
                )
            }

            MapViewResult.Empty -> TODO()
        }
    }

    /**
     * The sheet view is looked up only once the dialog is shown; if it is not found, no size or
     * behaviour is changed.
     */
    private fun setupBottomSheetShowListener(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { thisDialog ->
            val bottomSheet =
                (thisDialog as BottomSheetDialog).findViewById<View>(MaterialR.id.design_bottom_sheet)
            bottomSheet?.let {
                val layoutParams = it.layoutParams
                // MATCH_PARENT in both directions makes the sheet fill the window instead of
                // opening at its peek height.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams

                setupBottomSheetBehavior(it)
            }
        }
    }

    /**
     * Uses the same request and bundle keys as the listener in show(), and the activity's fragment
     * manager, since that is where the listener is registered.
     */
    private fun sendSelectedStartLocationResult(selectedStartLocation: SelectedStartLocation) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "request_key_start_location",
            bundleOf("bundle_key_selected_start_location" to selectedStartLocation),
        )
    }

    /**
     * Close dismisses directly, without the view model; every other button sends its own action.
     */
    private fun setUpClickListeners() {
        requireBinding.emptyBinding.closeButton.setOnClickListener { dialog?.dismiss() }

        // The container is measured when Save is tapped, so the value follows the map's current
        // layout.
        requireBinding.emptyBinding.tvSave.setOnClickListener {
            viewModel.dispatchAction(
                EditStartLocationAction.OverlayPinClicked(
                    mapViewDimensionProvider.provide(requireBinding.flContainerMapView),
                ),
            )
        }

        requireBinding.tvClickableFloorSelector.setOnClickListener {
            viewModel.dispatchAction(EditStartLocationAction.FloorSelectorClicked)
        }

        requireBinding.searchBinding.closeButton.setOnClickListener {
            viewModel.dispatchAction(EditStartLocationAction.MoreActionsClicked)
        }

        requireBinding.errorBinding.closeButton.setOnClickListener {
            viewModel.dispatchAction(EditStartLocationAction.MyLocationClicked)
        }

        requireBinding.errorBinding.expandButton.setOnClickListener {
            viewModel.dispatchAction(EditStartLocationAction.RecenterClicked)
        }

        requireBinding.editScreenLocationButton.setOnClickListener {
            viewModel.dispatchAction(EditStartLocationAction.EditLocationClicked)
        }
    }

    /**
     * Both collections run in the view lifecycle's scope, so they stop in onDestroyView before the
     * binding is cleared.
     */
    private fun setUpViewModelObservers() {
        viewModel.state
            .onEach(::dispatchState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.effects
            .onEach(::handleEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Results arrive in handleShowLocationPermissionResult, which turns them into one action.
     */
    private fun registerPermissionLauncher() {
        requestPermissionsLauncherForShowLocation =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                ::handleShowLocationPermissionResult,
            )
    }

    /**
     * OK dispatches PermissionRationaleConfirmed and Cancel dispatches
     * PermissionRationaleCancelled; closing the dialog with Back runs neither button.
     */
    private fun showLocationPermissionRationale(effect: EditStartLocationEffect.ShowPermissionRationale) {
        val builder =
            AlertDialogFactory.ThemedAlertDialogBuilder(
                requireContext(),
                isDark.value ?: false,
            )
        builder.apply {
            setMessage(getString(R.string.indoor_maps_location_permission_rationale))
                .setPositiveButton(getString(LangR.string.common_ok)) { di, which ->
                    viewModel.dispatchAction(EditStartLocationAction.PermissionRationaleConfirmed)
                    di.dismiss()
                }
                .setNegativeButton(getString(LangR.string.common_cancel)) { di, which ->
                    viewModel.dispatchAction(EditStartLocationAction.PermissionRationaleCancelled)
                    di.dismiss()
                }
        }

        val dialog = builder.create()

        dialog.addRtlSupport()
        DialogUtils.show(dialog)
    }

    /**
     * Opens the sheet fully expanded as soon as it is shown.
     */
    private fun setupBottomSheetBehavior(sheet: View) {
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Dragging snaps the sheet back to expanded, so it cannot be dragged down.
        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                // Left empty on purpose: only state changes matter here.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            },
        )
    }

    /**
     * Also drops the retry listener, so a hidden button keeps no callback into the view model.
     */
    private fun hideMapError() {
        requireBinding.headerBinding.root.visibility = View.GONE
        requireBinding.headerBinding.retryButton.setOnClickListener(null)
    }

    /**
     * Logs the throwable and shows a short toast; the views keep whatever the previous state set.
     */
    private fun showError(state: EditStartLocationState.Error) {
        Logger.e(state.error)
        Toast.makeText(requireContext(), "Error Encountered. Check logs", Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the system details page for this app, identified by a "package" URI built from the
     * running package name.
     */
    private fun openAppSettings(effect: EditStartLocationEffect.OpenAppSettings) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            data = uri
            startActivity(this)
        }
    }

    /**
     * The map is made INVISIBLE rather than GONE, so it keeps its place and size in the layout
     * while loading.
     */
    private fun showLoadingState() {
        requireBinding.progressView.visibility = View.VISIBLE
        requireBinding.searchBinding.cvMoreActions.visibility = View.GONE
        requireBinding.flContainerMapView.visibility = View.INVISIBLE
        requireBinding.tvClickableFloorSelector.visibility = View.GONE
        requireBinding.emptyBinding.tvSave.visibility = View.GONE
    }

    /**
     * The views common to every loaded state are set first, then each subtype sets the progress
     * view, map and floor selector.
     */
    private fun showLoadedState(state: EditStartLocationState.Loaded) {
        // This row is shown only when the accessibility settings turn the zoom buttons on.
        requireBinding.errorBinding.root.visibility = if (state.accessibility.zoomButtonsVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requireBinding.overlayPin.visibility = View.VISIBLE
        requireBinding.emptyBinding.tvSave.visibility = View.VISIBLE
        // The edit-location button appears only when the state reports a provided location.
        requireBinding.editScreenLocationButton.visibility = if (state.hasProvidedLocation) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val icon = requireBinding.overlayPin
        indoorMapAccessibilityVoiceOver.apply(requireBinding)

        // The pin image comes from the state each time, so a new marker replaces the old one on
        // every Loaded state.
        icon.setImageBitmap(state.resolvedMarker.bitmap)

        when (state) {
            is EditStartLocationState.Loaded.Ready -> {
                requireBinding.progressView.visibility = View.GONE
                requireBinding.searchBinding.cvMoreActions.visibility = View.VISIBLE
                requireBinding.flContainerMapView.visibility = View.VISIBLE
                requireBinding.tvClickableFloorSelector.visibility = View.GONE
            }

            is EditStartLocationState.Loaded.WithFloor -> {
                requireBinding.progressView.visibility = View.GONE
                requireBinding.searchBinding.cvMoreActions.visibility = View.VISIBLE
                requireBinding.flContainerMapView.visibility = View.VISIBLE
                // Example: WithFloor whose selectedFloor is null hides the selector and sets its
                // text to null; with a floor, the floor's title is shown.
                requireBinding.tvClickableFloorSelector.visibility =
                    if (state.selectedFloor != null) View.VISIBLE else View.GONE
                requireBinding.tvClickableFloorSelector.text = state.selectedFloor?.title
            }

            // In a building (the map's own start-location states): the map on its floor, named in
            // the floor selector, with the map patterns setting.
            is EditStartLocationContent.InBuilding -> {
                // This branch leaves cvMoreActions alone, so after Loading it stays GONE.
                requireBinding.progressView.visibility = View.GONE
                requireBinding.flContainerMapView.visibility = View.VISIBLE
                requireBinding.tvClickableFloorSelector.visibility = View.VISIBLE
                requireBinding.tvClickableFloorSelector.text = state.floorId.title
                (requireBinding.flContainerMapView.getChildAt(0) as? IndoorMapView)?.showPatterns(state.accessibility.mapPatternsVisible)
            }
        }
    }

    /**
     * Each permission item is converted to its string value, since the launcher takes plain
     * permission names.
     */
    private fun requestLocationPermissions(effect: EditStartLocationEffect.RequestLocationPermissions) {
        val permissions = effect.permissionItems.map { it.value }.toTypedArray()
        requestPermissionsLauncherForShowLocation.launch(permissions)
    }

    /**
     * Shows the header with a fixed message; Retry sends RetryClicked until hideMapError removes
     * the listener.
     */
    private fun showMapError(effect: EditStartLocationEffect.ShowMapError) {
        requireBinding.headerBinding.root.visibility = View.VISIBLE
        requireBinding.headerBinding.messageText.text = getString(R.string.indoor_maps_error_show_location)
        requireBinding.headerBinding.retryButton.setOnClickListener {
            viewModel.dispatchAction(EditStartLocationAction.RetryClicked)
        }
    }

    /**
     * Example: a denied entry for which shouldShowRequestPermissionRationale returns false becomes
     * Denied(false). An empty map still sends one action with no results.
     */
    private fun handleShowLocationPermissionResult(permissionsToResult: Map<String, Boolean>) {
        // Keys are converted back with Permission.from so the view model works with the same
        // type it requested.
        val results =
            permissionsToResult.mapKeys { Permission.from(it.key) }.mapValues { (permission, granted) ->
                if (granted) {
                    PermissionResult.Granted
                } else {
                    PermissionResult.Denied(shouldShowRequestPermissionRationale(permission.value))
                }
            }

        // Tagged with FentelinActionType.ShowLocation, the only request type this launcher serves.
        viewModel.dispatchAction(
            EditStartLocationAction.LocationPermissionResults(
                IndoorMapPermissionRequestResult(FentelinActionType.ShowLocation, results),
            ),
        )
    }

    /**
     * The dialog style follows isDark; Settings dispatches OpenSettingsClicked and Cancel
     * dispatches PermanentDenyCancel, and each button then closes the dialog.
     */
    private fun showPermanentlyDeniedDialog(effect: EditStartLocationEffect.ShowPermanentlyDenied) {
        val style = if (isDark.value == true) {
            DialogStyles.darkDialogTheme
        } else {
            DialogStyles.defaultDialogTheme
        }

        val builder =
            AlertDialog.Builder(requireContext(), style).apply {
                setMessage(getString(R.string.indoor_maps_location_permission_permanently_denied_dialog))
                setPositiveButton(getString(LangR.string.common_settings)) { di, which ->
                    viewModel.dispatchAction(EditStartLocationAction.OpenSettingsClicked)
                    di.dismiss()
                }
                setNegativeButton(getString(LangR.string.common_cancel)) { di, which ->
                    viewModel.dispatchAction(EditStartLocationAction.PermanentDenyCancel)
                    di.dismiss()
                }
            }

        val dialog = builder.create()
        dialog.addRtlSupport()

        DialogUtils.show(dialog)
    }

    /**
     * Checks the requested permissions against this fragment; a success value is wrapped in
     * PermissionResult, and a failure's throwable in PermissionError.
     */
    private fun handlePermissionCheck(effect: EditStartLocationEffect.CheckPermissions) {
        PermissionChecker
            .check(
                this,
                requestedPermissions = effect.permissionItems,
            ).onSuccess {
                viewModel.dispatchAction(
                    EditStartLocationAction.PermissionResult(it),
                )
            }.onFailure { error ->
                viewModel.dispatchAction(
                    EditStartLocationAction.PermissionError(error),
                )
            }
    }
}

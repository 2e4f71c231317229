/*
 * Binds a custom map screen to two view models: it builds a map view binder from the given
 * factories, hands it to CustomMapViewModel, and then, only for the matching template page, wires
 * observers, starts the map load and configures the carousel, selected list, floor switcher and
 * touch listeners. Data flows in through LiveData observers that feed the adapters and push
 * selections into ParameterViewModel. User actions flow back as carousel item changes, floor
 * clicks and carousel scroll settling, which this class receives because it is the scroll
 * listener, carousel item listener and floor click listener. The map polygon state and tracking
 * calls are decided here from the dialog visibility and which card is fully visible.
 */
package app.custommap

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.custommap.ItemParameterCustomMapBinding
import app.binding2.MapBinding2
import app.carousel.PagerSnapHelper
import app.indoormap2.LoadState
import logging.Logger
import reporting.ErrorReporter
import app.ui.util.ColorUtils2
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIOptions
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

/**
 * Both bindings are nullable and every view access goes through customMapView with safe calls, so
 * a missing view turns each step into a no-op rather than a crash.
 */
class ParameterCustomMapManager(
    itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
    fragmentParameterCustomMapTemplateBinding: MapBinding2?,
    private val viewModel: CustomMapViewModel,
    private val parameterViewModel: ParameterViewModel,
    private val carouselAdapter: CarouselAdapter,
    private val selectedItemsAdapter: SelectedItemsAdapter,
    private val floorSwitcherAdapter: FloorSwitcherAdapter,
    private val input: Input?,
    private val lifecycleOwner: LifecycleOwner?,
    mapViewListenerFactory: MapListenerFactory,
    customMapViewManagerFactory: CustomMapViewBinderFactory,
) : RecyclerView.OnScrollListener(), CarouselItemListener,
    FloorSwitcherAdapter.OnItemClickListener {
    /**
     * Holds the carousel index last treated as centred; -1 means none yet, so the first settled
     * position always counts as new.
     */
    private var lastCenteredPosition = -1
    /**
     * Created in setupListeners; while null the touch listener's safe call simply drops events.
     */
    private var gestureDetector: GestureDetector? = null

    init {
        Logger.log("Init ParameterCustomMapManager")
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this binder
     * exists before the second init block registers it with the view model.
     */
    private var customMapView =
        customMapViewManagerFactory.create(
            itemParameterCustomMapBinding,
            fragmentParameterCustomMapTemplateBinding,
            mapViewListenerFactory.create(viewModel),
        )

    init {
        viewModel.setCustomMapViewManager(customMapView)
        // Resolves the page that holds this input in the current template and compares its id with
        // the active template id, so a manager built for an input on another page stays inert.
        val shouldInit =
            parameterViewModel.parameterTemplateId ==
                (
                    input?.let { (parameterViewModel.getParameterTemplateLiveData().value as? ParameterTemplateModel)?.getPageFromInput(it) }
                )?.id

        if (shouldInit) {
            fragmentParameterCustomMapTemplateBinding?.progressView?.visibility = View.GONE
            parameterViewModel.showLoading()

            // observeViewModel returns early without a lifecycle owner, in which case loading
            // still starts but no LiveData result reaches the views.
            observeViewModel()
            loadParameterData()
            setupCarousel()
            setupItemList()
            setupFloorSwitcher()
            setupListeners()
        }
    }

    private fun setupItemList() {
        // Vertical list of already selected items; it shares the listener callbacks with the
        // carousel through this manager.
        customMapView?.selectedList?.apply {
            layoutManager = LinearLayoutManager(customMapView?.context)
            selectedItemsAdapter.setListener(this@ParameterCustomMapManager)
            adapter = selectedItemsAdapter
        }

        viewModel.hideDialog()
    }

    private fun showVenue(mpiVenueResponse: MPIVenueResponse) {
        // Nothing is drawn for an empty venue payload; the error is reported and the map keeps its
        // previous state.
        if (mpiVenueResponse.data.isEmpty()) {
            ErrorReporter.reportError("MPIVenueResponse data is empty - cannot show venue")
            return
        }

        if (customMapView?.mapViewManager == null || customMapView?.context == null) {
            ErrorReporter.reportError("Cannot retrieve MapView or Context - cannot show venue")
            return
        }

        // The theme colour string resource is converted by ColorUtils2 and used as the venue
        // highlight colour.
        val primaryColor =
            ColorUtils2.formatColor(
                customMapView
                    ?.context
                    ?.resources
                    ?.getString(com.zennetec.mobilesky.R.string.theme_color),
            )
        // Prefers the map id matched from the stored selection's display name, falling back to the
        // floor id the view model already holds.
        val selectedFloor: String? = getSelectedDisplayName() ?: viewModel.getFloorId()
        // Failures from showing the venue are passed to the trailing lambda and only logged.
        viewModel.showVenue(
            mpiVenueResponse,
            MPIOptions.ShowVenue(selectedFloor, true, primaryColor),
        ) {
            Logger.logError(it)
        }
    }

    /**
     * Returns -1 when the carousel has no LinearLayoutManager or no card is completely visible.
     */
    private fun getFirstVisiblePosition(): Int {
        val layoutManager =
            customMapView?.carouselRecyclerView?.layoutManager as? LinearLayoutManager ?: return -1
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        return if (position < 0) -1 else position
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // The detector only observes map drags; it does not consume touches.
        gestureDetector =
            GestureDetector(
                customMapView?.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onScroll(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        distanceX: Float,
                        distanceY: Float,
                    ): Boolean {
                        resetPendingSelection()
                        return super.onScroll(e1, e2, distanceX, distanceY)
                    }

                    // On phones a drag while the loading flag is true cancels the pending polygon
                    // and hides the floor loading; tablets keep both.
                    private fun resetPendingSelection() {
                        val isTablet = customMapView?.isTablet() ?: false
                        if (viewModel.getLoadingFlag().value == true && !isTablet) {
                            viewModel.clearPendingPolygon()
                            viewModel.hideFloorLoading()
                        }
                    }
                },
            )
        customMapView?.mapViewManager?.setTouchListener(
            object : View.OnTouchListener {
                override fun onTouch(
                    v: View?,
                    event: MotionEvent?,
                ): Boolean {
                    // Returning false leaves the map view free to handle the same touch for
                    // panning and tapping.
                    event?.let { gestureDetector?.onTouchEvent(it) }

                    return false
                }
            },
        )
        customMapView?.imageView?.setOnClickListener {
            viewModel.showFloorLoading()
        }
        // Tapping the overlay hides the carousel, but on tablets it is shown again at once, so
        // there the carousel stays visible.
        customMapView?.overlayView?.setOnClickListener {
            viewModel.hideCarousel()
            if (customMapView?.isTablet() == true) viewModel.showCarousel()
        }

        // Cancels the pending choice and closes the dialog, restoring the carousel on tablets.
        customMapView?.firstButton?.setOnClickListener {
            viewModel.clearPendingPolygon()
            viewModel.hideDialog()
            if (customMapView?.isTablet() == true) viewModel.showCarousel()
        }

        // Confirms the choice: the dialog and carousel are shown and the selection end is tracked
        // for this input.
        customMapView?.secondButton?.setOnClickListener {
            viewModel.showDialogAndCarousel()
            viewModel.trackSelectionEnd(input)
        }
    }

    private fun loadParameterData() {
        // The redirection request context is parsed as JSON; any parse exception is reported and
        // the map is loaded with a null context instead.
        val requestContext: JsonElement? =
            try {
                JsonParser.parseString(parameterViewModel.redirection2?.requestContext)
            } catch (e: Exception) {
                ErrorReporter.reportException(e, "Error parsing requestContext")
                null
            }
        // Marks the loading state before the load starts, so the loading-state observer sees
        // LOADING before SUCCESS or another end state.
        viewModel.postLoading()
        viewModel.loadMap(
            input = input,
            buttonId = parameterViewModel.getPageName(),
            parameterBundle = (parameterViewModel.getParameterTemplateLiveData().value as ParameterTemplateModel?)?.parameterData,
            context = requestContext,
            allInputs = parameterViewModel.getInputs3(),
        )
    }

    /**
     * The custom map input is the first id listed in this input's customMapInputs, looked up among
     * all inputs; null when no id is listed or nothing matches.
     */
    private fun findCustomMapInput(): Input? {
        val customMapInputId = input?.attributes?.customMapInputs?.firstOrNull()?.id
        return parameterViewModel.getInputs3()?.firstOrNull { it.id == customMapInputId }
    }

    /**
     * Yields the display value only when the current value is a ReferenceListSelection; any other
     * value type gives null.
     */
    private fun getSelectedDisplayValue(): String? = findCustomMapInput()
        ?.let { parameterViewModel.getInputValue(it) }
        ?.let { it as? ReferenceListSelection }
        ?.displayValue

    /**
     * An already selected item counts as a click on a reservable space; otherwise a new selection
     * is starting.
     */
    private fun updateSelectionState(isSelected: Boolean) {
        if (isSelected) {
            viewModel.trackClickReservableSpace(input)
        } else {
            viewModel.trackSelectionStart(input)
        }
    }

    /**
     * Unlike getSelectedDisplayValue, this reads the value from the template's parameterData keyed
     * by the input name and turns its display name into a map id through the view model.
     */
    private fun getSelectedDisplayName(): String? {
        val customMapInput =
            findCustomMapInput()

        val template =
            customMapInput
                ?: return null

        val params = parameterViewModel.getParameterTemplateLiveData().value as ParameterTemplateModel?

        val parameterData =
            params
                ?.parameterData

        val currentValue =
            parameterData
                ?.inputValues
                ?.get(template.name)

        return viewModel.findMapIdByName(
            (currentValue as? ReferenceListSelection)?.displayValue,
        )
    }

    /**
     * The floor switcher uses carouselList as a vertical list; it starts hidden and is labelled
     * with the currently selected floor's display value.
     */
    private fun setupFloorSwitcher() {
        customMapView?.carouselList?.layoutManager =
            LinearLayoutManager(customMapView?.context)
        customMapView?.carouselList?.adapter = floorSwitcherAdapter
        floorSwitcherAdapter.setListener(this@ParameterCustomMapManager)

        viewModel.hideCarousel()
        viewModel.setFloorName(getSelectedDisplayValue())
    }

    /**
     * The snap helper makes the carousel settle on a card, so the first completely visible
     * position can stand for the centred card in onScrollStateChanged.
     */
    private fun setupCarousel() {
        customMapView?.carouselRecyclerView?.apply {
            PagerSnapHelper(1).attachToRecyclerView(this)
            layoutManager =
                LinearLayoutManager(
                    customMapView?.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            carouselAdapter.setListener(this@ParameterCustomMapManager)
            adapter = carouselAdapter
            addOnScrollListener(this@ParameterCustomMapManager)
        }

        viewModel.hideFloorLoading()
    }

    /**
     * Wraps a lambda as an Observer whose equality and hash come from the lambda itself, so two
     * wrappers around the same function compare equal.
     */
    private class FunctionAdapterObserver<T>(
        private val function: (T) -> Unit,
    ) : Observer<T> {
        override fun onChanged(value: T) = function(value)

        override fun equals(other: Any?): Boolean {
            if (other is FunctionAdapterObserver<*>) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int = function.hashCode()

        fun getFunctionDelegate(): (T) -> Unit = function
    }

    private fun observeViewModel() {
        val lifecycleOwner = lifecycleOwner ?: return

        viewModel.getVenueResponse().observe(
            lifecycleOwner,
            FunctionAdapterObserver { response ->
                response?.let { showVenue(it) }
            },
        )

        // An empty result posts the no-spaces state and leaves the adapter showing its previous
        // list.
        viewModel.getCarouselItems().observe(
            lifecycleOwner,
            FunctionAdapterObserver { items ->
                if (items.isEmpty()) {
                    viewModel.postNoSpacesAvailable()
                    return@FunctionAdapterObserver
                }
                carouselAdapter.submitList(items)
            },
        )

        viewModel.getSelectedCarouselItemsLiveData().observe(
            lifecycleOwner,
            FunctionAdapterObserver { items ->
                selectedItemsAdapter.submitList(items)
                // Items without a templateItem are dropped before the selection is stored against
                // this input.
                if (input != null) {
                    parameterViewModel.setCustomMapItems(
                        Pair(
                            input,
                            items.mapNotNull { it.templateItem },
                        ),
                    )
                    parameterViewModel.clearRefresh()
                }
            },
        )

        viewModel.getLoadingState().observe(
            lifecycleOwner,
            FunctionAdapterObserver { state ->
                if (state == LoadState.SUCCESS) {
                    val isTablet = customMapView?.isTablet() ?: false
                    if (isTablet) {
                        // On tablets the carousel is opened 500 ms after a successful load, posted
                        // to the main thread.
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.showCarouselAndLoad()
                        }, 500)
                    }
                    // Update VM with the input's current selections after successful load
                    input?.let { cmi ->
                        val current = parameterViewModel.getInputValue(cmi)
                        // The input's stored value is parsed into selections so the view model
                        // starts from what was already chosen.
                        val selections = viewModel.parseSelections(current)
                        viewModel.onSelectionsChanged(selections)
                    }
                }

                // Any end state, success or not, hides the parameter loading and fetches the floor
                // list.
                if (state != LoadState.LOADING) {
                    parameterViewModel.hideLoading()

                    val customMapInput =
                        findCustomMapInput()
                    customMapInput?.let { cmi ->
                        val attachmentsData =
                            parameterViewModel.getReferenceListLiveData(cmi, null, false, null)
                        // One-shot observer: the first non-empty page of attachments builds the
                        // floor items and the observer then removes itself; empty pages leave it
                        // registered.
                        attachmentsData?.observe(
                            lifecycleOwner,
                            object : Observer<PagedList<AttachmentListItem>> {
                                override fun onChanged(attachments: PagedList<AttachmentListItem>) {
                                    if (!attachments.isEmpty()) {
                                        val currentValue = parameterViewModel.getInputValue(cmi)
                                        val refListSelection = currentValue as? ReferenceListSelection
                                        floorSwitcherAdapter.submitList(
                                            viewModel.buildFloorItems(
                                                refListSelection,
                                                attachments.toList(),
                                            ),
                                        )
                                        attachmentsData.removeObserver(this)
                                    }
                                }
                            },
                        )
                    }
                }
            },
        )

        // While the dialog is visible the map view is hidden from accessibility services.
        viewModel.getDialogVisible().observe(lifecycleOwner, FunctionAdapterObserver { visible ->
            customMapView?.setAccessibilityHidden(visible)
        })
    }

    /**
     * Polygon state follows three cases: with the dialog hidden, an unselected item becomes
     * available and a selected item that is the first fully visible card becomes focused; every
     * other case, including any visible dialog, marks it selected. For example, a selected card at
     * index 3 while index 1 is fully visible is marked selected, not focused.
     */
    override fun onCarouselItemChanged(item: CustomMapCarouselItem) {
        // Without a polygon for the item's coordinate id the map state and tracking are skipped,
        // but the selection is still stored below.
        viewModel.findPolygon(item.templateItem?.coordinateId)?.let { polygon ->
            val firstVisiblePosition = getFirstVisiblePosition()
            // Position -1 is reached when no card is fully visible; the lookup then yields null
            // and matches no card.
            val carouselItems = viewModel.getCarouselItems().value
            val dialogVisible = viewModel.getDialogVisible().value == true
            if (!dialogVisible && (!item.selected || carouselItems?.getOrNull(firstVisiblePosition) == item)) {
                if (item.selected && carouselItems?.getOrNull(firstVisiblePosition) == item) {
                    viewModel.setPolygonFocused(polygon)
                } else {
                    viewModel.setPolygonAvailable(polygon)
                }
            } else {
                viewModel.setPolygonSelected(polygon)
            }
            // Tracks a reservable-space click when the dialog is open or the item is selected,
            // otherwise a selection start.
            updateSelectionState(dialogVisible || item.selected)
        }

        // selectCarouselItem returns the updated selection, whose template items replace the
        // stored ones for this input.
        if (input != null) {
            parameterViewModel.apply {
                setCustomMapItems(
                    Pair(
                        input,
                        viewModel.selectCarouselItem(item, input).mapNotNull { it.templateItem },
                    ),
                )
                clearRefresh()
            }
        }

        // Redraws the item's rows in both lists so their selected state matches the change just
        // made.
        refreshItemState(item)
    }

    /**
     * Rows are found by equality; an item absent from a list gives -1 and that adapter is left
     * untouched.
     */
    private fun refreshItemState(item: CustomMapCarouselItem) {
        viewModel.getCarouselItems().value
            ?.indexOfFirst { it == item }
            ?.takeIf { it > -1 }
            ?.let { carouselAdapter.notifyItemChanged(it) }

        viewModel.getSelectedCarouselItemsLiveData().value
            ?.indexOfFirst { it == item }
            ?.takeIf { it > -1 }
            ?.let {
                selectedItemsAdapter.notifyItemChanged(it)
            }
    }

    /**
     * Tapping the floor already shown does nothing.
     */
    override fun onItemClick(item: FloorItem, position: Int) {
        val currentFloorName = viewModel.getFloorName().value
        val selectedDisplayValue = item.listItem?.item?.displayValue
        if (currentFloorName == selectedDisplayValue) {
            return
        }

        val customMapInput =
            findCustomMapInput()

        // Switching floors clears the map state and stores the new floor as a
        // ReferenceListSelection; the carousel is hidden even when no custom map input is found.
        customMapInput?.let {
            viewModel.resetState()
            parameterViewModel.showProgress()
            parameterViewModel.setInputValue2(
                it,
                ReferenceListSelection(
                    item.listItem?.item?.id,
                    item.listItem?.item?.displayValue,
                ),
            )
        }
        viewModel.hideCarousel()
    }

    /**
     * Only settled scrolls count, so mid-fling positions never change the selection.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val centerPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // For example, settling on card 2 after card 0 records 2 and focuses that card's polygon;
        // a later idle state still on card 2 does nothing.
        if (centerPosition >= 0 && centerPosition != lastCenteredPosition) {
            lastCenteredPosition = centerPosition
            viewModel.getCarouselItems().value?.get(centerPosition)?.let { item ->
                viewModel.onCarouselItemClicked(item)
                // Any pending polygon is dropped before the centred card's polygon is selected and
                // focused.
                viewModel.clearPendingPolygon()
                viewModel.findPolygon(item.templateItem?.coordinateId)?.let { polygon ->
                    viewModel.setSelectedPolygon(polygon)
                    viewModel.setPolygonFocused(polygon)
                    viewModel.trackSelectionStart(input)
                }
            }
        }
    }
}

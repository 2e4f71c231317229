/*
 * Runs a selectable custom indoor map. loadMap fetches a template through the repository, turns
 * its items into carousel entries whose selection comes from the parameter data, then downloads
 * the venue and parses it into MPIData. Polygons are found through that data and recolored by
 * state (available, selected, focused, unselected) through the view binder's map view manager.
 * Carousel items, the selected list and the pending polygon are shared by the selection, carousel
 * and polygon methods. setCustomMapViewManager must be called first, or every coloring, zoom,
 * dialog and scroll call does nothing.
 */
package app.custommap

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import app.custommap.ItemParameterCustomMapBinding
import app.binding2.MapBinding2
import app.di.customMap.AnalyticsEventTracker
import app.di.customMap.MapNavigator
import reporting.ErrorReporter
import app.indoormap2.LoadState
import app.indoormap2.PerformanceTraceTracker
import app.livedata.SingleEventLiveData2
import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R.plurals as Plurals
import app.ui.util.DialogUtils
import app.input.toHexColor
import com.google.gson.JsonElement
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.mobilesky.repository.CustomMapRepository
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The injected adapters are passed to every manager built by createBinding and
 * createBindingWithOwner. The color resolver and the map navigator are used only here, for polygon
 * painting and zooming.
 */
class CustomMapViewModel @javax.inject.Inject constructor(
    application: Application,
    private val customMapRepository: CustomMapRepository,
    private val customMapPerformanceTracker: PerformanceTraceTracker,
    private val parameterCustomMapManagerFactory: CustomMapParameterFactory,
    private val parameterCustomMapCarouselAdapter: CarouselAdapter,
    private val selectedItemsAdapter: SelectedItemsAdapter,
    private val floorSwitcherAdapter: FloorSwitcherAdapter,
    private val customMapZoom: MapNavigator,
    private val customMapColorProvider: CustomMapColorResolver,
    private val customMapAppseeEventTracker: AnalyticsEventTracker
) : AttachmentUploadViewModel(application) {

    /**
     * Stays null until a venue download succeeds and again after resetState; until then
     * findPolygon, getFloorId and findMapIdByName all return null.
     */
    private var mpiData: MPIData? = null
    /**
     * Every call that reaches the dialog, map view, carousel list or resources goes through this
     * nullable field, so those calls are silent no-ops until it is set.
     */
    private var customMapViewManager: CustomMapViewBinder? = null

    /**
     * Decides whether handleFirstInput reports a map open or a floor switch; onInputSelected sets
     * it back to false.
     */
    private var firstSelectionDone = false

    // The polygon waiting for its state (available/selected) to be confirmed
    private var pendingPolygon: MPINavigatable.MPIPolygon? = null

    /**
     * distinctUntilChanged drops a repeated state, so posting LOADING twice in a row reaches
     * observers once.
     */
    private val loadingStateSource = SingleEventLiveData2<LoadState>()
    private val loadingState = loadingStateSource.distinctUntilChanged()

    /**
     * resetState posts null here, so observers must accept a null response.
     */
    private val venueResponse = SingleEventLiveData2<MPIVenueResponse>()
    private val customMapTemplateModel = MutableLiveData<CustomMapTemplateModel>()
    private val carouselItems = MutableLiveData<List<CustomMapCarouselItem>>()

    /**
     * Starts as an empty list so floorTitle has a count from the start.
     */
    private val selectedCarouselItems = MutableLiveData<List<CustomMapCarouselItem>>(emptyList())

    /**
     * Recomputed on every selection change and null while the binder or its secondButton is
     * missing.
     */
    private val floorTitle = selectedCarouselItems.map { items: List<CustomMapCarouselItem> ->
        formatFloorTitle(items)
    }

    private val loadingFlagSource = MutableLiveData<Boolean>()
    private val loadingFlag = loadingFlagSource.distinctUntilChanged()
    private val floorItems = MutableLiveData<List<FloorItem>>()
    /**
     * True as soon as a non-empty floor list has been posted by buildFloorItems.
     */
    private val hasFloors = floorItems.map { floorItems -> floorItems.isNotEmpty() }

    private val carouselVisibleSource = MutableLiveData(false)
    private val carouselVisible = carouselVisibleSource.distinctUntilChanged()
    private val floorNameSource = MutableLiveData<String?>()
    private val floorName = floorNameSource.distinctUntilChanged()
    /**
     * Not filtered for duplicates, unlike the other visibility flags.
     */
    private val dialogVisible = MutableLiveData(false)

    fun setCustomMapViewManager(customMapViewManager: CustomMapViewBinder) {
        this.customMapViewManager = customMapViewManager
    }

    /**
     * Marks a floor selected when its display value equals the input's selected floor or the
     * current floorName. Both tests are ORed, so two floors can be marked at once. The list is
     * returned at once, but floorItems is updated through postValue and only later.
     */
    fun buildFloorItems(
        floorInput: ReferenceListSelection?,
        items: List<AttachmentListItem>
    ): List<FloorItem> =
        items
            .map { floor ->
                FloorItem(
                    listItem = floor,
                    isSelected = floorInput?.displayValue == floor.item.displayValue ||
                            this@CustomMapViewModel.floorName.value == floor.item.displayValue
                )
            }
            .also { item -> this.floorItems.postValue(item) }

    /**
     * Makes one carousel item per template item, each with the template's first item view. An item
     * is selected when a parsed selection value equals its id. Selected items are appended to the
     * current selection unless one with the same coordinateId is already there. Example: input
     * values "a,b" and items with ids a, b, c give three entries, with a and b selected.
     */
    private fun buildCarouselItems(
        input: Input?,
        parameterData: ParameterData?,
        customMapTemplateModel: CustomMapTemplateModel?
    ): List<CustomMapCarouselItem> {
        // With no template this returns early and leaves the selected list untouched.
        if (customMapTemplateModel == null) return emptyList()

        // Starts from the current selection so that selections survive a reload of the template.
        val selectedItems = selectedCarouselItems.value.orEmpty().toMutableList()

        val carouselList = mutableListOf<CustomMapCarouselItem>()

        val itemViews = customMapTemplateModel.itemViews
        // Values are read by the input's name; a null input, name or value parses to an empty
        // list, so nothing is preselected.
        val currentSelections = parseSelections(parameterData?.inputValues?.get(input?.name))

        for (item in customMapTemplateModel.items) {
            val itemView = itemViews?.firstOrNull()

            val selected = currentSelections.any { selection ->
                selection.value == item?.id
            }

            val carouselItem = CustomMapCarouselItem(item, itemView, selected)
            carouselList += carouselItem

            val alreadySelected = selectedItems.any { selectedItem ->
                selectedItem.templateItem?.coordinateId == carouselItem.templateItem?.coordinateId
            }

            if (carouselItem.selected && !alreadySelected) {
                selectedItems += carouselItem
            }
        }

        // Runs on the io thread inside loadMap, so postValue is used and the new value is readable
        // only after the main thread handles it.
        selectedCarouselItems.postValue(selectedItems)
        return carouselList
    }

    /**
     * Acts only when the binder has a dialog that is not showing; that dialog is passed to
     * DialogUtils.showDialog.
     */
    fun dismissDialog() {
        val customMapView = customMapViewManager?.dialog
        if (customMapView?.isShowing == false) {
            DialogUtils.showDialog(customMapView)
        }
    }

    /**
     * Builds a manager for a full-map binding with no parameter binding and takes the lifecycle
     * owner from the binding itself.
     */
    fun createBinding(
        binding: MapBinding2,
        parameterViewModel: ParameterViewModel,
        input: Input,
        mapViewListenerFactory: MapListenerFactory,
        customMapViewManagerFactory: CustomMapViewBinderFactory
    ) = parameterCustomMapManagerFactory.create(
        parameterBinding = null,
        mapBinding = binding,
        viewModel = this,
        parameterViewModel = parameterViewModel,
        carouselAdapter = parameterCustomMapCarouselAdapter,
        selectedItemsAdapter = selectedItemsAdapter,
        floorSwitcherAdapter = floorSwitcherAdapter,
        input = input,
        lifecycleOwner = binding.lifecycleOwner,
        mapListenerFactory = mapViewListenerFactory,
        customMapViewManagerFactory = customMapViewManagerFactory
    )

    /**
     * Hands the venue to the binder's map view manager; without a binder the options and the error
     * callback are never used.
     */
    fun showVenue(
        venueResponse: MPIVenueResponse,
        showVenueOptions: MPIOptions.ShowVenue,
        errorCallback: ((MPIError) -> Unit)?
    ) {
        customMapViewManager?.mapViewManager?.showVenue(venueResponse, showVenueOptions, errorCallback)
    }

    /**
     * Builds a manager for a parameter row binding with no map binding, so the caller must supply
     * the lifecycle owner.
     */
    fun createBindingWithOwner(
        binding: ItemParameterCustomMapBinding,
        parameterViewModel: ParameterViewModel,
        input: Input,
        lifecycleOwner: LifecycleOwner,
        mapViewListenerFactory: MapListenerFactory,
        customMapViewManagerFactory: CustomMapViewBinderFactory
    ) = parameterCustomMapManagerFactory.create(
        parameterBinding = binding,
        mapBinding = null,
        viewModel = this,
        parameterViewModel = parameterViewModel,
        carouselAdapter = parameterCustomMapCarouselAdapter,
        selectedItemsAdapter = selectedItemsAdapter,
        floorSwitcherAdapter = floorSwitcherAdapter,
        input = input,
        lifecycleOwner = lifecycleOwner,
        mapListenerFactory = mapViewListenerFactory,
        customMapViewManagerFactory = customMapViewManagerFactory
    )

    /**
     * Posts the loading flag as true and carouselVisible as false, in that order.
     */
    fun showCarousel() {
        loadingFlagSource.postValue(true)
        hideCarousel()
    }

    /**
     * The first-item focus runs on the carousel list as it is now, not on a pending post.
     */
    fun showCarouselAndLoad() {
        showCarousel()
        focusFirstCarouselItem()
    }

    fun getHasFloors(): LiveData<Boolean> {
        return hasFloors
    }

    /**
     * Toggles the clicked item and returns the new selection. Selection is single only when
     * multiSelect is explicitly false; null attributes or a null flag count as multi-select.
     * Example: in single-select, clicking B while A is selected unselects A, selects B and returns
     * [B].
     */
    fun selectCarouselItem(
        item: CustomMapCarouselItem,
        input: Input
    ): List<CustomMapCarouselItem> {
        val isSingleSelect = input.attributes?.multiSelect == false
        val updatedItem = item.copy(selected = !item.selected)
        // Reads the last delivered value; a carousel post that is still pending is not seen here.
        val carouselItems = carouselItems.value

        if (carouselItems.isNullOrEmpty()) {
            Timber.d("Returning empty list because there are no carousel items")
            return emptyList()
        }

        val updatedItems = carouselItems.map { existing ->
            when {
                // unselect all items when singleSelect is true and this is not the clicked item
                isSingleSelect && existing != item -> existing.copy(selected = false)
                // use the toggled copy for the clicked item
                existing == item -> updatedItem
                else -> existing.copy()
            }
        }

        this.carouselItems.postValue(updatedItems)
        // applySelection repaints polygons and posts the new selected list; its result is also
        // this method's return value.
        val selectedItems = applySelection(updatedItem, isSingleSelect)

        // When the last selection is removed while the dialog is open, the pending polygon goes
        // back to available and the dialog is hidden. Tablets also get the showCarousel flag
        // changes.
        if (selectedItems.isEmpty() && dialogVisible.value == true) {
            pendingPolygon?.let(::setPolygonAvailable)
            hideDialog()
            if (customMapViewManager?.isTablet() == true) {
                showCarousel()
            }
        }

        return selectedItems
    }

    /**
     * Tracks the close first, so the event still uses the current group title; then the next
     * handleFirstInput counts as a map open again.
     */
    fun onInputSelected(input: Input) {
        trackCloseReservationMap(input)
        resetFirstSelectionFlag()
    }

    /**
     * Takes floorId from the first item of the first template group, finds the venue map whose
     * name equals it and returns that map's id. Example: floorId "L2" with maps [(id 7, "L1"), (id
     * 9, "L2")] gives 9. Any missing step returns null.
     */
    fun getFloorId(): String? {
        val maps = mpiData?.maps ?: return null
        val model = customMapTemplateModel.value ?: return null
        val groups = model.groups ?: return null
        val group = groups.getOrNull(0) ?: return null
        val items = group.items ?: return null
        val item = items.getOrNull(0) as CustomMapTemplateItem? ?: return null
        val customMapDetails = item.customMapDetails ?: return null
        val floorId = customMapDetails.floorId ?: return null
        val matchingMap = maps.firstOrNull { map -> map.name == floorId }
        return matchingMap?.id
    }

    /**
     * In single-select, every selected polygon is repainted (the pending one as focused, the rest
     * as available) and the list starts empty; in multi-select it starts from a copy of the
     * current selection. A newly selected item is appended; otherwise entries with the same
     * template id are removed. Example: current [A], toggling B on gives [A, B]; toggling A off
     * then gives [B].
     */
    private fun applySelection(
        item: CustomMapCarouselItem,
        isSingleSelect: Boolean
    ): List<CustomMapCarouselItem> {
        val previousItems = if (isSingleSelect) {
            getSelectedCarouselItems().forEach { selectedCarouselItemList ->
                val polygon = findPolygon(selectedCarouselItemList.templateItem?.coordinateId)
                when {
                    polygon == null -> return@forEach
                    pendingPolygon == polygon -> setPolygonFocused(polygon)
                    else -> setPolygonAvailable(polygon)
                }
            }
            mutableListOf<CustomMapCarouselItem>()
        } else {
            getSelectedCarouselItems().toMutableList()
        }

        // True when the toggled item is selected and not yet in the list by equality.
        val isItemAlreadySelected = item.selected && !previousItems.contains(item)

        if (isItemAlreadySelected) {
            previousItems.add(item)
        } else if (item.templateItem != null) {
            previousItems.removeAll { carouselItem ->
                item.isSamePolygon(carouselItem)
            }
        }

        selectedCarouselItems.postValue(previousItems)
        return previousItems
    }

    fun setFloorName(value: String?) {
        floorNameSource.postValue(value)
    }

    /**
     * Zooms to the item's polygon on the current map. The polygon may be null when no location
     * matches, and it is passed on as null.
     */
    fun onCarouselItemClicked(item: CustomMapCarouselItem) {
        val polygon = findPolygon(item.templateItem?.coordinateId)
        val mapView = customMapViewManager?.mapViewManager ?: return

        customMapZoom.focusOnPolygon(
            mapViewController = mapView,
            mpiPolygon = polygon,
            currentMap = customMapViewManager?.mapViewManager?.getCurrentMapId()
        )
    }

    /**
     * When several venue maps share the floor name, the first one wins and a debug line is logged;
     * with no venue data or no match the result is null.
     */
    fun findMapIdByName(floorName: String?): String? {
        val allFloors = mpiData?.maps ?: return null
        val matchingMap = allFloors.filter {
            it.name == floorName
        }

        if (matchingMap.isNotEmpty()) {
            if (matchingMap.count() > 1) {
                Timber.d("More than one matching floor name - using first matched map id")
            }

            return matchingMap[0].id
        }

        return null
    }

    fun getLoadingState(): LiveData<LoadState> {
        return loadingState
    }

    fun postSuccess() {
        loadingStateSource.postValue(LoadState.SUCCESS)
    }

    fun postLoading() {
        loadingStateSource.postValue(LoadState.LOADING)
    }

    fun postError() {
        loadingStateSource.postValue(LoadState.ERROR)
    }

    fun getVenueResponse(): LiveData<MPIVenueResponse> {
        return venueResponse
    }

    fun getCarouselItems(): LiveData<List<CustomMapCarouselItem>> {
        return carouselItems
    }

    /**
     * Zooms to the first carousel item's polygon and makes it the pending polygon, painted
     * focused. The old pending polygon is restored first, so it returns to its selected or
     * available color before the field is replaced.
     */
    fun focusFirstCarouselItem() {
        val currentCarouselItems = carouselItems.value

        if (!currentCarouselItems.isNullOrEmpty()) {
            val textView = currentCarouselItems[0]
            val polygon = findPolygon(textView.templateItem?.coordinateId)
            // Without a map view this returns before the pending polygon changes.
            val mapView = customMapViewManager?.mapViewManager ?: return

            customMapZoom.focusOnPolygon(
                mapViewController = mapView,
                mpiPolygon = polygon,
                currentMap = customMapViewManager?.mapViewManager?.getCurrentMapId()
            )

            clearPendingPolygon()
            if (polygon != null) {
                pendingPolygon = polygon
                setPolygonFocused(mpiPolygon = polygon)
            }
        }
    }

    /**
     * Matches the first venue location whose externalId equals the coordinate id and returns that
     * location's first polygon.
     */
    fun findPolygon(coordinateId: String?): MPINavigatable.MPIPolygon? {
        val location = mpiData?.locations?.firstOrNull { location -> location.externalId == coordinateId }
        return location?.polygons?.firstOrNull()
    }

    fun getFloorTitle(): LiveData<String?> {
        return floorTitle
    }

    fun getSelectedCarouselItems(): List<CustomMapCarouselItem> {
        return selectedCarouselItems.value.orEmpty()
    }

    fun getSelectedCarouselItemsLiveData(): LiveData<List<CustomMapCarouselItem>> {
        return selectedCarouselItems
    }

    fun getFloorName(): LiveData<String?> {
        return floorName
    }

    /**
     * Posts carouselVisible as true, then the loading flag as false.
     */
    fun showFloorLoading() {
        carouselVisibleSource.postValue(true)
        hideFloorLoading()
    }

    /**
     * Shows the dialog flag and posts both the loading flag and carousel visibility as false.
     */
    fun showDialogAndCarousel() {
        dialogVisible.postValue(true)
        hideFloorLoading()
        hideCarousel()
    }

    fun hideFloorLoading() {
        loadingFlagSource.postValue(false)
    }

    fun hideCarousel() {
        carouselVisibleSource.postValue(false)
    }

    /**
     * Uses the count both to choose the plural form and as the format argument, so three items
     * give quantity 3 and the text is filled with 3.
     */
    private fun formatFloorTitle(
        items: List<CustomMapCarouselItem>
    ) = customMapViewManager
        ?.secondButton
        ?.resources
        ?.let { resources ->
            LocaleStringFormatter.getQuantityStringSafe(resources, Plurals.selected_items_count, items.size, items.size)
        }

    fun hideDialog() {
        dialogVisible.postValue(false)
    }

    fun getLoadingFlag(): LiveData<Boolean> {
        return loadingFlag
    }

    fun getCarouselVisible(): LiveData<Boolean> {
        return carouselVisible
    }

    fun getDialogVisible(): LiveData<Boolean> {
        return dialogVisible
    }

    /**
     * Template first, then venue. The template is posted and the carousel is built on the io
     * thread, and the ids from the template and parameter data drive downloadVenue. On success the
     * trace stops, MPIData is parsed, the venue is posted and the open or switch event is tracked.
     * Any failure in the chain posts ERROR, stops the trace and reports the error. The
     * subscription is kept in disposables.
     */
    fun loadMap(
        input: Input?,
        buttonId: String?,
        parameterBundle: ParameterData?,
        context: JsonElement?,
        allInputs: List<Input>?
    ) {
        disposables.add(customMapRepository
            .getCustomMapTemplate(input = input, buttonId = buttonId, parameterData = parameterBundle, context = context, allInputs = allInputs)
            .subscribeOn(Schedulers.io())
            .flatMap { customMapTemplateModel ->
                this.customMapTemplateModel.postValue(customMapTemplateModel)
                // Built before the venue exists, so carousel items can appear before any polygon
                // can be found.
                carouselItems.postValue(
                    buildCarouselItems(
                        input = input,
                        parameterData = parameterBundle,
                        customMapTemplateModel = customMapTemplateModel
                    )
                )
                // The three ids needed for the download are read from this object.
                val requestInfo = ParameterBundleUrlRequestInfo(
                    parameterData = parameterBundle,
                    customMapTemplateModel = customMapTemplateModel
                )
                downloadVenue(
                    requestInfo.customMapId,
                    requestInfo.providerId,
                    requestInfo.documentId
                )
            }
            .subscribe(
                { mpiVenueResponse: MPIVenueResponse ->
                    customMapPerformanceTracker.stopTrace()
                    Timber.d("Parsing MPIData from VenueResponse")
                    // mpiData is set before the venue is posted, so observers reacting to the
                    // venue can already use findPolygon.
                    mpiData = MPIData.fromVenueResponse(mpiVenueResponse)
                    venueResponse.postValue(mpiVenueResponse)
                    handleFirstInput(input)
                },
                { throwable: Throwable ->
                    postError()
                    customMapPerformanceTracker.stopTrace()
                    ErrorReporter.logError(throwable, "Error downloading Map File")
                }
            ))
    }

    fun postNoSpacesAvailable() {
        loadingStateSource.postValue(LoadState.NO_SPACES_AVAILABLE)
    }

    /**
     * Only replaces the reference; no polygon color changes.
     */
    fun setSelectedPolygon(polygon: MPINavigatable.MPIPolygon?) {
        pendingPolygon = polygon
    }

    /**
     * Finds the carousel item whose coordinateId equals the polygon's first location externalId.
     * When one matches, the carousel flags are posted and the list scrolls there after 300 ms;
     * with no match, indexOf returns -1 and nothing happens.
     */
    fun scrollToPolygon(
        mpiPolygon: MPINavigatable.MPIPolygon
    ) {
        val items = carouselItems.value
        items?.let {
            val polygonItem = carouselItems.value?.firstOrNull { item ->
                val matchingLocation = mpiPolygon.locations.firstOrNull()
                item.templateItem?.coordinateId == matchingLocation?.externalId
            }

            val index = items.indexOf(polygonItem)

            if (index > -1) {
                showCarousel()
                val recyclerView = customMapViewManager?.carouselRecyclerView
                recyclerView?.postDelayed({
                    scrollToPosition(recyclerView, index)
                }, 300L)
            }
        }
    }

    /**
     * Jumps straight to the position, then smooth-scrolls by one pixel.
     */
    private fun scrollToPosition(
        recyclerView: RecyclerView,
        position: Int
    ) {
        recyclerView.scrollToPosition(position)
        // Nudge by one pixel after jumping to the position
        recyclerView.smoothScrollBy(1, 0)
    }

    /**
     * Any null or empty id gives an IllegalStateException Single, which loadMap's error handler
     * turns into ERROR. Otherwise a token is fetched and its result loads the map. The performance
     * trace starts only when this Single is subscribed.
     */
    private fun downloadVenue(
        customMapId: String?,
        providerId: String?,
        documentId: String?
    ): Single<MPIVenueResponse> {
        return if (customMapId.isNullOrEmpty() || providerId.isNullOrEmpty() || documentId.isNullOrEmpty()) {
            val message = "Missing customMapId, providerId, or documentId - cannot download map file"
            Timber.d(message)
            return Single.error(IllegalStateException(message))
        } else {
            customMapRepository
                .getCustomMapToken(customMapId, providerId, documentId)
                .subscribeOn(Schedulers.io())
                .flatMap { customMapTokenResponse ->
                    customMapRepository.loadCustomMap(customMapTokenResponse.result, documentId, customMapId)
                }
                .doOnSubscribe {
                    customMapPerformanceTracker.startTrace()
                }
        }
    }

    private fun resetFirstSelectionFlag() {
        firstSelectionDone = false
    }

    /**
     * Every analytics event sends this as its function name; with no groups or no title it is an
     * empty string.
     */
    private fun getGroupTitle(): String {
        val groups = customMapTemplateModel.value?.groups
        val title = groups?.getOrNull(0)?.title
        return title.orEmpty()
    }

    /**
     * This and each tracker below forward the input with the first group's title.
     */
    fun trackSelectionStart(input: Input?) {
        customMapAppseeEventTracker.trackSelectReservableSpace(
            input = input,
            functionName = getGroupTitle()
        )
    }

    fun trackSelectionEnd(input: Input?) {
        customMapAppseeEventTracker.trackViewSelectedSpaces(
            input = input,
            functionName = getGroupTitle()
        )
    }

    fun trackClickReservableSpace(input: Input?) {
        customMapAppseeEventTracker.trackClickReservableSpace(
            input = input,
            functionName = getGroupTitle()
        )
    }

    fun trackCloseReservationMap(input: Input?) {
        customMapAppseeEventTracker. trackCloseReservationMap(
            input = input,
            functionName = getGroupTitle()
        )
    }

    fun trackDeselectSpace(input: Input?) {
        customMapAppseeEventTracker. trackDeselectSpace(
            input = input,
            functionName = getGroupTitle()
        )
    }

    /**
     * Paints each item's polygon as available; items with no polygon are logged and skipped.
     */
    fun highlightPolygons(items: List<CustomMapCarouselItem>) {
        items.forEach { filteredAsset ->
            val polygon = findPolygon(filteredAsset.templateItem?.coordinateId)
            if (polygon == null) {
                Timber.d("Cannot find polygon from coordinateId to highlight on MapView - skipping")
                return@forEach
            }
            setPolygonAvailable(polygon)
        }
    }

    /**
     * Same lookup as highlightPolygons, but paints each polygon as selected.
     */
    fun selectPolygons(items: List<CustomMapCarouselItem>) {
        items.forEach { asset ->
            val polygon = findPolygon(asset.templateItem?.coordinateId)
            if (polygon == null) {
                Timber.d("Cannot find polygon from coordinateId to highlight on MapView - skipping")
                return@forEach
            }
            setPolygonSelected(polygon)
        }
    }

    /**
     * Each of these four setters resolves the state's color, converts it to a hex string and
     * applies it through the map view manager; without a binder nothing is painted.
     */
    fun setPolygonUnselected(mpiPolygon: MPINavigatable.MPIPolygon) {
        val unselectedColor = customMapColorProvider.resolveColor(CustomMapColorState.Unselected).toHexColor()
        customMapViewManager?.mapViewManager?.setPolygonColor(mpiPolygon, unselectedColor)
    }

    fun setPolygonSelected(mpiPolygon: MPINavigatable.MPIPolygon) {
        val selectedColor = customMapColorProvider.resolveColor(CustomMapColorState.Selected).toHexColor()
        customMapViewManager?.mapViewManager?.setPolygonColor(mpiPolygon, selectedColor)
    }

    fun setPolygonAvailable(mpiPolygon: MPINavigatable.MPIPolygon) {
        val availableColor = customMapColorProvider.resolveColor(CustomMapColorState.Available).toHexColor()
        customMapViewManager?.mapViewManager?.setPolygonColor(mpiPolygon, availableColor)
    }

    fun setPolygonFocused(mpiPolygon: MPINavigatable.MPIPolygon) {
        val focusedColor = customMapColorProvider.resolveColor(CustomMapColorState.Focused).toHexColor()
        customMapViewManager?.mapViewManager?.setPolygonColor(mpiPolygon, focusedColor)
    }

    /**
     * The first call after a reset tracks a map open and sets the flag; later calls track a floor
     * switch. A null input tracks nothing and leaves the flag unchanged.
     */
    fun handleFirstInput(input: Input?) {
        input ?: return

        if (!firstSelectionDone) {
            customMapAppseeEventTracker.trackOpenMapForReservation(
                input = input,
                functionName = getGroupTitle()
            )

            firstSelectionDone = true
        } else {
            customMapAppseeEventTracker.trackSwitchFloor(
                input = input,
                functionName = getGroupTitle()
            )
        }
    }

    /**
     * Clears the venue data and posts null and LOADING, so the next load starts from an empty map.
     */
    fun resetState() {
        mpiData = null
        venueResponse.postValue(null)
        loadingStateSource.postValue(LoadState.LOADING)
    }

    /**
     * Syncs with selections reported from outside. An empty list is ignored. If any selection
     * points at another custom map, the whole selection is cleared. Otherwise each selection whose
     * id is not in the carousel is removed from the selected list and its polygon is painted
     * unselected. Example: carousel ids {a, b}, selections [a, x], with x selected: x is dropped
     * and a stays.
     */
    fun onSelectionsChanged(selections: List<ReferenceListSelection>) {
        if (selections.isEmpty()) return

        // Both lookups are keyed by template item id; items without one are left out.
        val selectedItemsMap = buildMap {
            selectedCarouselItems.value.orEmpty().forEach { item ->
                item.templateItem?.id?.let { put(it, item) }
            }
        }
        val carouselItemsMap = buildMap {
            carouselItems.value.orEmpty().forEach { item ->
                item.templateItem?.id?.let { put(it, item) }
            }
        }

        // Checked before anything is repainted, so a map change only clears the list.
        if (hasCustomMapChanged(selections, selectedItemsMap)) {
            clearSelectedItems()
            return
        }

        // Set when any selection is missing from the current carousel
        var hasSelectionOutsideCarousel = false
        val newlySelectedItems = buildList {
            selections.forEach { selection ->
                val selectionId = selection.value
                when (selectionId) {
                    in carouselItemsMap -> Unit
                    else -> {
                        // Drops the pending reference without repainting it.
                        setSelectedPolygon(null)
                        // A selection absent from both maps adds nothing but still sets the flag,
                        // which later calls dismissDialog.
                        selectedItemsMap[selectionId]?.let(::add)
                        hasSelectionOutsideCarousel = true
                    }
                }
            }
        }

        newlySelectedItems.forEach { item ->
            val polygon = findPolygon(item.templateItem?.coordinateId)
            polygon?.let(::setPolygonUnselected)
        }

        updateSelectedItems(newlySelectedItems)

        if (hasSelectionOutsideCarousel) {
            dismissDialog()
        }
    }

    /**
     * Removes every current entry whose template id matches one of the given items and posts the
     * rest.
     */
    private fun updateSelectedItems(items: List<CustomMapCarouselItem>) {
        // Build the new or updated selectedItems list
        val fixedUpdated = getSelectedCarouselItems().toMutableList().also { list ->
            items.forEach { item ->
                list.removeAll { currentItem ->
                    isSameSelectedItem(selectedItem = item, currentItem = currentItem)
                }
            }
        }
        selectedCarouselItems.postValue(fixedUpdated)
    }

    private fun clearSelectedItems() {
        selectedCarouselItems.postValue(emptyList())
    }

    private fun isSameSelectedItem(
        selectedItem: CustomMapCarouselItem,
        currentItem: CustomMapCarouselItem
    ): Boolean = selectedItem.templateItem?.id == currentItem.templateItem?.id

    /**
     * False when nothing is selected. Otherwise, true when any selection's selected item has a
     * customMapId other than the first carousel item's (an empty string when missing). A selection
     * value absent from the selected map gives null, which never equals that string, so it also
     * counts as a change. Example: carousel map "m1" and a selected item on "m2" give true.
     */
    private fun hasCustomMapChanged(
        selections: List<ReferenceListSelection>,
        selectedCarouselItemsMap: Map<String, CustomMapCarouselItem>
    ): Boolean {
        if (selectedCarouselItemsMap.isEmpty()) return false
        val carouselItems = carouselItems.value
        val firstCarouselItem = carouselItems?.getOrNull(0)
        val firstCarouselCustomId = firstCarouselItem?.templateItem?.customMapId.orEmpty()
        return selections.any { selection ->
            firstCarouselCustomId != selectedCarouselItemsMap[selection.value]
                ?.templateItem?.customMapId
        }
    }

    /**
     * Restores the pending polygon to selected or available, based on the current selection, then
     * forgets it; with no pending polygon nothing happens.
     */
    fun clearPendingPolygon() {
        pendingPolygon?.let { polygon ->
            if (isCurrentPolygonSelected()) {
                setPolygonSelected(polygon)
            } else {
                setPolygonAvailable(polygon)
            }
            pendingPolygon = null
        }
    }

    /**
     * Compares only the pending polygon's first location externalId with each selected item's
     * coordinateId.
     */
    private fun isCurrentPolygonSelected(): Boolean {
        val matchingLocation = pendingPolygon?.locations?.getOrNull(0)
        return selectedCarouselItems.value.orEmpty()
            .any {
                it.templateItem?.coordinateId == matchingLocation?.externalId
            }
    }

    /**
     * Typed selections win when present and non-empty. Otherwise a list keeps only its String
     * elements and a single string is split on commas, without trimming. Empty entries are
     * dropped, and each value also becomes its display value. Example: "a,,b" gives [a, b].
     */
    fun parseSelections(inputValue: Any?): List<ReferenceListSelection> {
        val selectionList = inputValue?.asReferenceListSelectionList()
        if (!selectionList.isNullOrEmpty()) return selectionList

        // A List input never reaches the comma split, even when it yields no strings.
        val legacyValues = inputValue?.toStringList() ?: inputValue.splitCommaSeparated()
        return buildList {
            legacyValues.forEach { value ->
                if (value.isNotEmpty()) {
                    add(ReferenceListSelection(value = value, displayValue = value))
                }
            }
        }
    }

    /**
     * The item id becomes the value and the coordinateId becomes the display value.
     */
    fun toSelections(items: List<CustomMapTemplateItem>): List<ReferenceListSelection> =
        items.map { item ->
            ReferenceListSelection(value = item.id, displayValue = item.coordinateId)
        }

    /**
     * True only when exactly one visible, non-null input exists and it has the given type.
     * Example: one visible input of that type plus one hidden input gives true; a second visible
     * input of any type gives false.
     */
    fun hasSingleInput(section: Section?, inputType: InputType): Boolean {
        val inputs = section?.inputs.orEmpty().filter { it != null && !it.hidden }
        val total = inputs.size
        val matching = inputs.count { it?.type == inputType }
        return matching == 1 && total == 1
    }

    /**
     * Compares template ids, the same key used when removing entries from the selected list.
     */
    private fun CustomMapCarouselItem.isSamePolygon(other: CustomMapCarouselItem): Boolean {
        return this.templateItem?.id == other.templateItem?.id
    }

    private fun Any?.splitCommaSeparated(): List<String> =
        (this as? String)?.split(",") ?: emptyList()

    /**
     * Returns null for non-list values so that the caller can fall back to the comma split.
     */
    private fun Any?.toStringList(): List<String>? {
        val list = this as? List<*> ?: return null
        return list.mapNotNull { item -> item as? String }
    }
}

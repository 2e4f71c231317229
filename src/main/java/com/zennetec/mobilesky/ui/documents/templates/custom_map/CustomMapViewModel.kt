/*
 * Drives the custom map document screen by turning each custom map template into a location
 * provider session, a downloaded venue and observable screen state. When the base view model
 * delivers a template, the template observer picks the first item of the first group, resolves a
 * location provider and then fetches a map token and the venue on the IO scheduler. The result is
 * stored as map data and posted as the venue response, while failures move the screen to the error
 * state. The view holds the rendered map, the blue dot buffer, the permission flags and the
 * location updates, and reads them back through the getters. Subscriptions go into the base
 * class's composite disposable, which is disposed when the view model is cleared.
 */
package com.zennetec.mobilesky.ui.documents.templates.custom_map

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable.MPILocation
import com.dalrorix.sdk.models.MPINavigatable.MPINode
import com.dalrorix.sdk.models.MPINavigatable.MPIPolygon
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.models.MPIVenueResponse
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.CustomMapRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import app.resources2.AlertDialogFactory
import app.resources2.OfflineModeManager
import app.di.customMap.AnalyticsEventTracker
import app.di.customMap.CustomLocationProviderConfig
import app.di.customMap.MapNavigator
import app.documents.FilterableDocumentViewModel
import reporting.ErrorReporter
import app.events.EventActionRepository
import app.indoormap2.CustomLocation
import app.indoormap2.CustomLocationListener
import app.indoormap2.CustomLocationProviderManager
import app.indoormap2.LocationProviderLifecycle
import app.indoormap2.PerformanceTraceTracker
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber
import app.livedata.SingleEventLiveData2
import app.offline.OfflineTransitionFeatureConditionHelper
import refresh.ClientRefreshManager
import app.data.ReportBodyBuilder
import app.screens.Logger

class CustomMapViewModel @Inject constructor(
    application: Application?,
    documentRepository: DocumentRepository?,
    serviceNow: RestClient?,
    tracker: OfflineModeManager,
    linkManager: DeepLinkHandler?,
    serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>?,
    chartReportRepository: ChartReportRepository?,
    favoritesRepository: FavoritesRepository?,
    appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>?,
    documentRequestUtils: ReportBodyBuilder?,
    private val customLocationProviderFactory: CustomLocationProviderManager,
    private val customMapZoom: MapNavigator,
    private val customMapRepository: CustomMapRepository,
    private val customMapAppseeEventTracker: AnalyticsEventTracker,
    private val customMapPerformanceTracker: PerformanceTraceTracker,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: Logger,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    connectivityHelper: NetworkConnectivityMonitor,
    private val themedAlertDialog: AlertDialogFactory,
    eventsRepository: EventActionRepository,
    wbaCoordinator: PendingWbaRegistry,
) : FilterableDocumentViewModel<ListTemplateItem>(
    application,
    documentRepository,
    serviceNow,
    tracker,
    linkManager,
    appseeAnalyticsTracker,
    chartReportRepository,
    favoritesRepository,
    serverPropertiesRepoProvider,
    documentRequestUtils,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    connectivityHelper,
    eventsRepository,
    wbaCoordinator
), CustomLocationListener {

    // region mapData and its state
    private val blueDotSubject = ReplaySubject.createWithSize<MPIBlueDotPositionUpdate>(2)

    // Starts as Ready with no node, so the screen has a state before any template or map arrives.
    private val mutableState: MutableLiveData<CustomMapState> = MutableLiveData(CustomMapState.Ready())
    private val state2: LiveData<CustomMapState> = mutableState

    private val mutableSelectedNode: MutableLiveData<MPINode?> = MutableLiveData(null)
    private val selectedNodeLiveData: LiveData<MPINode?> = mutableSelectedNode
    // endregion

    // region Map
    // Mapped-in map.
    private val mutableMap = MutableLiveData<MPIMap>()
    val mapLiveData: LiveData<MPIMap> = mutableMap
    // Set only when a venue download succeeds and read by getCurrentPolygon, which returns null
    // until then.
    private var mapData: MPIData? = null

    // Uses postValue, so the rendered map can be handed over from any thread.
    fun postMap(map: MPIMap) {
        mutableMap.postValue(map)
    }

    // -------------------- Map Data And State Region ---------------------
    private var locationSession: LocationProviderLifecycle? = null

    // Set to true when a location provider session was obtained
    private val mutableProviderAvailable = MutableLiveData(false)
    // Starts false and is only ever set to true in this class, after a provider session is
    // resolved.
    private val locationProviderAvailableLiveData: LiveData<Boolean> = mutableProviderAvailable

    // True if the user declined the location permission.
    private val mutablePermissionDenied = MutableLiveData<Boolean>()
    private val permissionDeniedLiveData: LiveData<Boolean> = mutablePermissionDenied

    private val mutableLocation = MutableLiveData<CustomLocation>()
    private val locationLiveData: LiveData<CustomLocation> = mutableLocation

    // endregion

    // region TemplateModel and LiveData
    private val mutableTemplateModel = MutableLiveData<CustomMapTemplateModel>()
    // distinctUntilChanged stops a template equal by equals to the previous one from reaching the
    // observer, so posting the same model again does not download the map a second time.
    private val templateModel: LiveData<CustomMapTemplateModel>
            = mutableTemplateModel.distinctUntilChanged()
    @get:JvmName("getCustomMapTemplateLiveData")
    val templateLiveData: LiveData<CustomMapTemplateModel> get() = templateModel

    // The order matters: loadMapForTemplate resolves the location provider before it reads the
    // selected provider's id for the download. The analytics event is queued only after the
    // download has been started.
    private val templateObserver = Observer<CustomMapTemplateModel> { model ->
        openFirstGroup(model)
        loadMapForTemplate(model)
        postTemplateUpdate(model)
    }

    private val mutableVenueResponse = MutableLiveData<MPIVenueResponse>()
    // Repeats of an equal venue response are filtered, so observers render a venue only when it
    // changes.
    private val venueResponseLiveData: LiveData<MPIVenueResponse> = mutableVenueResponse.distinctUntilChanged()
    // endregion

    // region Template Loading Chain
    private val templateUpdates = SingleEventLiveData2<CustomMapTemplateModel>()
    init {
        // Registered with observeForever because the view model has no lifecycle owner of its own.
        // Templates posted from onTemplateSet flow into templateObserver from here.
        templateModel.observeForever(templateObserver)

        templateUpdates.observeForever { model ->
            trackTemplateLoad(model)
        }

    }
    private fun postTemplateUpdate(model: CustomMapTemplateModel) {
        templateUpdates.postValue(model)
    }
    private fun trackTemplateLoad(model: CustomMapTemplateModel) {
        customMapAppseeEventTracker.trackOpenIndoorMap(model)
    }
    // endregion

    /**
     * Requests a token for the custom map [mapId], loads the Dalrorix venue with it, builds the MPI Data
     * from the response and posts the response to its liveData.
     */
    private fun downloadMapFile(mapId: String?, providerId: String?, documentId: String?) {

        // Any null or empty id puts the screen in the error state and returns without a network
        // call. For example, a template item with no customMapId ends here.
        if (mapId.isNullOrEmpty() || providerId.isNullOrEmpty() || documentId.isNullOrEmpty()) {
            Timber.d("Missing customMapId, providerId, or documentId - cannot download map file")
            updateState(CustomMapState.Error)
            return
        }

        // The token request and then the venue load run in a chain, where the token's result
        // becomes the input of loadCustomMap. The performance trace starts when the chain is
        // subscribed, not when it is built.
        val mapDownloadFlow = customMapRepository.getCustomMapToken(mapId, providerId, documentId)
            .subscribeOn(Schedulers.io())
            .flatMap { response -> customMapRepository.loadCustomMap(response.result, documentId, mapId) }
            .doOnSubscribe { customMapPerformanceTracker.startTrace() }

        // An error from either step lands in onError, and the trace is stopped on both the success
        // and the failure path.
        val subscription: Disposable = mapDownloadFlow.subscribeBy (
                onError = { exception ->
                    ErrorReporter.report(exception, "Error downloading Map File")

                    updateState(CustomMapState.Error)
                    customMapPerformanceTracker.stopTrace()
                           },
                onSuccess = {
                    Timber.d("Parsing MPIData from VenueResponse")
                    mapData = MPIData.fromVenueResponse(it)
                    Timber.d("Posting the MpiVenueResponseLiveData")
                    mutableVenueResponse.postValue(it)
                    customMapPerformanceTracker.stopTrace()
                }
        )

        // Tracked in the composite disposable so an in-flight download is disposed in onCleared.
        getCompositeDisposable().add(subscription)
    }

    private fun openFirstGroup(model: CustomMapTemplateModel) {
        // Checks both for an empty list and for a null first group before taking the group's id.
        if (model.groups.isNotEmpty() ) {
            val group = model.groups[0]
            if (group != null) {
                updateEmptyState(group.id)
            }
        }
    }

    // When the template has no providers, nothing is configured, locationSession stays null and
    // provider availability stays false.
    private fun initLocationProviders(mapTemplate: CustomMapTemplateModel, customMapItem: CustomMapTemplateItem?) {
        val providers = mapTemplate.providers
        if (providers != null) {
            val config = CustomLocationProviderConfig(
                preferredId = mapTemplate.defaultProviderId,
                providerKey = customMapItem?.providerKey
            )

            // The listener, the query and the providers are all set before resolveProvider, which
            // reads them. The preferred id comes from the template and the provider key from the
            // first item.
            customLocationProviderFactory.listener = this
            customLocationProviderFactory.locationQuery = config
            customLocationProviderFactory.providers = providers

            locationSession = customLocationProviderFactory.resolveProvider()

            if (locationSession != null) {
                // Uses setValue, which is allowed here because this runs from the template
                // observer on the main thread.
                mutableProviderAvailable.value = true // we got a provider
            }
        }
    }

    private fun loadMapForTemplate(mapTemplate: CustomMapTemplateModel) {
        // Only the first item of the first group supplies the map id and the provider key. Any
        // other groups and items are ignored here.
        val group: SGVGroup<CustomMapTemplateItem>? = mapTemplate.groups.getOrNull(0)
        val customMapItem = group?.items?.getOrNull(0)

        // Initialize the location provider.
        initLocationProviders(mapTemplate, customMapItem)
        val mapId = customMapItem?.customMapId
        // The provider id chosen by the resolver takes precedence. Otherwise the template's
        // defaultProviderId is used, and if both are null the download stops with an error.
        val providerId = customLocationProviderFactory.getSelectedProvider()?.id ?: mapTemplate.defaultProviderId

        // The map id comes from the CustomMapItem itself
        downloadMapFile(mapId, providerId, documentId)
    }

    // region Analytics Tracking
    fun trackMapView() {
        // Passes the current template, which is null until the first template has been posted.
        customMapAppseeEventTracker.trackCloseBraviVan(templateLiveData.value)
    }

    fun trackMapInteractionStart() {
        customMapAppseeEventTracker.trackOpenRouteOverview(templateLiveData.value)
    }

    fun trackMapInteractionEnd() {
        customMapAppseeEventTracker.trackOpenStepDirections(templateLiveData.value)
    }
    // endregion

    /** Returns true if the last two blue dot updates are equal */
    fun isBlueDotStationary(): Boolean {
        // The subject keeps at most two updates, so fewer than two means there is nothing to
        // compare yet.
        if (blueDotSubject.values.size < 2) {
            return false
        }

        // Equality is symmetric, so which index is called previous does not change the result.
        val prev = blueDotSubject.values[1]
        val curr = blueDotSubject.values[0]

        return (prev == curr)
    }

    // Only custom map templates are accepted
    override fun acceptsTemplate(template: TemplateModel): Boolean {
        // Restricts the base view model to custom map templates, which the casts in onTemplateSet
        // and currentTemplate rely on.
        return template is CustomMapTemplateModel
    }

    // Exposes the subject itself, so callers can both push blue dot updates and subscribe to them.
    fun getBlueDotUpdates() = blueDotSubject

    override fun refreshDocument() {
        // Auto-loading is turned on before the base refresh runs, so the refresh actually loads
        // the document.
        setAutoLoad(true)
        super.refreshDocument()
    }

    /** Retrieve the latest blue dot available to the app */
    fun getCurrentBlueDot(): MPIBlueDotPositionUpdate? {
        // The most recent buffered update, or null if none has been emitted.
        return blueDotSubject.value
    }

    fun getCurrentCustomMapItem(): CustomMapTemplateItem? {
        // if for whatever reason we can't get the first item of the first group, return null
        return templateModel.value?.groups?.getOrNull(0)?.items?.getOrNull(0)
    }

    // Use the item's coordinateId to find the location with that externalId and return its first Polygon
    fun getCurrentPolygon(): MPIPolygon? {
        val settings = getCurrentCustomMapItem()
        val externalId = settings?.coordinateId

        // Matches the item's coordinateId against each location's externalId and returns null
        // while map data has not been downloaded.
        val location: MPILocation? = mapData?.locations?.firstOrNull { location ->
            location.externalId == externalId
        }

        return location?.polygons?.firstOrNull()
    }

    fun getMapName(): String? {
        // Null until postMap has delivered a map.
        return mapLiveData.value?.name
    }

    // endregion 
    fun getStateLiveData2(): LiveData<CustomMapState> {
        // The value may be set from a background thread through postValue in updateState.
        return state2
    }

    fun getLocationLiveData(): LiveData<CustomLocation> = locationLiveData

    fun getSelectedNodeLiveData(): LiveData<MPINode?> {
        return selectedNodeLiveData
    }

    fun getVenueResponseLiveData(): LiveData<MPIVenueResponse> {
        return venueResponseLiveData
    }

    /** Requests the document with automatic loading turned off, then refreshes it */
    fun loadDocument(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String?,
        favoriteId: String?
    ) {
        // With auto-load off, the base load only records the document, its parameters and its
        // favorite. The refreshDocument call below turns auto-load back on and performs the single
        // fetch.
        setAutoLoad(false)
        super.loadDocumentWithFavorite(
            documentId,
            paramValues,
            parameterData,
            requestContext,
            null,
            false,
            favoriteId
        )

        refreshDocument()
    }

    fun currentTemplate(): CustomMapTemplateModel {
        // Throws ClassCastException if the base holds a template of another type or none at all.
        return super.getTemplateModel() as CustomMapTemplateModel
    }

    fun getPermissionDeniedLiveData(): LiveData<Boolean> {
        return permissionDeniedLiveData
    }

    /** True once the user granted the location permission; no value until the answer is known. */
    fun getLocationPermissionLiveData(): LiveData<Boolean> = permissionDeniedLiveData.map { denied -> !denied }

    override fun onTemplateSet(templateModel: TemplateModel) {
        // postValue lets the base deliver templates from any thread. The cast holds because
        // acceptsTemplate admits only CustomMapTemplateModel.
        mutableTemplateModel.postValue(templateModel as CustomMapTemplateModel)
    }

    // This screen shows a map rather than a list, so no list items are produced.
    override fun refreshItems(): List<ListTemplateItem>? {
        Timber.d("updateItemsLiveData called")
        return null
    }

    /** True once a location provider session was obtained */
    fun getProviderAvailableLiveData(): LiveData<Boolean> {
        return locationProviderAvailableLiveData
    }

    // region PermissionManagement and LocationUpdates
    fun createLocationPermissionDialog(fragment: Fragment, context: Context, negativeButtonAction: () -> Unit = {}): AlertDialog {
        // The cancel button dismisses the dialog and then runs negativeButtonAction. The settings
        // button dismisses it and opens the system settings.
        return themedAlertDialog.newBuilder(context).create().apply {
            setMessage(context.getString(R.string.indoor_maps_location_permission_permanently_denied_dialog))
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(LangR.string.common_cancel)) { dialog, _ -> dialog.dismiss(); negativeButtonAction() }
            setButton(DialogInterface.BUTTON_POSITIVE, context.getString(LangR.string.common_settings)) { dialog, _ ->
                dialog.dismiss()
                // Opens this app's details page in the system settings
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI points the settings screen at this app's own details page.
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                // The result comes back to the fragment's onActivityResult under this request
                // code.
                fragment.startActivityForResult(intent, 5925)
            }
        }
    }

    fun setPermissionDenied(denied: Boolean) {
        // setValue, so this must be called on the main thread. It also gives
        // getLocationPermissionLiveData its first value.
        this.mutablePermissionDenied.value = denied
    }

    fun startLocationUpdates() {
        locationSession?.stop()
    }

    fun stopLocationUpdates() {
        locationSession?.start()
    }

    /** callback from the active location provider */
    override fun onLocationChanged(location: CustomLocation) {
        // setValue, so the active provider must deliver updates on the main thread.
        mutableLocation.value = location
    }
    // endregion

    fun updateState(customMapState: CustomMapState) {
        // Only Ready changes the selected node, and a Ready with no node clears it. Idle and Error
        // leave the last selected node in place.
        when (customMapState) {
            is CustomMapState.Ready -> {
                mutableSelectedNode.postValue(customMapState.node)
            }
            CustomMapState.Idle, CustomMapState.Error -> {
                // nothing
            }
        }

        // postValue makes this callable from the IO thread, as the download's error handler does.
        mutableState.postValue(customMapState)
    }

    // region MapZooming
    fun zoomToDestination(mapViewController: MapController, currentBlueDot: MPIBlueDotPositionUpdate?, destinationPolygon: MPIPolygon?, postZoomAction: () -> Unit = {}) {
        // Nothing happens, and postZoomAction is not called, when there is no blue dot or the blue
        // dot has no nearest node. Otherwise the camera focuses on that node and the destination
        // polygon, and the map switches to follow mode.
        if (currentBlueDot != null) {
            currentBlueDot.nearestNode?.let { node ->
                customMapZoom.focusOnLocations(mapViewController, node, mapViewController.getCurrentMapId(), destinationPolygon, postZoomAction)
                mapViewController.updateState(MPIState.FOLLOW)
            }
        }
    }
    // endregion

    override fun onCleared() {
        super.onCleared()
        // Disposes any pending map download along with the base class's other subscriptions.
        getCompositeDisposable().dispose()
    }
}

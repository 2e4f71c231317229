/*
 * Tracks whether the screen being shown is saved as a favorite and lets the user add or remove it
 * through `actionsHelper`. Entry points such as `applyFavoriteParams`, `updateDocument`,
 * `onTemplateSet` and the filter callbacks all end in `updateFavoriteState`. That method either
 * reuses a known `favoriteModel` or looks up the cached favorites with a `FavoriteContext` built
 * from the current params, saved server params, `parameterData`, `recordInfo` and screen name. The
 * UI reads the result from `favoriteEnabled`, `favoriteLoaded` and `favoritePending`;
 * `favoritePending` being true means the screen counts as a favorite and a tap removes it.
 * Observers registered in `init` must be removed again in `onCleared`.
 */
package app.attachment

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.ReportBodyBuilder
import app.documents.DocumentViewModel
import errors.ErrorFilter as ErrorClassifier
import app.events.EventActionRepository
import app.livedata.BooleanLiveData
import app.livedata.SingleEventLiveData2
import logging.RxErrorLogger
import app.offline.OfflineTransitionFeatureConditionHelper
import refresh.ClientRefreshManager
import app.resources2.OfflineModeManager
import app.screens.Logger as RefreshCurrentScreenOmissionAdmission
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.bodies.SubmittedForm
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import com.zennetec.sdk.utils.NetworkSecurityUtils
import timber.log.Timber
import java.util.HashMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * ViewModel extension for [DocumentViewModel] to manage Favoriting.
 */
abstract class DocumentFavoritesViewModel(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: RestClient,
    offlineModeTracker: OfflineModeManager,
    linkManager: DeepLinkHandler,
    appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalyticsTracker>,
    serverPropertiesRepo: javax.inject.Provider<ServerPropertiesPreferences>,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesRepository,
    private val documentRequestUtils: ReportBodyBuilder,
    emptyStateRepositoryProvider: javax.inject.Provider<EmptyStateCache>,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: RefreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    eventsRepository: EventActionRepository,
    wbaCoordinator: PendingWbaRegistry,
    connectivityHelper: NetworkConnectivityMonitor

) : DocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    offlineModeTracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepo,
    chartReportRepository,
    favoritesRepository,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository,
    wbaCoordinator,
    connectivityHelper
) {
    /**
     * Favorite that matches the current screen, or null when none is known. `applyFavoriteParams`,
     * `checkIfScreenFavorite` and a successful add set it. A successful removal, the
     * favorites-list observer and filter changes clear it.
     */
    private var favoriteModel: FavoriteModel? = null

    /**
     * Flag to enable features related to favoriting a Home/Documents screen
     */
    private val favoritesEnabled = favoritesRepository.isFavoritesFlagOn()
    /**
     * Only ever set to true in this class, once a favorite is known or a lookup is started.
     */
    private val favoriteLoaded = BooleanLiveData()
    /**
     * False while offline or while an add request is in flight, and true again once it ends.
     */
    private val favoriteEnabled = MediatorLiveData<Boolean>()
    /**
     * One-shot string resource, posted when adding or removing a favorite fails.
     */
    private val errorMessageResId = SingleEventLiveData2<Int>()
    val getErrorMessageResIdLiveData get() = errorMessageResId
    /**
     * Comes from the template's `shouldShowFavorite()` or from `setShowFavoriteButton`. While
     * false, `updateFavoriteState` skips the lookup.
     */
    private var showFavoriteButton = false

    /**
     * Id of the favorite this screen was opened from. `fetchDocument` does nothing while it is
     * null.
     */
    var favoriteId: String? = null
        public set
    /**
     * Document id used both to look up and to create the favorite: the favorite's own document id,
     * else `documentId`, else the template id.
     */
    private var favoriteDocumentId: String? = null

    /** Used to suppress favorite checks temporarily. */
    private var suppressFavoriteCheck = false
    /**
     * Params saved as the favorite's submitted form. They are the favorite's UI params when a
     * favorite is known, otherwise the converted `paramValues`.
     */
    private var serverParams: List<ServerParamValue<*>>? = null

    /**
     * Emitted only after a successful add, and only while `actionsHelper` still allows the
     * first-saved notice.
     */
    val favoriteTitle = SingleEventLiveData2<String>()
    /**
     * Emitted with `modelTitle` when the button is tapped while the screen is not a favorite.
     */
    val favoriteMessage = SingleEventLiveData2<String>()
    private val favoritePending = BooleanLiveData()

    /**
     * Current UI params supplied by the subclass and converted for the server in
     * `buildFavoriteContext`.
     */
    abstract val paramValues: List<ParamValue<*>>

    private val isFavoritePending: Boolean
        get() = favoritePending.isTrue()

    // Drops the current favorite once it no longer exists in the favorites list
    private val onFavoriteListChanged = Observer<List<FavoriteModel>> {
        // Only the model is dropped here. `favoritePending` keeps its value until
        // `updateFavoriteState` runs again.
        favoriteModel?.let { model ->
            if (favoritesRepository.findFavoriteById(model.getFavoriteId()) == null) {
                favoriteModel = null
            }
        }
    }

    /**
     * A null offline state is ignored, so the enabled flag keeps its value; offline true gives
     * enabled false, offline false gives enabled true.
     */
    private fun updateOfflineState(isOffline: Boolean?) {
        isOffline?.let {
            Timber.d("Favorites Flow: isOffline? $isOffline")
            favoriteEnabled.value = !isOffline
        }
    }

    /**
     * React to the result of a favorite creation.
     * */
    private fun notifyFavoriteAdded(favoriteTitle: String) {
        // Marks the screen as a favorite before deciding whether to show the title.
        // `notifyFavoriteTitle` clears the first-saved flag, so the title event fires at most once
        // until that flag is set again.
        Timber.d("Favorites Flow : onFavoriteAddedToBE: was called.")
        favoritePending.value = true
        if (isFavoriteAllowed()) {
            notifyFavoriteTitle(favoriteTitle)
        }
    }

    private fun notifyFavoriteTitle(favoriteTitle: String) {
        this.favoriteTitle.value = favoriteTitle
        actionsHelper.clearShouldShowFirstSaved()
    }

    private fun isFavoriteAllowed() = actionsHelper.shouldShowFirstSaved()

    private fun showErrorResId(@StringRes errorResId: Int) {
        errorMessageResId.value = errorResId
    }

    /**
     * Determine if the current document is already favorite.
     * 1. If favoriteModel is set, it tells us this document is captured in the favoriteModel, so
     * the document is favorite
     * 2. verify where the favorite state is not enabled or in progress and finally check if its favorite.
     * */
    private fun updateFavoriteState() {
        // A known model short-circuits the lookup and marks the state loaded, enabled and
        // favorite.
        favoriteModel?.let { model ->
            favoriteDocumentId = model.getDocumentId()
            favoriteLoaded.value = true
            favoriteEnabled.value = true
            favoritePending.value = true
        } ?: run {
            // This is assigned even when the lookup below is skipped, so a later add uses this id.
            favoriteDocumentId = documentId ?: templateModel?.id
            // The lookup runs only when the feature flag is on, the template shows the button, an
            // id exists and checks are not suppressed.
            if (favoritesEnabled && showFavoriteButton && favoriteDocumentId != null && !suppressFavoriteCheck) {
                favoriteLoaded.value = true
                checkIfScreenFavorite()
            }
        }
    }

    /**
     * Enables favoriting.
     * */
    private fun enableFavoriteButton() {
        favoriteEnabled.value = true
    }

    /**
     * Looks up whether the current screen is already a favorite and updates the pending state accordingly.
     * */
    @SuppressLint("CheckResult")
    private fun checkIfScreenFavorite() {
        Timber.d("Favorites Flow: checkIfScreenFavorite was called.")
        // Without cached favorites nothing changes, including the pending state.
        if (actionsHelper.hasCachedFavorites()) {
            val favoriteContext = buildFavoriteContext()
            // A null id is searched as an empty string.
            val favoriteModel = actionsHelper.findFavoriteByDocument(favoriteDocumentId ?: "",
                favoriteContext)
            this.favoriteModel = favoriteModel
            // A missing match clears both the model and the favorite state.
            favoritePending.value = favoriteModel != null
        }
    }

    @SuppressLint("CheckResult")
    private fun removeScreenFromFavorites() {
        // The state is cleared before the request answers. A non-ignorable error restores it and
        // shows a message. An ignorable error leaves it cleared. With no model the method only
        // logs, and the state stays false.
        favoritePending.value = false
        favoriteModel?.let {
            actionsHelper.removeScreenFromFavorites(it).subscribe({
                favoriteModel = null
            }, { throwable ->
                RxErrorLogger.logError(throwable)
                if (!ErrorClassifier.isIgnorable(throwable)) {
                    favoritePending.postValue(true)
                    showErrorResId(R.string.documents_error_removing_screen_from_favorites)
                }
            })
        } ?: Timber.e("Favorites Flow: removeScreenFromFavorites: favoriteModel is null !!")
    }

    /**
     * Builds the context that identifies the current screen as a favorite.
     * */
    private fun buildFavoriteContext(): FavoriteContext {
        // Built from the params currently shown, not from `serverParams`, so a favorite is matched
        // against the live filters.
        val uiParamsList = documentRequestUtils.convertParamsForServer(paramValues)
        // The first converted parameter is the app parameter; a screen without any (a record
        // form) saves none.
        val appParam: ServerParamValue<*>? = uiParamsList.firstOrNull()
        // A null or empty `serverParams` gives no submitted form at all.
        val formToSave = serverParams?.takeIf { it.isNotEmpty() }?.let { SubmittedForm(it) }
        return FavoriteContext(
            appParam, formToSave,
            parameterData, recordInfo, getScreenName()
        )
    }

    /**
     * Defaults to the selected filter. Subclasses can override it to name the screen differently.
     */
    protected open fun getScreenName(): String? {
        return selectedFilter
    }

    /**
     * Null by default. Record screens can override it so the record becomes part of the favorite
     * context.
     */
    protected open val recordInfo: RecordInfo? = null

    protected fun getServerParams(): List<ServerParamValue<*>>? {
        return serverParams
    }

    /**
     * Favorite state is applied before `super.setDocument`, so `favoriteModel`, `favoriteId` and
     * `serverParams` are already set when the base class loads the document.
     */
    fun loadDocumentWithFavorite(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String?,
        previousDocumentId: String?,
        isRefreshable: Boolean,
        favoriteId: String?
    ) {
        applyFavoriteParams(paramValues, favoriteId)
        super.setDocument(
            documentId,
            paramValues,
            parameterData,
            requestContext,
            previousDocumentId,
            isRefreshable
        )
    }

    /**
     * Applies the template of the loaded favorite screen.
     * */
    open fun onDocumentLoaded(favoriteDocumentModel: FullDocumentNetworkModel) {
        // A response without a template changes nothing.
        favoriteDocumentModel.template?.let { setTemplateModel(it) }
    }

    /**
     * Does nothing by default. Subclasses override it to react to a failed `fetchDocument`.
     */
    open fun onDocumentLoadError(t: Throwable) {
    }

    fun getFavoriteEnabled() = favoriteEnabled

    fun getFavoriteLoaded() = favoriteLoaded

    fun getFavoritePending() = favoritePending

    /**
     * Refreshes the favorite state after the document has been updated.
     * */
    fun updateDocument(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        requestContext: String?,
        previousDocumentId: String?
    ) {
        // The favorite state is re-evaluated after the base class has taken the new params, so the
        // lookup sees them.
        super.setDocumentWithParams(
            documentId,
            paramValues,
            requestContext,
            previousDocumentId
        )
        updateFavoriteState()
    }

    /**
     * Both registrations from `observeFavoriteSources` are undone here. An `observeForever`
     * observer is not tied to a lifecycle and would otherwise outlive this ViewModel.
     */
    override fun onCleared() {
        Timber.d("Favorites Flow: onCleared was called.")
        actionsHelper.favoritesLiveData.removeObserver(onFavoriteListChanged)
        favoriteEnabled.removeSource(offlineModeManager.offlineState)
        super.onCleared()
    }

    /**
     * Adds document to favorites.
     * Favoriting is disabled until the request finishes.
     */
    @SuppressLint("CheckResult")
    fun addScreenToFavorites(title: String) {
        // The button shows as favorite and is disabled at once. `doFinally` re-enables it after
        // either success or error. On error the favorite state is reset and a message is posted.
        favoritePending.value = true
        favoriteEnabled.value = false
        val favoriteContext = buildFavoriteContext()
        // A null document id is sent as an empty string.
        actionsHelper.addFavorite(favoriteDocumentId.orEmpty(), title, favoriteContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                enableFavoriteButton()
            }
            .subscribe({ newFavoriteModel ->
                favoriteModel = newFavoriteModel
                // The model is stored before analytics and the notice run, so both see the new
                // favorite.
                sendFavoriteSaveEvent(favoriteModel)
                notifyFavoriteAdded(title)
            }, {
                RxErrorLogger.logError(it)
                favoritePending.postValue(false)
                showErrorResId(R.string.documents_error_adding_screen_to_favorites)
            })
    }

    fun refreshFavoriteState() {
        updateFavoriteState()
    }

    /**
     * A tap while the screen is a favorite removes it; otherwise the title is handed to the UI
     * through `favoriteMessage`.
     */
    fun onFavoriteClicked() {
        if (isFavoritePending) {
            removeScreenFromFavorites()
        } else {
            favoriteMessage.value = modelTitle
        }
    }

    fun onBackendFiltersReset(isByUser: Boolean) {
        Timber.d("Favorites Flow: onBackendFiltersReset was called.")
        // Only resets made by the user drop the known favorite; other resets leave the state as
        // is.
        if (isByUser) {
            favoriteModel = null
            updateFavoriteState()
        }
    }

    fun onBackendFiltersApplied() {
        Timber.d("Favorites Flow: onBackendFiltersApplied was called.")
        // Any applied filter may no longer match the saved favorite, so the model is dropped and
        // looked up again.
        favoriteModel = null
        updateFavoriteState()
    }

    /**
     * Public, but paired with the removals in `onCleared`.
     */
    fun observeFavoriteSources() {
        favoriteEnabled.addSource(
            offlineModeManager.offlineState,
            ::updateOfflineState
        )
        actionsHelper.favoritesLiveData.observeForever(onFavoriteListChanged)
    }

    /**
     * This block must stay below the property declarations it uses. Kotlin runs initializers in
     * order, so `favoriteEnabled` and `onFavoriteListChanged` would still be null if it came
     * earlier.
     */
    init {
        observeFavoriteSources()
    }

    /**
     * Fetches the favorite screen, falling back to the base loading when offline.
     * */
    @SuppressLint("CheckResult")
    open fun fetchDocument(shouldObserveTemplate: Boolean) {
        // When `shouldObserveTemplate` is true, auto-load is turned on and both the favorite
        // screen and the document are fetched; otherwise only the favorite screen is fetched.
        // Offline it falls back to the base refresh. On a network that is not secure by default it
        // triggers `errorHandler` instead. Results are delivered on the main thread.
        favoriteId?.let { favoriteId ->
            if (shouldObserveTemplate) setAutoLoad(true)
            if (offlineModeManager.isOffline) {
                super.refreshDocument()
                return
            }
            when {
                NetworkSecurityUtils.isNetworkSecureDefault() -> {
                    when {
                        shouldObserveTemplate -> {
                            documentRepository.fetchFavoriteScreenAndDocument(
                                favoriteId,
                                documentId,
                                params,
                                parameterData,
                                queryParameters,
                                selectedFilter
                            )
                        }
                        else -> {
                            documentRepository.fetchFavoriteScreen(
                                favoriteId,
                                queryParameters
                            )
                        }
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ favoriteDocumentModel ->
                            onDocumentLoaded(favoriteDocumentModel)
                        }, { e ->
                            onDocumentLoadError(e)
                        })
                }
                else -> errorHandler.trigger()
            }
        }
    }

    /**
     * Sent with the new model after a successful add. A null model or id is sent as the text
     * "null", because `toString()` is called on the nullable value.
     */
    private fun sendFavoriteSaveEvent(favoriteModel: FavoriteModel?) {
        val tracker = analyticsProvider.get()
        val params = HashMap<String, String>()
        params[AnalyticsKey.APPLICATION_NAME.keyString] = tracker.getAppName().orEmpty()
        params[AnalyticsKey.APPLET_ID.keyString] = favoriteModel?.getFavoriteId().toString()
        params[AnalyticsKey.APPLET_TYPE.keyString] =
            IconModel.getFavoriteType(favoriteModel?.icon?.value).toString()
        tracker.trackOrQueueEvent(AnalyticsEvent.FAVORITE_SCREEN_SAVE.eventString, params)
    }

    override fun onTemplateSet(templateModel: TemplateModel) {
        // The template decides whether the button shows at all. The favorite lookup has to rerun
        // after that, since it depends on `showFavoriteButton`.
        showFavoriteButton = templateModel.shouldShowFavorite()
        updateFavoriteState() // this checks if this particular set of filters matches a favorite and then shows the icon
    }

    /**
     * While true, the lookup is blocked, but a model that is already known is still applied.
     */
    fun setSuppressFavoriteCheck(suppressFavoriteCheck: Boolean) {
        this.suppressFavoriteCheck = suppressFavoriteCheck
    }

    fun setShowFavoriteButton(shouldShowFavoriteButton: Boolean) {
        showFavoriteButton = shouldShowFavoriteButton
    }

    /**
     * When `favoriteId` is null, any `favoriteModel` already set is kept. An id with no cached
     * match clears the model, so the converted params are used instead.
     */
    fun applyFavoriteParams(paramValues: List<ParamValue<*>>?, favoriteId: String?) {
        if (favoriteId != null) {
            favoriteModel = actionsHelper.findFavoriteById(favoriteId)
        }
        this.favoriteId = favoriteId ?: null
        serverParams = if (favoriteModel == null) {
            documentRequestUtils.convertParamsForServer(paramValues)
        } else {
            favoriteModel?.getUiParams()
        }
        updateFavoriteState() // this checks if this particular set of filters matches a favorite and then shows the icon
    }
}

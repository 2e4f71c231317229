/*
 * Keeps the favorites list shown on screen in the order the user picked, and turns each favorite's
 * creation time into a short "saved on" or "last used" label. The init block registers observers
 * on the repository's favorites list and update signal, and on the tab bar's badge count. Each new
 * list is labelled, sorted by the current SortType and written to the favorites LiveData. Opening
 * a favorite or changing the sort order re-sorts the held list and fires a one-shot refresh event.
 * Remove, rename and pull-to-refresh start repository calls and turn their failures into one-shot
 * error strings.
 */
package com.zennetec.mobilesky.ui.dynamic_menu

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zennetec.lang.R as CommonR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.repository.TabBarRepository
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelCreatedDateComparator
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelLastUsedComparator
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelNameComparator
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import talronor.PerformanceTraceReporter
import app.documents.DocumentViewModel
import errors.ErrorFilter
import app.events.EventActionRepository
import hooks.FavoritesChangeHook
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.livedata.SingleEventLiveData2
import logging.RxErrorLogger
import app.resources2.OfflineModeManager
import app.resources.PluralIds as QuantityStrings
import refresh.ClientRefreshManager
import app.screens.Logger as RefreshCurrentScreenOmissionAdmission
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.analytics.PerformanceTrace2 as PerformanceTrace
import app.offline.OfflineTransitionFeatureConditionHelper
import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable

class FavoritesViewModel @javax.inject.Inject constructor(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: RestClient,
    offlineModeTracker: OfflineModeManager,
    linkManager: DeepLinkHandler,
    serverPropertiesRepo: javax.inject.Provider<ServerPropertiesPreferences>,
    private var performanceTraceRepository: PerformanceTraceReporter,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesRepository,
    private var appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalyticsTracker>,
    emptyStateRepositoryProvider: javax.inject.Provider<EmptyStateCache>,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: RefreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val mainRepository: TabBarRepository,
    eventsRepository: EventActionRepository,
    wbaCoordinator: PendingWbaRegistry,
    connectivityHelper: NetworkConnectivityMonitor,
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
    // Only read and disposed in onCleared, and only when it is non-null and not yet disposed.
    private var disposable: Disposable? = null
    // One-shot error texts for the screen, set by postError.
    private val errorMessages = SingleEventLiveData2<String>()
    // One-shot event telling the screen the shown order may have changed; its payload is never
    // read here, so either a fresh Any or null works.
    private val refreshSignal = SingleEventLiveData2<Any>()
    // Starts at RECENTLY_VIEWED, which also matches the fallback in getSortType.
    private val sortType = MutableLiveData(SortType.RECENTLY_VIEWED)
    private val favorites = MutableLiveData<List<FavoriteModel>>()
    // Despite its name, it is exposed through getShowNavigationIcon, while getShowEmptyState
    // returns a different LiveData.
    private val showEmptyState = MediatorLiveData<Boolean>()
    private val context: Context = application.applicationContext

    // Kept as fields so the same Observer instances can be passed to removeObserver in onCleared.
    private val favoritesObserver = Observer<List<FavoriteModel>?> { onFavoritesListChanged(it) }
    private val screenObserver = Observer<Any?> { onFavoriteScreenFetched(it) }

    // Each option carries the string resource of its label.
    enum class SortType(
        val stringRes: Int
    ) {
        RECENTLY_VIEWED(CommonR.string.common_recently_viewed),
        CREATED_DATE_DESCENDING(CommonR.string.common_date_new_to_old),
        CREATED_DATE_ASCENDING(CommonR.string.common_date_old_to_new),
        ALPHABETICAL(CommonR.string.common_alphabetical),
    }

    init {


        // observeForever has no lifecycle owner, so these observers stay registered until
        // removeObserver is called with the same instance on the same LiveData.
        favoritesRepository.favoritesLiveData.observeForever(favoritesObserver)
        favoritesRepository.getUpdateSignal().observeForever(screenObserver)

        // Update the empty state
        showEmptyState.addSource(mainRepository.badgeCount) { count: Int ->
            if (mainRepository.isOffline && count > 1) {
                // True only when offline and the badge count is above one; for example, offline
                // with a count of 1 posts false.
                showEmptyState.postValue(true)
            } else {
                showEmptyState.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (disposable != null && !disposable?.isDisposed!!) {
            disposable?.dispose()
        }
        actionsHelper.favoritesLiveData.removeObserver(favoritesObserver)
        actionsHelper.getUpdateSignal().removeObserver(screenObserver)
    }

    fun getDocumentMetadata(favoriteModel: FavoriteModel): DocumentMetadata? =
        documentRepository.getDocumentMetadata(favoriteModel.getDocumentId())

    fun getFavorites() = favorites

    fun getLoadingState(): LiveData<Boolean> = actionsHelper.getLoadingLiveData()

    fun getRefreshSignal() = refreshSignal

    fun getErrorMessages() = errorMessages

    // Returns -1 unless the sort is ALPHABETICAL, a renaming id is set and a favorite with that id
    // is in the held list. Example: for the list [A, B, C] with B's id pending, it returns 1. The
    // pending id is cleared on every call, so a second call returns -1.
    fun findSearchIndex(): Int {
        var searchIndexOfNewFavorite = -1
        if (getSortType() == SortType.ALPHABETICAL) {
            val favoritesList = favorites.value
            if (favoritesList != null && !actionsHelper.getRenamingFavoriteId().isNullOrEmpty()) {
                val searchResult =
                        favoritesList.find { it.getFavoriteId() == actionsHelper.getRenamingFavoriteId() }
                searchIndexOfNewFavorite =
                        if (searchResult != null) favoritesList.indexOf(searchResult) else -1
            }
        }
        actionsHelper.clearRenamingFavoriteId()
        return searchIndexOfNewFavorite
    }

    fun getShowEmptyState(): LiveData<Boolean> = actionsHelper.getFavoriteSavedLiveData()

    /** True while offline with more than one tab: the toolbar shows the instance-switch icon. */
    fun getShowNavigationIcon(): LiveData<Boolean> = showEmptyState

    // Falls back to RECENTLY_VIEWED if the LiveData holds null.
    fun getSortType() = sortType.value ?: SortType.RECENTLY_VIEWED

    fun getSortTypeLiveData() = sortType

    fun getThemeColors() = themeColors

    /**************** sorting & data processing *******************/
    private fun onFavoritesListChanged(value: List<FavoriteModel>?) {
        // A null list is ignored and leaves the shown list unchanged.
        value?.let {
            Timber.d("Favorites Flow: listObserver: was triggered. favoriteList.size = ${value.size}")
            // Sets the label on each model object itself, before sorting, so it goes through
            // formatLastUsed with the creation date.
            it.forEach { screen ->
                screen.creationDateAsString = formatLastUsed(screen.getCreationDate())
            }

            val checkSortedList = sortList(it)
            // setValue, so this must run on the main thread; the observeForever callbacks that
            // call it are dispatched there.
            favorites.value = checkSortedList
        }
    }

    // Re-sorts the list already held, used after a model's last-used date or the sort type
    // changes.
    private fun getSortedFavorites(): List<FavoriteModel> {
        val favorites = favorites.value ?: ArrayList()
        return sortList(favorites)
    }

    @SuppressLint("BinaryOperationInTimber")
    private fun sortList(favoriteList: List<FavoriteModel>): List<FavoriteModel> {
        Timber.d(
            "Favorites Flow: sortList: was called. " +
                    "favoriteList.size = ${favoriteList.size} " +
                    "| sortType = ${getSortType().name}"
        )
        // Early return if list is too small
        if (favoriteList.size < 2) {
            // Lists of size 0 or 1 come back as the same instance; larger lists come back as a new
            // mutable copy.
            return favoriteList
        }

        return when (getSortType()) {
            SortType.ALPHABETICAL -> favoriteList.sortedWith(FavoriteModelNameComparator())
            // Ascending passes false and descending passes true to the same comparator.
            SortType.CREATED_DATE_ASCENDING -> favoriteList.sortedWith(FavoriteModelCreatedDateComparator(false))
            SortType.CREATED_DATE_DESCENDING -> favoriteList.sortedWith(FavoriteModelCreatedDateComparator(true))
            SortType.RECENTLY_VIEWED -> favoriteList.sortedWith(FavoriteModelLastUsedComparator())
        }.toMutableList()
    }

    private fun formatSavedDate(ms: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = ms
        val formatter = DateFormat.getDateInstance(DateFormat.MEDIUM)
        // Both the formatter and the calendar use the default time zone and locale, so the date is
        // shown in device-local terms.
        formatter.timeZone = calendar.timeZone
        return formatter.format(calendar.time)
    }

    // The same Int is used to pick the plural form and to fill the number in. Callers here only
    // pass hours below 24 or minutes below 60, so toInt never truncates.
    private fun formatQuantity(quantity: Long, resource: Int): String {
        return LocaleStringFormatter.getQuantityStringSafe(
                context.resources,
                resource,
                quantity.toInt(),
                quantity.toInt()
        )
    }

    // Stamps the model in place with the current time. The list is re-sorted and a refresh event
    // fired only under RECENTLY_VIEWED, because only that order depends on the last-used date.
    fun onFavoriteOpened(favoriteModel: FavoriteModel) {
        setQuery(favoriteModel.id)
        favoriteModel.setLastUsedDate(System.currentTimeMillis())
        if (getSortType() == SortType.RECENTLY_VIEWED) {
            favorites.value = getSortedFavorites()
            refreshSignal.value = Any()
        }
    }

    fun updateSortType(sortType: SortType) {
        // Picking the sort type already in use does nothing, not even a refresh event.
        if (getSortType() != sortType) {
            // Must be set before getSortedFavorites, because sortList reads the sort type.
            this.sortType.value = sortType

            favorites.value = getSortedFavorites()
            refreshSignal.value = Any()
        }
    }

    @SuppressLint("CheckResult")
    fun removeFavorite(favoriteModel: FavoriteModel) {
        // The returned subscription is not kept, so leaving the screen does not cancel it.
        actionsHelper.removeScreenFromFavorites(favoriteModel).subscribe(
            {
                onRemoveCompleted()
            },
            {
                RxErrorLogger.logError(it)
                // Every failure is logged, but the user sees a message only for errors ErrorFilter
                // does not ignore. Rename, by contrast, always posts one.
                if (!ErrorFilter.isIgnorable(it)) {
                    postError("Error removing screen from favorites")
                }
            }
        )
    }



    @SuppressLint("CheckResult")
    fun renameFavorite(favoriteId: String, newTitle: String) {
        actionsHelper.renameFavoriteTitle(favoriteId, newTitle).subscribe(
            {
                onRenameCompleted()
            },
            {
                RxErrorLogger.logError(it)
                postError("Error renaming a favorite screen")
            }
        )
    }

    fun onPullToRefresh() {
        Timber.d("Favorites Flow: screenPulledToRefresh: was called.")

        // Failures are only logged and show no error message.
        actionsHelper.fetchFavorites(shouldScrollToTopOnSuccess = true).subscribe(
                { },
                { RxErrorLogger.logError(it) }
        )
    }

    // Uses setValue, so callers must be on the main thread.
    fun postError(errorMessage: String) {
        errorMessages.value = errorMessage
    }

    fun refreshPerformanceTrace() {
        performanceTraceRepository.reportTrace(
                app.analytics.OpenFavoritesTrace
        )
    }

    // Checks whole days first, then hours, then minutes, each truncated toward zero. Examples: 30
    // hours ago gives the saved-on date; 90 minutes ago gives "last used" with 1 hour; 30 seconds
    // ago gives the just-saved text. A time in the future gives a negative difference, fails every
    // check and also yields the just-saved text.
    fun formatLastUsed(time: Long): String {
        val now = Calendar.getInstance().timeInMillis
        val daysSinceLastUsed = TimeUnit.MILLISECONDS.toDays(now - time)

        if (daysSinceLastUsed > 0) {
            // created more than 24 hours ago
            val formattedDate = formatSavedDate(time)

            return LocaleStringFormatter.getStringFromContext(
                context, R.string.favourites_saved_on_x, formattedDate)
        } else {
            val hoursSinceLastUsed = TimeUnit.MILLISECONDS.toHours(now - time)
            if (hoursSinceLastUsed > 0) {
                // created less than 24 hours ago
                return LocaleStringFormatter.getStringFromContext(
                    context,
                    CommonR.string.common_last_used,
                    formatQuantity(hoursSinceLastUsed, QuantityStrings.HOURS)
                )
            }

            val minutesSinceLastUsed = TimeUnit.MILLISECONDS.toMinutes(now - time)
            if (minutesSinceLastUsed > 0) {
                // created less than 1 hour ago
                return LocaleStringFormatter.getStringFromContext(
                    context, CommonR.string.common_last_used, formatQuantity(minutesSinceLastUsed, QuantityStrings.MINUTES))
            } else {
                //created less than a minute ago
                return context.getString(CommonR.string.common_just_saved)
            }
        }
    }

    // The payload is ignored. postValue is used, so this is safe from any thread, and it fires
    // only under RECENTLY_VIEWED.
    private fun onFavoriteScreenFetched(@Suppress("UNUSED_PARAMETER") aVoid: Any?) {
        Timber.d("Favorites Flow: onFavoriteScreenFetchedObserver: was triggered.")
        if (getSortType() == SortType.RECENTLY_VIEWED) {
            refreshSignal.postValue(null)
        }
    }

    // The remove and rename callbacks both end in the same change hook.
    companion object {
        private fun onRemoveCompleted() {
            FavoritesChangeHook.onFavoritesChanged()
        }

        private fun onRenameCompleted() {
            FavoritesChangeHook.onFavoritesChanged()
        }
    }
}

/*
 * Keeps the user's favorites in a local cache and syncs each change with the backend
 * optimistically. Add, remove and rename first change the cache on the io scheduler and then call
 * the REST sync service. On failure the cache is rolled back: the pending entry is dropped, the
 * removed model is restored, or the old title is reapplied. fetchFavorites replaces the whole
 * cache with the backend list and drives a loading flag, while LiveData getters expose the cached
 * list, a scroll-to-top signal and a payload-free update signal. A shared-preferences flag decides
 * the "first saved" toast, and onBravoTecCompleted wipes both the cache and those preferences.
 */
package com.zennetec.mobilesky.repository

import app.analytics.FetchAllFavoritesTrace
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cache.FavoritesCache
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValueModelizer
import com.zennetec.storage.PreferenceProvider
import dagger.Lazy
import talronor.PerformanceTraceReporter
import logging.RxErrorLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers.io
import java.util.UUID
import javax.inject.Inject
import app.livedata.BooleanLiveData
import app.livedata.SingleEventLiveData2
import logging.Logger

/**
 * The repository responsible for the business logic of the favorites.
 */
class FavoritesRepository @Inject constructor(
    private val serviceNow: RestClient,
    private val preferenceProvider: PreferenceProvider,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val favoritesCacheManager: Lazy<FavoritesCache<FavoriteModel>>
) : SessionCallbacks {

    /**
     * Starts as true, so observers see loading until the first fetchFavorites finishes; doFinally
     * sets it false after both success and error.
     */
    private val loadingLiveData: BooleanLiveData

    /**
     * Held only in memory and never persisted, so it resets whenever a new repository instance is
     * created.
     */
    private var favoritesFlagOn = false

    /**
     * Each read calls get() on the Lazy, so the cache is only created the first time something
     * touches favorites.
     */
    val favoritesLiveData: LiveData<List<FavoriteModel>>
        get() = favoritesCacheManager.get().observeFavorites()

    /**
     * Set by renameFavoriteTitle before the cache change and kept until clearRenamingFavoriteId;
     * neither success nor failure of the rename clears it here.
     */
    private var renamingFavoriteId: String? = null

    private val favoriteSavedLiveData = MutableLiveData<Boolean>()

    /**
     * markFavoriteUsed posts null, so observers get an event with no payload.
     */
    private val updateSignal = SingleEventLiveData2<Any>()

    init {
        loadingLiveData = BooleanLiveData(true)
    }

    override fun setVerbose(isAuthorized: Boolean) {
        // This method is required in implementing SessionCallbacks interface
    }

    override fun onSessionStarted(environment: ChatSession) {
        // This method is required in implementing SessionCallbacks interface
    }

    override fun onSessionCleared() {
        // This method is required in implementing SessionCallbacks interface
    }

    fun getUpdateSignal(): LiveData<Any> = updateSignal

    /**
     * Nothing runs until subscribed. The backend call starts only after the cache insert
     * completes; on success the temporary entry is replaced by the server model, and on failure it
     * is removed while the error still reaches the subscriber.
     */
    fun addFavorite(documentId: String, title: String, favoriteContext: FavoriteContext?): Single<FavoriteModel> {
        // The prefix marks the entry as pending until replaceTempFavorite swaps in the server id,
        // or removeTempFavorite drops it.
        val tempFavoriteId = PENDING_ID_PREFIX + UUID.randomUUID() // Append id so that tempId is unique.
        val newFavorite = FavoriteModel(tempFavoriteId, documentId, title, favoriteContext)

        return favoritesCacheManager.get()
            .addFavorite(newFavorite)
            .subscribeOn(io())
            .andThen(addFavoriteToBE(tempFavoriteId, documentId, title, favoriteContext))
    }

    /**
     * Fetches a list of all favorites from backend
     * If [shouldScrollToTopOnSuccess], will update [getFavoriteSavedLiveData], so subscribers should scroll to top.
     */
    fun fetchFavorites(shouldScrollToTopOnSuccess: Boolean): Single<List<FavoriteModel>> {
        Logger.debug("Favorites Flow: fetchFavorites: was called")

        // Only the start is reported here; the trace is reported as completed in doOnSuccess, so a
        // failed fetch never completes it.
        performanceTraceRepository.reportTrace(FetchAllFavoritesTrace)

        // We only give it a value when setting it to true as it is emitting a signal to the view
        if (shouldScrollToTopOnSuccess) {
            // Posted before the request is even subscribed, so the scroll signal fires even if the
            // fetch later fails.
            setFavoriteSaved(true)
        }

        // When syncService is null, the returned Single fails at once and the loading flag is left
        // untouched.
        return serviceNow.syncService?.fetchAllFavorites()?.let { query ->
            query.doOnSubscribe { loadingLiveData.postValue(true) }
                .map(::copyFavorites)
                .doOnSuccess {
                    // Runs on the io thread, because observeOn comes later; the backend list
                    // replaces whatever the cache held.
                    favoritesCacheManager.get().replaceAll(it)
                    performanceTraceRepository.reportPerformanceTrace(FetchAllFavoritesTrace)
                }
                .subscribeOn(io())
                .observeOn(mainThread())
                .doOnError(FetchErrorLogger)
                .doFinally { loadingLiveData.value = false }
        } ?: Single.error(IllegalStateException("fetchFavorites: REST client is not available"))
    }

    /**
     * Fetches the favorites without scrolling to top; the result is ignored and errors are only reported.
     */
    @SuppressLint("CheckResult")
    fun refreshFavorites() {
        // The subscription is not kept and cannot be disposed; errors are logged twice, by
        // FetchErrorLogger in the chain and then by ErrorReporter.
        fetchFavorites(false).subscribe(Functions.emptyConsumer(), ErrorReporter)
    }

    fun markFavoriteUsed(favoriteId: String) {
        // Unknown ids do nothing. The update signal is posted before the cache receives the copy
        // with the new last-used time, so observers may read the cache before it changes.
        findFavoriteById(favoriteId)?.let { clonedFavoriteModel ->
            clonedFavoriteModel.copy()?.let {
                it.setLastUsedDate(System.currentTimeMillis())
                updateSignal.postValue(null)
                favoritesCacheManager.get().updateFavorite(it)
            }
        }
    }

    /**
     * The cache entry is removed first. On backend success removeById runs; on failure
     * rollbackRemove restores the model and the error still reaches the subscriber.
     */
    fun removeScreenFromFavorites(favoriteModel: FavoriteModel): Completable {
        Logger.debug("Favorites Flow : removeScreenFromFavorites: was called.")

        return favoritesCacheManager.get().removeFavorite(favoriteModel)
            .subscribeOn(io())
            .andThen(removeFavoriteFromBE(favoriteModel))
            .observeOn(mainThread())
    }

    fun renameFavoriteTitle(favoriteId: String, newTitle: String): Single<FavoriteModel> {
        Logger.debug("Favorites Flow : renameFavoriteTitle: was called.")

        val upToDateFavoriteModel = favoritesCacheManager.get().findById(favoriteId)
        // A missing id fails immediately, before the cache or renamingFavoriteId is touched.
        if (upToDateFavoriteModel == null) {
            val errorMessage = "Could not find a favorite model with favoriteId $favoriteId"
            Logger.warn("Favorites Flow : renameFavoriteTitle: $errorMessage")
            return Single.error(Throwable(errorMessage))
        }

        // Make a copy of the up-to-date model so that in case rollback is needed, we still have the oldFavTitle
        val upToDateFavoriteModelClone = upToDateFavoriteModel.copy()
        // Read from the cached model, not the clone, so it keeps the title from before the rename.
        val oldFavTitle = upToDateFavoriteModel.getTitle()
        upToDateFavoriteModelClone.setTitle(newTitle)
        renamingFavoriteId = favoriteId

        return favoritesCacheManager.get().renameFavorite(upToDateFavoriteModelClone)
            .subscribeOn(io())
            .andThen(renameFavoriteTitleFlow(upToDateFavoriteModelClone, newTitle, oldFavTitle))
            .observeOn(mainThread())
    }

    fun getFavoriteSavedLiveData(): LiveData<Boolean> = favoriteSavedLiveData

    /**
     * Linear search over the cache snapshot; returns null when no entry has that id.
     */
    fun findFavoriteById(favoriteId: String): FavoriteModel? = favoritesCacheManager.get().getAll().find { it.getFavoriteId() == favoriteId }

    fun setFavoritesFlag(isFavoritesFlagOn: Boolean) {
        favoritesFlagOn = isFavoritesFlagOn
    }

    fun isFavoritesFlagOn() = favoritesFlagOn

    fun findFavoriteByDocument(documentId: String, favoriteContext: FavoriteContext?): FavoriteModel? {
        // The context must be equal too, so the same document saved with two contexts yields two
        // separate favorites, and a null context only matches null.
        return favoritesCacheManager.get().getAll().find { it.getDocumentId() == documentId && it.favoriteContext == favoriteContext }
    }

    fun getRenamingFavoriteId() = renamingFavoriteId

    fun clearRenamingFavoriteId() {
        renamingFavoriteId = null
    }

    /**
     * @see shouldShowFirstSaved
     */
    fun clearShouldShowFirstSaved() {
        with(preferenceProvider.getSharedPreferences(PREFS_FAVORITES_KEYS)) {
            edit().putBoolean(SHOULD_SHOW_FIRST_SAVED_KEY, false).apply()
        }
    }

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    fun setFavoriteSaved(newValue: Boolean) {
        favoriteSavedLiveData.postValue(newValue)
    }

    fun hasCachedFavorites() = favoritesCacheManager.get().hasEntries()

    /**
     * @return Whether to display a "first saved" toast. If not, an "X saved" toast is displayed.
     * @see clearShouldShowFirstSaved
     */
    fun shouldShowFirstSaved(): Boolean {
        val preferences = preferenceProvider.getSharedPreferences(PREFS_FAVORITES_KEYS)
        // Once stored as false, this stays false until onBravoTecCompleted clears the preferences.
        if (!preferences.getBoolean(SHOULD_SHOW_FIRST_SAVED_KEY, true)) {
            return false
        }
        // The favorite just added is already cached, so more than one entry means others exist.
        // With 1 entry the method returns true and keeps the flag; with 3 it stores false and
        // returns false.
        val hasAnyOtherFavorites = favoritesCacheManager.get().getAll().size > 1
        if (hasAnyOtherFavorites) {
            preferences.edit().putBoolean(SHOULD_SHOW_FIRST_SAVED_KEY, false).apply()
        }
        return !hasAnyOtherFavorites
    }

    private fun renameFavoriteTitleFlow(favoriteModel: FavoriteModel, newTitle: String, oldTitle: String?): Single<FavoriteModel> {
        Logger.debug("Favorites Flow : renameFavoriteTitle: was called.")
        // The server response is modelized before renameInCache stores it; on error the clone's
        // old title is restored through onRenameFavoriteFailed.
        return serviceNow.syncService
            ?.renameFavorite(favoriteModel.id, newTitle)
            ?.map { modelizeParams(it) }
            ?.doOnSuccess(::onFavoriteRenamedInBE)
            ?.doOnError { onRenameFavoriteFailed(favoriteModel, oldTitle, it) }
            ?.subscribeOn(io())
            ?.observeOn(mainThread()) ?: Single.error(Throwable("Rest client is null"))
    }

    private fun addFavoriteToBE(tempId: String, documentId: String, title: String, favoriteContext: FavoriteContext?): Single<FavoriteModel> {
        Logger.debug("Favorites Flow : addFavoriteToBE: was called.")
        // A null syncService returns an error Single directly, so onAddFavoriteFailed is not
        // reached through this chain in that case.
        return serviceNow.syncService
            ?.addFavorite(title, documentId, favoriteContext)
            ?.map { modelizeParams(it) }
            ?.doOnSuccess { favoriteModel -> onFavoriteAddedToBE(favoriteModel, tempId) }
            ?.doOnError { error -> onAddFavoriteFailed(error, tempId) }
            ?.subscribeOn(io())
            ?.observeOn(mainThread()) ?: Single.error(Throwable("Rest client is null"))
    }

    private fun removeFavoriteFromBE(favoriteModel: FavoriteModel): Completable {
        Logger.debug("Favorites Flow : removeFavoriteFromBE: was called.")
        return serviceNow.syncService
            ?.removeFavorite(favoriteModel.getFavoriteId())
            ?.doOnComplete { onFavoriteRemovedFromBE(favoriteModel.getFavoriteId()) }
            ?.doOnError { error -> onRemoveFavoriteFailed(favoriteModel, error) }
            ?.subscribeOn(io())
            ?.observeOn(mainThread()) ?: Completable.error(Throwable("Rest client is null"))
    }

    private fun onFavoriteAddedToBE(favoriteModel: FavoriteModel, tempId: String) {
        Logger.debug("Favorites Flow : onFavoriteAddedToBE: was called.")
        // Posting true tells observers of getFavoriteSavedLiveData to scroll to the top.
        setFavoriteSaved(true)
        favoritesCacheManager.get().replaceTempFavorite(favoriteModel, tempId)
    }

    private fun onAddFavoriteFailed(throwable: Throwable, tempId: String) {
        Logger.error(throwable, "Favorites Flow : onAddFavoriteFailed: was called.")
        favoritesCacheManager.get().removeTempFavorite(tempId)
    }

    private fun onFavoriteRemovedFromBE(favoriteId: String) {
        Logger.debug("Favorites Flow : onFavoriteRemovedFromBE: was called.")
        favoritesCacheManager.get().removeById(favoriteId)
    }

    private fun onRemoveFavoriteFailed(favoriteModelToBeRemoved: FavoriteModel, throwable: Throwable) {
        Logger.error(throwable, "Favorites Flow : onRemoveFavoriteFailed: was called.")
        favoritesCacheManager.get().rollbackRemove(favoriteModelToBeRemoved, throwable)
    }

    private fun onFavoriteRenamedInBE(favoriteModel: FavoriteModel) {
        Logger.debug("Favorites Flow : onFavoriteRenamedInBE: was called.")
        favoritesCacheManager.get().renameInCache(favoriteModel)
    }

    private fun onRenameFavoriteFailed(
        upToDateFavoriteModel: FavoriteModel,
        oldTitle: String?,
        throwable: Throwable
    ) {
        Logger.error(throwable, "Favorites Flow : onRenameFavoriteFailed: was called.")
        // Copies the model so the instance passed in is not mutated; a null old title is restored
        // as an empty string.
        val firstClonedFavoriteModel = upToDateFavoriteModel.copy()
        // Rollback by reapplying the old favorite title
        firstClonedFavoriteModel.setTitle(oldTitle.orEmpty())

        favoritesCacheManager.get().rollbackRename(firstClonedFavoriteModel, throwable)
    }

    override fun onBravoTecCompleted(environment: ChatSession, bravoTecReason: BravoTecReason) {
        // Clearing every favorites preference makes SHOULD_SHOW_FIRST_SAVED_KEY fall back to its
        // default of true.
        favoritesCacheManager.get().clear()
        preferenceProvider.getSharedPreferences(PREFS_FAVORITES_KEYS).edit().clear().apply()
    }

    private fun copyFavorites(list: FavoriteList): List<FavoriteModel> {
        return list.getFavoriteList().also { favs ->
            // we only want to show old toast if user has favorites.
            if (favs.isNotEmpty()) {
                clearShouldShowFirstSaved()
            }
            // modelizeParams mutates each model in place, so its return value is not needed here;
            // toList then hands back a separate list.
            favs.forEach(::modelizeParams)
        }.toList()
    }

    private fun modelizeParams(fav: FavoriteModel): FavoriteModel {
        fav.favoriteContext?.submittedForm?.apply {
            // Applies only when both the context and its submitted form are present; a null params
            // list becomes an empty list.
            params = params?.map { ServerParamValueModelizer.modelize(serviceNow.gson, it) } ?: emptyList()
        }
        return fav
    }

    /**
     * Logs fetch failures inside the chain before they reach any subscriber.
     */
    private object FetchErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logger.error(throwable, "fetchFavorites: Favorites Flow: fetchFavorites failed")
        }
    }

    /**
     * Used by refreshFavorites, which has no caller to hand errors back to.
     */
    private object ErrorReporter : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            RxErrorLogger.logError(throwable)
        }
    }

    companion object {
        private const val PENDING_ID_PREFIX = "PENDING_"
        private const val PREFS_FAVORITES_KEYS = "Favorites_prefs"
        private const val SHOULD_SHOW_FIRST_SAVED_KEY = "SHOULD_SHOW_FIRST_SAVED_KEY"
    }
}

/*
 * Backs an environment list screen by merging the repository's environment groups with
 * per-environment login statuses from the status repository. It exposes the merged pair and two
 * flags derived from it. Statuses come from a local cache when one exists; otherwise they are
 * fetched. Both fetch paths run in the ViewModel scope, where failures are logged rather than
 * rethrown.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.support.AppSettings
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.offline.OfflineSyncState
import environment.EnvironmentState
import environment.EnvironmentStatusRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger

class EnvironmentsListViewModel @Inject constructor(
    private val environmentRepository: EnvironmentRepository,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val serviceNow: RestClient,
    private val demoEnvironmentHelper: DemoEnvironmentHelper,
    private val environmentLoginStatusCacheHelper: EnvironmentLoginStatusCacheRepository,
    private val isCustomInstancesAllowed: Boolean,
    private val appConfigManager: AppSettings
): ViewModel() {

    val environmentsLiveData: LiveData<EnvironmentGroups> =
        environmentRepository.environmentsLiveData

    private val environmentStatusLiveData = environmentStatusRepository.statuses.asLiveData()

    /**
     * True once any status is LoggedIn and marked as the active environment; an empty status list
     * posts false.
     */
    val hasEnabledInstance = MediatorLiveData<Boolean>().apply {
        addSource(environmentStatusLiveData) {
            postHasEnabledInstance(this, it)
        }
    }

    /**
     * Each source pairs its new value with the other source's current value, defaulting to an
     * empty status list or empty groups. Because postValue is used, rapid updates from both
     * sources may collapse to the latest pair.
     */
    val environmentsWithStatus = MediatorLiveData<Pair<EnvironmentGroups, List<EnvironmentState>>>().apply {
        addSource(environmentsLiveData) {
            postEnvironmentsWithStatus(this, it)
        }
        addSource(environmentStatusLiveData) {
            postEnvironmentsWithState(this, it)
        }
    }
    /**
     * Recomputed on every combined update, so it only reflects the repository's environment count
     * at the time the statuses or groups last changed.
     */
    val canRemoveEnvironments = MediatorLiveData<Boolean>().apply {
        addSource(environmentsWithStatus) {
            postCanRemoveEnvironments(this, it)
        }
    }

    /**
     * Attached only to the two fetch launches; the cached-status launch in
     * loadLoginStatusFromCache has no handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Logger.error(exception, "Error fetching or updating status")
    }

    private fun postHasEnabledInstance(liveData: MediatorLiveData<Boolean>, instances: List<EnvironmentState>) {
        liveData.postValue(
            instances.find {
                it is EnvironmentState.LoggedIn && it.isActiveEnvironment
            } != null
        )
    }

    private fun postCanRemoveEnvironments(
        liveData: MediatorLiveData<Boolean>,
        pair: Pair<EnvironmentGroups, List<EnvironmentState>>
    ) {
        // Example: with custom instances disallowed by canAddCustomInstance, two LoggedIn statuses
        // and three environments post true; one LoggedIn status posts false regardless of the
        // count.
        val loggedInInstances = pair.second.filterIsInstance<EnvironmentState.LoggedIn>()
        liveData.postValue(
            !canAddCustomInstance() &&
                    loggedInInstances.size > 1 &&
                    environmentRepository.getEnvironmentCount() > 1
        )
    }

    private fun postEnvironmentsWithStatus(
        liveData: MediatorLiveData<Pair<EnvironmentGroups, List<EnvironmentState>>>,
        environmentGroups: EnvironmentGroups
    ) {
        liveData.postValue(Pair(environmentGroups, environmentStatusLiveData.value ?: emptyList()))
    }

    private fun postEnvironmentsWithState(
        liveData: MediatorLiveData<Pair<EnvironmentGroups, List<EnvironmentState>>>,
        state: List<EnvironmentState>
    ) {
        liveData.postValue(Pair(environmentsLiveData.value ?: EnvironmentGroups(), state))
    }

    fun getEnvironments() = environmentStatusRepository.getAccessibleEnvironments()

    fun isEnvironmentAvailable(environmentModel: EnvironmentModel) =
        serviceNow.isActiveInstance(environmentModel.url) && serviceNow.isMockEnvironment()

    /**
     * A null sync manager makes the safe call yield null, and the is-check on null is false.
     */
    fun isCurrentInstanceLoggedIn() = serviceNow.getSyncManager()?.getCurrentState() is OfflineSyncState.Running

    fun showAppConfig(context: Context) {
        appConfigManager.clearStorage(context)
    }

    fun saveLoginStatusToCache() {
        // Nothing is saved until the combined LiveData has a value; only the status list is
        // stored, not the groups.
        environmentsWithStatus.value?.let {
            environmentLoginStatusCacheHelper.saveCache(
                EnvironmentLoginStatus(statuses = it.second)
            )
        }
    }

    fun loadLoginStatusFromCache() {
        // The let block returns the launched Job, which is never null, so the fetch after the
        // elvis runs only when loadCache returns null.
        environmentLoginStatusCacheHelper.loadCache()?.let {
            viewModelScope.launch {
                environmentStatusRepository.setCachedEnvironmentStatues(it.statuses)
            }
        } ?: fetchInstanceStatus()
    }

    fun canAddCustomInstance(): Boolean {
        if (!isCustomInstancesAllowed) {
            return true
        }
        // When the flag is set, the result follows the repository's org-session check.
        return environmentRepository.isOrgSession()
    }

    fun isDemoModeEnabled(): Boolean {
        return demoEnvironmentHelper.isDemoButtonVisible
    }

    fun isAppConfigEnabled(): Boolean {
        return appConfigManager.isOfflineEnabled()
    }

    fun updateEnvironmentStatus() {
        // Unlike fetchInstanceStatus, this passes fetchNotifications = true explicitly.
        viewModelScope.launch(exceptionHandler) {
            // A full fetch, notification counts included, so cached statuses are replaced.
            environmentStatusRepository.fetchStatuses(fetchNotifications = true)
        }
    }

    fun fetchInstanceStatus() {
        // Relies on the repository's default for the cache flag
        viewModelScope.launch(exceptionHandler) {
            environmentStatusRepository.fetchStatuses()
        }
    }

}

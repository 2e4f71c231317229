package app.impersonation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.alarm.ImpersonationTimeoutAlarmManager

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse
import com.zennetec.sdk.rest.models.impersonate.UsersItem

import io.reactivex.rxjava3.kotlin.subscribeBy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * View model for impersonation related data and actions
 */
class ImpersonationViewModel @Inject constructor(
    private val restClient: RestClient,
    private val impersonationTimeoutAlarmManager: ImpersonationTimeoutAlarmManager,
    private val impersonationAnalytics: dagger.Lazy<ImpersonationAnalytics>
) {

    // Current role response data cached after each successful role fetch
    private val roleResponseData = MutableLiveData<ImpersonateRoleResponse?>()

    // Cached user data saved for the original user
    private val originalUserData = MutableLiveData<UsersItem?>()

    // Cached user data saved for the impersonated user. Cleared when impersonation ends
    private val currentUserData = MutableLiveData<UsersItem?>()

    // Convenience getter for the current value stored in [currentUserData]
    val currentUser: UsersItem? get() = currentUserData.value

    /**
     * Convenience getter for the current value stored in originalUserData.
     */
    val originalUser: UsersItem? get() = originalUserData.value

    // Whether the current user differs from the original user in [roleResponseData]
    val isImpersonatingLiveData: LiveData<Boolean> by lazy {
        // Lazy so the role fetch triggered by roleResponseLiveData happens only on first access.
        buildIsImpersonatingLiveData()
    }

    // Whether the current user can impersonate another user.
    // Based on the canImpersonate value in [roleResponseData]
    val canImpersonateLiveData: LiveData<Boolean> by lazy {
        buildCanImpersonateLiveData()
    }

    private fun buildIsImpersonatingLiveData(): LiveData<Boolean> {
        // Same user names mean no impersonation, and a null response also maps to false.
        return roleResponseLiveData.map { isUserImpersonated(it) }
    }

    private fun buildCanImpersonateLiveData(): LiveData<Boolean> {
        return roleResponseLiveData.map { canImpersonateFromResponse(it) }
    }

    private fun isUserImpersonated(response: ImpersonateRoleResponse?): Boolean {
        return response != null && response.currentUser != response.originalUser
    }

    private fun canImpersonateFromResponse(response: ImpersonateRoleResponse?): Boolean {
        // A missing or null canImpersonate flag is treated as not allowed.
        return response?.canImpersonate ?: false
    }

    /**
     * Fetches the updated [ImpersonateRoleResponse] when accessed while no response is cached
     * Logs errors and new role response data, returns the live data.
     */
    val roleResponseLiveData: LiveData<ImpersonateRoleResponse?>
        get() {
            // A fetch starts only while nothing is cached, but repeated access before the first
            // result posts can start duplicate fetches.
            if (roleResponseData.value == null) {
                fetchRoleResponse().subscribeBy(onError = { logRoleFetchError(it) }, onSuccess = { logRoleFetched(it) })
            }
            return roleResponseData
        }

    private fun logRoleFetchError(error: Throwable) {
        Timber.d(error, "Unable to fetch initial impersonate role session")
    }

    private fun logRoleFetched(response: ImpersonateRoleResponse) {
        Timber.d("Initial impersonate role fetched")
    }

    private fun resetImpersonationState() {
        impersonationAnalytics.get().trackEndImpersonation()
        currentUserData.postValue(null)
    }

    /**
     * Use the provided user id to fetch an impersonated session for the new user
     */
    fun fetchSession(userId: String): Completable =
        restClient.impersonateUser(userId)
            .doOnError(LogErrorConsumer)
            .ignoreElement()
            .andThen(fetchRoleResponse())
            .doOnSuccess {
                // The timeout is scheduled only when the refreshed role shows a different current
                // user, so an impersonation request for oneself schedules nothing.
                if (it.currentUser != null && it.currentUser != it.originalUser) {
                    impersonationTimeoutAlarmManager.scheduleTimeout(it.inactivityTimeout)
                }
                // Tracked on every successful session fetch, including refreshes, which restarts
                // the analytics stopwatch.
                impersonationAnalytics.get().trackStartImpersonation()
            }
            .ignoreElement()

    private fun refreshWithFallback(currentUserId: String): Completable =
        fetchSession(currentUserId).onErrorResumeNext {
            Timber.e(it)
            // If refreshing the impersonated session fails, the app falls back to returning to the
            // original user.
            endImpersonation()
        }

    /**
     * Fetch the current impersonation role and refresh the session as necessary
     * If the user is impersonating and the current user id is known, the impersonated session is refreshed
     * Otherwise nothing is done
     */
    fun refreshIfImpersonating(): Completable =
        fetchRoleResponse().flatMapCompletable {
            val currentUser = it.currentUser
            val currentUserId = currentUserData.value?.id

            // Refresh needs both a saved impersonated user id and a role response showing
            // impersonation is allowed and active.
            if (it.canImpersonate == true && currentUserId != null && currentUser != null && currentUser != it.originalUser) {
                Timber.d("User is impersonating - refreshing impersonation")
                refreshWithFallback(currentUserId)
            } else {
                Timber.d("User not impersonating - doing nothing")
                Completable.complete()
            }
        }

    /**
     * Update the user data.
     * Any user whose name does not match the original user in the last fetched 'ImpersonateRoleResponse' is considered the 'current' user
     */
    fun saveUser(userModel: UserModel) {
        val roleResponse = roleResponseData.value
        val usersItem = UsersItem(userModel.name, userModel.displayName, userModel.id)

        when {
            // Matching is by name only, so before any role response every user is saved as the
            // original user.
            roleResponse != null && roleResponse.originalUser != userModel.name -> {
                // The original user differs from this user: this is the impersonated user
                currentUserData.postValue(usersItem)
                Timber.d("Saved current user: $usersItem")
            }
            else -> {
                // No role response yet, or this user is the original user
                originalUserData.postValue(usersItem)
                Timber.d("Saved original user: $usersItem")
            }
        }
    }

    /**
     * Clear stored impersonation user data
     */
    fun clearUsers() {
        // postValue applies later on the main thread, so reads of value right after this may still
        // see old data.
        roleResponseData.postValue(null)
        originalUserData.postValue(null)
        currentUserData.postValue(null)
    }

    /**
     * End impersonation
     * Returns an error if the original user id is unavailable
     */
    fun endImpersonation(): Completable =
        originalUserData.value?.id?.let { originalId ->
            restClient
                .impersonateUser(originalId)
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .andThen(fetchRoleResponse().ignoreElement())
                .doOnError(ErrorLogConsumer(Timber.Forest))
                .doOnComplete { resetImpersonationState() }
        } ?: Completable.error(Throwable("Cannot end impersonation, missing current user id"))

    /**
     * Perform a fetch of the users' impersonation state.
     * This call will cache the current role and mutate appropriate states.
     */
    fun fetchRoleResponse(): Single<ImpersonateRoleResponse> =
        restClient.getImpersonateRole()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { roleResponseData.postValue(it) }

    /**
     * Returns whether the cached [ImpersonateRoleResponse] is available
     */
    fun hasRoleResponse() = roleResponseData.value != null

    /**
     * Reads the cached [ImpersonateRoleResponse] as [isImpersonatingLiveData] maps it (whose own
     * value goes stale while nothing observes it)
     */
    fun isImpersonating() = isUserImpersonated(roleResponseData.value)

    /**
     * Logs without handling, so the error still reaches the subscriber.
     */
    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error)
        }
    }

    private class ErrorLogConsumer(private val logSink: Timber.Forest) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            logSink.e(error)
        }
    }

}

/*
 * Backs the user picker. loadUsers passes the filter to UsersListRepository, and impersonate
 * starts an impersonation through ImpersonationManager and posts the outcome to
 * impersonationResult.
 */
package app.impersonate

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.livedata.SingleEventLiveData
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class UsersListViewModel @javax.inject.Inject constructor(
    private val listRepository: UsersListRepository,
    private val impersonateUtils: ImpersonationManager,
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Guards against overlapping requests: it is cleared when a request starts and set back when
     * that request completes or fails.
     */
    private var canImpersonate = true
    val impersonationResult = SingleEventLiveData<Result<Unit>>()

    fun loadUsers(filter: String): LiveData<PagedList<UsersItem>> =
        listRepository.loadUsers(filter)

    /**
     * A second tap while the first request is running is logged and ignored. Once that request
     * terminates, doOnTerminate reopens the guard so that another user can be chosen.
     */
    fun impersonate(userId: String) {
        if (!canImpersonate) {
            Timber.d("Impersonation in progress - ignoring click")
        } else {
            canImpersonate = false
            impersonateUtils.impersonateUserRx(userId)
                .doOnTerminate {
                    // Allow for multiple impersonations, as long as at most one is in progress
                    canImpersonate = true
                }
                ?.subscribe({ impersonationResult.postValue(Result.success(Unit)) }) {
                    impersonationResult.postValue(Result.failure(it))
                }
                ?.let { it.addTo(disposables) }
        }
    }

    override fun onCleared() {
        // Cancels any impersonation request that is still running when the view model goes away.
        disposables.clear()
        super.onCleared()
    }
}

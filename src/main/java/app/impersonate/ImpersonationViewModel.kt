/*
 * Exposes the end-impersonation action to the UI. impersonate runs
 * ImpersonationManager.impersonateSelfRx and posts its outcome to result, while getInProgress
 * forwards the repository's impersonating flag.
 */
package app.impersonate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.impersonation.ImpersonationViewModel as ImpersonationRepository
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ImpersonationViewModel @javax.inject.Inject constructor(
    private val impersonationRepository: ImpersonationRepository?,
    private val impersonationUtils: ImpersonationManager,
) : ViewModel() {
    private val result = MutableLiveData<Result<Unit>>()
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun getResult(): MutableLiveData<Result<Unit>> = result
    /**
     * With no repository, this returns a fresh LiveData that never emits.
     */
    fun getInProgress(): LiveData<Boolean> =
        impersonationRepository?.isImpersonatingLiveData ?: MutableLiveData()

    fun impersonate() {
        // The first lambda is the error handler and the second is the completion handler. The
        // subscription is kept in disposables so that onCleared can cancel it.
        impersonationUtils.impersonateSelfRx().subscribeBy(
                { result.postValue(Result.failure(it)) },
                { result.postValue(Result.success(Unit)) },
            ).addTo(
            disposables,
        )
    }
}

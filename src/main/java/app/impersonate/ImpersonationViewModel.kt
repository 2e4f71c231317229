package app.impersonate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.impersonation.ImpersonationRepository
import ey.c
import ey.f_2
import mx.a_2

class ImpersonationViewModel @javax.inject.Inject constructor(
    private val impersonationRepository: ImpersonationRepository?,
    private val impersonationUtils: ImpersonationManager,
) : ViewModel() {
    private val result = MutableLiveData<Result<Unit>>()
    private val disposables = a_2()

    override fun onCleared() {
        super.onCleared()
        disposables.h()
    }

    fun getResult(): MutableLiveData<Result<Unit>> = result
    /**
     * With no repository the caller gets a fresh LiveData that never emits, so progress is never
     * reported.
     */
    fun getInProgress(): LiveData<Boolean> =
        impersonationRepository?.isImpersonatingLiveData ?: MutableLiveData()

    fun impersonate() {
        // The subscription is added to disposables so onCleared cancels it if the screen goes away
        // before it completes.
        c.a(
            f_2.d(
                impersonationUtils.impersonateSelfRx(),
                { result.postValue(Result.failure(it)) },
                { result.postValue(Result.success(Unit)) },
            ),
            disposables,
        )
    }
}

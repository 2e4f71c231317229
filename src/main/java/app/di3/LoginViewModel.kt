/*
 * Connects to a chosen environment on an IO thread and stores the returned pre-auth response under
 * the environment URL. It then publishes either the environment with its response, or the failure,
 * through two LiveData fields. validateEnvironment asks for observers to be notified, while
 * loadPreAuth with postResult false does the same work silently. Subscriptions are collected so
 * that onCleared can drop them.
 */
package app.di3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.environments.EnvironmentFlowError
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse
import environment.EnvironmentConnector
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginViewModel @javax.inject.Inject constructor(
    private val environmentValidator: EnvironmentConnector,
    private val sessionManager: RestClient
) : ViewModel() {
    val preAuthResult = MutableLiveData<Pair<EnvironmentModel, PreAuthResponse>>()
    val errorLiveData = MutableLiveData<Throwable>()
    private val disposables = CompositeDisposable()

    /**
     * getIdentifier returns 0 for an unknown name, so a null label, or a name with no matching
     * string resource such as "missing_label", falls back to the common log-in string.
     */
    fun resolveLabelResId(context: Context, configuredLabel: String?): Int {
        val resolved =
            configuredLabel?.let { context.resources.getIdentifier(it, "string", context.packageName) }
                ?: 0
        return if (resolved != 0) resolved else R.string.common_log_in
    }

    /**
     * Clearing the disposables stops pending callbacks from saving results or posting to LiveData
     * after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun loadPreAuth(
        environmentModel: EnvironmentModel,
        postResult: Boolean
    ) {
        environmentValidator.connectEnvironment(environmentModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null URL becomes an empty key, both for saving here and for clearing the
                // config below.
                sessionManager.preLoginRepository.savePreAuthResponse(
                    preAuthResponse = it.preAuthResponse,
                    environmentUrl = environmentModel.url.orEmpty()
                )

                if (postResult) {
                    preAuthResult.postValue(environmentModel to it.preAuthResponse)
                }
            }, {
                // something went wrong
                if (it is EnvironmentFlowError.BlockedAppError
                    || it is EnvironmentFlowError.UnsupportedVersionError
                    || it is EnvironmentFlowError.HihopError
                ) {
                    // for these errors, clear the pre-login config of this environment
                    sessionManager.preLoginRepository.clearConfig(environmentModel.url.orEmpty())
                }

                // Without postResult the outcome is only persisted or logged, and observers hear
                // nothing.
                if (postResult) {
                    errorLiveData.postValue(it)
                }
                Timber.e(it)
            }).addTo(disposables)
    }

    fun validateEnvironment(environmentModel: EnvironmentModel) {
        loadPreAuth(environmentModel, true)
    }
}

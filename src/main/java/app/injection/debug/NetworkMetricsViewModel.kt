package app.injection.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zennetec.sdk.DataAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger

/**
 * View model of the REST call details (NetworkMetricsDetailsFragment): for a recorded screen
 * document call it converts the recorded response body to the V1 document, as the sdk's
 * [DataAdapter] does for the screens, and publishes the result.
 */
class NetworkMetricsViewModel internal constructor(
    private val sdk: DataAdapter,
    private val gson: Gson
) : ViewModel() {

    private val v1Response = MutableLiveData<String>()
    private val loadingState = MutableLiveData(false)
    private val disposables = CompositeDisposable()

    /** The V1 document of the last converted response. */
    fun v1Response(): LiveData<String> = v1Response

    /** True while a conversion runs. */
    fun loadingState(): LiveData<Boolean> = loadingState

    /** True for the screen document calls, whose responses the sdk converts to V1 documents. */
    fun isV1Path(path: String): Boolean = path.contains(DOCUMENT_PATH)

    /** Converts the response [body] of the call to [path] to its V1 document. */
    fun sendV1Request(path: String, body: String) {
        loadingState.value = true
        disposables.add(
            sdk.toV1Document(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadingState.value = false }
                .subscribe(
                    { v1Response.value = it },
                    { Logger.error(it, "V1 conversion failed for $path") }
                )
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        const val DOCUMENT_PATH = "api/now/v2/sg/document"
    }
}

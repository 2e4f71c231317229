package app.models

import android.webkit.JavascriptInterface
import app.network2.ServiceGraphApi
import app.veldavex.ClientScriptRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zennetec.sdk.scripts.JsBridge
import com.zennetec.sdk.scripts.JsWebViewEnvironment
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber
import javax.inject.Inject

/**
 * Lets the client scripts call the instance's mobile script includes. Each call runs in the
 * background; its response is handed back to the page through the script include response
 * executor. The client script manager waits for [pendingRequests] before a script run completes.
 */
class NetworkBridge @Inject constructor(
    private val jsEvaluator: JsWebViewEnvironment,
    private val serviceGraphApi: ServiceGraphApi,
    private val gson: Gson,
    private val clientScriptRepository: ClientScriptRepository,
) : JsBridge {

    private val requests = mutableListOf<Completable>()

    override val name: String
        get() = "NetworkBridge"

    /** The requests that have not finished yet; a finished (or failed) one leaves the list. */
    fun pendingRequests(): List<Completable> = synchronized(requests) { requests.toList() }

    /** Readies the bridge for a new script run: nothing left from an earlier run is awaited. */
    fun prefetch() {
        synchronized(requests) { requests.clear() }
    }

    /**
     * Posts [params] (a JSON object) to the mobile script include endpoint, in the scope
     * [scopeId] if given; the response body (or the error) is passed to the page with [requestId].
     */
    @JavascriptInterface
    fun callScriptInclude(requestId: String, params: String, scopeId: String?) {
        val body = gson.fromJson(params, JsonObject::class.java)
        lateinit var request: Completable
        request = serviceGraphApi.postMobileScriptInclude(body, scopeId)
            .map { response -> gson.toJson(response.body() ?: if (response.isSuccessful) null else response.code()) }
            .onErrorReturn { gson.toJson(it.message) }
            .flatMapCompletable { result -> respond(requestId, result) }
            .doFinally { synchronized(requests) { requests.remove(request) } }
            .cache()
        synchronized(requests) { requests.add(request) }
        request.subscribe({}, Timber.Forest::e)
    }

    private fun respond(requestId: String, result: String): Completable {
        val script = clientScriptRepository.resolveScript(
            ClientScriptRepository.ScriptAsset.SCRIPT_INCLUDE_RESPONSE_EXECUTOR,
            mapOf("requestId" to requestId, "response" to result),
        )
        return jsEvaluator.evaluateAction(script).ignoreElement()
    }
}

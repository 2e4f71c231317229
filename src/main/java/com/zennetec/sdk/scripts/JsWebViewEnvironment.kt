/*
 * Runs JavaScript in a WebView held by this object. setEnvironment builds a fresh WebView,
 * registers the given bridges and stores the environment scripts. evaluateAction then evaluates
 * those scripts once, tracked by environmentReady, before running each requested script, and
 * returns the script's string result. WebView work is scheduled on mainThreadScheduler; when the
 * caller is already on the main looper the chain is returned directly, and otherwise it is wrapped
 * in a new Single or Completable that forwards the outcome. reset removes and re-adds the stored
 * bridges and loads a blank page, while clearEnvironment destroys the WebView; all paths share
 * webView, environmentScripts, environmentReady and the bridge list, so evaluateAction fails until
 * setEnvironment has completed.
 */
package com.zennetec.sdk.scripts

import android.annotation.SuppressLint
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import jsmetrics.MetricsCallback
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.SingleSubject
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider
import reporting.ErrorReporter

/**
 * Class used to help run scripts in a js environment. Uses webView to
 * emulate / run js code
 */
class JsWebViewEnvironment @Inject constructor(
    private val webViewProvider: Provider<WebView>,
    private val mainLooper: Looper,
    private val mainThreadScheduler: Scheduler,
    private var jsMetricsManager: MetricsCallback
) {
    companion object {}

    /**
     * True only after the environment scripts have been evaluated in the current WebView;
     * setEnvironment, clearEnvironment and reset set it back to false so the next evaluation runs
     * them again.
     */
    private var environmentReady = false
    private var environmentScripts: String? = null
    /**
     * Bridges from the last setEnvironment call; reset uses their names to remove them and then
     * adds the same objects back.
     */
    private val javaScriptInterfaces = ArrayList<JsBridge>()

    private var webView: WebView? = null

    // Javascript handler used to run scripts
    fun evaluateAction(
        script: String
    ): Single<String> {
        // The fields are copied once into locals, so the null checks and the chain built below
        // both use the values seen at call time.
        val currentWebView = webView
        val currentEnvironmentScripts = environmentScripts
        var destroyedOrUninitializedEnvironment = currentWebView == null
        var uninitalizedEnvironmentScripts = currentEnvironmentScripts == null
        if (destroyedOrUninitializedEnvironment) {
            return Single.error(Throwable("Evaluating script in an uninitialized webview"))
        } else if (uninitalizedEnvironmentScripts) {
            return Single.error(Throwable("Evaluating script when environment scripts are not set"))
        } else if (mainLooper.isCurrentThread) {
            // Both branches reach evaluateWithEnvironment, which itself subscribes on
            // mainThreadScheduler; this branch just skips the extra wrapping.
            return evaluateWithEnvironment(currentWebView!!, script, currentEnvironmentScripts!!)
        } else {
            // The inner chain is built and subscribed only when the returned Single is subscribed,
            // and SuccessForwarder and FailureForwarder pass its value or error to the outer
            // emitter.
            return Single.create { emitter ->
                evaluateWithEnvironment(currentWebView!!, script, currentEnvironmentScripts!!)
                    .subscribe(
                        SuccessForwarder(emitter),
                        FailureForwarder(emitter)
                    )
            }
        }
    }

    fun clearEnvironment(): Completable {
        // Nothing is destroyed until the returned Completable is subscribed; the action then runs
        // on mainThreadScheduler.
        val resetWebView = {
            webView?.destroy()
            // Reset all state
            webView = null
            environmentReady = false
            environmentScripts = null
        }
        return Completable.fromAction { resetWebView() }.subscribeOn(mainThreadScheduler)
    }

    /**
     * @param environmentScripts A string that contains the full contents of the environment scripts.
     */
    @SuppressLint("CheckResult", "JavascriptInterface")
    fun setEnvironment(
        environmentScripts: String,
        jsBridges: List<JsBridge>?
    ): Completable {
        // The steps run in order: store the scripts, destroy the old WebView, take a new one from
        // the provider with caching off, and clear environmentReady so the scripts are evaluated
        // again in the new WebView.
        val resetWebView = {
            this.environmentScripts = environmentScripts

            webView?.destroy()
            webView = webViewProvider.get()?.apply {
                settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            }
            environmentReady = false

            // Inject all javascript bridges
            jsBridges?.forEach {
                // Each bridge becomes visible to page JavaScript under the value of its name
                // property.
                webView?.addJavascriptInterface(it, it.name)
            }

            // Make sure the stored bridges are cleared and updated
            javaScriptInterfaces.clear()
            javaScriptInterfaces.addAll(jsBridges ?: emptyList())

            Unit
        }

        val onResetSuccess = {
            ErrorReporter.log("Successfully reset js environment")
        }

        val onResetError = { e: Throwable ->
            ErrorReporter.log("Error resetting js environment: ${e.message}")
        }

        // doOnError only logs; the error still reaches the subscriber.
        return Completable.fromAction { resetWebView() }
            .doOnComplete { onResetSuccess() }
            .doOnError { e -> onResetError(e) }
            .subscribeOn(mainThreadScheduler)
    }

    /**
     * Reset the js environment.
     */
    @SuppressLint("CheckResult")
    fun reset(): Completable {
        return if (mainLooper.isCurrentThread) {
            buildResetChain()
        } else {
            Completable.create { emitter ->
                buildResetChain().subscribeBy(
                    { emitter.onError(it) },
                    { emitter.onComplete() }
                )
            }
        }
    }

    /**
     * Steps run strictly one after another: remove every stored bridge by name, add the stored
     * bridges back, install a new ScriptWebViewClient, load a blank page and clear
     * environmentReady, then wait for that client's completion. WebView calls are subscribed on
     * mainThreadScheduler, while the last deferred block is subscribed on the io scheduler.
     */
    private fun buildResetChain(): Completable {
        return Completable
            .fromAction {
                // Clear all js bridges
                javaScriptInterfaces.forEach { javaScriptInterface ->
                    webView?.removeJavascriptInterface(javaScriptInterface.name)
                }
            }.subscribeOn(mainThreadScheduler)
            .andThen(Completable.defer { addBridgesAction(javaScriptInterfaces) }.subscribeOn(mainThreadScheduler))
            .andThen(Completable.defer {
                // A new client is created for each reset, so the chain waits on this client's
                // completion and not on one left from an earlier reset.
                val webViewClient = ScriptWebViewClient()

                Completable.fromAction {
                    webView?.webViewClient = webViewClient
                    // Load a blank page
                    webView?.loadUrl("about:blank")
                    // The blank page no longer holds the environment scripts, so the next
                    // evaluateAction must run them again.
                    environmentReady = false
                }.subscribeOn(mainThreadScheduler).andThen(webViewClient.completion)
            }.subscribeOn(Schedulers.io()))
            .doOnComplete {
                Timber.i("Successfully reset js environment")
            }
            .doOnError {
                Timber.i("Error resetting js environment")
            }
    }

    /**
     * Note: only needs to be configured once.
     */
    private fun initializeEnvironment(
        webView: WebView,
        environmentScripts: String
    ): Completable {
        val javascriptInitialized = environmentReady
        if (javascriptInitialized) {
            return Completable.complete()
        }

        // The subject completes from the evaluateJavascript callback; the callback's result is
        // ignored, so any value returned by the environment scripts marks the environment ready.
        val evaluationCallbacks = CompletableSubject.create()

        val onEnvironmentReady = { result: String ->
            Timber.d("Webview ready for use")
            environmentReady = true
            evaluationCallbacks.onComplete()
        }

        // JavaScript is enabled before the first evaluation in this WebView.
        webView.settings.javaScriptEnabled = true

        webView.evaluateJavascript(environmentScripts, onEnvironmentReady)

        return evaluationCallbacks
    }

    private fun runScript(
        webView: WebView,
        script: String
    ): Single<String> {
        val evaluationCallbacks = SingleSubject.create<String>()

        // Wall-clock time from dispatch to callback; for example, a start of 1000 and an end of
        // 1250 report 250 ms to the metrics callback.
        val javascriptStartTime = System.currentTimeMillis()

        webView.evaluateJavascript(script) { result ->
            val javascriptEndTime = System.currentTimeMillis()
            val duration = javascriptEndTime - javascriptStartTime
            // Metrics are recorded for every evaluation, including ones that are then treated as
            // failures.
            jsMetricsManager.onConverted(script, result, duration)
            // An empty result or the text "null", which is what the callback delivers for a null
            // or undefined value, becomes an error; any other result is passed on as the raw
            // string from the callback.
            val evaluationError = result.isEmpty() || result == "null"

            if (evaluationError) {
                val errorMessage =
                    "Error running script. Received result: $result"

                Timber.e(errorMessage)

                evaluationCallbacks.onError(
                    Throwable(errorMessage)
                )
                return@evaluateJavascript
            }

            evaluationCallbacks.onSuccess(result)
        }

        return evaluationCallbacks
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun evaluateWithEnvironment(
        webView: WebView,
        script: String,
        environmentScripts: String
    ): Single<String> {
        // Deferring means nothing touches the WebView until subscription; the script runs only
        // after the environment Completable has completed.
        return Completable.defer {
            initializeEnvironment(webView, environmentScripts)
        }.andThen(Single.defer {
            runScript(webView, script)
        }).subscribeOn(mainThreadScheduler)
    }

    /**
     * @param jsBridges The javascript bridges to add to
     * this webview
     */
    @SuppressLint("CheckResult")
    fun addBridges(jsBridges: List<JsBridge>?): Completable {
        // The webView check is deferred to subscription time.
        return Completable.defer { addBridgesDeferred(jsBridges) }
    }

    private fun addBridgesDeferred(jsBridges: List<JsBridge>?): Completable {
        // When there is no WebView the call completes without adding anything, and these bridges
        // are not stored in javaScriptInterfaces, so reset will not restore them.
        webView ?: return Completable.complete()

        return if (mainLooper.isCurrentThread) {
            addBridgesAction(jsBridges)
        } else {
            Completable.create { emitter ->
                addBridgesAction(jsBridges).subscribe({
                    emitter.onComplete()
                }, ErrorForwarder(emitter))
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun addBridgesAction(jsBridges: List<JsBridge>?): Completable {
        // Each bridge gets its own Completable on mainThreadScheduler and they are merged; a null
        // list completes at once, and an empty list produces an empty merge that also completes.
        return jsBridges?.let {
            it.map { jsBridge ->
                Completable.fromAction { addBridge(jsBridge) }.subscribeOn(mainThreadScheduler)
            }
                .let { bridgeCompletables ->
                    Completable.merge(bridgeCompletables)
                }
        }
            ?: Completable.complete()
    }

    private fun addBridge(jsBridge: JsBridge) {
        // This does nothing when webView is null at the moment it runs.
        this.webView?.addJavascriptInterface(jsBridge, jsBridge.name)
    }

    /**
     * Adapts a SingleEmitter to the Consumer form that subscribe expects, for the success value.
     */
    private class SuccessForwarder(
        private val emitter: SingleEmitter<String>
    ) : Consumer<String> {
        override fun accept(t: String) {
            emitter.onSuccess(t)
        }
    }

    private class FailureForwarder(
        private val emitter: SingleEmitter<String>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            emitter.onError(t)
        }
    }

    /**
     * Adapts a CompletableEmitter for the error side of addBridgesDeferred's subscription.
     */
    private class ErrorForwarder(
        private val emitter: CompletableEmitter
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            emitter.onError(t)
        }
    }
}

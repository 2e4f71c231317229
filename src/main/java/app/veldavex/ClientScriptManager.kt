/*
 * Runs client scripts in a WebView JavaScript environment and publishes its lifecycle on
 * stateSubject. prepare installs the stored client script with the network, client and
 * translation-cache bridges, loads the asset templates, then emits READY. executeScript waits for
 * READY, adds per-call bridges, resets the evaluator, runs the caller's script, and then evaluates
 * the executor template. The executor's result decides success, and pending network requests are
 * awaited before the outcome is reported.
 */
package app.veldavex

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import app.models.ClientBridge
import app.models.NetworkBridge
import app.models.TranslationCacheBridge
import com.zennetec.sdk.scripts.JsBridge
import com.zennetec.sdk.scripts.JsWebViewEnvironment
import com.zennetec.sdk.scripts.ScriptEnvironment2
import com.zennetec.sdk.scripts.ScriptEnvironmentRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import javax.inject.Inject

class ClientScriptManager @Inject constructor(
    private val jsEvaluator: JsWebViewEnvironment,
    private val networkBridge: NetworkBridge,
    private val clientBridge: ClientBridge,
    private val scriptStorageManager: ScriptEnvironmentRepository,
    private val translationCacheBridge: TranslationCacheBridge,
    private val mainLooper: Looper,
    private val clientScriptExecutorProvider: ClientScriptRepository,
) {

    /**
     * No initial value; because it replays the latest state, an executeScript subscribed after
     * prepare finished proceeds at once.
     */
    val stateSubject: BehaviorSubject<ScriptState> = BehaviorSubject.create()

    @SuppressLint("CheckResult")
    fun warmUp() {
        networkBridge.prefetch()
        // The clear result is not kept; failures are only logged.
        jsEvaluator.clearEnvironment().subscribeBy(onError = Timber.Forest::e)
    }

    /**
     * Falls back to an empty script when no entity is stored.
     */
    private fun readClientScriptFromStorage() =
        scriptStorageManager.toEntity(ScriptEnvironment2.CLIENT_SCRIPTS)?.script ?: ""

    private fun loadScriptText(): Single<String> =
        Single.fromCallable { readClientScriptFromStorage() }

    private fun markReady() {
        stateSubject.onNext(ScriptState.READY)
    }

    /**
     * Reset is deferred so each of the up to four attempts calls reset again. After the last
     * failure it emits ERROR but still completes, so execution goes on with the caller's script.
     */
    private fun buildPrepareCompletable() =
        Completable.defer {
            jsEvaluator.reset()
        }
            .retry(3)
            .onErrorResumeNext {
                stateSubject.onNext(ScriptState.ERROR)
                Completable.complete()
            }

    // Waits for the pending requests of the network bridge, checking them again on error
    private fun pendingErrors(): Completable {
        // Completes at once when nothing is pending. The recursive call is deferred, so the list
        // is re-read only after the merge fails.
        if (networkBridge.pendingRequests().isEmpty()) return Completable.complete()
        return Completable.merge(networkBridge.pendingRequests())
            .onErrorResumeWith(
                Completable.defer {
                    this.pendingErrors()
                },
            )
    }

    /**
     * Each subscription, retries included, emits PREPARING first. Under a persistent failure the
     * states go PREPARING then ERROR four times before the error reaches the caller.
     */
    fun prepare(context: Context): Completable {
        return loadScriptText()
            .doOnSubscribe { stateSubject.onNext(ScriptState.PREPARING) }
            .flatMapCompletable { script ->
                if (mainLooper.isCurrentThread) {
                    jsEvaluator.setEnvironment(
                        script,
                        listOf(
                            networkBridge,
                            clientBridge,
                            translationCacheBridge,
                        ),
                    )
                } else {
                    jsEvaluator.setEnvironment(
                        script,
                        listOf(
                            networkBridge,
                            clientBridge,
                            translationCacheBridge,
                        ),
                    )
                        .blockingAwait()

                    Completable.complete()
                }
            }
            .andThen(clientScriptExecutorProvider.loadScripts(context))
            .doOnComplete { markReady() }
            .doOnError {
                stateSubject.onNext(ScriptState.ERROR)
            }
            .retry(3)
    }

    fun executeScript(
        script: String,
        scriptVariables: ScriptVariables,
        inputValueBridge: JsBridge,
        parameterUiBridge: JsBridge,
        scriptErrorEvent: PublishSubject<ClientScriptError>,
        scriptLogBridge: JsBridge,
        scopeBridge: JsBridge,
    ): Completable {
        // filter plus take(1) waits for the first READY, replayed or new, and then ignores later
        // states.
        return stateSubject
            .filter { it == ScriptState.READY }
            .take(1)
            .doOnSubscribe { networkBridge.prefetch() }
            .flatMapCompletable {
                jsEvaluator
                    .addBridges(
                        listOf(
                            inputValueBridge,
                            parameterUiBridge,
                            scriptLogBridge,
                            scopeBridge,
                        ),
                    )
                    .andThen(buildPrepareCompletable())
                    .andThen(Completable.defer { jsEvaluator.evaluateAction(script).ignoreElement().onErrorComplete() })
                    .andThen(
                        Completable.defer {
                            executeClientScript(scriptVariables, scriptErrorEvent)
                        },
                    )
            }
    }

    /**
     * Fills the executor template's $inputName and $codeSuccess placeholders, with "1" as the
     * success code. For example, a result of "x is undefined" emits GenericScriptError("x is
     * undefined"), waits for pending requests, and then fails with that text.
     */
    private fun executeClientScript(
        scriptVariables: ScriptVariables,
        scriptErrorEvent: PublishSubject<ClientScriptError>,
    ): Completable {
        val script = clientScriptExecutorProvider.resolveScript(
            ClientScriptRepository.ScriptAsset.CLIENT_SCRIPT_EXECUTOR,
            mapOf("inputName" to scriptVariables.inputName, "codeSuccess" to "1")
        )
        return jsEvaluator.evaluateAction(script)
            .doOnSuccess { evaluationResult ->
                if (evaluationResult != "1") {
                    scriptErrorEvent.onNext(GenericScriptError(evaluationResult))
                }
            }
            .flatMapCompletable { evaluationResult ->
                Completable.defer { pendingErrors() }
                    .andThen(Completable.defer {
                        if (evaluationResult != "1") {
                            Completable.error(Exception(evaluationResult))
                        } else {
                            Completable.complete()
                        }
                    })
            }
    }

    companion object
}

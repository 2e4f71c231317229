/*
 * Holds one lazily created JsWebViewEnvironment per ScriptEnvironment2: loadScripts creates or
 * reuses the entry and sets its scripts, evaluate runs code in it, and hasEnvironment reports
 * whether an entry exists. loadScripts must have run for an environment before evaluate is
 * subscribed, or evaluate fails, and reset forgets every entry.
 */
package com.zennetec.sdk.scripts

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Manages one [JsWebViewEnvironment] per script environment.
 */
class JavascriptEvaluatorManager @javax.inject.Inject constructor(
    private val javascriptEvaluatorProvider: javax.inject.Provider<@JvmSuppressWildcards JsWebViewEnvironment>
) {
    private val evaluators = HashMap<ScriptEnvironment2, JsWebViewEnvironment>()
    private val stateHolder = CompositeDisposable()

    fun reset() {
        evaluators.clear()
        stateHolder.clear()
    }

    /**
     * Deferred, so the map lookup happens at subscription time, not when evaluate is called.
     */
    fun evaluate(scriptEnvironment: ScriptEnvironment2, script: String): Single<String> = Single.defer { evaluators[scriptEnvironment]?.evaluateAction(script) ?: Single.error( Throwable("Evaluating a script when environment is not set")) }

    fun hasEnvironment(scriptEnvironment: ScriptEnvironment2) = evaluators.containsKey(scriptEnvironment)

    fun loadScripts(scriptEnvironment: ScriptEnvironment2, scripts: String, jsBridges: List<JsBridge>? = null): Completable = Completable.defer { evaluators.getOrPut(scriptEnvironment, javascriptEvaluatorProvider::get).setEnvironment(scripts, jsBridges) }
}

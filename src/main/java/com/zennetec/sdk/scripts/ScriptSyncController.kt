/*
 * Keeps the JavaScript evaluator in step with stored script environments. On construction it
 * subscribes to two streams from ScriptEnvironmentRepository: a changed environment reloads its
 * script, and changed variables reapply them, but only for MOBILE_CLIENT_SCRIPTS and
 * MOBILE_UI_RULES. Scripts are loaded through scriptRepository, variables for mobile client
 * scripts go through mobileScriptApi, and UI rule variables are inlined into the script text.
 * Every failure in these chains is only logged, not passed on. storeScriptsLibrary pushes a fresh
 * library into the environment repository.
 */
package com.zennetec.sdk.scripts

import com.zennetec.sdk.offline.LocalGlideDatabaseBridge
import com.zennetec.sdk.rest.models.dynamic_menu.ScriptsLibrary
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Completable
import metadata.MetadataBridge
import com.zennetec.storage.KeyValStorageBridge
import timber.log.Timber

class ScriptSyncController @javax.inject.Inject constructor(private val scriptRepository: JavascriptEvaluatorManager,
                                               private val scriptStorageManager: ScriptEnvironmentRepository,
                                               private val localGlideJSDataBridge: LocalGlideDatabaseBridge,
                                               private val metadataBridge: MetadataBridge,
                                               private val documentBridge: OfflineDocumentBridge,
                                               private val keyValStorageBridge: KeyValStorageBridge,
                                               private val mobileScriptApi: AlpRepository) {

    /**
     * Subscribing here means the controller reacts to any emission after it is built; other
     * environments are ignored.
     */
    init {
        scriptStorageManager.environmentSubject.subscribeBy(
                onError = { Timber.e(it) },
                onNext = { environment ->
                    when (environment) {
                        ScriptEnvironment2.MOBILE_CLIENT_SCRIPTS -> applyMobileVeldaVex()
                        ScriptEnvironment2.MOBILE_UI_RULES -> applyMobileUiRules()
                        else -> {}
                    }
                }
        )
        // UI rule variables are baked into the script source, so a variable change for them
        // reloads the whole script, while mobile client scripts only get their variables
        // reapplied.
        scriptStorageManager.scriptVariablesSubject.subscribeBy(
                onError = { Timber.e(it) },
                onNext = { environment ->
                    when (environment) {
                        ScriptEnvironment2.MOBILE_CLIENT_SCRIPTS -> publishMobileVeldaVex()
                        ScriptEnvironment2.MOBILE_UI_RULES -> applyMobileUiRules()
                        else -> {}
                    }
                }
        )
    }

    private fun publishMobileVeldaVex() {
        scriptStorageManager.getScriptVariablesFor(ScriptEnvironment2.MOBILE_CLIENT_SCRIPTS)
                .let { applyScriptVariables(it) }
                .subscribeBy(
                        onError = { Timber.e(it) }
                )
    }

    /**
     * Fails only when a result's code is Error; Success and Unchanged both complete.
     */
    private fun applyScriptVariables(scriptVariables: String?): Completable {
        return mobileScriptApi.applyScriptVariables(scriptVariables).flatMapCompletable { result ->
            when (result.mobileScriptResultCode) {
                ScriptResultCode.Error -> Completable.error(Throwable("Error applying script variables"))
                else -> Completable.complete()
            }
        }
    }

    /**
     * Loads the mobile client script with four bridges exposed to it, and only after loading
     * completes applies the stored variables; nothing happens when no entity is stored.
     */
    private fun applyMobileVeldaVex() {
        val environment = ScriptEnvironment2.MOBILE_CLIENT_SCRIPTS
        val entity = scriptStorageManager.toEntity(environment) ?: return
        scriptRepository
                .loadScripts(environment, entity.script,
                        listOf(localGlideJSDataBridge, metadataBridge, documentBridge, keyValStorageBridge))
                .andThen(applyScriptVariables(entity.scriptVariables))
                .subscribeBy(
                        onError = { Timber.e(it) }
                )
    }

    private fun applyMobileUiRules() {
        val environment = ScriptEnvironment2.MOBILE_UI_RULES
        val entity = scriptStorageManager.toEntity(environment) ?: return
        // For example, variables {"a":1} and script run(); become: let
        // scriptVariablesMobileUIRules = {"a":1};run();
        val scriptsWithVars = StringBuilder()
                .append("let scriptVariablesMobileUIRules = ")
                .append(entity.scriptVariables)
                .append(";")
                .append(entity.script).toString()
        scriptRepository
                .loadScripts(environment, scriptsWithVars)
                .subscribeBy(
                        onError = { Timber.e(it) }
                )
    }

    fun clearStoredScripts() {
        scriptStorageManager.clearCache()
    }

    /**
     * Syncs UI rules, client scripts and mobile client scripts in that order; each error is
     * dropped so later environments still sync, and a null library passes null for all three.
     */
    fun storeScriptsLibrary(scriptsLibrary: ScriptsLibrary?): Completable {
        return scriptStorageManager.syncEnvironment(ScriptEnvironment2.MOBILE_UI_RULES, scriptsLibrary?.mobileUIRules).onErrorComplete()
                .andThen(scriptStorageManager.syncEnvironment(ScriptEnvironment2.CLIENT_SCRIPTS, scriptsLibrary?.veldaVex).onErrorComplete())
                .andThen(scriptStorageManager.syncEnvironment(ScriptEnvironment2.MOBILE_CLIENT_SCRIPTS, scriptsLibrary?.mobileVeldaVex).onErrorComplete())
    }
}

/*
 * Caches the text of bundled asset scripts and fills in their $name placeholders. loadScripts must
 * finish before resolveScript, which otherwise returns an empty string. A lock guards the shared
 * cache map.
 */
package app.veldavex

import android.content.Context
import io.reactivex.rxjava3.core.Completable

class ClientScriptRepository {

    private val scriptCache = mutableMapOf<ScriptAsset, String>()
    private val lock = Any()

    fun loadScripts(context: Context): Completable {
        return Completable.fromAction { readAllAssets(context) }
    }

    private fun readAllAssets(context: Context) {
        for (script in ScriptAsset.entries) {
            // A missing asset throws, which fails the Completable, while assets read before it
            // stay cached.
            val text = context.assets.open(script.scriptPath).bufferedReader().use { it.readText() }
            synchronized(lock) {
                scriptCache[script] = text
            }
        }
    }

    /**
     * Replaces "$key" with its value for each entry in map order. For example,
     * "run($inputName,$codeSuccess)" with inputName=amount and codeSuccess=1 becomes
     * "run(amount,1)".
     */
    fun resolveScript(localScript: ScriptAsset, params: Map<String, String>): String {
        return params.entries.fold(
            synchronized(lock) {
                scriptCache[localScript]
            } ?: ""
        ) { text, (k, v) ->
            text.replace("\$$k", v)
        }
    }

    enum class ScriptAsset(val scriptPath: String) {
        CLIENT_SCRIPT_EXECUTOR("client_scripts/client_script_executor.js"),
        SCRIPT_INCLUDE_RESPONSE_EXECUTOR("client_scripts/script_include_response_executor.js"),
    }
}

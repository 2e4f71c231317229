package com.zennetec.sdk.scripts

import com.google.gson.JsonPrimitive
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import javax.inject.Inject

/**
 * Builds the JavaScript that runs an action's offline scripts ("OfflineScripts" of its metadata)
 * in the OFFLINE_V1_SCRIPTS environment.
 *
 * Each script is the body of a function whose parameters are named by its "RunKeys"
 * (comma-separated; all arguments stay reachable through `arguments` as well). The arguments are
 * passed as JavaScript strings, the first one being the document the action changes. The scripts
 * run in order: a script that returns something other than "unchanged" hands its result on as the
 * document of the next one. The value of the whole run is JSON.stringify of the last document
 * returned, or of "unchanged" when no script changed it, which is what the evaluator's caller
 * decodes.
 */
class ActionScriptBuilder @Inject constructor() {

    /** The script text for [model] called with [args]; fails when the action has no offline script. */
    fun execute(model: ActionMetadataModel, vararg args: String?): String {
        val scripts = model.offlineScripts?.filter { !it.script.isNullOrBlank() }.orEmpty()
        check(scripts.isNotEmpty()) { "No offline script for action ${model.name}" }

        val argumentList = args.joinToString(",") { if (it == null) "null" else JsonPrimitive(it).toString() }
        val functions = scripts.joinToString(",") { offlineScript ->
            val parameters = offlineScript.runKeys.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            "function(${parameters.joinToString(",")}) {\n${offlineScript.script}\n}"
        }
        return "JSON.stringify((function(scripts, args) {" +
            " var result = \"unchanged\";" +
            " for (var i = 0; i < scripts.length; i++) {" +
            " var value = scripts[i].apply(null, args);" +
            " if (value !== undefined && value !== null && value !== \"unchanged\") {" +
            " result = value; args = args.slice(); args[0] = typeof value === \"string\" ? value : JSON.stringify(value); }" +
            " }" +
            " return result;" +
            " })([$functions], [$argumentList]))"
    }
}

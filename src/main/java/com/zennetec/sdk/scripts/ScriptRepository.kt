package com.zennetec.sdk.scripts

import lx.b

/**
 * Storage contract for scripts, keyed by environment name; content or entity lookups return null
 * when nothing is stored.
 */
abstract class ScriptRepository {

    abstract fun getAllScripts(): List<ScriptEntity>
    abstract fun saveScript(scripts: ScriptEntity): b
    abstract fun clearScripts()
    abstract fun getScriptContent(scriptEnvironment: String): String?
    abstract fun loadScript(scriptEnvironment: String): ScriptEntity?
    abstract fun updateScriptVars(scriptEnvironment: String, scriptVars: String): b
}

/*
 * Abstract store for script entities, keyed by an environment name string: list, save and clear
 * them, read content or entity, and update variables.
 */
package com.zennetec.sdk.scripts

import io.reactivex.rxjava3.core.Completable

abstract class ScriptRepository {

    abstract fun getAllScripts(): List<ScriptEntity>
    abstract fun saveScript(scripts: ScriptEntity): Completable
    abstract fun clearScripts()
    abstract fun getScriptContent(scriptEnvironment: String): String?
    abstract fun loadScript(scriptEnvironment: String): ScriptEntity?
    abstract fun updateScriptVars(scriptEnvironment: String, scriptVars: String): Completable
}

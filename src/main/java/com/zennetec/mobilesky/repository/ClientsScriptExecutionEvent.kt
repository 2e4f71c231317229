/*
 * Bundles a client script entity with its script variables into one value, compared by both.
 */
package com.zennetec.mobilesky.repository

import app.veldavex.ClientScriptEntity
import app.veldavex.ScriptVariables

data class ClientsScriptExecutionEvent(
    val clientsScriptEntity: ClientScriptEntity,
    val scriptVariables: ScriptVariables
)

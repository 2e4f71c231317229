/*
 * Script error tied to a named input, which is kept privately.
 */
package app.veldavex

@Suppress("unused")
class InputScriptError internal constructor(
    debugErrorMessage: String,
    private val inputName: String,
) : ClientScriptError(debugErrorMessage)

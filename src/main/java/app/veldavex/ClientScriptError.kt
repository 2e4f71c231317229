package app.veldavex

/**
 * Error type of evaluated script can be:
 * * Input Script Error - bound to the inputName of the script variables
 * * Generic Script Error - when script evaluation does not report success
 */

sealed class ClientScriptError(val debugErrorMessage: String)

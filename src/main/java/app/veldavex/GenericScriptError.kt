/*
 * Script error reported when the executor result differs from the success code.
 */
package app.veldavex

class GenericScriptError internal constructor(debugErrorMessage: String) :
    ClientScriptError(debugErrorMessage)

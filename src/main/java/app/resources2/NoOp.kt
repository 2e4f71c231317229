/*
 * Provides an empty function for places that need a callback.
 */
package app.resources2

object NoOp {

    @JvmStatic
    fun noOp() { }
}

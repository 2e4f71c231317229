/*
 * Single-method fun interface, so a lambda can supply any nullable value.
 */
package app.accessibility

fun interface ValueProvider {
    fun getValue(): Any?
}

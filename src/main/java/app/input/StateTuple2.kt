/*
 * Holds two covariant values; toString prints both as StateTuple2(a=…, b=…).
 */
package app.input

internal data class StateTuple2<out A, out B>(val a: A, val b: B) {
    override fun toString() = "StateTuple2(a=$a, b=$b)"
}

/*
 * Single-method interface turning one response of type T into a list of E, usable as a lambda.
 */
package app.chart

fun interface ResponseMapper<E, T> {
    fun parse(response: T): List<E>
}

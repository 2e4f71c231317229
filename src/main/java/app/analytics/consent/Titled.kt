/*
 * Declares a contract for types that expose a read-only title string.
 */
package app.analytics.consent

interface Titled {
    val title: String
}

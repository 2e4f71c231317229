/*
 * Supplies two strings, a primary text and a secondary text.
 */
package app.support

interface StringSource {
    fun getPrimaryText(): String
    fun getSecondaryText(): String
}

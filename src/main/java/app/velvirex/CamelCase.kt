/*
 * Turns camelCase into capitalized, space-separated words, for example "openFile" becomes "Open
 * File".
 */
package app.velvirex

fun String.splitCamelCase(): String {
    val result = StringBuilder()
    for (i in this.indices) {
        val c = this[i]
        if (result.isEmpty()) {
            result.append(c.uppercaseChar())
        } else if (c.isUpperCase()) {
            result.append(" ").append(c)
        } else {
            result.append(c)
        }
    }
    return result.toString()
}

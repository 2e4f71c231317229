/*
 * Encodes a string for use as a header value, with the form chosen by apiVersion. When that
 * version requires escaping, every character is Unicode-escaped. Otherwise the text is reduced to
 * plain ASCII with its separators replaced, and a null apiVersion also takes this path.
 */
package app.network2

import com.zennetec.sdk.ApiVersion
import javax.inject.Inject

class HeaderValueEncoder @Inject constructor() {
    private val nonAsciiPattern = Regex("[^\\x00-\\x7F]")

    private val replacement = '-'

    var apiVersion: ApiVersion?=null

    private fun sanitize(input: String): String {
        // Any non-ASCII character discards the whole input, so "café" becomes "".
        if(nonAsciiPattern.containsMatchIn(input)) return ""

        return replaceSeparators(input)
    }

    private fun replaceSeparators(input: String): String {
        return input.replace(',', replacement)
            .replace(';', replacement)
    }

    private fun escapeUnicode(input: String): String {
        val escapedBuilder = StringBuilder()
        for (char in input) {
            val escapedChar = String.format("\\u%04x", char.code)
            escapedBuilder.append(escapedChar)
        }
        return escapedBuilder.toString()
    }

    fun encode(input: String): String {
        return if (this.apiVersion?.requiresEscaping() == true) escapeUnicode(input) else sanitize(input)
    }
}

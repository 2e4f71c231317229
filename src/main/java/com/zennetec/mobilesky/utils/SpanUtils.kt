/*
 * Builds styled text that puts everything after the first case-insensitive match of a marker
 * string in bold.
 */
package com.zennetec.mobilesky.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

class SpanUtils {

    companion object {
        fun boldSuffix(fullText: String, textToBoldInverse: String): SpannableString {
            val spannable = SpannableString(fullText)
            val matchIndex = fullText.indexOf(textToBoldInverse, 0, true)
            // Example: for fullText "Total: 42" and marker "total:", the match is at 0, so bold
            // runs from 6 to 9 and covers " 42". With no match the text stays plain.
            val startIndexReverse = matchIndex + textToBoldInverse.length
            if (matchIndex >= 0) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), startIndexReverse, fullText.length, 0)
            }
            return spannable
        }
    }
}

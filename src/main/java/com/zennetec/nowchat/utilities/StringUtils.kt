/*
 * Converts between HTML and text. asHtml removes tabs and renders styled text. stripHtml drops all
 * tags through a cleaner that allows none and returns trimmed plain text. Both return null for
 * null input.
 */
package com.zennetec.nowchat.utilities

import android.text.Html
import org.jsoup.Jsoup
import org.jsoup.safety.Cleaner
import org.jsoup.safety.Safelist

object StringUtils {
  private val htmlCleaner: Cleaner = Cleaner(Safelist.none())

  fun String?.asHtml(): CharSequence? {
    return this?.let { str ->
      Html.fromHtml(str.replace("\t", ""), Html.FROM_HTML_MODE_COMPACT)
    }
  }

  fun String?.stripHtml(): String? {
    return this?.let {
      htmlCleaner.clean(Jsoup.parse(it)).text().trim()
    }
  }
}

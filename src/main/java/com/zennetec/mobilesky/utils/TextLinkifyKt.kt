/*
 * Turns HTML or plain text into text whose links are ClickableSpans from ClickableSpanBuilder, and
 * styles HTML with theme colors. The linkify functions parse with Html and add email, phone and
 * URL links with Linkify. They then swap each URLSpan via replaceUrlSpans and merge clickable
 * spans with copyClickableSpans. containsLinkable gates that work, so text with nothing linkable
 * comes back as parsed or as given. themeHtml appends getThemedHtmlTemplate's style block to a
 * Jsoup document head.
 */
package com.zennetec.mobilesky.utils

import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.webkit.URLUtil
import activitystream.ClickableSpanBuilder
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import app.ui.util.ColorUtils2
import org.jsoup.Jsoup
import java.util.regex.Pattern
import timber.log.Timber
import app.model.ThemeColors

fun linkifyHtml(
    clickableSpanBuilder: ClickableSpanBuilder,
    text: String,
    htmlImageGetter: Html.ImageGetter
): CharSequence {
    // Line breaks become <br/> because HTML parsing would collapse them into spaces. "\r\n" is
    // replaced first so it yields one break, not two.
    val modifiedText = text
        .replace("\r\n", "<br/>", true)
        .replace("\r", "<br/>", true)
        .replace("\n", "<br/>", true)
    val spanned = HtmlCompat.fromHtml(modifiedText, HtmlCompat.FROM_HTML_MODE_LEGACY, htmlImageGetter, null)
    if (spanned !is Spannable) {
        Timber.d("Unable to add links due to wrong spannable type %s", spanned::class.java)
        return text
    }

    // The first parse keeps the image getter's spans and gets its URL spans swapped. A second
    // parse of the same text is linkified and its clickable spans are copied onto the first.
    if (containsLinkable(text)) {
        var spannedString: Spannable = spanned
        spannedString = replaceUrlSpans(clickableSpanBuilder, spannedString)
        val spanned: Spanned = Html.fromHtml(modifiedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (spanned !is Spannable) {
            Timber.d("Unable to add links due to wrong spannable type %s", spanned::class.java)
            return text
        }

        LinkifyCompat.addLinks(spanned, Patterns.EMAIL_ADDRESS, "mailto:")
        // Phone matches are kept only at word boundaries (see spanBoundaryFilter), and the
        // transform filter reduces the link to digits.
        LinkifyCompat.addLinks(spanned, Patterns.PHONE, "tel:", spanBoundaryFilter, Linkify.sPhoneNumberTransformFilter)
        LinkifyCompat.addLinks(spanned, Patterns.WEB_URL, null)
        // Both spannables come from the same modifiedText, so span offsets from the second line up
        // with the first.
        return copyClickableSpans(spannedString, replaceUrlSpans(clickableSpanBuilder, spanned))
    }

    return spanned
}

fun linkifyText(
    clickableSpanBuilder: ClickableSpanBuilder,
    description: CharSequence
): CharSequence {
    return if (containsLinkable(description.toString())) {

        // [code] markers, in any letter case, become <code> tags before parsing.
        val spanned = Html.fromHtml(
                description.toString()
                        .replace("[code]", "<code>", true)
                        .replace("[/code]", "</code>", true),
                Html.FROM_HTML_MODE_LEGACY
        )
        var spannable: Spannable = spanned as? Spannable ?: run {
            Timber.d(
                    "Unable to add links due to wrong spannable type %s",
                    spanned::class.java
            )
            return description
        }

        spannable = replaceUrlSpans(clickableSpanBuilder, spannable)
        spannable = replaceUrlSpans(clickableSpanBuilder, spannable)

        Linkify.addLinks(spannable, Linkify.ALL)
        spannable = replaceUrlSpans(clickableSpanBuilder, spannable)

        return copyClickableSpans(spannable, spannable)
    } else {
        description
    }
}

/**
 * Sets every ClickableSpan of spanned onto spannedString at the same start, end and flags, and
 * returns spannedString. The offsets assume both texts have the same content.
 */
private fun copyClickableSpans(spannedString: Spannable, spanned: Spannable) =
    spannedString.apply {
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).forEach {
            spannedString.setSpan(
                it,
                spanned.getSpanStart(it),
                spanned.getSpanEnd(it),
                spanned.getSpanFlags(it)
            )
        }
    }

private fun replaceUrlSpans(
    textViewStyler: ClickableSpanBuilder,
    spanned: Spannable
): Spannable {
    // getSpans returns an array, so removing spans inside the loop is fine. Each span is replaced
    // in place with the same range and flags, and a spannable without URLSpans comes back
    // untouched.
    val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
    if (!urlSpans.isEmpty()) {
        for (urlSpan in urlSpans) {
            val start = spanned.getSpanStart(urlSpan)
            val end = spanned.getSpanEnd(urlSpan)
            val flags = spanned.getSpanFlags(urlSpan)

            val newClickableSpan = textViewStyler.build(urlSpan)

            spanned.removeSpan(urlSpan)
            spanned.setSpan(newClickableSpan, start, end, flags)
        }
    }

    return spanned
}

/**
 * A match is kept only if the character before it and the character at its end are a space,
 * newline or text edge. "call 5551234 now" links; "x5551234" does not.
 */
private val spanBoundaryFilter = Linkify.MatchFilter { s: CharSequence, start: Int, end: Int ->
    isSeparator(s, start - 1)
            && isSeparator(s, end)
}

private fun isSeparator(s: CharSequence, i: Int): Boolean {
    return try {
        // An index of -1 or the text's length throws and is caught, so text edges count as
        // separators.
        listOf(' ', '\n').contains(s[i])
    } catch (e: Exception) {
        true
    }
}

fun getThemedHtmlTemplate(themeColors: ThemeColors, removeMargins: Boolean): String {
    val rawHeaderColor = ColorUtils2.toHex(themeColors.dialogTitleColor)
    val rawLinkTextColor = ColorUtils2.toHex(themeColors.linkColor)
    // Moves the first two characters after the leading one to the end: "#80FF0000" gives
    // "FF000080". The string needs at least three characters.
    val headerColor = """${rawHeaderColor.substring(3)}${rawHeaderColor.substring(1, 3)}"""
    val linkTextColor = """${rawLinkTextColor.substring(3)}${rawLinkTextColor.substring(1,3)}"""

    // Sets the body text color and link color; removeMargins also makes the body full size with no
    // margin or padding.
    val defaultStyle = (
        """
        <html>
        <head>
        <style type="text/css">
        body {color: #$headerColor; ${if (removeMargins) "width:100%; height: 100%; margin: 0px; padding: 0px;" else ""} }
        a { color: #$linkTextColor; }
        </style>
        </head>
        <body></body>
        </html>
    """).trimIndent()
    return defaultStyle
}

/**
 * Check if CharSequence contains HTML Tags.
 *
 * @param str source string for checking, if is an HTML instance.
 *
 * @return true if the CharSequence contains at least one HTML Tag
 */
fun containsHtmlTag(str: CharSequence): Boolean {
    // Matches "<" then quoted strings or characters other than quotes and ">", then ">". "a <b> c"
    // and "1 < 2 > 0" match; "a < 2" does not.
    val htmlPattern = Pattern.compile("""<("[^"]*"|'[^']*'|[^'">])*>""")

    if (str.isEmpty()) {
        return false
    }

    return htmlPattern.matcher(str).find()
}

/**
 * The pattern checks may match anywhere in the text, and any "@" or HTML tag anywhere also counts.
 */
fun containsLinkable(text: String) = text.run {
    // Any one test suffices. URL candidates are also checked with URLUtil.isValidUrl lazily,
    // stopping at the first valid one. Any "@" counts even if no email matches.
    Patterns.EMAIL_ADDRESS.matcher(this).find()
            || Patterns.WEB_URL.matcher(text).let { m -> generateSequence { if (m.find()) m.group() else null }.any { URLUtil.isValidUrl(it) } }
            || Patterns.PHONE.matcher(this).find()
            || contains("@")
            || containsHtmlTag(text)
}

fun themeHtml(html: String?, themeColors: ThemeColors, removeMargins: Boolean): String? {
    // Null or empty input gives null.
    if (html == null || html.isEmpty()) {
        return null
    }
    val doc = Jsoup.parse(html)
    // Pretty printing is off so the output keeps the source's whitespace.
    doc.outputSettings().prettyPrint(false)
    doc.head().append(getThemedHtmlTemplate(themeColors, removeMargins))

    return doc.html()
}

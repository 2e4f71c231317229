package com.zennetec.nowchat.utilities

import android.app.Dialog
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.ui.models.Option
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/** Log tag of the calling object: its class's simple name. */
val Any.TAG: String get() = this::class.java.simpleName

/** This many dp in pixels on the device's display, rounded up. */
val Int.dpToPx: Int get() = DisplayUtils.dpToPx(Resources.getSystem(), this)

/** This width in whole pixels at the current density. */
@Composable
fun Dp.dpRoundToPx(): Int = with(LocalDensity.current) { roundToPx() }

/** Lays the dialog's views out right to left when the locale reads that way. */
fun Dialog.addRtlSupport() {
    window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
}

/**
 * True when every entry of [template] is in [data]: equal values, and nested maps contained in the
 * same way.
 */
fun containsMap(data: Map<String, Any?>?, template: Map<String, Any?>): Boolean {
    if (data == null) return false
    return template.all { (key, value) ->
        val actual = data[key]
        if (value is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            actual is Map<*, *> && containsMap(actual as Map<String, Any?>, value as Map<String, Any?>)
        } else {
            actual == value
        }
    }
}

/** The display name of the file at [uri], or null when the provider does not give one. */
fun Context.getFileName(uri: Uri): String? =
    runCatching { UriUtils.getFileNameFromUri(contentResolver, uri) }.getOrNull()
        ?: uri.lastPathSegment

/** The id of the chat message this Bayeux message carries (data.messageId or data.data.messageId). */
fun Message.getMessageId(): String? =
    data?.get("messageId") as? String ?: (data?.get("data") as? Map<*, *>)?.get("messageId") as? String

/** The stack trace of this throwable as text. */
fun Throwable.getStackTrackString(): String =
    StringWriter().also { printStackTrace(PrintWriter(it)) }.toString()

/** The stack trace of this throwable as text. */
@get:JvmName("stackTrackStringProperty")
val Throwable.stackTrackString: String get() = getStackTrackString()

/**
 * Colours the links of this text view with [linkColor] and sends a tapped link's URL to
 * [onUrlClicked] instead of opening it.
 */
fun TextView.handleUrlClicks(linkColor: Int, onUrlClicked: (String) -> Unit) {
    setLinkTextColor(linkColor)
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)
        spannable.removeSpan(span)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onUrlClicked(span.url)
        }, start, end, flags or Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/** Replaces each element with what [transform] returns for it. */
inline fun <T> MutableList<T>.mapInPlace(transform: (T) -> T) {
    for (i in indices) this[i] = transform(this[i])
}

/** The whole text of the asset [fileName]. */
fun AssetManager.readFileToString(fileName: String): String =
    open(fileName).bufferedReader().use { it.readText() }

/** This many bytes for a reader: "512 B", "1.5 kB", "3 MB". */
fun Long.readableFileSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val group = (log10(toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
    return DecimalFormat("#,##0.#").format(this / 1024.0.pow(group)) + " " + units[group]
}

/** The options of a picker message: richControl.uiMetadata.options, each a label and a value. */
fun Map<String, *>.toOptionList(): List<Option<Any>> =
    optionMaps(walk<List<*>>("richControl", "uiMetadata", "options"))

/** The options a picker message comes with already selected: richControl.uiMetadata.prefillOptions. */
fun Map<String, *>.toPrefillOptionList(): List<Option<Any>> =
    optionMaps(walk<List<*>>("richControl", "uiMetadata", "prefillOptions"))

/** The options of a conversation options answer, read like a picker message's. */
fun Map<String, *>.richControlToOptionList(): List<Option<Any>> =
    walk<Map<String, *>>("result")?.toOptionList() ?: toOptionList()

private fun optionMaps(list: List<*>?): List<Option<Any>> =
    list.orEmpty().mapNotNull { entry ->
        val map = entry as? Map<*, *> ?: return@mapNotNull null
        val value = map["value"] ?: return@mapNotNull null
        Option(
            displayValue = map["label"] as? String ?: value.toString(),
            value = value,
            priority = map["priority"] as? Double,
            attachment = map["attachment"] as? String,
            description = map["description"] as? String,
            promoted = map["promoted"] as? Boolean,
        )
    }

/** [base] with its path replaced by [relativePath]; scheme, host and port stay. */
fun withRelativePath(base: Uri, relativePath: String): Uri =
    base.buildUpon().encodedPath(if (relativePath.startsWith("/")) relativePath else "/$relativePath").build()

/**
 * True when [uri] points into this app's own storage (its data directory, or a content URI of
 * its own providers): such files must not be sent out of the app.
 */
fun isInternalFile(context: Context, uri: Uri): Boolean = when (uri.scheme) {
    "file" -> uri.path?.let { path ->
        val dataDir = java.io.File(context.applicationInfo.dataDir).canonicalPath
        java.io.File(path).canonicalPath.startsWith(dataDir)
    } ?: false
    "content" -> uri.authority?.startsWith(context.packageName) == true
    else -> false
}

/** This map as JSON, or null when it cannot be written. */
fun Map<String, *>.toJson(): String? = runCatching {
    com.squareup.moshi.Moshi.Builder().build()
        .adapter<Map<String, Any?>>(
            com.squareup.moshi.Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        )
        .toJson(this as Map<String, Any?>)
}.getOrNull()

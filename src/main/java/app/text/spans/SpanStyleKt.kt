/*
 * Combines Compose span styles. mergeSpanStyle layers another style over this one, but when both
 * have differing decorations it combines them rather than letting the other's replace this one.
 * fillUnsetFrom works the other way: it keeps only the attributes of this style that the other
 * leaves unset. It also strips from this decoration whatever the other already applies.
 */
package app.text.spans

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

internal fun SpanStyle.mergeSpanStyle(
    other: SpanStyle?,
    parentDecoration: TextDecoration? = null,
): SpanStyle =
    if (other == null) {
        this
    } else {
        // A parent decoration, when given, stands in for this style's own.
        val textDecoration = parentDecoration ?: textDecoration
        val otherTextDecoration = other.textDecoration
        // SpanStyle.merge lets a non-null decoration from other win, so differing ones are
        // combined first. For example, Underline over LineThrough yields both.
        if (textDecoration != null && otherTextDecoration != null && textDecoration != otherTextDecoration) {
            val mergedDecoration = TextDecoration.combine(listOf(textDecoration, otherTextDecoration))
            merge(other.copy(textDecoration = mergedDecoration))
        } else {
            merge(other)
        }
    }

internal fun SpanStyle.fillUnsetFrom(other: SpanStyle?): SpanStyle =
    if (other == null)
        this
    else
        SpanStyle(
            color = if (other.color != Color.Unspecified) Color.Unspecified else color,
            fontSize = if (other.fontSize.isSpecified) TextUnit.Unspecified else fontSize,
            fontWeight = if (other.fontWeight != null) null else fontWeight,
            fontStyle = if (other.fontStyle != null) null else fontStyle,
            fontSynthesis = if (other.fontSynthesis != null) null else fontSynthesis,
            fontFamily = if (other.fontFamily != null) null else fontFamily,
            fontFeatureSettings = if (other.fontFeatureSettings != null) null else fontFeatureSettings,
            letterSpacing = if (other.letterSpacing.isSpecified) TextUnit.Unspecified else letterSpacing,
            baselineShift = if (other.baselineShift != null) null else baselineShift,
            textGeometricTransform = if (other.textGeometricTransform != null) null else textGeometricTransform,
            localeList = if (other.localeList != null) null else localeList,
            background = if (other.background != Color.Unspecified) Color.Unspecified else background,
            textDecoration = when {
                other.textDecoration == null -> textDecoration
                // For example, Underline+LineThrough here with Underline in other leaves
                // LineThrough. A decoration not contained is kept, and an equal one becomes null.
                other.textDecoration != textDecoration -> when {
                    textDecoration != null && textDecoration!!.contains(other.textDecoration!!) ->
                        textDecoration!!.subtract(other.textDecoration!!)

                    else -> textDecoration
                }

                else -> null
            },
            shadow = if (other.shadow != null) null else shadow,
        )

/*
 * Copies an AnnotatedString and passes each paragraph style through a caller's transform, which
 * runs with the original text as its receiver. Span styles and string annotations are copied
 * unchanged, at their old positions.
 */
package com.zennetec.nowchat.helpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle

/** Rebuilds an [AnnotatedString] with its paragraph styles changed; text, spans and string annotations stay. */
object AnnotatedStringHelper {
    fun amend(
        text: AnnotatedString,
        transform: AnnotatedString.(AnnotatedString.Range<ParagraphStyle>) -> AnnotatedString.Range<ParagraphStyle>
    ): AnnotatedString {
        val builder = AnnotatedString.Builder(text.text)
        text.spanStyles.forEach { builder.addStyle(it.item, it.start, it.end) }
        text.paragraphStyles.forEach { paragraph ->
            val amended = text.transform(paragraph)
            // The builder takes the start, end and style the transform returns as they are, so a
            // transform can move a paragraph range as well as restyle it.
            builder.addStyle(amended.item, amended.start, amended.end)
        }
        // Reading from 0 to text.length takes each string annotation that lies in the text.
        text.getStringAnnotations(0, text.length).forEach {
            builder.addStringAnnotation(it.tag, it.item, it.start, it.end)
        }
        return builder.toAnnotatedString()
    }
}

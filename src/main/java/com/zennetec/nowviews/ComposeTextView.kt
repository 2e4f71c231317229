package com.zennetec.nowviews

import android.graphics.Typeface
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zennetec.sdk.mam.ui.views.TextView

/**
 * A [ComposableTextView] set up from the names its callers use: the text ([text], [value] or
 * [msgValue]), one colour, one text appearance style, one size in pixels and one typeface, each
 * under any of the names below (the first non-null one wins). [onClick] gets the text view,
 * [onClickListener] nothing; [init] and [onTextLayout] run on the laid-out text view.
 */
@Composable
fun composeTextView(
    text: CharSequence? = null,
    modifier: Modifier = Modifier,
    value: CharSequence? = null,
    msgValue: CharSequence? = null,
    textColor: Int? = null,
    color: Int? = null,
    colorInt: Int? = null,
    hexColor: Int? = null,
    txtColor: Int? = null,
    colorProvider: Int? = null,
    linkTextColor: Int? = null,
    textAppearance: Int? = null,
    textAppearanceResId: Int? = null,
    textAppearanceId: Int? = null,
    textAppearanceRes: Int? = null,
    appearanceResId: Int? = null,
    style: Int? = null,
    styleResId: Int? = null,
    styleRes: Int? = null,
    styleId: Int? = null,
    textStyle: Int? = null,
    txtStyle: Int? = null,
    attrsRes: Int? = null,
    textSize: Number? = null,
    textSizePx: Number? = null,
    fontSize: Number? = null,
    fontSizePx: Number? = null,
    typeface: Typeface? = null,
    fontFamily: Typeface? = null,
    maxLines: Int? = null,
    ellipsize: TextUtils.TruncateAt? = null,
    ellipslize: TextUtils.TruncateAt? = null,
    lineSpacingExtra: Float? = null,
    onClick: ((TextView) -> Unit)? = null,
    onClickListener: (() -> Unit)? = null,
    init: ((TextView) -> Unit)? = null,
    onTextLayout: ((TextView) -> Unit)? = null,
) {
    val appearance = textAppearance ?: textAppearanceResId ?: textAppearanceId ?: textAppearanceRes
        ?: appearanceResId ?: style ?: styleResId ?: styleRes ?: styleId ?: textStyle ?: txtStyle ?: attrsRes
    val click: ((TextView) -> Unit)? = onClick ?: onClickListener?.let { listener -> { _: TextView -> listener() } }
    val afterLayout: ((TextView) -> Unit)? =
        if (init == null && onTextLayout == null && linkTextColor == null) {
            null
        } else {
            { view ->
                linkTextColor?.let { view.setLinkTextColor(it) }
                init?.invoke(view)
                onTextLayout?.invoke(view)
            }
        }
    ComposableTextView(
        text = text ?: value ?: msgValue ?: "",
        modifier = modifier,
        onClick = click,
        textColor = textColor ?: color ?: colorInt ?: hexColor ?: txtColor ?: colorProvider,
        textSize = (textSize ?: textSizePx ?: fontSize ?: fontSizePx)?.toInt(),
        typeface = typeface ?: fontFamily,
        textAppearance = appearance,
        maxLines = maxLines,
        ellipsize = ellipsize ?: ellipslize,
        lineSpacing = lineSpacingExtra,
        onLayout = afterLayout,
    )
}

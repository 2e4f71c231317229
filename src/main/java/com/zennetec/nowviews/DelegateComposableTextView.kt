package com.zennetec.nowviews

import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A platform text view in compose, for text that must look like the rest of the view-based chat
 * (text appearance [textStyleResId], colour [foregroundColor]). [singleLine] is the number of
 * lines the text may take (1 keeps it on one line, cut with [ellipsize]); null leaves it
 * unlimited. Delegates to [ComposableTextView].
 */
@Composable
fun DelegateComposableTextView(
    text: CharSequence,
    modifier: Modifier = Modifier,
    @ColorInt foregroundColor: Int? = null,
    singleLine: Int? = null,
    ellipsize: TextUtils.TruncateAt? = null,
    @StyleRes textStyleResId: Int? = null,
) {
    ComposableTextView(
        text = text,
        modifier = modifier,
        textColor = foregroundColor,
        textAppearance = textStyleResId,
        maxLines = singleLine,
        ellipsize = ellipsize,
    )
}

/*
 * Wraps a string resource id as a composable function object that draws that text through
 * composeTextView in the theme's primary text color and Body style.
 */
package com.zennetec.nowchat.ui.controls

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowviews.composeTextView

internal class AttachmentActionTitle(@StringRes private val titleRes: Int) :
    @Composable Function0<Unit> {
    @Composable
    override fun invoke() {
        // The string is looked up at composition time, so it follows the current configuration.
        composeTextView(
            text = stringResource(titleRes),
            color = colorInt { textPrimary },
            textAppearanceRes = R.style.Body,
        )
    }
}

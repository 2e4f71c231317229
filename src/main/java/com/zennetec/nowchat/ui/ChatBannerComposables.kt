/*
 * Two chat banner composables: a caption showing the StringIds.end text in the destructive colour
 * and Subhead1 style, and a top-start Column holding a DocumentQnaBanner in its active state.
 */
package com.zennetec.nowchat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import com.zennetec.nowchat.R
import com.zennetec.nowviews.composeTextView

@Composable
fun RowScope.ChatBannerCaption() {
    composeTextView(
        text = stringResource(StringIds.end),
        textColor = colorInt { destructive },
        textAppearanceResId = R.style.Subhead1,
    )
}

@Composable
fun ChatBannerDocumentQna() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The status callback does nothing with either of its two arguments.
        DocumentQnaBanner(BannerUiState.DocumentQnaActiveStatus({ _, _ -> }))
    }
}

/*
 * Holds two reusable composable lambdas for web search: a button label and banner content.
 */
package com.zennetec.nowchat.ui.webSearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.BannerUiState
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowviews.composeTextView
import app.resources.StringIds

object ComposableSingletonsWebSearchComposablesKt {
    /**
     * Shows the end string in the theme's destructive color with the Subhead1 style.
     */
    internal val textButtonContent: @Composable RowScope.() -> Unit = {
        composeTextView(
            text = stringResource(StringIds.end),
            color = colorInt { destructive },
            style = R.style.Subhead1
        )
    }

    internal val webSearchBannerContent: @Composable () -> Unit = {
        Column {
            // Passes an empty callback, so the banner's action does nothing here.
            WebSearchBanner(BannerUiState.WebSearchActiveStatus {})
        }
    }
}

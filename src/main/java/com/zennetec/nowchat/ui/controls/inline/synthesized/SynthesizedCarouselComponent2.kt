/*
 * Renders one "view all" label for a synthesized carousel, as content that runs inside a Compose
 * row.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent
import com.zennetec.nowviews.composeTextView

private class SynthesizedCarouselComponent2(
    private val carousel: SynthesizedResponseUiComponent.Carousel
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The string resource is formatted with the carousel's item count, so a carousel of 5
        // items passes 5 as the format argument; the text uses the theme's primary color.
        composeTextView(
            stringResource(R.string.snowchat_view_all, carousel.items.size),
            textColor = colorInt { primary },
            style = R.style.Subhead1
        )
    }
}

/*
 * Shows a synthesized response card full screen inside a column. Before drawing the card, it
 * supplies the card's dependencies through composition providers taken from the owning inline
 * control. The control holds the theming, URL, Picasso, long-click menu and accessibility
 * services, and cardValues carries the card's data.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.accessibilityStateMonitorProvider
import com.zennetec.nowchat.ui.composeImageLoaderProvider
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.SynthesizedCardFullScreen
import com.zennetec.nowchat.ui.longClickMenuManagerProvider
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.urlUtilProvider
import com.zennetec.nowchat.utilities.PicassoComposeImageLoader

private class SynthesizedResponseCardDetailContent(
    private val control: SynthesizedResponseInlineControl,
    private val cardValues: DefaultCard.CardValues
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The providers wrap the full-screen card so that composables below it can read the theme
        // colors, image loader, URL utilities, long-click menu manager and accessibility monitor
        // given here.
        WithProviders(
            providers = listOf(
                themeColorsProvider(control.themingManager.themeColorsComposableState()),
                composeImageLoaderProvider(PicassoComposeImageLoader(control.urlUtils, control.picasso)),
                urlUtilProvider(control.urlUtils),
                longClickMenuManagerProvider(control.longClickMenuManager),
                accessibilityStateMonitorProvider(control.accessibilityStateMonitor)
            )
        ) {
            // Only the card values are passed directly; every other dependency reaches the card
            // through the providers above.
            SynthesizedCardFullScreen(cardValues = cardValues)
        }
    }
}

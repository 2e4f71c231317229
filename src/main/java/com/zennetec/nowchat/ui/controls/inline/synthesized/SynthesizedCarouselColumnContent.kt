/*
 * Renders the carousel's catalog cards in a vertically scrollable column that fills its space,
 * inside composition locals for theme colors, image loading, URL utilities, long-click menus and
 * accessibility state. Every provided value comes from the control. The holder builds the card
 * detail sheet and handles card actions, using the model, context and scope given at construction.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.accessibilityStateMonitorProvider
import com.zennetec.nowchat.ui.composeImageLoaderProvider
import com.zennetec.nowchat.ui.longClickMenuManagerProvider
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.urlUtilProvider
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardAction
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent
import com.zennetec.nowchat.utilities.PicassoComposeImageLoader
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Scrollable column showing the carousel's catalog cards, wrapped in the chat's composition locals.
 */
internal class SynthesizedCarouselColumnContent(
    val control: SynthesizedResponseInlineControl,
    val carousel: SynthesizedResponseUiComponent.Carousel,
    val holder: SynthesizedResponseInlineControl.SynthesizedResponseViewHolder,
    val model: ChatAndroidViewModel,
    val context: Context,
    val scope: CoroutineScope
) {
    /**
     * Declared on ColumnScope so callers use it from inside a column's content; the cards
     * themselves are laid out in the nested Column below.
     */
    @Composable
    fun ColumnScope.invoke() {
        // The cards read these locals, so they must be provided around the Column; a new image
        // loader is built from the control's URL utilities and Picasso instance each time this
        // runs.
        WithProviders(
            listOf(
                themeColorsProvider(
                    control.themingManager.themeColorsComposableState()
                ),
                composeImageLoaderProvider(
                    PicassoComposeImageLoader(control.urlUtils, control.picasso)
                ),
                urlUtilProvider(control.urlUtils),
                longClickMenuManagerProvider(
                    control.longClickMenuManager
                ),
                accessibilityStateMonitorProvider(
                    control.accessibilityStateMonitor
                )
            )
        ) {
            // rememberScrollState keeps the scroll offset across recompositions.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            ) {
                // The holder builds the detail sheet on each composition, and it is passed in with
                // showing enabled; card actions go to the holder with the same scope and model.
                control.InitializeSynthesizedCatalogCardList(
                    carousel,
                    control.outputCards,
                    shouldShowCardDetailSheet = true,
                    cardDetailSheet = holder.showCardDetailSheet(model, context, scope),
                    onCardAction = { action: CardAction ->
                        holder.handleCardActionClicked(action, scope, model)
                    }
                )
            }
        }
    }
}

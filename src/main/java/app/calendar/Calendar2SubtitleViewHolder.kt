/*
 * Shows a single subtitle row inside a RecyclerView by hosting Compose content in the holder's
 * ComposeView. The content is set once at construction and reads the item from a Compose state
 * field. setSubtitleItem only writes that state, so each new item recomposes the same content
 * rather than rebuilding the view. The row shows an icon glyph and a description text in the
 * themed color, and how it exposes accessibility semantics depends on the debug-mode local.
 */
package app.calendar

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.calendar.list.CalendarListItem
import app.injection.debug.DebugPreferences
import flags.FeatureFlags
import app.model.ThemeColorsLiveData
import app.theme.NowComposeTheme
import theme.NowThemeObserved
import theme.color

internal class Calendar2SubtitleViewHolder(
        context: Context,
        themeColorsLiveData: ThemeColorsLiveData,
        private val debugPreferences: DebugPreferences,
) : RecyclerView.ViewHolder(ComposeView(context)) {

        /**
         * Holds the currently bound item. Null means nothing is drawn, and it stays null until
         * setSubtitleItem receives a KeyedItem.
         */
        private val subtitleState = mutableStateOf<CalendarListItem.KeyedItem?>(null)

        init {
        // The holder is always built with a ComposeView as its itemView, so this cast succeeds
        // here.
        val composeView = itemView as? ComposeView
        composeView?.let {
                it.setViewCompositionStrategy(
                        ViewCompositionStrategy.Default
                )
                // The content is installed once. Later changes arrive only through subtitleState.
                it.setContent {
                        NowThemeObserved(themeColorsLiveData) {
                                FeatureFlags.DebugContent(debugPreferences) {
                                        // Reading the state through the delegate subscribes this
                                        // composition to it, so every write in setSubtitleItem
                                        // triggers recomposition.
                                        val item by subtitleState
                                        // Resources come from the composition's context and are
                                        // passed to getDescription and applySemantics.
                                        val resources = LocalContext.current.resources
                                        // With a null item, no layout is emitted and the row
                                        // renders empty.
                                        item?.let { state ->
                                                val modifier =
                                                        Modifier.padding(
                                                                start = 16.dp,
                                                                top = 8.dp,
                                                                end = 16.dp,
                                                                bottom = 0.dp
                                                        )
                                                // Debug mode only adds a description and keeps the children's semantics
                                                val subtitleModifier =
                                                        if (FeatureFlags.LocalDebugMode.current) {
                                                                // The row gets its own description while the two
                                                                // Text children stay separate semantics nodes, so
                                                                // both texts can still be inspected individually.
                                                                modifier.semantics(
                                                                        mergeDescendants = false
                                                                ) {
                                                                        contentDescription =
                                                                                state.getDescription(
                                                                                        resources
                                                                                )
                                                                }
                                                        } else {
                                                                // Outside debug mode, the children's semantics are
                                                                // dropped, so the icon glyph text is not exposed.
                                                                // Only what applySemantics sets on the row is
                                                                // exposed.
                                                                modifier.clearAndSetSemantics {
                                                                        state.applySemantics(
                                                                                this,
                                                                                resources
                                                                        )
                                                                }
                                                        }

                                                // Children are laid out left to right from the start
                                                // edge and centered vertically. Padding is 16dp on
                                                // the sides, 8dp on top and 0dp below.
                                                Row(
                                                        modifier = subtitleModifier,
                                                        horizontalArrangement = Arrangement.Start,
                                                        verticalAlignment =
                                                                Alignment.CenterVertically
                                                ) {
                                                        // The glyph is followed by one space, which
                                                        // separates it from the description. It uses the
                                                        // body style with only the font family swapped to
                                                        // the icon font.
                                                        Text(
                                                                text =
                                                                        state.iconGlyph +
                                                                                " ",
                                                                color =
                                                                        color {
                                                                                themeColorLowerAltC
                                                                        },
                                                                style =
                                                                        NowComposeTheme.textStyle
                                                                                .body
                                                                                .copy(
                                                                                        fontFamily =
                                                                                                NowComposeTheme.textStyle
                                                                                                        .fonts
                                                                                                        .nowMobileIcons
                                                                                )
                                                        )
                                                        // The visible description uses the same
                                                        // getDescription value that debug mode sets as the
                                                        // content description.
                                                        Text(
                                                                text =
                                                                        state.getDescription(
                                                                                resources
                                                                        ),
                                                                style =
                                                                        NowComposeTheme.textStyle
                                                                                .body,
                                                                color =
                                                                        color {
                                                                                themeColorLowerAltC
                                                                        },
                                                        )
                                                }
                                        }
                                }
                        }
                }
        }
        }

        /**
         * Any item that is not a KeyedItem clears the state, which empties the row. A KeyedItem
         * replaces the state and recomposes with it.
         */
        fun setSubtitleItem(subtitleItem: CalendarListItem) {
        subtitleState.value = subtitleItem as? CalendarListItem.KeyedItem
        }
}

/*
 * Renders a Material modal bottom sheet themed from a ThemingManager, with a centered grabber bar,
 * a title row with a button, and caller-supplied content stacked below. The caller owns the
 * ModalBottomSheetState; this code watches its current value to report changes and calls hide on
 * it when the button is clicked. Theme colors are provided around the whole layout so the color
 * and colorInt lookups inside resolve against the manager's theme.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowviews.composeTextView
import kotlinx.coroutines.launch

/**
 * The sheet shows or hides only through sheetState, which the caller creates and may drive itself;
 * onSheetStateChanged is optional and is skipped when null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FullScreenModalBottomSheet(
    title: String,
    sheetState: ModalBottomSheetState,
    themingManager: ThemingManager,
    modifier: Modifier = Modifier,
    onSheetStateChanged: ((ModalBottomSheetValue) -> Unit)? = null,
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    // Scope tied to this composition; hide is a suspend call, so the click handler launches it
    // here, and it is cancelled if the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    
    // Effect to notify about state changes
    LaunchedEffect(sheetState) {
        // snapshotFlow emits the value at start and then each time it differs, so the callback
        // first gets the initial state and then only real transitions, e.g. Hidden, Expanded,
        // Hidden. The effect restarts if a different sheetState object is passed.
        snapshotFlow { sheetState.currentValue }
            .collect { state -> onSheetStateChanged?.invoke(state) }
    }

    // Must enclose the layout so the color lookups below read from this theme provider.
    WithProviders(
        listOf(themeColorsProvider(themingManager.themeColorsComposableState()))
    ) {
        // Only the top corners are rounded, since the sheet's bottom edge meets the screen edge.
        val sheetShape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp
        )
        ModalBottomSheetLayout(
            modifier = modifier,
            sheetState = sheetState,
            sheetShape = sheetShape,
            sheetBackgroundColor = color { backgroundPrimary },
            sheetContent = {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Grabber handle
                    Box(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .height(4.dp)
                            .width(35.dp)
                            .background(
                                color = color { separatorSecondary },
                                shape = RoundedCornerShape(2.5.dp)
                            )
                            .align(Alignment.CenterHorizontally)
                    )
                    
                    Row(
                        modifier = Modifier.padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Left inset for the title; the title's weight(1f) takes the remaining
                        // width, which keeps the button at the right end of the row.
                        Spacer(modifier = Modifier.width(14.dp))
                        composeTextView(
                            text = title,
                            modifier = Modifier.weight(1f),
                            colorProvider = colorInt { textPrimary },
                            textStyle = R.style.Headline
                        )
                        // Hides through the shared state, and that change then reaches
                        // onSheetStateChanged through the effect above.
                        IconButton(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .size(24.dp),
                            onClick = { coroutineScope.launch { sheetState.hide() } }
                        ) {
                        }
                    }
                    
                    // Caller content runs in the Column's scope, so it lays out below the title
                    // row and can use ColumnScope modifiers such as weight.
                    sheetContent()
                }
            },
            content = {}
        )
    }
}

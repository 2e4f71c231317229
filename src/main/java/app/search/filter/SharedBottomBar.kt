/*
 * Draws a bottom action bar with an outlined clear button and an optional filled apply button,
 * placed over a blurred dark strip. The bar reads every color through the theme color lambda, so
 * the buttons follow the dialog background and positive button colors. The enabled flags go
 * straight to the buttons, and both labels come from SharedBottomBarContents. The clear button is
 * always drawn. Apply appears only when the caller both asks for it and supplies a handler.
 */
package app.search.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.color

/**
 * applyEnabled defaults to false, so callers must turn apply on themselves, while clear starts
 * enabled.
 */
@Composable
fun SharedBottomBar(
    onApply: (() -> Unit)? = null,
    onClear: () -> Unit,
    clearEnabled: Boolean = true,   // <-- controls CLEAR
    applyEnabled: Boolean = false,  // <-- controls APPLY
    showApply: Boolean = true,
) {
    // The outer Box stacks the shadow strip and the bar in the same space, and the zIndex values
    // decide which one is drawn on top.
    Box {
        // Blurred shadow strip drawn behind the bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .offset(0.dp, (-4).dp)
                .blur(4.dp)
                .background(Color.Black.copy(alpha = 0.2f))
                .zIndex(-1f)
        )
        // zIndex 1 keeps the bar above the strip at -1. The navigation bar inset padding lifts the
        // row clear of the system navigation bar, so the strip's fixed 64 dp height can differ
        // from the bar's height.
        Surface(
            modifier = Modifier
                .zIndex(1f)
                .windowInsetsPadding(WindowInsets.navigationBars),
            color = color { themeColors -> themeColors.dialogBackgroundColor }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            )
            {
                // With apply shown, clear takes weight 1 and splits the row evenly with apply.
                // Otherwise it fills the width. If showApply is true but onApply is null, clear is
                // the only weighted child, so it still takes all the leftover width.
                val buttonWeightModifier = if (showApply) {
                    Modifier
                        .weight(1f)
                        .height(40.dp)
                } else {
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                }
                val clearShape = RoundedCornerShape(8.dp)
                val clearColors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = color { themeColors -> themeColors.dialogBackgroundColor },
                    contentColor = color { themeColors -> themeColors.positiveButtonTextColor },
                    disabledContentColor = color { themeColors -> themeColors.positiveButtonTextColor }
                        .copy(alpha = 0.3f)
                )
                // OutlinedButton draws the given border unchanged whatever enabled is, so the
                // disabled branch picks the 0.3-alpha color here to match disabledContentColor.
                val clearBorder = if (clearEnabled) {
                    ButtonDefaults.outlinedBorder.copy(
                        brush = SolidColor(color { themeColors -> themeColors.positiveButtonTextColor })
                    )
                } else {
                    ButtonDefaults.outlinedBorder.copy(
                        brush = SolidColor(
                            color { themeColors -> themeColors.positiveButtonTextColor }.copy(alpha = 0.3f)
                        )
                    )
                }
                OutlinedButton(
                    onClick = onClear,
                    modifier = buttonWeightModifier,
                    enabled = clearEnabled,
                    shape = clearShape,
                    border = clearBorder,
                    colors = clearColors,
                    content = SharedBottomBarContents.clearButtonContent,
                )
                // Both checks are needed: hiding apply through showApply alone would still leave a
                // null onClick, and a null handler alone would leave showApply sizing clear for a
                // second button.
                if (showApply && onApply != null) {
                    val applyWeightModifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                    val applyShape = RoundedCornerShape(8.dp)
                    // The disabled colors reuse the enabled ones at 0.3 alpha, the same dimming
                    // the clear button uses.
                    val applyColors = ButtonDefaults.buttonColors(
                        backgroundColor = color { themeColors -> themeColors.positiveButtonTextColor },
                        contentColor = color { themeColors -> themeColors.themeColorLowerAltZ },
                        disabledBackgroundColor = color { themeColors -> themeColors.positiveButtonTextColor }
                            .copy(alpha = 0.3f),
                        disabledContentColor = color { themeColors -> themeColors.themeColorLowerAltZ }
                            .copy(alpha = 0.3f)
                    )
                    // With the default applyEnabled of false, this button renders in its dimmed
                    // colors and ignores taps.
                    Button(
                        enabled = applyEnabled,
                        onClick = onApply,
                        modifier = applyWeightModifier,
                        shape = applyShape,
                        colors = applyColors,
                        content = SharedBottomBarContents.applyButtonContent,
                    )
                }
            }
        }
    }
}

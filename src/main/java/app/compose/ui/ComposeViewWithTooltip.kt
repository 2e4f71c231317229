/*
 * Wraps anchor content in a Material 3 TooltipBox whose rich tooltip shows a title row (leading
 * icon, title text, close icon) above a padded body text. One remembered TooltipState is shared by
 * three paths: the LaunchedEffect that opens it when showTooltip is true, the close icon that
 * dismisses it, and TooltipBox, which reads it to decide whether the tooltip is visible. Colors
 * and text styles come from NowComposeTheme and the color helper.
 */
package app.compose.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.theme.NowComposeTheme
import theme.color
import app.ui.util.ColorUtils2
import com.zennetec.lang.R
import com.zennetec.sdk.DrawableRes
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.coroutines.launch

/**
 * Renders a composable with an attached TooltipBox for showing a title and text.
 * @param title The title text to display in the tooltip.
 * @param content The description text to display in the tooltip.
 * @param titleLeadingIcon The icon to display at the leading position of the tooltip title.
 * @param modifier The modifier for the rich tooltip.
 * @param showTooltip Whether the tooltip should be shown.
 * @param composeView The anchor content the tooltip is attached to.
 */
@Composable
internal fun ComposeViewWithTooltip(
    title: String,
    content: String,
    actionText: String,
    titleLeadingIcon: IconModel,
    actionIcon: IconModel,
    onTooltipActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    showTooltip: Boolean = false,
    composeView: @Composable () -> Unit
) {
    // remember keeps one TooltipState across recompositions. A fresh state on each recomposition
    // would lose the shown flag, and the tooltip would disappear.
    val tooltipState = remember { TooltipState() }
    // This scope is tied to the composable's lifetime. It is needed because dismiss is a suspend
    // call made from a plain click callback.
    val coroutineScope = rememberCoroutineScope()

    // The effect is keyed on showTooltip, so it reruns only when the flag changes. A false value
    // does nothing, so switching it off does not hide a tooltip that is already shown. Staying
    // true does not reopen the tooltip after the user closes it.
    LaunchedEffect(showTooltip) {
        // show suspends, so it must run inside the effect's coroutine.
        if (showTooltip) { tooltipState.show() }
    }

    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
        tooltip = {
            RichTooltip(
                modifier = modifier,
                title = {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start) {
                        val colors = NowComposeTheme.colors
                        // When theme colors are null, 0 is passed to ColorUtils2.colorToHex in
                        // place of themeColorO.
                        val leadingIconBackgroundColor =
                            ColorUtils2.colorToHex(colors?.themeColorO ?: 0)
                        ComposableIconView(
                            iconModel = titleLeadingIcon,
                            iconDescription = null,
                            modifier = Modifier.height(20.dp).width(20.dp),
                            iconColor = leadingIconBackgroundColor
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        val textStyleTitle =
                            NowComposeTheme.textStyle.titleTwo
                        Text(
                            text = title,
                            style = textStyleTitle,
                            color = color { dialogTitleColor }
                        )
                        // The weighted spacer takes the leftover row width, which pushes the close
                        // icon to the trailing edge.
                        Spacer(modifier = Modifier.weight(1F))
                        Icon(
                            imageVector = ImageVector.vectorResource(id = DrawableRes.drawableB),
                            contentDescription = stringResource(R.string.common_action_close),
                            modifier = Modifier.clickable {
                                // The dismiss call is launched in the remembered scope because a
                                // click lambda cannot suspend.
                                coroutineScope.launch {
                                    tooltipState.dismiss()
                                }
                            },
                            tint = color { themeColorLowerAltC }
                        )
                    }
                },
                action = {},
                colors = RichTooltipColors(
                    containerColor = color { dialogBackgroundColor },
                    actionContentColor = color { themeColorLowerW },
                    titleContentColor = color { dialogTitleColor },
                    contentColor = color { themeColorLowerAltC })
            ) {
                // The body text fills the tooltip's content slot, with 24dp of padding on each
                // side.
                val textStyle = NowComposeTheme.textStyle.body
                Text(
                    text = content,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = color { themeColorLowerAltC },
                    style = textStyle
                )
            }
        },
        state = tooltipState
    ) {
        // This is the anchor content; the position provider places the tooltip relative to it.
        composeView()
    }
}

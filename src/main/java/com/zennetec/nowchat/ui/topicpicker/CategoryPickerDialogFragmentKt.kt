/*
 * Holds two composable row-content lambdas that each render one Text label, resolving its string
 * resource, theme color and button text style from the current composition when invoked.
 */
package com.zennetec.nowchat.ui.topicpicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import com.zennetec.nowchat.ui.LocalNowChatTextStyle
import com.zennetec.nowchat.ui.buttonTextStyle
import com.zennetec.nowchat.ui.color

internal val lambda1393559419: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(StringIds.clear),
        color = color { primary },
        style = LocalNowChatTextStyle.current.buttonTextStyle()
    )
}


/**
 * Same shape as the lambda above; only the string and the color (textActionable instead of
 * primary) differ.
 */
internal val lambda1578085511: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(StringIds.apply),
        color = color { textActionable },
        style = LocalNowChatTextStyle.current.buttonTextStyle()
    )
}

package com.zennetec.nowchat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalInspectionMode
import com.zennetec.nowchat.NowChatThemeColors
import theme.createThemeColors
import typography.Typography

object NowChatComposeTheme {
    val colors
        @Composable
        get(): State<NowChatThemeColors> = if (LocalInspectionMode.current) {
            LocalInspectionColors(createThemeColors()).asFlow()
        } else {
            LocalNowChatThemeColors.current
        }

    val textStyle: ProvidableCompositionLocal<Typography>
        @Composable
        get() = LocalNowChatTextStyle
}

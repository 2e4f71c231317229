/*
 * Gives composables the chat theme. colors yields a default palette in layout previews and the
 * surrounding theme's colors elsewhere, and textStyle returns the typography local itself rather
 * than its value.
 */
@file:JvmName("NowChatComposeThemePreview")

package com.zennetec.nowchat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.theme.Typography2
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.network.DefaultColorsAndStrings

object NowChatComposeTheme {
    val colors
        @Composable
        get(): State<NowChatThemeColors> = if (LocalInspectionMode.current) {
            inspectionColors()
        } else {
            LocalNowChatThemeColors.current
        }

    val textStyle: ProvidableCompositionLocal<Typography2>
        @Composable
        get() = LocalNowChatTextStyle
}

/** The colours shown in layout previews (inspection mode): the chat's default colours. */
@Composable
internal fun inspectionColors(): State<NowChatThemeColors> {
    val context = LocalContext.current
    // remember keeps one default palette per call site across recompositions instead of rebuilding
    // it from the context each time.
    return remember { mutableStateOf<NowChatThemeColors>(DefaultColorsAndStrings(context)) }
}

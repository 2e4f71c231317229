@file:JvmName("NowChatComposeThemeKt")

package com.zennetec.nowchat.ui

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import com.zennetec.nowchat.NowChatThemeColors
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.Typography2
import app.ui.util.ColorUtils2

/**
 * No usable default: reading this outside NowChatTheme fails at once instead of showing wrong
 * colors.
 */
val LocalNowChatThemeColors = compositionLocalOf<State<NowChatThemeColors>> {
    error("No ThemeColorSupplier provided")
}
val LocalNowChatTextStyle = compositionLocalOf { Typography2() }
val LocalNowChatIndicator = compositionLocalOf<IndicationNodeFactory> { ripple() }

@Composable
fun NowChatTheme(
    colorState: State<NowChatThemeColors>,
    providerValues: Set<ProvidedValue<*>>? = null,
    content: @Composable () -> Unit
) {
    val providerValuesArray = providerValues?.toTypedArray() ?: emptyArray()
    // Read once from the current state; a later theme change updates the ripple color only when
    // this recomposes.
    val rippleColor = colorState.value.backgroundTertiary.toComposeColor()
    // Extra provider values come after the theme's own, so a caller can override the theme, text
    // style or indicator.
    CompositionLocalProvider(
        themeColorsProvider(colorState),
        textStyleProvider(),
        interactionIndicatorProvider(rippleColor),
        *providerValuesArray,
        content = content
    )
}

@Composable
fun NowChatThemeForLocalDevPreview(
    nowChatThemeColors: State<NowChatThemeColors>? = null,
    useInspectionColors: Boolean = false,
    content: @Composable () -> Unit
) {
    val theme = if (useInspectionColors) {
        inspectionColors()
    } else {
        // With no colors passed this reads the enclosing theme, which throws unless in inspection
        // mode or inside NowChatTheme.
        nowChatThemeColors ?: NowChatComposeTheme.colors
    }
    NowChatTheme(theme, content = content)
}

/**
 * Provides a Color based on the [colorRequest] lambda that matches the implementation color.
 */
@Composable
fun color(colorRequest: NowChatThemeColors.() -> String?): Color {
    return colorInt(colorRequest).let { Color(it) }
}

/**
 * Provides an int based on the [colorRequest] lambda that matches the implementation color.
 */
@Composable
fun colorInt(colorRequest: NowChatThemeColors.() -> String?): Int {
    val themeColor = NowChatComposeTheme.colors.value.colorRequest()
    // A string that cannot be parsed yields 0, meaning fully transparent black.
    return ColorUtils2.parseColorOrDefault(themeColor, 0)
}

private fun String.toComposeColor(): Color = Color(ColorUtils2.parseColorOrDefault(this, 0))

/** Text style of message bodies. */
fun Typography2.bodyTextStyle(): TextStyle = body

/** Text style of the chat's buttons: bold subhead with a slightly tighter spacing. */
fun Typography2.buttonTextStyle(): TextStyle =
    subheadOne.copy(fontWeight = FontWeight.Bold, letterSpacing = (-0.005f).sp)

/** Body text style (same as [bodyTextStyle]), read as a property. */
val Typography2.bodyStyle: TextStyle get() = body

/** Caption text style: the smaller regular caption. */
val Typography2.captionStyle: TextStyle get() = captionOne

/*
 * Builds CompositionLocal provided values for the app's shared services, theme colors, text style
 * and ripple indication, and installs them around composable content. Callers collect
 * ProvidedValue entries from the provider functions and pass them to one of the two WithProviders
 * overloads. Each overload spreads the entries into a single CompositionLocalProvider call. The
 * provider functions only pair a value with its local and keep no state, so nothing reaches the
 * content until the result is handed to WithProviders.
 */
package com.zennetec.nowchat.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.unit.Dp
import app.theme.Typography2
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor
import com.zennetec.nowchat.utilities.ComposeImageLoader

/**
 * The list overload converts the list to an array so it can be spread into
 * CompositionLocalProvider's vararg, keeping the list's order.
 */
@Composable
fun WithProviders(
    providers: List<ProvidedValue<*>>,
    content: @Composable () -> Unit,
) =
    CompositionLocalProvider(
        *providers.toTypedArray(),
        content = content
    )

@Composable
fun WithProviders(
    vararg providers: ProvidedValue<*>,
    content: @Composable () -> Unit,
) =
    CompositionLocalProvider(
        *providers,
        content = content
    )

@Composable
fun accessibilityStateMonitorProvider(accessibilityStateMonitor: AccessibilityStateMonitor) =
    AccessibilityStateMonitor.LocalAccessibilitySupplier provides accessibilityStateMonitor

@Composable
fun composeImageLoaderProvider(composeImageLoader: ComposeImageLoader) =
    ComposeImageLoader.LocalComposeImageLoader provides composeImageLoader

/**
 * Builds a ripple indication provided through LocalNowChatIndicator; with every default left in
 * place the ripple takes unspecified color and radius.
 */
@Composable
fun interactionIndicatorProvider(
    color: Color = Color.Unspecified,
    producer: ColorProducer? = null,
    radius: Dp = Dp.Unspecified,
    bounded: Boolean = true
): ProvidedValue<out Indication> {
    // Passing a real color together with a producer throws, for example Color.Red plus a non-null
    // producer; leaving color at Color.Unspecified with a producer is accepted.
    if (color != Color.Unspecified && producer != null) {
        throw IllegalArgumentException("Provide either a color value or a colour producer. Do not provide both values in the same call.")
    }
    // When a producer is given, its overload is used and the color argument is ignored; otherwise
    // the color overload runs, receiving Color.Unspecified when no color was passed.
    val ripple: IndicationNodeFactory = producer?.let {
        ripple(
            color = it,
            bounded = bounded,
            radius = radius
        )
    } ?: ripple(
        bounded = bounded,
        radius = radius,
        color = color
    )

    // Only the pairing with LocalNowChatIndicator is returned; the ripple applies once this value
    // is passed to WithProviders.
    return LocalNowChatIndicator.provides(ripple)
}

@Composable
fun longClickMenuManagerProvider(longClickMenuManager: LongClickMenuManager) =
    LongClickMenuManager.LocalLongClickMenuManagerSupplier provides longClickMenuManager


/**
 * Each call without an argument builds a new default Typography2.
 */
@Composable
fun textStyleProvider(textStyle: Typography2 = Typography2()) =
    LocalNowChatTextStyle provides textStyle

/**
 * The State object itself is provided rather than its current value, so consumers can read later
 * theme color changes through it.
 */
@Composable
fun themeColorsProvider(themeColors: State<NowChatThemeColors>) =
    LocalNowChatThemeColors provides themeColors

@Composable
fun urlUtilProvider(urlUtils: UrlUtils) =
    UrlUtils.LocalUrlUtils provides urlUtils

/*
 * Supplies theme colors and typography to Compose through composition locals. Each NowTheme
 * overload hands its input, either observed LiveData or plain values, to applyTheme. applyTheme
 * installs the colors, a new default Typography and any extra values around the content. color
 * reads the colors back through NowComposeTheme.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import app.colors.themeColorsProvider
import app.model.ThemeColors
import app.model.ThemeColorsLiveData
import app.theme.Typography2 as Typography

/**
 * The default factory gives a plain Typography to readers that have no provider above them, so
 * reads outside NowTheme still get a value.
 */
public val LocalTextStyle: ProvidableCompositionLocal<Typography> = compositionLocalOf { Typography() }

/**
 * Resolves a color of the current [ThemeColors] with [colorRequest], or [Color.Unspecified] when
 * no theme colors are provided.
 */
@Composable
public fun color(colorRequest: (ThemeColors) -> Int): Color {
  val colors = NowComposeTheme.colors
  // Null colors yield Color.Unspecified, which Compose treats as no color set.
  return if (colors != null) Color(colorRequest(colors)) else Color.Unspecified
}

@Composable
public fun NowTheme(
  themeColorsLiveData: ThemeColorsLiveData,
  content: @Composable () -> Unit,
) {
  // observeAsState starts from the LiveData's current value, which may be null, and recomposes on
  // each change; null colors are still passed on.
  val colors = themeColorsLiveData.observeAsState().value
  applyTheme(
      themeColors = colors,
      content = content
  )
}

@Composable
public fun NowTheme(
  themeColorsLiveData: LiveData<ThemeColors?>,
  content: @Composable () -> Unit,
) {
  val colors = themeColorsLiveData.observeAsState().value
  applyTheme(
    themeColors = colors,
    content = content
  )
}

/**
 * Provides [themeColors], the default [Typography] and the extra [providedValues] to the
 * sub-composables in [content].
 */
@Composable
public fun NowTheme(
  themeColors: ThemeColors?,
  providedValues: Set<ProvidedValue<*>>?,
  content: @Composable () -> Unit
) {
  applyTheme(
      themeColors = themeColors,
      providedValues = providedValues,
      content = content
  )
}

@Composable
private fun applyTheme(
  themeColors: ThemeColors?,
  providedValues: Set<ProvidedValue<*>>? = null,
  content: @Composable () -> Unit
) {
  // A null set becomes an empty array, so the spread below adds nothing.
  val extraProvidedValues = providedValues?.toTypedArray() ?: emptyArray()

  // textStyleProvider() is called with no argument, so each NowTheme installs a new default
  // Typography for its content.
  CompositionLocalProvider(
      themeColorsProvider(themeColors),
      textStyleProvider(),
      *extraProvidedValues,
      content = content
  )
}

/**
 * Only builds the pairing; nothing is installed until it is passed to CompositionLocalProvider.
 */
@Composable
public fun textStyleProvider(textStyle: Typography = Typography()): ProvidedValue<Typography> =
  LocalTextStyle provides textStyle

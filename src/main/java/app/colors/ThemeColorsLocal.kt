package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import app.model.ThemeColors

/** The theme colors of the composition; null where no NowTheme is above. */
val LocalThemeColors: ProvidableCompositionLocal<ThemeColors?> = compositionLocalOf { null }

fun themeColorsProvider(themeColors: ThemeColors?): ProvidedValue<ThemeColors?> = LocalThemeColors provides themeColors

@Composable
fun currentThemeColors(): ThemeColors? = LocalThemeColors.current

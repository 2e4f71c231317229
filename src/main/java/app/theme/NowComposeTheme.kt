package app.theme

import androidx.compose.runtime.Composable
import app.colors.currentThemeColors
import app.model.ThemeColors
import app.theme.Typography2 as Typography

public object NowComposeTheme {
  /**
   * Null when no theme colors have been provided above the caller.
   */
  public val colors: ThemeColors?
    @Composable
    /**
     * Retrieves the current [ThemeColors] defined in the composable hierarchy.
     */
    get() = currentThemeColors()

  public val textStyle: Typography
    @Composable
    /**
     * Retrieves the current [Typography] defined in the composable hierarchy.
     */
    get() = LocalTextStyle.current
}

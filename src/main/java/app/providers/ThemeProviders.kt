/*
 * Hands out theme dependencies: dark-theme LiveData taken straight from the given repository, and
 * a DefaultThemeColorMapper built from the supplied default colors.
 */
package app.providers

import androidx.lifecycle.LiveData
import app.model.ThemeColors
import app.theme2.DefaultThemeColorMapper
import app.theme2.ThemeColorMapper
import app.theme2.ThemeRepository

class ThemeProviders {
    fun observeDarkTheme(
        themeRepository: ThemeRepository
    ): LiveData<Boolean> = themeRepository.observeDarkTheme()

    fun createThemeStore(defaultThemeColors: ThemeColors): ThemeColorMapper = DefaultThemeColorMapper(defaultThemeColors)

    companion object
}

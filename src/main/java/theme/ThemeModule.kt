package theme

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import app.model.ActiveThemeColorsRepository
import app.model.ThemeColors
import app.model.ThemeColorsLiveData
import app.model.ThemeColorsProvider
import app.model.ThemeColorsReader
import kotlinx.coroutines.flow.StateFlow

/**
 * The theme bindings: every view of the theme comes from the one ActiveThemeColorsRepository, and
 * the default theme is the one the reader finds in the app's resources.
 */
class ThemeModule {
    fun provideContext(app: Application): Context = app

    fun provideDefaultTheme(reader: ThemeColorsReader): ThemeColors = reader.read()

    fun provideTheme(store: ActiveThemeColorsRepository): ThemeColors = store.activeThemeColors

    fun provideThemeStore(store: ActiveThemeColorsRepository): ThemeColorsProvider = store.getThemeColorsProvider()

    fun provideThemeLiveData(store: ActiveThemeColorsRepository): LiveData<ThemeColors> = store.getLiveData()

    fun provideThemeSettings(store: ActiveThemeColorsRepository): ThemeColorsLiveData = store.getLiveData()

    fun provideThemeFlow(store: ActiveThemeColorsRepository): StateFlow<ThemeColors> = store.getThemeColorsFlow()
}

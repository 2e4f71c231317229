package theme

import android.app.Application
import androidx.lifecycle.LiveData
import app.model.ActiveThemeColorsRepository
import app.model.ThemeColors
import app.model.ThemeColorsLiveData
import app.model.ThemeColorsProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * The theme graph: the active theme colors and the ways to read them. Built once by
 * AppInitializer (DaggerAppComponent of this package is its implementation) and handed to the
 * barcode and application components.
 */
interface ThemeComponent {
    val settings: ThemeColorsLiveData
    val theme: ThemeColors
    val themeRepository: ActiveThemeColorsRepository
    val themeFlow: StateFlow<ThemeColors>
    val themeStore: ThemeColorsProvider
    val defaultTheme: ThemeColors
    val themeLiveData: LiveData<ThemeColors>

    interface Factory {
        fun create(app: Application): ThemeComponent
    }

    companion object ComponentHolder {
        /**
         * Assigned by AppInitializer.initialize; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var globalComponent: ThemeComponent
    }
}

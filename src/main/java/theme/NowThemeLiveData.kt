package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import app.model.ThemeColors
import app.model.ThemeColorsLiveData
import app.theme.NowTheme

/**
 * Applies the theme colors [themeData] holds to [content], recomposing it when they change. Until
 * the LiveData has a value the content composes without theme colors.
 */
@Composable
fun NowThemeLiveData(themeData: LiveData<ThemeColors>, content: @Composable () -> Unit) {
    NowTheme(themeData.observeAsState().value, null, content)
}

@Composable
fun NowThemeObserved(themeColorsLiveData: ThemeColorsLiveData, content: @Composable () -> Unit) {
    NowThemeLiveData(themeColorsLiveData, content)
}

/** [app.theme.color] with the theme colors as receiver, as in `color { dividerColor }`. */
@Composable
fun color(block: ThemeColors.() -> Int): Color = app.theme.color(block)

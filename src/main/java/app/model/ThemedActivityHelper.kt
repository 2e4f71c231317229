package app.model

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the activity's status bar color and status bar icon appearance in sync with the
 * theme colors while the activity is started.
 */
class ThemedActivityHelper @Inject constructor(
    activity: AppCompatActivity,
    private val themeColorsStateFlow: StateFlow<ThemeColors>,
) {

    init {
        activity.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start. StateFlow replays its
            // current value on each restart, so the window catches up on changes missed while
            // stopped.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                themeColorsStateFlow.collect {
                    activity.window.statusBarColor = it.statusBarColor
                    WindowCompat.getInsetsController(
                        activity.window, activity.window.decorView
                    ).isAppearanceLightStatusBars = it.statusBarColor.lightBackground()
                }
            }
        }
    }
}

/** True when dark icons and text read well on this color (luminance above one half). */
private fun Int.lightBackground(): Boolean = ColorUtils.calculateLuminance(this) > 0.5

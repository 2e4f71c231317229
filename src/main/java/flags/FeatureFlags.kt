package flags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.injection.debug.DebugPreferences

/**
 * Debug switches handed down the composition.
 */
object FeatureFlags {

    /**
     * True when the debug settings ask for content descriptions for UI test tools (the
     * "use_appium_content_description" switch); false outside [DebugContent].
     */
    val LocalDebugMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

    /**
     * Provides [LocalDebugMode] from [debugPreferences] to [content]; the switch is read once per
     * preferences instance.
     */
    @Composable
    fun DebugContent(debugPreferences: DebugPreferences, content: @Composable () -> Unit) {
        val debugMode = remember(debugPreferences) { debugPreferences.isUseAppiumContentDescription() }
        CompositionLocalProvider(LocalDebugMode provides debugMode, content = content)
    }
}

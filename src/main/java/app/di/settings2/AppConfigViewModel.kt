/*
 * Thin settings view model where each method forwards a single call to `AppSettings` or
 * `StringSource`.
 */
package app.di.settings2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.support.AppSettings
import app.support.StringSource
import javax.inject.Inject

class AppConfigViewModel @Inject constructor(
    private val appConfigManager: AppSettings,
    private val versionProvider: StringSource
) : ViewModel() {
    /**
     * The version name comes from the secondary text, while the build number comes from the
     * primary text.
     */
    fun getVersionName() = versionProvider.getSecondaryText()

    /**
     * Returns the crash-reporting setting.
     */
    fun isAppConfigEnabled() = appConfigManager.isCrashReportingEnabled()

    fun getBuildNumber() = versionProvider.getPrimaryText()

    fun resetConfig(context: Context) = appConfigManager.clearStorage(context)
}

/*
 * Supplies the SDK with the app's configuration by implementing SdkConfig over injected
 * collaborators. Most properties return a constructor argument unchanged. appId and deviceId read
 * app resources on every access, and analytics resolves its lazy provider when it is read. Global
 * search requests from the SDK go through a nested launcher, which builds a destination screen and
 * opens it in a single-tab activity.
 */
package app.di

import android.app.Application
import android.content.Context
import com.zennetec.adaptive_auth.AdaptiveAuthDelegates
import app.resources2.AdaptiveAuthProvider
import app.snackbar2.IntegerRes
import app.support.AppSettings
import app.support.CollectionPolicy
import app.support.CookieStore
import app.support.OkHttpConfigurator
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.search.GlobalSearchLauncher
import com.zennetec.sdk.SdkConfig
import com.zennetec.sdk.SearchLauncher
import com.zennetec.sdk.utils.CrashlyticsUtils
import service.IntentReceiver

class AppConfig(
    private val appContext: Context,
    private val appConfigManager: AppSettings,
    private val mamAuthIntentDelegate: IntentReceiver,
    private val crashlyticsUtils: CrashlyticsUtils,
    private val mamPolicies: CollectionPolicy,
    private val appAdaptiveAuthDelegates: dagger.Lazy<AdaptiveAuthProvider>,
    private val skyNowApp: SkyNowApp,

    private val cookieDirector: CookieStore,
    private val mamOkHttpClientBuilderSetter: OkHttpConfigurator,
    globalSearchDestinationScreenBuilder: dagger.Lazy<GlobalSearchLauncher>
) : SdkConfig {

    /**
     * Built once per config. Wrapping the lazy launcher keeps GlobalSearchLauncher from being
     * resolved until the first search is launched.
     */
    private val searchHandler: SearchLauncher = GlobalSearchHandler(globalSearchDestinationScreenBuilder)

    /**
     * Search handler to launch global search from SDK
     */
    private class GlobalSearchHandler(
        private val globalSearchLauncher: dagger.Lazy<GlobalSearchLauncher>,
    ) : SearchLauncher {
        override fun launchSearch(
            context: Context,
            searchConfigId: String,
            searchText: String
        ) {
            // A null destination ends the call without starting any activity.
            val globalSearchDestination = globalSearchLauncher.get().createDestinationScreen(
                globalSearchId = searchConfigId,
                launchContext = GlobalSearchLauncher.LaunchContext.Chat,
                searchTerm = searchText
            ) ?: return

            SingleTabActivity.start(context, globalSearchDestination)
        }
    }

    /**
     * The integer resource is rendered as a decimal string, so 42 becomes "42".
     */
    override val appId: String
        get() = appContext.resources.getInteger(IntegerRes.app_id).toString()

    override val authConfig: AppSettings get() = appConfigManager

    override val application: Application get() = skyNowApp

    override val deviceId: String
        get() = appContext.getString(R.string.push_app_name)

    override val networkConfig: CollectionPolicy get() = mamPolicies

    override val reportConfig: CookieStore get() = cookieDirector

    override val tracker: IntentReceiver get() = mamAuthIntentDelegate

    override val searchLauncher: SearchLauncher get() = searchHandler

    override val locale: String get() = "20.7.0"

    override val restConfig: OkHttpConfigurator get() = mamOkHttpClientBuilderSetter

    override val preferences: CrashlyticsUtils get() = crashlyticsUtils

    /**
     * dagger.Lazy creates the provider on the first get() and returns that same instance on later
     * reads.
     */
    override val analytics: AdaptiveAuthDelegates get() = appAdaptiveAuthDelegates.get()
}

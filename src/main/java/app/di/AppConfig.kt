package app.di

import android.app.Application
import android.content.Context
import app.adaptiveauth.AdaptiveAuthDelegates
import app.resources2.AdaptiveAuthProvider
import app.resources2.IntegerRes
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
     * Built once per config, so every search request shares one handler.
     */
    private val searchHandler: SearchLauncher = GlobalSearchHandler(globalSearchDestinationScreenBuilder)

    /**
     * Search handler to launch global search from SDK
     */
    private class GlobalSearchHandler(
        private val globalSearchLauncher: dagger.Lazy<GlobalSearchLauncher>,
    ) : SearchLauncher {
        // Opens global search in chat context with the given text.
        override fun launchSearch(
            context: Context,
            searchConfigId: String,
            searchText: String
        ) {
            // The launcher is resolved lazily on each search; when no destination screen results,
            // nothing is opened.
            val globalSearchDestination = globalSearchLauncher.get().createDestinationScreen(
                searchConfigId = searchConfigId,
                launchContext = GlobalSearchLauncher.LaunchContext.Chat,
                query = searchText
            ) ?: return

            SingleTabActivity.start(context, globalSearchDestination)
        }
    }

    /**
     * The app id comes from an integer resource and is passed to the SDK as its decimal text.
     */
    override fun getAppId(): String =
        appContext.resources.getInteger(IntegerRes.app_id).toString()

    override fun getAuthConfig(): AppSettings = appConfigManager

    override fun getApplication(): Application = skyNowApp

    override fun getDeviceId(): String =
        appContext.getString(R.string.push_app_name)

    override fun getNetworkConfig(): CollectionPolicy = mamPolicies

    override fun getReportConfig(): CookieStore = cookieDirector

    override fun getTracker(): IntentReceiver = mamAuthIntentDelegate

    override fun getSearchLauncher(): SearchLauncher = searchHandler

    /**
     * Returns a fixed string rather than a value read from the device.
     */
    override fun getLocale(): String = "20.7.0"

    override fun getRestConfig(): OkHttpConfigurator = mamOkHttpClientBuilderSetter

    override fun getPreferences(): CrashlyticsUtils = crashlyticsUtils

    /**
     * Resolved from the provider on each call rather than cached.
     */
    override fun getAnalytics(): AdaptiveAuthDelegates = appAdaptiveAuthDelegates.get()
}

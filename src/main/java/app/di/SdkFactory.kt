/*
 * Builds the SDK's configuration from injected app parts and hands it to RestClient's static
 * initializer. It then fetches the shared instance and attaches four further collaborators to it
 * before returning it. The class and createSdk are open, so a subclass can replace how the client
 * is built.
 */
package app.di

import android.content.Context
import app.resources2.AdaptiveAuthProvider
import app.support.AppSettings
import app.support.CollectionPolicy
import app.support.CookieStore
import app.support.OkHttpConfigurator
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.ui.search.GlobalSearchLauncher
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.RestCallRecordListener
import com.zennetec.sdk.SdkConfig
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.TimingTracker
import com.zennetec.sdk.utils.CrashlyticsUtils
import jsmetrics.MetricsCallback
import service.IntentReceiver

open class SdkFactory {
    open fun createSdk(
        context: Context,
        performanceTracker: AnalyticsTracker,
        debugDrawerTransactionHandler: TimingTracker,
        appConfigManager: AppSettings,
        mamAuthIntentDelegate: IntentReceiver,
        cookieDirector: CookieStore,
        mamOkHttpClientBuilderSetter: OkHttpConfigurator,
        crashlyticsUtils: CrashlyticsUtils,
        mamPolicies: CollectionPolicy,
        skyNowApp: SkyNowApp,
        appAdaptiveAuthDelegates: dagger.Lazy<AdaptiveAuthProvider>,
        networkMetricsHandler: RestCallRecordListener,
        globalSearchDestinationScreenBuilder: dagger.Lazy<GlobalSearchLauncher>,
        jSMetricsManager: MetricsCallback
    ): RestClient {
        // Only the configuration-related arguments go into AppConfig. The tracker, listener and
        // callback arguments are attached afterward through setters.
        val config: SdkConfig = AppConfig(
            appContext = context,
            appConfigManager = appConfigManager,
            mamAuthIntentDelegate = mamAuthIntentDelegate,
            crashlyticsUtils = crashlyticsUtils,
            mamPolicies = mamPolicies,
            appAdaptiveAuthDelegates = appAdaptiveAuthDelegates,
            skyNowApp = skyNowApp,
            cookieDirector = cookieDirector,
            mamOkHttpClientBuilderSetter = mamOkHttpClientBuilderSetter,
            globalSearchDestinationScreenBuilder = globalSearchDestinationScreenBuilder
        )

        // initialize must run before getInstance, so the instance read next is set up with this
        // config. The setters below then act on that same instance.
        RestClient.initialize(context, config)
        val sdk = RestClient.getInstance()

        sdk.setRouter(performanceTracker)
        sdk.setTracker(debugDrawerTransactionHandler)
        sdk.setReporter(networkMetricsHandler)
        sdk.setCredentials(jSMetricsManager)

        return sdk
    }
}

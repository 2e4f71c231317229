/*
 * Sends Velvirex bridge analytics through an AppseeAnalyticsTracker. The tracker is fetched from
 * its Provider on every call, and the call is skipped when that yields null. The only state is the
 * bridge held by setBridge. Both environment readers use it, so events sent before setBridge fall
 * back to defaults.
 */
package app.velvirex

import com.zennetec.velvirex.VelvirexAnalytics
import com.zennetec.velvirex.VelvirexBridge
import com.zennetec.velvirex.VelvirexMessage
import com.zennetec.velvirex.WebViewVelvirexConfig
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import javax.inject.Inject
import javax.inject.Provider
import kotlin.text.substringAfterLast

/**
 * Reports web-to-native calls made through the Velvirex bridge. Until setBridge is called with a
 * non-null bridge, the environment reads as legacy for attributes and UNKNOWN for the event
 * source.
 */
class VelvirexAnalyticsTracker
@Inject
constructor(private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>) : VelvirexAnalytics {

    private var bridge: VelvirexBridge? = null

    // Any environment type other than UXF, including a missing bridge, reports the legacy name.
    private fun environmentTypeName(): String {
        return if (bridge?.environmentType == WebViewVelvirexConfig.EnvironmentType.UXF) {
            AppseeAnalyticsTracker.ScreenFramework.UXF.value
        } else {
            AppseeAnalyticsTracker.ScreenFramework.LEGACY.value
        }
    }

    // LEGACY maps to the MESP source; only a missing bridge or an unlisted type yields UNKNOWN.
    fun getAnalyticsEnvironment(): AppseeAnalyticsTracker.EventSource {
        return when (bridge?.environmentType) {
            WebViewVelvirexConfig.EnvironmentType.UXF -> AppseeAnalyticsTracker.EventSource.UXF
            WebViewVelvirexConfig.EnvironmentType.LEGACY -> AppseeAnalyticsTracker.EventSource.MESP
            else -> AppseeAnalyticsTracker.EventSource.UNKNOWN
        }
    }

    fun trackWebViewClose() {
        appseeAnalyticsTracker.get()?.sendEvent(AppseeAnalyticsTracker.AnalyticsEvent.MOBILE_WEB_CLOSE.eventString)
    }

    fun setBridge(bridge: VelvirexBridge?) {
        this.bridge = bridge
    }

    // Sends one web-to-native event with environment name, readable function name and page URL as
    // attributes.
    override fun trackMethod(action: String, requestPayload: VelvirexMessage, url: String) {
        appseeAnalyticsTracker.get()?.let { tracker ->
            val attributes = mutableMapOf<String, String>().apply {
                put(
                    AppseeAnalyticsTracker.AnalyticsKey.VELVIREX_ENVIRONMENT_TYPE.keyString,
                    environmentTypeName(),
                )
                // Keeps only the part after the last dot, so "bridge.openFile" becomes "Open
                // File". An action with no dot is split whole.
                put(
                    AppseeAnalyticsTracker.AnalyticsKey.VELVIREX_FUNCTION_NAME.keyString,
                    action.substringAfterLast(".").splitCamelCase(),
                )
                put(AppseeAnalyticsTracker.AnalyticsKey.VELVIREX_URL.keyString, url)
            }
            tracker.sendEvent(
                AppseeAnalyticsTracker.AnalyticsEvent.VELVIREX_WEB_TO_NATIVE_FUNCTION.eventString,
                attributes,
            )
        }
    }
}

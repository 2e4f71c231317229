/*
 * Wraps the static SNAnalytics calls in an injectable class so callers share one instance, adding
 * logging and a few guards. Most methods pass their arguments straight through. Consent mapping,
 * listener handling and null user properties get extra handling.
 */
package com.zennetec.sdk.analytics

import android.webkit.WebView
import com.zennetec.analytics.PerformanceTrace
import com.zennetec.analytics.SNAnalytics
import com.zennetec.analytics.SNAnalyticsListener
import com.zennetec.analytics.SNAnalyticsLogLevel
import com.zennetec.analytics.SNAnalyticsTrackingLevel
import com.zennetec.analytics.StartOptions
import javax.inject.Inject
import logging.Logger

class SNAnalyticsFacade @Inject constructor() {

    fun trackEvent(eventName: String) {
        SNAnalytics.addEvent(eventName)
    }

    fun trackEventWithProperties(eventName: String, propertyMap: Map<String, Any?>): Unit {
        // The whole property map is written to the info log, values included.
        Logger.info("Adding Appsee event: $eventName with propertyMap: $propertyMap")
        SNAnalytics.addEvent(eventName, propertyMap)
    }

    fun trackScreenAction(actionName: String) {
        SNAnalytics.addScreenAction(actionName)
    }

    fun incrementUserProperty(propertyName: String, incrementBy: Double) {
        SNAnalytics.incUserProperty(propertyName, incrementBy)
    }

    fun installWebViewInterface(webView: WebView): Unit {
        SNAnalytics.installJavascriptInterface(webView);
    }

    fun removeListener() {
        SNAnalytics.setListener(null)
    }

    fun resetAnalytics(): Unit {
        SNAnalytics.reset();
    }

    fun setLogLevel(logLevel: SNAnalyticsLogLevel): Unit {
        SNAnalytics.setLogLevel(logLevel)
    }

    fun setListener(listener: SNAnalyticsListener?): Unit {
        // A null listener is ignored, so the current one stays; removeListener is what clears it.
        if (listener != null) {
            SNAnalytics.setListener(listener);
        }
    }

    fun setTrackingLevel(trackingLevel: ConsentState) {
        // NO_OPT maps to Disabled. Any other state is looked up by levelName(), which must exactly
        // match a SNAnalyticsTrackingLevel constant; otherwise valueOf throws
        // IllegalArgumentException.
        val snTrackingLevel =
            if (ConsentState.NO_OPT == trackingLevel) SNAnalyticsTrackingLevel.Disabled
            else SNAnalyticsTrackingLevel.valueOf(trackingLevel.levelName())
        Logger.info("Setting analytics tracking level: $snTrackingLevel")
        SNAnalytics.setTrackingConsent(snTrackingLevel)
    }

    fun setUserProperty(name: String, value: Any?) {
        // Null values never reach the library. Only a warning is logged, so a previously set value
        // for that name is not cleared.
        if (value == null) {
            Logger.warn("Attempting to set null user property $name in AppseeFacade")
        } else {
            SNAnalytics.setUserProperty(name, value)
        }
    }

    fun setLegacyPipelineEnabled(legacyPipelineEnabled: Boolean) {
        SNAnalytics.setlegacyPipelineEnabled(legacyPipelineEnabled)
    }

    fun startSession(key: String?, auth: String?, startOptions: StartOptions): Unit {
        // A null key or auth is passed on unchanged.
        SNAnalytics.start(key, auth, startOptions)
    }

    fun startPerformanceTrace(key: String, type: String): PerformanceTrace {
        return SNAnalytics.startPerformanceTrace(key, type)
    }

    fun startScreen(screenName: String) {
        Logger.info("Starting Appsee screen: $screenName")
        SNAnalytics.startScreen(screenName)
    }

    fun stopAnalytics() {
        // Makes the same call as endSession.
        SNAnalytics.stop()
    }

    /**
     * The analytics library has no session end of its own: stopping flushes the session's events
     * and logs the legacy pipeline out, which ends the session.
     */
    fun endSession() {
        SNAnalytics.stop()
    }
}

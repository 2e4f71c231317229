/*
 * Attaches a NetworkMetricsActivityComposition to each created activity outside a ten-class
 * exclusion list, handing it the debug preferences, the REST call history store and the JS metrics
 * callback. For each activity, metrics are subscribed on create, the overlay is shown on every
 * start and onStop is called on destroy. The history store is switched on or off once from the
 * preference when this object is built.
 */
package app.lifecycle.callbacks

import android.app.Activity
import android.os.Bundle
import app.injection.debug.AccessibilityHelper
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.debug.JsMetricsActivity
import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity
import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.ui.environments.SSOReturnActivity
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity
import com.zennetec.sdk.auth.SSOLoginActivity
import jsmetrics.MetricsCallback
import net.openid.appauth.AuthorizationManagementActivity
import javax.inject.Inject

/**
 * JsMetricsActivity is excluded here in addition to the classes that AppStartCallbacks excludes.
 */
class DebugActivityCallbacks @Inject constructor(
        private val debugPreferences: AccessibilityHelper,
        private val networkMetricsRepository: RestCallHistoryStore,
        private val jsMetricsManager: MetricsCallback) : ScopedActivityCallbacks<NetworkMetricsActivityComposition>(
        listOf<Class<out Activity>>(NetworkMetricsActivity::class.java, LaunchActivity::class.java,
                EnvironmentManagementActivity::class.java, SSOLoginActivity::class.java,
                AuthPinActivity::class.java,
                AuthorizationManagementActivity::class.java,
                MobileDeepLinkActivity::class.java,
                PushNotificationLaunchRedirectionActivity::class.java,
                SSOReturnActivity::class.java, JsMetricsActivity::class.java)
) {
    init {
        // This is read once at construction, so a later change to the preference does not reach
        // the store through this class.
        networkMetricsRepository.setEnabled(debugPreferences.isNetworkMetricsEnabled())
    }

    override fun createScope(activity: Activity): NetworkMetricsActivityComposition {
        return NetworkMetricsActivityComposition(activity, debugPreferences, networkMetricsRepository, jsMetricsManager)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        getScope(activity)?.subscribeToMetrics()
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        getScope(activity)?.showOverlay()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // read the scope first, the base class drops it on destroy
        val scope = getScope(activity)
        // After super the map no longer holds the entry, so the earlier read is the only way to
        // reach the scope. Calling getScope here would return null and skip onStop.
        super.onActivityDestroyed(activity)
        scope?.onStop()
    }
}

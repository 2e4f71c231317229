/*
 * Attaches a ProcessRestartActivityComposition, built with the app start time, to each created
 * activity whose class is not in the exclusion list, and forwards the pre-create and save-state
 * events to it. Scopes live in the base class map from pre-create to destroy, so excluded
 * activities get null from getScope and the forwarding calls skip them.
 */
package app.lifecycle.callbacks

import android.app.Activity
import android.os.Bundle
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.baseactivity.ProcessRestartActivityComposition
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.ui.environments.SSOReturnActivity
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity
import com.zennetec.sdk.auth.SSOLoginActivity
import net.openid.appauth.AuthorizationManagementActivity

/**
 * The list is matched by exact class, so a subclass of a listed activity still gets a scope.
 */
class AppStartCallbacks(private val appStartTime: Long) : ScopedActivityCallbacks<ProcessRestartActivityComposition?>(
        listOf<Class<out Activity>>(NetworkMetricsActivity::class.java, LaunchActivity::class.java,
                EnvironmentManagementActivity::class.java, SSOLoginActivity::class.java,
                AuthPinActivity::class.java,
                AuthorizationManagementActivity::class.java,
                MobileDeepLinkActivity::class.java,
                PushNotificationLaunchRedirectionActivity::class.java,
                SSOReturnActivity::class.java)
) {
    /**
     * Every scope receives the same appStartTime that was given to the constructor.
     */
    override fun createScope(activity: Activity): ProcessRestartActivityComposition {
        return ProcessRestartActivityComposition(activity, appStartTime)
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // super must run first, because it creates and stores the scope that getScope reads on the
        // next line.
        super.onActivityPreCreated(activity, savedInstanceState)
        getScope(activity)?.onPreCreate(savedInstanceState)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)
        getScope(activity)?.onSaveInstanceState(outState)
    }
}

/*
 * Serves the adaptive-auth delegate callbacks. Trace calls go to AnalyticsTracker, and a denied
 * network token forces a logout through the shared RestClient. buildRequestInfo bundles a token
 * derived from the Firebase id with build and device details. authToken and deviceName have
 * getters with no backing field, so each read recomputes them from current inputs.
 */
package app.resources2

import com.zennetec.adaptive_auth.AdaptiveAuthDelegates
import android.content.ContentResolver
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import app.snackbar2.IntegerRes
import android.util.Base64
import com.zennetec.firebase.FirebaseIdHelper
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.capitalize
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.utils.HashUtils
import dagger.Lazy
import device.DeviceInfo
import javax.inject.Inject
import logging.Logger
import reporting.ErrorReporter
import app.analytics.toTraceAttributes

/** Handles adaptive auth concerns */
class AdaptiveAuthProvider @Inject constructor(
    private val firebaseIdHelper: FirebaseIdHelper,
    private val performanceTracker: AnalyticsTracker,
    private val contentResolver: ContentResolver,
    private val resources: Resources,
    private val serviceNow: Lazy<RestClient>
) : AdaptiveAuthDelegates {
    /**
     * If HashUtils.sha256 returns null, the getter throws a plain Exception instead of producing a
     * token, and that exception also aborts buildRequestInfo.
     */
    private val authToken: String
        /**
         * Creates the authToken required by adaptive auth: the firebase id combined with ":adaptiveAuth",
         * hashed and Base64 encoded.
         *
         * @return authToken to pass on each call to adaptive auth
         */
        get() {
            val seed: String =
                firebaseIdHelper.getFirebaseId() + ":adaptiveAuth"
            val hashedSalt: ByteArray = HashUtils.sha256(seed)
                ?: throw Exception("Non-null input should never return null")
            // URL_SAFE swaps '+' and '/' for '-' and '_', NO_PADDING drops the trailing '=' and
            // NO_WRAP omits line breaks, so a 32-byte digest would encode to 43 characters.
            return Base64.encodeToString(hashedSalt, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
        }

    override fun onNetworkTokenDenied() {
        Logger.debug("NetworkToken denied - forcing logout")
        RestClient.getInstance().logoutInstance(resources.getString(R.string.login_again))
    }

    override fun stopTrace(name: String) {
        performanceTracker.trackStop(name)
    }

    override fun startTraceWithAttributes(name: String, attributes: Map<String, String>) {
        performanceTracker.trackStart(
            name, attributes.toTraceAttributes()
        )
    }

    override fun buildRequestInfo(): DeviceInfo {
        val authToken: String = this.authToken
        val flavor = "" + "whitelabel".capitalize()
        val build = "20.7.0 " + "(${resources.getInteger(IntegerRes.build_number)})"
        val deviceInfo = Build.VERSION.RELEASE
        // This local deviceName is manufacturer plus model, while this.deviceName is the
        // settings-based name from the getter below; both are passed to DeviceInfo by position.
        val deviceName: String = Build.MANUFACTURER + " " + Build.MODEL

        return DeviceInfo(
            authToken,
            flavor,
            build,
            "Android",
            deviceInfo,
            deviceName,
            this.deviceName,
            null
        )
    }

    override fun getSelectedEnvironmentUrl(): String? {
        val url: String? = serviceNow.get().getInstanceUrl()
        // The null URL is still returned after being logged, so callers must handle null.
        if (url == null) {
            ErrorReporter.log(
                "Adaptive Auth shouldn't call this when an Environment isn't selected - probably a race condition somewhere"
            )
        }
        return url
    }

    val deviceName: String
        /**
         * Returns the device name which we send to Adaptive Auth.
         */
        get() {
            // An unset or empty device_name setting falls back to Build.MODEL, and an empty model
            // falls back to the localized unnamed-device string; for example, an unset setting and
            // model "X1" give "X1".
            var name: String? = Settings.Global.getString(contentResolver, "device_name")
            if (name == null || name.length == 0) {
                name = Build.MODEL
            }
            if (name != null && name.length != 0) {
                return name
            }
            return resources.getString(R.string.auth_unnamed_device)
        }
}

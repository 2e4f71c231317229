/*
 * Forces logout of an instance URL through the RestClient singleton, if present.
 */
package app.notifications

import com.zennetec.sdk.RestClient
import javax.inject.Inject

class SilentPushLogoutDelegate @Inject constructor() {
    fun logout(instanceUrl: String) {
        RestClient.getInstance()?.forceLogout(instanceUrl)
    }
}

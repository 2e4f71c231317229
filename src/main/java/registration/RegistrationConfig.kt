package registration

import com.zennetec.adaptive_auth.AdaptiveAuthDelegates

/**
 * What the host app hands the device-registration component when it builds it: the adaptive-auth
 * delegates (the device description among them), the app id that names this app's registration
 * caches, and the settings of the registration REST client.
 */
interface RegistrationConfig : AdaptiveAuthDelegates {
    val appId: String

    val clientConfig: ClientConfig
}

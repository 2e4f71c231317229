package app.network2

import com.zennetec.sdk.rest.responces.PreAuthResponse
import k70.f_2
import k70.i
import k70.t_2
import k70.y_2

/**
 * Callers can override the property list; the default asks for two comma-separated properties.
 */
interface PreAuthService {

    /**
     * Requests the pre-auth information of an instance.
     *
     * @param url preauth url
     * @param networkToken token that identifies the device
     * @param snMobileProperties mobile properties requested from the instance
     */
    @f_2
    suspend fun getSupportedClients(
            @y_2 url: String,
            @i("glide_tdn_tkn") networkToken: String,
            @t_2("sn_mobile_properties") snMobileProperties: String = "preLoginLandingPage,preventAppKillOnAuth"
    ): PreAuthResponse
}

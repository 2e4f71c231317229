package app.network2

import com.zennetec.sdk.rest.responces.PreAuthResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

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
    @GET
    suspend fun getSupportedClients(
            @Url url: String,
            @Header("glide_tdn_tkn") networkToken: String?,
            @Query("sn_mobile_properties") snMobileProperties: String = "preLoginLandingPage,preventAppKillOnAuth"
    ): PreAuthResponse
}

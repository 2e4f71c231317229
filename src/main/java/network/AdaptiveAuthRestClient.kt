package network

import com.google.gson.annotations.SerializedName
import device.DeviceInfo
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The device trust (adaptive authentication) calls to an instance: registering this device with the
 * network token built from the one-time secret of the registration QR code.
 *
 * The registration path is not named anywhere in the app's code; [REGISTER_PATH] is this
 * client's choice, and the instance stand-in (stubs/instance) does not serve it.
 */
class AdaptiveAuthRestClient(
    private val retrofitBuilder: Retrofit.Builder,
    private val deviceInfo: DeviceInfo,
) {
    private interface Api {
        @POST
        suspend fun registerDevice(
            @Url url: String,
            @Header("glide_tdn_tkn") networkToken: String,
            @Body deviceInfo: DeviceInfo,
        ): RegistrationResponse
    }

    private class RegistrationResponse(
        @SerializedName("device_secret") val deviceSecret: String?,
    )

    /** Registers the device at [environmentUrl] and returns the device secret the instance issues. */
    suspend fun registerDevice(environmentUrl: String, networkToken: String): String {
        val api = retrofitBuilder.baseUrl(environmentUrl.trimEnd('/') + "/").build().create(Api::class.java)
        val response = api.registerDevice("${environmentUrl.trimEnd('/')}/$REGISTER_PATH", networkToken, deviceInfo)
        return response.deviceSecret ?: throw IllegalStateException("Device registration returned no device secret")
    }

    private companion object {
        const val REGISTER_PATH = "api/now/mobile/device_trust/register"
    }
}

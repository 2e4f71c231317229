/*
 * Decodes a deep link's "params" query parameter from base64 into UTF-8 JSON and maps it with Gson
 * onto DeepLinkParams, returning null instead of throwing when nothing usable is found.
 */
package app.deeplink

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.zennetec.mobilesky.deeplink.DeepLinkParams
import javax.inject.Inject

class DeepLinkParamsParser @Inject constructor(
    private val gson: Gson
) {

    /**
     * A null uri, an absent parameter, bad base64 or malformed JSON all end in the final return
     * null, either by skipping the branch or through the catch block.
     */
    fun parseParams(deepLinkUri: Uri?): DeepLinkParams? {
        if (deepLinkUri != null) {
            try {
                val encodedParams = deepLinkUri.getQueryParameter("params")
                if (encodedParams != null) {
                    val params = String(
                        bytes = Base64.decode(encodedParams, Base64.DEFAULT),
                        charset = Charsets.UTF_8
                    )
                    return gson.fromJson(params, DeepLinkParams::class.java)
                }
            } catch (exception: Exception) {
                // unparsable params are treated as missing
            }
        }
        return null
    }

    companion object
}

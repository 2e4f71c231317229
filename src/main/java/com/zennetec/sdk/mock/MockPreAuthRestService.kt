/*
 * Serves the pre-auth supported-clients call from a bundled JSON asset instead of the network. The
 * asset is parsed with the injected Gson.
 */
package com.zennetec.sdk.mock

import android.content.Context
import com.google.gson.Gson
import com.zennetec.sdk.rest.responces.PreAuthResponse
import com.zennetec.sdk.utils.JsonUtils
import app.network2.PreAuthService
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Type
import javax.inject.Inject

class MockPreAuthRestService @Inject constructor(
    private val gson: Gson,
    private val context: Context,
) : PreAuthService {

    // Load mock response from assets
    private fun <T> loadMockResponse(jsonFile: String, responseClass: Class<T>): T {
        return parseMockJson(jsonFile, responseClass)
    }

    /**
     * Reads assets/mocks/<jsonFile>.json, so "verify_instance_response" resolves to
     * mocks/verify_instance_response.json. A read failure is logged and rethrown as
     * RuntimeException.
     */
    private fun <T> parseMockJson(jsonFile: String, type: Type): T {
        return try {
            val mockResponseJson = JsonUtils.readAssetText(context, "mocks/$jsonFile.json")
            gson.fromJson(mockResponseJson, type)
        } catch (e: IOException) {
            Timber.e(e)
            throw RuntimeException(e)
        }
    }

    /**
     * All three arguments are ignored; every call returns the same parsed asset.
     */
    override suspend fun getSupportedClients(url: String, networkToken: String?, snMobileProperties: String): PreAuthResponse{
        return loadMockResponse(
            "verify_instance_response", PreAuthResponse::class.java
        )
    }

}

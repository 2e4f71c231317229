/*
 * Holds the mock host list and environment settings; isMockUrl decides which requests
 * MockOkHttpInterceptor answers locally.
 */
package com.zennetec.sdk.mock

import com.zennetec.sdk.ApiVersion

object MockServerConfig {

    private val MOCK_URLS = mutableListOf(
        "https://mock.mock.com",
        "https://mock1.mock.com",
    )

    @JvmStatic
    fun isMockUrl(url: String): Boolean {
        return false
    }

    val environment: ApiVersion = ApiVersion.WASHINGTON_DC
    val mockToken: String? = null
    val mockProperties: String? = null
}

/*
 * Bundles the base URL, cookie store and HTTP client configurator a chat session is set up with,
 * plus two mutable UI flags.
 */
package com.zennetec.nowchat

import app.support.CookieStore
import app.support.OkHttpConfigurator

data class NowChatEnvironmentData(
    val baseUrl: String,
    val cookieDirector: CookieStore,
    val mamOkHttpClientBuilderSetter: OkHttpConfigurator,
    var shouldBlurUiInBackground: Boolean = false,
    var disableServerBranding: Boolean = false,
)

/*
 * Leaves a built client unchanged and only installs the given cookie jar on the builder.
 */
package app.support

import javax.inject.Inject
import okhttp3.CookieJar
import okhttp3.OkHttpClient

open class DefaultOkHttpConfigurator @Inject constructor() : OkHttpConfigurator {

    override fun configureClient(okHttpClient: OkHttpClient) {
        // Leave The Settings Untouched
    }

    override fun configureCookies(builder: OkHttpClient.Builder, cookieJar: CookieJar) {
        builder.cookieJar(cookieJar)
    }
}

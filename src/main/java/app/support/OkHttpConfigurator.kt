package app.support

import okhttp3.CookieJar
import okhttp3.OkHttpClient

/** Provide access to additional configuration options for OKHTTP Client.
 *
 *  This allows the specification of additional configuration points for
 *  an OKHTTP Client after all other configuration steps have been completed.
 */
interface OkHttpConfigurator {
    /**
     * Runs after all other configuration steps, on the already built client.
     */
    fun configureClient(okHttpClient: OkHttpClient)

    /**
     * Called while the builder is still being configured, so the jar can still be applied.
     */
    fun configureCookies(builder: OkHttpClient.Builder, cookieJar: CookieJar)
}

/*
 * Declares the app-wide component: a Builder takes the Application and three handlers, build()
 * yields the component, and its getters hand out settings, policies, strings, the feature flag,
 * and mail, cookie, HTTP and URL helpers.
 */
package app.support

import android.app.Application
import service.AuthHost
import service.Callback
import service.FirebasePropertyHandler
import service.IntentReceiver
import service.Marker

interface AppComponent {

    companion object {
        /**
         * Must be assigned before it is read; reading it unassigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var globalComponent: AppComponent
    }

    /**
     * Each setter returns the Builder so calls chain up to build().
     */
    interface Builder {
        fun application(application: Application): Builder
        fun withMamPolicyUpdateHandler(mamPolicyUpdateHandler: Callback): Builder
        fun withMamDataWipeHandler(mamDataWipeHandler: Marker): Builder
        fun withFirebasePropertyHandler(firebasePropertyHandler: FirebasePropertyHandler): Builder

        fun build(): AppComponent
    }

    fun getDataHandler(): IntentReceiver

    fun getAnalyticsHandler(): AuthHost
    fun getSettings(): AppSettings

    // Collection Policy Wrapper
    fun getCollectionPolicy(): CollectionPolicy

    // String Source Wrapper
    fun getStringSource(): StringSource

    fun getFeatureFlag(): FeatureFlag
    fun getEmailSender(): MailSender
    fun getCookieStore(): CookieStore
    fun getOkHttpConfigurator(): OkHttpConfigurator
    fun getUrlOpener(): UrlOpener
}

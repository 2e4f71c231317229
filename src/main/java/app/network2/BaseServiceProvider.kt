package app.network2

import com.google.gson.Gson
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.SessionComponent

abstract class BaseServiceProvider<T>(
        private val environment: SessionComponent,
        private val gson: Gson,
        protected val performanceTracker: AnalyticsTracker?
) : oy.b<T> {

    /**
     * Instance URL is read on each build, so a session URL change takes effect for newly provided
     * services.
     */
    fun buildRetrofit(okHttpClient: z20.a0_2): g70.x = g70.x.b()
        .c(environment.instanceUrl)
        .b(i70.a_2.g(gson))
        .a(h70.g_2.d())
        .g(okHttpClient)
        .e()

    /**
     * Whether the created services are wrapped with performance tracing.
     */
    fun isTrackingEnabled(): Boolean = true
}

/*
 * Base for injected service providers: subclasses pass their own OkHttp client to buildRetrofit
 * and implement get().
 */
package app.network2

import com.google.gson.Gson
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.ChatSession

abstract class BaseServiceProvider<T>(
        private val environment: ChatSession,
        private val gson: Gson,
        protected val performanceTracker: AnalyticsTracker?
) : javax.inject.Provider<T> {

    /**
     * Every Retrofit built here shares the session's instance URL, the injected Gson converter and
     * RxJava 3 call adapters, so relative endpoint paths resolve against that URL.
     */
    fun buildRetrofit(okHttpClient: okhttp3.OkHttpClient): retrofit2.Retrofit = retrofit2.Retrofit.Builder()
        .baseUrl(environment.instanceUrl)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
        .client(okHttpClient)
        .build()

    /**
     * Whether the created services are wrapped with performance tracing.
     */
    fun isTrackingEnabled(): Boolean = true
}

/*
 * Sets the source header on every request, extending its value with scope headers built for the
 * app scope that matches the request URL. The scope resolver is fetched from its provider on each
 * request rather than held. applyApiVersion forwards a non-null version to the shared header
 * helper.
 */
package app.network2

import android.content.Context
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.analytics.AppScopeResolver
import com.zennetec.sdk.rest.responces.AppScopeInfo
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response

class ScopeHeaderInterceptor @Inject constructor(
    private val transactionSourceHelper: TransactionSourceHeaders,
    private val appScopeInfoProvider: Provider<AppScopeResolver>
) : Interceptor {
    private fun appendScopes(headerValue: String, appScopeInfo: AppScopeInfo): String {
        // For example, a header value "x" with built scopes ["a", "b"] becomes "x, a, b".
        return headerValue + ", " + transactionSourceHelper.buildScopeHeaders(
            appScopeInfo
        ).joinToString(", ")
    }

    private fun resolveScopeHeader(url: String, headerValue: String): String {
        val appScopeResolver = appScopeInfoProvider.get()
        val appScopeInfo = appScopeResolver.findByUrl(url)
        // When no app scope matches the URL, the header value is left unchanged.
        return appScopeInfo?.let { appendScopes(headerValue, it) } ?: headerValue
    }

    fun applyApiVersion(apiVersion: ApiVersion?, context: Context) {
        apiVersion?.let { apis ->
            transactionSourceHelper.updateApiVersion(apis, context)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        val updatedValue = resolveScopeHeader(url, transactionSourceHelper.sourceHeader)
        return chain.proceed(
            chain.request().newBuilder()
                .header(transactionSourceHelper.sourceHeaderName, updatedValue).build()
        )
    }
}

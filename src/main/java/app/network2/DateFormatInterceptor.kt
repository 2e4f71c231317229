package app.network2

import okhttp3.Response
import okhttp3.Interceptor

/**
 * Adds the "Date-Format-Type" header with the "Epoch" value to every request.
 */
class DateFormatInterceptor @javax.inject.Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Overwrites any existing Date-Format-Type header instead of adding a second one.
        val request = chain.request()
                .newBuilder()
                .header("Date-Format-Type", "Epoch")
                .build()
        return chain.proceed(request)
    }
}

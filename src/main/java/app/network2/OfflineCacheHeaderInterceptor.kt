package app.network2

import com.zennetec.sdk.SessionComponent
import z20.e0_2
import z20.w_2

class OfflineCacheHeaderInterceptor @oy.a_2 constructor(private val environment: SessionComponent) : w_2 {
    /**
     * Header value is the string "true" or "false", re-read from the environment on every request.
     */
    override fun intercept(chain: w_2.a_2): e0_2 {
        val request = chain.o().i()
            .g("Offline-Cache-Available", environment.isOfflineEnabled().toString())
            .b()
        return chain.a(request)
    }
}

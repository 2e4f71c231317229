package network

import com.zennetec.sdk.ChatSession
import io.reactivex.rxjava3.core.Completable
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import javax.inject.Inject

/**
 * Revokes OAuth tokens of one instance at its revocation endpoint (oauth_revoke_token.do, next to
 * the oauth_auth.do / oauth_token.do endpoints of AuthEndpointProvider), as AuthenticationManager
 * does for each token on logout.
 */
class DebugPreferences @Inject constructor(
    private val environment: ChatSession,
    private val okHttpClient: OkHttpClient,
) {
    /** Posts the token as a form (token=...); completes on a 2xx answer, fails otherwise. */
    fun revoke(token: String): Completable = Completable.fromAction {
        val url = environment.instanceUrl.toHttpUrl().newBuilder().encodedPath("/oauth_revoke_token.do").build()
        val request = Request.Builder().url(url).post(FormBody.Builder().add("token", token).build()).build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Token revocation failed: HTTP ${response.code}")
        }
    }
}

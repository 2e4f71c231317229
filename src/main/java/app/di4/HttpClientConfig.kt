/*
 * Assembles OkHttp client builders with a fixed 35-second connect timeout, a caller-supplied read
 * and write timeout (60 seconds from getDefaultHttpTimeout), optional TLS connection specs, a
 * proxy socket factory and a chain of header and token interceptors. getConnectionSpecs yields a
 * spec suited to the restricted-spec argument. Interceptors run in the order added, so one
 * appended through addTransactionSourceInterceptor after createHttpClientBuilder runs after the
 * four added there.
 */
package app.di4

import app.auth.device.NetworkTokenInterceptor
import app.network2.AuthHeaderInterceptor
import app.network2.DateFormatInterceptor
import app.network2.ScopeHeaderInterceptor
import app.network2.UserAgentInterceptor
import okhttp3.OkHttpClient as HttpClient
import okhttp3.CipherSuite as TlsCipher
import okhttp3.ConnectionSpec as TlsConnectionSpec
import okhttp3.TlsVersion as TlsProtocol
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

class HttpClientConfig {
  companion object {
    private const val HTTP_TIMEOUT_SECONDS = 60L
  }

  fun addTransactionSourceInterceptor(
    builder: HttpClient.Builder,
    transactionSourceInterceptor: ScopeHeaderInterceptor
  ): HttpClient.Builder {
    // Mutates the builder it was given and returns that same instance, so the call can be chained.
    builder.addInterceptor(transactionSourceInterceptor)
    return builder
  }

  fun createHttpClientBuilder(
    defaultHttpTimeout: Long,
    userAgentInterceptor: UserAgentInterceptor,
    clientTypeInterceptor: AuthHeaderInterceptor,
    dateFormatTypeInterceptor: DateFormatInterceptor,
    proxySocketFactory: SocketFactory,
    restrictedCipherSuiteConnectionSpec: List<TlsConnectionSpec>?,
    networkTokenInterceptor: NetworkTokenInterceptor
  ): HttpClient.Builder {
    return HttpClient.Builder().apply {
      connectTimeout(35L, TimeUnit.SECONDS)
      readTimeout(defaultHttpTimeout, TimeUnit.SECONDS)
      writeTimeout(defaultHttpTimeout, TimeUnit.SECONDS)

      // When null, OkHttp's default connection specs stay in place.
      restrictedCipherSuiteConnectionSpec?.let {
        connectionSpecs(it)
      }

      // Each request passes through these interceptors in this order before
      // networkTokenInterceptor sees it.
      addInterceptor(userAgentInterceptor)
      addInterceptor(clientTypeInterceptor)
      addInterceptor(dateFormatTypeInterceptor)
      addInterceptor(networkTokenInterceptor)
      socketFactory(proxySocketFactory)
    }
  }

  /**
   * Pins TLS 1.2 and four ECDHE AES-GCM suites, so a server offering only other versions or suites
   * fails the handshake.
   */
  fun getConnectionSpecs(): List<TlsConnectionSpec> {
    return listOf(
      TlsConnectionSpec.Builder(TlsConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsProtocol.TLS_1_2)
        .cipherSuites(
          TlsCipher.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
          TlsCipher.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
          TlsCipher.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
          TlsCipher.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384
        )
        .build()
    )
  }

  fun getDefaultHttpTimeout(): Long {
    return HTTP_TIMEOUT_SECONDS
  }
}

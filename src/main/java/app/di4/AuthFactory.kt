/*
 * Builds AppAuth objects that share the browser matcher from RequestConfig: an
 * AuthorizationService wired to the given connection builder, and a lookup for an installed
 * browser that matches.
 */
package app.di4

import android.content.Context
import com.zennetec.sdk.auth.RequestConfig
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.connectivity.ConnectionBuilder

class AuthFactory {
  fun createAuthService(
    context: Context,
    browserMatcherProvider: RequestConfig,
    connectionBuilder: ConnectionBuilder,
  ): AuthorizationService? {
    val configuration =
      AppAuthConfiguration.Builder()
        .setConnectionBuilder(connectionBuilder)
        .setBrowserMatcher(browserMatcherProvider.getBrowserMatcher())
        .build()

    // A NullPointerException while constructing the service becomes a null result, so callers must
    // handle a missing service.
    return try {
      AuthorizationService(context, configuration)
    } catch (e: NullPointerException) {
      null
    }
  }

  fun createBrowserSelector(
    context: Context,
    browserMatcherProvider: RequestConfig,
  ): BrowserDescriptor? {
    // Returns null when no installed browser satisfies the matcher.
    return BrowserSelector.select(context, browserMatcherProvider.getBrowserMatcher())
  }
}

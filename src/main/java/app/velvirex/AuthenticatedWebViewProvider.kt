/*
 * Creates a new AuthenticatedWebView for the injected activity on every get() call; nothing is
 * cached.
 */
package app.velvirex

import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView
import javax.inject.Inject
import javax.inject.Provider

class AuthenticatedWebViewProvider @Inject constructor(private val appCompatActivity: AppCompatActivity) :
    Provider<AuthenticatedWebView> {
    override fun get(): AuthenticatedWebView {
        return AuthenticatedWebView(appCompatActivity)
    }
}

/*
 * Routes a tapped link to the dialer, the email app, an app that claims the URL, an invalid-URL
 * alert, the deep link screen or the external browser, and reports the outcome as a
 * LinkHandlingResult in a Single. All three public entry points go through handleUrlModel, which
 * defers resolveUrl so the checks and their side effects run at subscription. resolveUrl runs the
 * prefix and app checks in order, then asks DeepLinkHandler2 to resolve the URI. An empty
 * resolution falls back to rules based on path, host and the login flag. loginFlowPending, set
 * through setLoginFlowPending, changes which of these cases return a result unhandled to the
 * subscriber. The remaining helpers match hosts for pre-login redirects and decide whether
 * environment URLs stay in the app.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.net.Uri
import app.support.CustomTabsOptions
import app.support.MailSender
import app.support.UrlOpener
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity
import com.zennetec.sdk.auth.RequestConfig
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.UrlHelper
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider
import app.deeplink.DeepLinkHandler2
import app.deeplink.MobileDeepLink

/**
 * Handles link clicks: dialer, email, deep links and the external browser.
 */
class DeepLinkHandler @Inject constructor(
    private val externalBrowserManager: UrlOpener,
    private val externalEmailManager: MailSender,
    private val deepLinkAppHandler: DeepLinkRouter,
    private val customTabsOptions: Provider<CustomTabsOptions>,
    private val linkManagerAlertHandler: AppAlertDialogs,
    private val deepLinkParser: DeepLinkHandler2,
    private val urlUtils: UrlHelper,
    private val intentFactory: IntentFactory,
    private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val browserMatcherProvider: Provider<RequestConfig>
) {
    /**
     * Result of attempting to handle a link. Contains whether the link was handled,
     * the resolved MobileDeepLink if any, and an external link if any.
     */
    data class LinkHandlingResult(
        val isHandled: Boolean,
        val mobileDeepLink: MobileDeepLink? = null,
        val isMobileDeepLink: Boolean = mobileDeepLink != null,
        val externalLink: ExternalLink? = null
    )

    /**
     * Produced only when no deep link resolves, the host differs from the environment and a login
     * flow is pending. The subscriber is left to open the URL.
     */
    data class ExternalLink(val url: String)

    companion object {
        /**
         * Matched as path suffixes, ignoring case. Only used when no deep link resolves, and such
         * URLs open in the browser with custom tabs bypassed.
         */
        private val ALLOWED_PATHS = listOf("sn_kg_msft_login.do")
    }

    /**
     * Read when resolveUrl runs, so the value at subscription time is the one that counts.
     */
    private var loginFlowPending: Boolean = false

    private fun resolveUrl(urlModel: UrlModel, context: Context): Single<LinkHandlingResult> {
        val url = urlModel.fullUrl
        return when {
            // The tel: and mailto: prefixes are checked first and are case-sensitive. For those
            // URLs, handleUrl and the validity check are never reached.
            url.startsWith("tel:") -> {
                deepLinkAppHandler.openDialer(context, url)
                Single.just(LinkHandlingResult(isHandled = true))
            }

            url.startsWith("mailto:") -> {
                externalEmailManager.sendEmail(
                    context,
                    url,
                    null,
                    null,
                    null,
                    com.zennetec.lang.R.string.common_err_no_app_for_action,
                    com.zennetec.lang.R.string.common_chooser_title_universal
                )
                Single.just(LinkHandlingResult(isHandled = true))
            }

            // Check if external app can handle the link
            deepLinkAppHandler.handleUrl(context, url) -> {
                Single.just(LinkHandlingResult(isHandled = true))
            }

            // Show alert for invalid links
            !urlModel.isValidUrl() -> {
                linkManagerAlertHandler.showInvalidUrlAlert(context)
                Single.just(LinkHandlingResult(isHandled = true))
            }

            else -> deepLinkParser.resolveDeepLink(urlModel.uri)
                .map { deepLink ->
                    with(deepLink) {
                        // A Firebase link without a custom scheme match opens the factory intent.
                        // A link that is neither opens MobileDeepLinkActivity. A custom scheme
                        // match on the environment host with no pending login goes back unhandled
                        // with the deep link. Everything else opens MobileDeepLinkActivity.
                        when {
                            isFirebaseLink && !isCustomSchemeMatch -> {
                                context.startActivity(intentFactory.createIntent(url))
                                LinkHandlingResult(isHandled = true)
                            }

                            !isFirebaseLink && !isCustomSchemeMatch -> {
                                val webLinkIntent = Uri.parse(url)
                                MobileDeepLinkActivity.start(context, webLinkIntent)
                                LinkHandlingResult(isHandled = true)
                            }

                            !loginFlowPending && urlModel.isUrlHostSameAsEnvironment() -> {
                                // isMobileDeepLink defaults to true here because mobileDeepLink is
                                // non-null.
                                LinkHandlingResult(isHandled = false, mobileDeepLink = this)
                            }

                            else -> {
                                val webLinkIntent = Uri.parse(url)
                                MobileDeepLinkActivity.start(context, webLinkIntent)
                                LinkHandlingResult(isHandled = true)
                            }
                        }
                    }
                }
                .toSingle()
                .onErrorResumeNext { throwable ->
                    when (throwable) {
                        is NoSuchElementException -> {
                            // A null path becomes an empty string, which ends with no allowed
                            // path.
                            val urlPath = Uri.parse(url).path ?: ""
                            if (ALLOWED_PATHS.any { urlPath.endsWith(it, ignoreCase = true) }) {
                                openInBrowser(
                                    context,
                                    url,
                                    bypassCustomTabs = true
                                )
                                Single.just(LinkHandlingResult(isHandled = true))
                            } else if (urlModel.isUrlHostSameAsEnvironment()) {
                                Single.just(LinkHandlingResult(isHandled = false))
                            } else if (loginFlowPending) {
                                Single.just(
                                    LinkHandlingResult(
                                        isHandled = false,
                                        externalLink = ExternalLink(url)
                                    )
                                )
                            } else {
                                // Open in browser
                                openInBrowser(context, url)
                                Single.just(LinkHandlingResult(isHandled = true))
                            }
                        }

                        else -> {
                            Single.error(throwable)
                        }
                    }
                }
        }
    }


    /**
     * Entry point for URI
     */
    fun handleUri(context: Context, uri: Uri): Single<LinkHandlingResult> {
        return handleUrlModel(context, UrlModel(uri.toString()))
    }

    /**
     * Entry point for urlModel
     */
    fun handleUrlModel(context: Context, urlModel: UrlModel): Single<LinkHandlingResult> {
        // Deferral means nothing, not even the dialer or alerts, happens until subscription. Each
        // subscription runs resolveUrl again.
        return Single.defer { resolveUrl(urlModel, context) }
    }

    /**
     * Entry point for url string.
     */
    fun handleUrl(context: Context, url: String): Single<LinkHandlingResult> {
        return handleUrlModel(context, UrlModel(url))
    }

    /**
     * Whether the url is a deeplink.
     */
    fun isMobileDeepLink(url: String): Boolean {
        // This uses canHandleDeepLink, while shouldOpenInApp and isPreLoginRedirect use
        // isValidDeepLink.
        val uri = Uri.parse(url)
        return deepLinkParser.canHandleDeepLink(uri)
    }

    /**
     * Opens the url in an external browser.
     */
    fun openExternally(context: Context, fullUrl: String) {
        openInBrowser(context, fullUrl)
    }

    /**
     * handleAppLinkWithIntent falls back to false when server properties are null. The browser
     * package comes from RequestConfig.resolveBaseUrl.
     */
    fun openInBrowser(context: Context, fullUrl: String, bypassCustomTabs: Boolean = false) {
        externalBrowserManager.openInExternalBrowser(
            context = context,
            customTabsOptions = customTabsOptions.get(),
            url = fullUrl,
            errorString = com.zennetec.sdk.R.string.deep_link_err_open_url,
            handleAppLinkWithIntent = serverPropertiesRepo.get()?.isHandleAppLinkWithIntent
                ?: false,
            externalBrowserPackageName = browserMatcherProvider.get().resolveBaseUrl(),
            bypassCustomTabs = bypassCustomTabs
        )
    }

    fun setLoginFlowPending(loginFlowPending: Boolean) {
        this.loginFlowPending = loginFlowPending
    }

    fun shouldOpenInApp(url: String): Boolean {
        // True only for environment URLs that are not valid deep links.
        return urlUtils.isSameAsEnvironment(url) && !deepLinkParser.isValidDeepLink(Uri.parse(url))
    }

    fun isPreLoginRedirect(requestedUrl: String?, preLoginUrlHost: String?): Boolean {
        with(Uri.parse(requestedUrl)) {
            val hasBaseHost = hostsMatch(preLoginUrlHost, host)
            // Redirects may move between the pre-login host, its subdomains and the platform hosts.
            return (preLoginUrlHost == host || host.isPlatformHost() || hasBaseHost) && !deepLinkParser.isValidDeepLink(
                Uri.parse(requestedUrl)
            )
        }
    }

    private fun hostsMatch(preLoginUrlHost: String?, requestedUrlHost: String?): Boolean {
        if (preLoginUrlHost != null && requestedUrlHost != null) {
            // The leading dot in the suffix means "badexample.com" does not match "example.com".
            return requestedUrlHost.equals(preLoginUrlHost, ignoreCase = true) ||
                requestedUrlHost.endsWith(".$preLoginUrlHost", ignoreCase = true)
        }
        return false
    }

    private fun String?.isPlatformHost(): Boolean {
        // A host matches when it ends with either suffix, including the dot and ignoring case, so
        // a bare domain without a subdomain does not match. A null host gives false.
        val domains = listOf(".vendor-cloud.example", ".vendorcloud.example")
        return domains.any { domain ->
            this?.endsWith(domain, ignoreCase = true) == true && this != domain.substring(1)
        }
    }

}

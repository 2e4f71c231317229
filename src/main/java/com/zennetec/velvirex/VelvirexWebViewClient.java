/*
 * Web view client that counts page loads to tell the controller when the first full load ends and
 * which finished page is the initial one. It also checks URLs for authentication trouble unless
 * setPreLogin has marked the session as pre-login. Requests and navigations go straight to
 * ServicePortalReAuthManager along with a map of URLs that failed before. HTTP errors go there
 * only when their host matches the environment URL. An AuthLoop result records the URL, and
 * AuthNeedsInvalidation records it and calls the InvalidAuthHandler, while history updates drive
 * back-button visibility through BackButtonVisibilityHandler.
 */
package com.zennetec.velvirex;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.auth.device.WebViewClientNetworkTokenHandler;
import app.di.auth.NetworkTokenWebViewClient;

import timber.log.Timber;

import javax.inject.Inject;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class VelvirexWebViewClient extends NetworkTokenWebViewClient {
    /**
     * Counts navigations seen by shouldOverrideUrlLoading outside pre-login; onPageFinished weighs
     * it against the start and finish counters to decide when loading has ended.
     */
    private int counterOverLoad;
    private int counterStarted;
    /**
     * Off by default, so history updates leave the back button alone until the setter enables
     * them.
     */
    private boolean doUpdateVisitedHistoryEnabled = false;
    private WebviewViewController webviewViewController;
    private String environmentUrl;
    private InvalidAuthHandler invalidAuthHandler;
    private BackButtonVisibilityHandler backButtonVisibilityHandler;
    private ServicePortalReAuthManager servicePortalReAuthManager;
    /**
     * Maps each URL to the time of its latest auth failure. It is written from
     * shouldInterceptRequest, which WebView calls on a background thread, as well as from
     * main-thread callbacks, and the concurrent map tolerates that.
     */
    private Map<String, Date> authFailedUrls = new ConcurrentHashMap<>();
    private int counterFinish = 0;
    /**
     * Stays null until a finished load balances the counters and the controller returns a non-null
     * value for it.
     */
    private String initialUrl;
    private boolean isPreLogin = false;

    @Inject
    public VelvirexWebViewClient(WebviewViewController webviewViewController,
                                 InvalidAuthHandler invalidAuthHandler,
                                 BackButtonVisibilityHandler backButtonVisibilityHandler,
                                 WebViewClientNetworkTokenHandler tokenHandler,
                                 ServicePortalReAuthManager servicePortalReAuthManager) {
        super(tokenHandler);
        this.webviewViewController = webviewViewController;
        this.invalidAuthHandler = invalidAuthHandler;
        this.backButtonVisibilityHandler = backButtonVisibilityHandler;
        this.servicePortalReAuthManager = servicePortalReAuthManager;
    }

    private String getEnvironmentUrl() {
        return environmentUrl;
    }

    private boolean hostsMatch(String urlA, String urlB) {
        if (urlA == null || urlB == null) return false;
        String hostUrlA = Uri.parse(urlA).getHost();
        String hostUrlB = Uri.parse(urlB).getHost();
        return hostUrlA != null && hostUrlA.equalsIgnoreCase(hostUrlB);
    }

    private void storeAuthFailedUrl(String urlKey) {
        authFailedUrls.put(urlKey, new Date());
        // Limits growth by clearing every entry once more than 100 URLs are held, so the 101st
        // stored failure empties the map, that URL included.
        if (authFailedUrls.size() > 100) {
            authFailedUrls.clear();
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
        super.doUpdateVisitedHistory(webView, s, b);
        backButtonVisibilityHandler.onVisitedHistoryUpdated();
        if (doUpdateVisitedHistoryEnabled) {
            // Shows the button only when the handler has not hidden it and the web view has a page
            // to go back to; in every other case it hides it.
            if (!backButtonVisibilityHandler.isBackButtonHidden() && webView.canGoBack()) {
                backButtonVisibilityHandler.webviewClientShowBackButton();
            } else {
                backButtonVisibilityHandler.webviewClientHideBackButton();
            }

            // The reset runs after every show-or-hide decision made while updates are enabled.
            backButtonVisibilityHandler.resetBackButtonState();
        }
    }

    public boolean isPreLogin() {
        return isPreLogin;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        webviewViewController.pageLoadingFinished();

        // Incremented before the balance check, so the page finishing now is already counted.
        counterFinish++;
        // Loading counts as ended once the finished, started and overridden page counts balance out
        boolean loadingEnded = (counterFinish == counterStarted + counterOverLoad
            || counterStarted == counterFinish + counterOverLoad);

        // The initial page is taken only once loading has ended; for example 2 starts, 1 override
        // and 3 finishes give 3 == 2 + 1, and 3 starts, 1 override and 2 finishes satisfy the
        // second form. Before that, each finish takes the else branch, where a null initialUrl
        // matches only a null page URL.
        if (initialUrl == null && loadingEnded) {
            initialUrl = webviewViewController.isFavoritePageFinish(webView.getUrl());
        } else {
            // webView.getUrl() may return null, which is compared null-safely here.
            if (Objects.equals(webView.getUrl(), initialUrl)) {
                webviewViewController.isFavoritePageFinish(webView.getUrl());
            } else {
                // Pages other than the initial one are reported to the controller as null.
                webviewViewController.isFavoritePageFinish(null);
            }
        }

        // The base class runs last, after the controller has been told the page finished.
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every start counts, pre-login included, while overrides count only outside pre-login.
        counterStarted++;
        webviewViewController.initializePage(url);
        webviewViewController.pageLoadingStarted(true, url);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        // Before login, or when the request has no URL, an HTTP error starts no auth check.
        if (request.getUrl() == null || isPreLogin()) {
            return;
        }

        String urlCheck = request.getUrl().toString();

        // An error from any other host never starts re-auth.
        if (!hostsMatch(urlCheck, getEnvironmentUrl())) {
            Timber.d("Error from different host: request url = %s - not initiating re-auth", urlCheck);
            return;
        }

        // This overload also hands over the error response; any result other than the two cases
        // below changes nothing.
        switch (servicePortalReAuthManager.reAuthNeeded(errorResponse, urlCheck.toString(), authFailedUrls)) {
            case AuthLoop:
                storeAuthFailedUrl(urlCheck);
                break;
            case AuthNeedsInvalidation:
                storeAuthFailedUrl(urlCheck);
                invalidAuthHandler.authInvalidCallback();
                break;
        }
    }

    public void setDoUpdateVisitedHistoryEnabled(boolean doUpdateVisitedHistoryEnabled) {
        this.doUpdateVisitedHistoryEnabled = doUpdateVisitedHistoryEnabled;
    }

    public void setEnvironmentUrl(String environmentUrl) {
        this.environmentUrl = environmentUrl;
    }

    public void setPreLogin(boolean preLogin) {
        isPreLogin = preLogin;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        // Before login the request goes straight to the base class with no auth check.
        if (request.getUrl() == null || isPreLogin()) {
            return super.shouldInterceptRequest(view, request);
        }

        String urlCheck = request.getUrl().toString();

        switch (servicePortalReAuthManager.reAuthNeeded(urlCheck, authFailedUrls)) {
            // A loop records the URL and then falls into default, so the base class still handles
            // the request.
            case AuthLoop:
                storeAuthFailedUrl(urlCheck);
                // Fall into default
            default:
                return super.shouldInterceptRequest(view, request);
            // Returning null lets WebView load the request itself, bypassing the base class once
            // the handler has been told auth is invalid.
            case AuthNeedsInvalidation:
                storeAuthFailedUrl(urlCheck);
                invalidAuthHandler.authInvalidCallback();
                return null;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        // Pre-login navigations skip both the counter and the auth check and go straight to the
        // controller test.
        if (!isPreLogin()) {
            counterOverLoad++;
            if (request.getUrl() == null) {
                // Returning false lets WebView load the URL itself.
                return false;
            }

            String urlCheck = request.getUrl().toString();
            switch (servicePortalReAuthManager.reAuthNeeded(urlCheck, authFailedUrls)) {
                case AuthLoop:
                    storeAuthFailedUrl(urlCheck);
                    // A detected loop records the URL but still lets the load go ahead.
                    return false;
                case AuthNeedsInvalidation:
                    storeAuthFailedUrl(urlCheck);
                    invalidAuthHandler.authInvalidCallback();
                    // Returning true stops WebView from loading the URL after the handler has been
                    // told auth is invalid.
                    return true;
                default:
                    break;
            }
        }

        // A true result here passes the request to handleUrlOutsideCurrentWebView and keeps this
        // web view from loading it.
        if (webviewViewController.shouldLoadUrlIntoCurrentWebView(request)) {
            webviewViewController.handleUrlOutsideCurrentWebView(request);
            return true;
        }

        return super.shouldOverrideUrlLoading(view, request);
    }

    public interface WebviewViewController {
        void handleUrlOutsideCurrentWebView(WebResourceRequest request);

        void initializePage(String url);

        /**
         * Receives the finished page URL or null; only the value it returns once the first load
         * ends is stored as initialUrl.
         */
        String isFavoritePageFinish(String url);

        void pageLoadingFinished();

        void pageLoadingStarted(boolean show, String newUrl);

        boolean shouldLoadUrlIntoCurrentWebView(WebResourceRequest request);
    }

    /**
     * Called whenever ServicePortalReAuthManager reports AuthNeedsInvalidation in any of the three
     * checks, including from shouldInterceptRequest on a background thread.
     */
    public interface InvalidAuthHandler {
        void authInvalidCallback();
    }

    public interface BackButtonVisibilityHandler {
        boolean isBackButtonHidden();

        void webviewClientShowBackButton();

        void webviewClientHideBackButton();

        void resetBackButtonState();

        /** Called on every history update, whether or not the back-button updates are enabled. */
        void onVisitedHistoryUpdated();
    }
}

/*
 * Holds the chat session, the REST client, the crash logger and the delegate factory that the
 * app's WebView clients share; all four come in once through the constructor and stay in final
 * fields for the object's lifetime.
 */
package webviewclient;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.RestClient;

import app.telemetry.CrashlyticsLogger;
import webview.WebViewClientDelegates;
import webview.WebViewDelegateFactory;

/** The session-bound helpers shared by the app's WebView clients. */
public class WebViewClientDelegatesImpl implements WebViewClientDelegates {

    private final ChatSession sdkSession;
    private final RestClient sessionManager;
    private final CrashlyticsLogger crashlytics;
    private final WebViewDelegateFactory delegateFactory;

    /**
     * Stores each argument as given, with no null checks.
     */
    public WebViewClientDelegatesImpl(ChatSession sdkSession, RestClient sessionManager,
                                      CrashlyticsLogger crashlytics, WebViewDelegateFactory delegateFactory) {
        this.sdkSession = sdkSession;
        this.sessionManager = sessionManager;
        this.crashlytics = crashlytics;
        this.delegateFactory = delegateFactory;
    }
}

/*
 * Cookie jar for HttpRequester that combines cookies from the app-wide AnalyticsSdk.cookieJar,
 * when one is set, with cookies kept in HttpRequester's static fields. For a request it returns
 * the delegate's cookies first, then stored response cookies, then the token cookie, the last two
 * filtered by expiry and URL match. Saving forwards to the delegate, then replaces the stored list
 * and picks out the token.
 */
package com.zennetec.analytics.valk.layers.network;

import java.util.ArrayList;
import java.util.List;

import com.zennetec.analytics.valk.AnalyticsSdk;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

final class SessionCookieJar implements CookieJar {
    final HttpRequester owner;
    private final CookieJar delegate;

    SessionCookieJar(HttpRequester owner) {
        this.owner = owner;
        // Read once here, so a cookie jar assigned to AnalyticsSdk later is not used by this
        // instance.
        this.delegate = AnalyticsSdk.cookieJar;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> fromDelegate = new ArrayList<>();
        if (delegate != null) {
            fromDelegate.addAll(delegate.loadForRequest(url));
        }
        if (HttpRequester.cookies != null) {
            for (Cookie cookie : HttpRequester.cookies) {
                if (isSentTo(cookie, url)) {
                    fromDelegate.add(cookie);
                }
            }
        }
        Cookie token = HttpRequester.tokenCookie;
        if (token != null && isSentTo(token, url)) {
            fromDelegate.add(token);
        }
        return fromDelegate;
    }

    /** okhttp's own domain, path and secure-flag match, for a cookie that has not expired. */
    private static boolean isSentTo(Cookie cookie, HttpUrl url) {
        // expiresAt is in epoch milliseconds, so a cookie expiring at exactly the current
        // millisecond is no longer sent.
        return cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (delegate != null) {
            delegate.saveFromResponse(url, cookies);
        }
        // The previous list is dropped, not merged, so only the latest response's cookies remain.
        HttpRequester.cookies = new ArrayList<>(cookies);
        // search for the token
        for (Cookie cookie : cookies) {
            // When one response holds several such cookies the last one wins; a response without
            // one leaves the earlier token in place.
            if ("UX-Token".equals(cookie.name())) {
                HttpRequester.tokenCookie = cookie;
            }
        }
    }
}

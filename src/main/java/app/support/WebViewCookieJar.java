/*
 * OkHttp CookieJar that reads cookies only from its delegate but writes each received cookie both
 * to the delegate and to the Android WebView CookieManager. This keeps WebView sessions in step
 * with cookies set on HTTP calls.
 */
package app.support;

import android.webkit.CookieManager;

import java.util.Collections;
import java.util.List;

public class WebViewCookieJar implements okhttp3.CookieJar {

    private okhttp3.CookieJar delegate;

    public WebViewCookieJar(okhttp3.CookieJar delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
        return delegate.loadForRequest(url);
    }

    @Override
    public void saveFromResponse(okhttp3.HttpUrl url, List<okhttp3.Cookie> cookies) {
        for (okhttp3.Cookie cookie : cookies) {
            // Cookies are saved one at a time, each paired with a matching WebView write, under
            // the full request URL string.
            delegate.saveFromResponse(url, Collections.singletonList(cookie));
            CookieManager.getInstance().setCookie(url.toString(), cookie.toString());
        }
    }
}

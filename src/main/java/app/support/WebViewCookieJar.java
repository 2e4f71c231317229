package app.support;

import android.webkit.CookieManager;

import java.util.Collections;
import java.util.List;

public class WebViewCookieJar implements z20.n {

    private z20.n delegate;

    public WebViewCookieJar(z20.n delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<z20.m> loadForRequest(z20.v url) {
        return delegate.loadForRequest(url);
    }

    /**
     * Each element is forwarded singly, then mirrored into the WebView CookieManager under the
     * URL's string form; an empty list does nothing.
     */
    @Override
    public void saveFromResponse(z20.v url, List<z20.m> cookies) {
        for (z20.m cookie : cookies) {
            delegate.saveFromResponse(url, Collections.singletonList(cookie));
            CookieManager.getInstance().setCookie(url.toString(), cookie.toString());
        }
    }
}

/*
 * Builds WebViewMarkwonPlugin objects for the dependency graph from a WebViewLinkResolver, which
 * is read from its provider on each get() call. The plugin it produces is what MarkdownUtils's
 * constructor takes, so this factory sits between the link resolver and the markdown utilities.
 */
package com.zennetec.nowchat.utilities;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebViewMarkwonPlugin_Factory implements Factory<WebViewMarkwonPlugin> {
    private final Provider<WebViewLinkResolver> webViewLinkResolverProvider;

    public WebViewMarkwonPlugin_Factory(Provider<WebViewLinkResolver> webViewLinkResolverProvider) {
        this.webViewLinkResolverProvider = webViewLinkResolverProvider;
    }

    @Override
    public WebViewMarkwonPlugin get() {
        return newInstance(this.webViewLinkResolverProvider.get());
    }

    public static WebViewMarkwonPlugin_Factory create(Provider<WebViewLinkResolver> webViewLinkResolverProvider) {
        return new WebViewMarkwonPlugin_Factory(webViewLinkResolverProvider);
    }

    public static WebViewMarkwonPlugin newInstance(WebViewLinkResolver webViewLinkResolver) {
        return new WebViewMarkwonPlugin(webViewLinkResolver);
    }
}

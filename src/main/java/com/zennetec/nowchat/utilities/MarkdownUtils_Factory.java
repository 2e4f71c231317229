/*
 * Builds MarkdownUtils objects for the dependency graph from a WebViewMarkwonPlugin read from its
 * provider. The plugin's constructor in turn needs a WebViewLinkResolver, whose constructor needs
 * a LinkLauncher, so that whole chain must be resolvable before a MarkdownUtils can be built.
 */
package com.zennetec.nowchat.utilities;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarkdownUtils_Factory implements Factory<MarkdownUtils> {
    private final Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider;

    public MarkdownUtils_Factory(Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider) {
        this.webViewMarkwonPluginProvider = webViewMarkwonPluginProvider;
    }

    @Override
    public MarkdownUtils get() {
        return newInstance(this.webViewMarkwonPluginProvider.get());
    }

    public static MarkdownUtils_Factory create(Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider) {
        return new MarkdownUtils_Factory(webViewMarkwonPluginProvider);
    }

    public static MarkdownUtils newInstance(WebViewMarkwonPlugin webViewMarkwonPlugin) {
        return new MarkdownUtils(webViewMarkwonPlugin);
    }
}

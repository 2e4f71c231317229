/*
 * Builds WebViewLinkResolver objects for the dependency graph from a LinkLauncher, which is read
 * from its provider on each get() call.
 */
package com.zennetec.nowchat.utilities;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebViewLinkResolver_Factory implements Factory<WebViewLinkResolver> {
    private final Provider<LinkLauncher> linkLauncherProvider;

    public WebViewLinkResolver_Factory(Provider<LinkLauncher> linkLauncherProvider) {
        this.linkLauncherProvider = linkLauncherProvider;
    }

    @Override
    public WebViewLinkResolver get() {
        return newInstance(this.linkLauncherProvider.get());
    }

    public static WebViewLinkResolver_Factory create(Provider<LinkLauncher> linkLauncherProvider) {
        return new WebViewLinkResolver_Factory(linkLauncherProvider);
    }

    /**
     * The result is the type that WebViewMarkwonPlugin's constructor requires, so this step comes
     * just before that plugin in the construction chain.
     */
    public static WebViewLinkResolver newInstance(LinkLauncher linkLauncher) {
        return new WebViewLinkResolver(linkLauncher);
    }
}

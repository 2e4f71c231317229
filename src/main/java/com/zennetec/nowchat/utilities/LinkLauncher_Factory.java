/*
 * Builds LinkLauncher objects for the dependency graph. On each get() call it resolves UrlUtils
 * and NowChat from their providers and passes them to newInstance, UrlUtils first.
 */
package com.zennetec.nowchat.utilities;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.helpers.UrlUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkLauncher_Factory implements Factory<LinkLauncher> {
    private final Provider<NowChat> nowChatProvider;
    private final Provider<UrlUtils> urlUtilsProvider;

    /**
     * Takes UrlUtils before NowChat, opposite to the field order. LinkLauncher is the type that
     * WebViewLinkResolver_Factory consumes.
     */
    public LinkLauncher_Factory(Provider<UrlUtils> urlUtilsProvider, Provider<NowChat> nowChatProvider) {
        this.urlUtilsProvider = urlUtilsProvider;
        this.nowChatProvider = nowChatProvider;
    }

    @Override
    public LinkLauncher get() {
        return newInstance(this.urlUtilsProvider.get(), this.nowChatProvider.get());
    }

    public static LinkLauncher_Factory create(Provider<UrlUtils> urlUtilsProvider, Provider<NowChat> nowChatProvider) {
        return new LinkLauncher_Factory(urlUtilsProvider, nowChatProvider);
    }

    public static LinkLauncher newInstance(UrlUtils urlUtils, NowChat nowChat) {
        return new LinkLauncher(urlUtils, nowChat);
    }
}

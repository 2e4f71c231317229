package com.zennetec.mobilesky.ui.offline;

import dagger.MembersInjector;

/**
 * Dagger member injection for the banner view's three injected fields.
 */
public final class BannerMessageView_MembersInjector implements MembersInjector<BannerMessageView> {

    public static void injectOutboxStateSource(BannerMessageView instance, OfflineBannerPresenter outboxStateSource) {
        instance.outboxStateSource = outboxStateSource;
    }

    public static void injectCacheMessage(BannerMessageView instance, String cacheMessage) {
        instance.cacheMessage = cacheMessage;
    }

    public static void injectShowCachedContent(BannerMessageView instance, boolean showCachedContent) {
        instance.showCachedContent = showCachedContent;
    }
}

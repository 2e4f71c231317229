/*
 * Writes the three injected members of BannerMessageView: the presenter, the cache message text
 * and the show-cached-content flag, each taken from its own provider.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.MembersInjector;

public final class BannerMessageView_MembersInjector implements MembersInjector<BannerMessageView> {
    private final javax.inject.Provider<OfflineBannerPresenter> outboxStateSourceProvider;
    private final javax.inject.Provider<String> cacheMessageProvider;
    private final javax.inject.Provider<Boolean> showCachedContentProvider;

    public BannerMessageView_MembersInjector(javax.inject.Provider<OfflineBannerPresenter> outboxStateSourceProvider, javax.inject.Provider<String> cacheMessageProvider, javax.inject.Provider<Boolean> showCachedContentProvider) {
        this.outboxStateSourceProvider = outboxStateSourceProvider;
        this.cacheMessageProvider = cacheMessageProvider;
        this.showCachedContentProvider = showCachedContentProvider;
    }

    @Override
    public void injectMembers(BannerMessageView instance) {
        // Each provider is read once per call, in the order presenter, message, flag; the three
        // writes are independent of one another.
        injectOutboxStateSource(instance, outboxStateSourceProvider.get());
        injectCacheMessage(instance, cacheMessageProvider.get());
        injectShowCachedContent(instance, showCachedContentProvider.get());
    }


    public static void injectOutboxStateSource(BannerMessageView instance, OfflineBannerPresenter outboxStateSource) {
        instance.outboxStateSource = outboxStateSource;
    }

    public static void injectCacheMessage(BannerMessageView instance, String cacheMessage) {
        instance.cacheMessage = cacheMessage;
    }

    /**
     * The parameter is a primitive boolean, so the Boolean from the provider is unboxed at the
     * call in injectMembers, and a null value would throw NullPointerException there.
     */
    public static void injectShowCachedContent(BannerMessageView instance, boolean showCachedContent) {
        instance.showCachedContent = showCachedContent;
    }
}

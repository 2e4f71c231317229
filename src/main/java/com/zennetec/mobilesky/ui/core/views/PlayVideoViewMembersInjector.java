/*
 * Fills the two injected fields of PlayVideoView as a dagger MembersInjector, asking each stored
 * provider for a value on every injectMembers call and setting the router before the handler.
 * injectHelper writes the DeepLinkHandler into the videoRepository field, the field that
 * launchVideo calls handleUrlModel on.
 */
package com.zennetec.mobilesky.ui.core.views;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.utils.DeepLinkHandler;

public final class PlayVideoViewMembersInjector implements dagger.MembersInjector<PlayVideoView> {
  private final javax.inject.Provider<DeepLinkRouter> deepLinkerProvider;
  private final javax.inject.Provider<DeepLinkHandler> helperProvider;

  public PlayVideoViewMembersInjector(javax.inject.Provider<DeepLinkRouter> deepLinkerProvider, javax.inject.Provider<DeepLinkHandler> helperProvider) {
    this.deepLinkerProvider = deepLinkerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(PlayVideoView instance) {
    injectDeepLinker(instance, deepLinkerProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectDeepLinker(PlayVideoView instance, DeepLinkRouter deepLinker) {
    instance.deepLinker = deepLinker;
  }

  public static void injectHelper(PlayVideoView instance, DeepLinkHandler helper) {
    instance.videoRepository = helper;
  }
}

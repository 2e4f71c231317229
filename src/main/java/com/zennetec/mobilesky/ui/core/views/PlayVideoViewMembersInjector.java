package com.zennetec.mobilesky.ui.core.views;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.utils.DeepLinkHandler;

public final class PlayVideoViewMembersInjector implements dagger.MembersInjector<PlayVideoView> {
  public static void injectDeepLinker(PlayVideoView instance, DeepLinkRouter deepLinker) {
    instance.deepLinker = deepLinker;
  }

  /**
   * The injected helper is stored in the field named videoRepository.
   */
  public static void injectHelper(PlayVideoView instance, DeepLinkHandler helper) {
    instance.videoRepository = helper;
  }
}

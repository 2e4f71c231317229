/*
 * Members injector for SearchAttachmentsBottomSheetFragment that sets its DeepLinkHandler and
 * ThemeColors, reading each provider once per injectMembers call, link handler first.
 */
package app.globalsearch;

import com.zennetec.mobilesky.ui.search.SearchAttachmentsBottomSheetFragment;
import com.zennetec.mobilesky.utils.DeepLinkHandler;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class SearchAttachmentsInjector implements MembersInjector<SearchAttachmentsBottomSheetFragment> {
  /**
   * The DeepLinkHandler is stored in the fragment field named linkManager.
   */
  private final javax.inject.Provider<DeepLinkHandler> linkManagerProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  public SearchAttachmentsInjector(javax.inject.Provider<DeepLinkHandler> linkManagerProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
    this.linkManagerProvider = linkManagerProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(SearchAttachmentsBottomSheetFragment instance) {
    injectLinkManager(instance, linkManagerProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  /**
   * Both setters are static, so either field can be set without building the injector, and neither
   * checks for null.
   */
  public static void injectLinkManager(SearchAttachmentsBottomSheetFragment instance,
      DeepLinkHandler linkManager) {
    instance.linkManager = linkManager;
  }

  public static void injectThemeColors(SearchAttachmentsBottomSheetFragment instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}

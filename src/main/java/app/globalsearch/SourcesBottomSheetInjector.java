/*
 * Members injector for SourcesBottomFragment that sets three public fields: a DeepLinkRouter, a
 * DeepLinkHandler and a ThemeColors. injectMembers reads each of the three providers once per
 * call, router first, and hands each value to a static setter.
 */
package app.globalsearch;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.ui.search.SourcesBottomFragment;
import com.zennetec.mobilesky.utils.DeepLinkHandler;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class SourcesBottomSheetInjector implements MembersInjector<SourcesBottomFragment> {
  /**
   * The DeepLinkRouter ends up in the fragment field linkHandlingResultRouter.
   */
  private final javax.inject.Provider<DeepLinkRouter> linkHandlingResultRouterProvider;
  /**
   * The DeepLinkHandler ends up in linkManager, the same field name the attachments and results
   * injectors use.
   */
  private final javax.inject.Provider<DeepLinkHandler> linkManagerProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  public SourcesBottomSheetInjector(javax.inject.Provider<DeepLinkRouter> linkHandlingResultRouterProvider, javax.inject.Provider<DeepLinkHandler> linkManagerProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
    this.linkHandlingResultRouterProvider = linkHandlingResultRouterProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(SourcesBottomFragment instance) {
    // A provider that throws stops the sequence here, leaving this field and the later fields
    // unset.
    injectLinkHandlingResultRouter(instance, linkHandlingResultRouterProvider.get());
    injectLinkManager(instance, linkManagerProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectLinkHandlingResultRouter(SourcesBottomFragment instance,
      DeepLinkRouter linkHandlingResultRouter) {
    instance.linkHandlingResultRouter = linkHandlingResultRouter;
  }

  /**
   * Static and unchecked, so any value, including null, is assigned as given.
   */
  public static void injectLinkManager(SourcesBottomFragment instance, DeepLinkHandler linkManager) {
    instance.linkManager = linkManager;
  }

  public static void injectThemeColors(SourcesBottomFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}

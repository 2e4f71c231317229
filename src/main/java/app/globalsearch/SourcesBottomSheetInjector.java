package app.globalsearch;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.ui.search.SourcesBottomFragment;
import com.zennetec.mobilesky.utils.DeepLinkHandler;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Field setters for SourcesBottomFragment.
 */
public final class SourcesBottomSheetInjector implements MembersInjector<SourcesBottomFragment> {
  private final javax.inject.Provider<DeepLinkRouter> linkHandlingResultRouterProvider;
  private final javax.inject.Provider<DeepLinkHandler> utilsProvider;
  private final javax.inject.Provider<ThemeColors> dispatcherProvider;

  public SourcesBottomSheetInjector(javax.inject.Provider<DeepLinkRouter> linkHandlingResultRouterProvider, javax.inject.Provider<DeepLinkHandler> utilsProvider, javax.inject.Provider<ThemeColors> dispatcherProvider) {
    this.linkHandlingResultRouterProvider = linkHandlingResultRouterProvider;
    this.utilsProvider = utilsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(SourcesBottomFragment instance) {
    injectLinkHandlingResultRouter(instance, linkHandlingResultRouterProvider.get());
    injectUtils(instance, utilsProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * The router handles deep-link results, and linkManager is a separate DeepLinkHandler.
   */
  public static void injectLinkHandlingResultRouter(SourcesBottomFragment instance,
      DeepLinkRouter linkHandlingResultRouter) {
    instance.linkHandlingResultRouter = linkHandlingResultRouter;
  }

  public static void injectUtils(SourcesBottomFragment instance, DeepLinkHandler linkManager) {
    instance.linkManager = linkManager;
  }

  /**
   * Sets themeColors as a plain value, not LiveData.
   */
  public static void injectDispatcher(SourcesBottomFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}

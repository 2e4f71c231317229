/*
 * Creates a DeepLinkNavigator from a DeepLinkHandler and a DeepLinkRouter. get() resolves
 * utilsProvider, which supplies the handler, before deepLinkProvider, which supplies the router.
 * newInstance then passes both to the navigator's constructor in that order.
 */
package app.inject;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.utils.DeepLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TwoDependencyFactory implements Factory<DeepLinkNavigator> {
  /**
   * Although named utilsProvider, this field is typed Provider<DeepLinkHandler>, and its value
   * becomes newInstance's first argument.
   */
  private final Provider<DeepLinkHandler> utilsProvider;
  private final Provider<DeepLinkRouter> deepLinkProvider;

  public TwoDependencyFactory(Provider<DeepLinkHandler> utilsProvider, Provider<DeepLinkRouter> deepLinkProvider) {
    this.utilsProvider = utilsProvider;
    this.deepLinkProvider = deepLinkProvider;
  }

  public static TwoDependencyFactory create(Provider<DeepLinkHandler> utilsProvider, Provider<DeepLinkRouter> deepLinkProvider) {
    return new TwoDependencyFactory(utilsProvider, deepLinkProvider);
  }

  public static DeepLinkNavigator newInstance(DeepLinkHandler deepLinkHandler,
                                              DeepLinkRouter deepLinkRouter) {
    return new DeepLinkNavigator(deepLinkHandler, deepLinkRouter);
  }

  @Override
  public DeepLinkNavigator get() {
    return newInstance(utilsProvider.get(), deepLinkProvider.get());
  }
}

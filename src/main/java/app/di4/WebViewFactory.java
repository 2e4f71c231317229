/*
 * Supplies an Android WebView that SdkProvidersModule.createWebView builds from a Context, which
 * is read on each get().
 */
package app.di4;

import android.content.Context;
import android.webkit.WebView;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebViewFactory implements Factory<WebView> {
  private final SdkProvidersModule module;

  /**
   * The context handed to createWebView; it is fetched on each get() and not kept by the factory.
   */
  private final Provider<Context> contextProvider;

  public WebViewFactory(SdkProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static WebViewFactory create(SdkProvidersModule module,
      Provider<Context> contextProvider) {
    return new WebViewFactory(module, contextProvider);
  }

  /**
   * A new WebView is requested on each call; the result passes through checkNotNullFromProvides.
   */
  public static WebView provideWebView(SdkProvidersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createWebView(context));
  }

  @Override
  public WebView get() {
    // The factory holds no WebView, so every get() runs createWebView again.
    return provideWebView(module, contextProvider.get());
  }
}

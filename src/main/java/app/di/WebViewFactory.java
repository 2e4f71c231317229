/*
 * Supplies a WebView that the AppModule creates for a Context taken from the context provider on
 * each get() call.
 */
package app.di;

import android.content.Context;
import com.zennetec.sdk.mam.ui.views.WebView;

public final class WebViewFactory implements dagger.internal.Factory<WebView> {
  private final AppModule module;

  /**
   * Queried on every get(), so each WebView is built with the Context the provider yields at that
   * moment.
   */
  private final dagger.internal.Provider<Context> contextProvider;

  public WebViewFactory(AppModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WebView get() {
    // Nothing is cached; every call asks the module to create a view again.
    return provideWebView(module, contextProvider.get());
  }

  public static WebViewFactory create(AppModule module, dagger.internal.Provider<Context> contextProvider) {
    return new WebViewFactory(module, contextProvider);
  }

  /**
   * A null view from createWebView makes the check throw NullPointerException.
   */
  public static WebView provideWebView(AppModule instance, Context context) {
    // The created WebView passes through checkNotNullFromProvides before being returned to the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createWebView(context));
  }
}

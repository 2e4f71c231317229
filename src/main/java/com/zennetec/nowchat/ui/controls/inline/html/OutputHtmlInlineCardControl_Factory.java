/*
 * Builds OutputHtmlInlineCardControl objects from five providers: a web view client, a chrome
 * client, a base URL string, URL utilities and a long-click menu manager. The constructor only
 * stores them. Each get call resolves all five in that order and passes the values to newInstance,
 * which calls the control's constructor with the same argument order. The two client types are
 * built by their own factories in this package, so each card control gets whatever client
 * instances those bindings produce.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutputHtmlInlineCardControl_Factory implements Factory<OutputHtmlInlineCardControl> {
  private final Provider<OutputHtmlWebViewClient> outputwebViewClientProvider;

  private final Provider<OutputHtmlWebChromeClient> chromeClientProvider;

  /**
   * Supplies the base URL as a plain String binding and is resolved once per control built.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  public OutputHtmlInlineCardControl_Factory(
      Provider<OutputHtmlWebViewClient> outputwebViewClientProvider,
      Provider<OutputHtmlWebChromeClient> chromeClientProvider, Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    this.outputwebViewClientProvider = outputwebViewClientProvider;
    this.chromeClientProvider = chromeClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
  }

  /**
   * All five providers are queried again on every call; the argument order here must match
   * newInstance and the control's constructor, and swapping the two client arguments would not
   * compile because their types differ.
   */
  @Override
  public OutputHtmlInlineCardControl get() {
    return newInstance(outputwebViewClientProvider.get(), chromeClientProvider.get(), baseUrlProvider.get(), urlUtilsProvider.get(), longClickMenuManagerProvider.get());
  }

  /**
   * Returns a new factory wrapping the five providers; nothing is cached between calls.
   */
  public static OutputHtmlInlineCardControl_Factory create(
      Provider<OutputHtmlWebViewClient> outputwebViewClientProvider,
      Provider<OutputHtmlWebChromeClient> chromeClientProvider, Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    return new OutputHtmlInlineCardControl_Factory(outputwebViewClientProvider, chromeClientProvider, baseUrlProvider, urlUtilsProvider, longClickMenuManagerProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build a card control directly.
   */
  public static OutputHtmlInlineCardControl newInstance(OutputHtmlWebViewClient outputWebViewClient,
      OutputHtmlWebChromeClient outputHtmlWebChromeClient, String baseUrl, UrlUtils urlUtils,
      LongClickMenuManager longClickMenuManager) {
    return new OutputHtmlInlineCardControl(outputWebViewClient, outputHtmlWebChromeClient, baseUrl, urlUtils, longClickMenuManager);
  }
}

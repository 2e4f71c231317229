/*
 * Builds OutputHtmlInlineControl objects from four providers, for a web view client, a chrome
 * client, a base URL string and URL utilities. It matches the card factory except that it takes no
 * long-click menu manager. get resolves the four providers on each call and hands the values to
 * newInstance in constructor order.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import com.zennetec.nowchat.helpers.UrlUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutputHtmlInlineControl_Factory implements Factory<OutputHtmlInlineControl> {
  private final Provider<OutputHtmlWebViewClient> outputwebViewClientProvider;

  private final Provider<OutputHtmlWebChromeClient> chromeClientProvider;

  /**
   * The base URL comes from a String binding and is read fresh for each control.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  public OutputHtmlInlineControl_Factory(
      Provider<OutputHtmlWebViewClient> outputwebViewClientProvider,
      Provider<OutputHtmlWebChromeClient> chromeClientProvider, Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    this.outputwebViewClientProvider = outputwebViewClientProvider;
    this.chromeClientProvider = chromeClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  /**
   * Every call resolves all four providers again, so the clients a control receives depend on how
   * their bindings are scoped.
   */
  @Override
  public OutputHtmlInlineControl get() {
    return newInstance(outputwebViewClientProvider.get(), chromeClientProvider.get(), baseUrlProvider.get(), urlUtilsProvider.get());
  }

  /**
   * Each call builds a new factory around the given providers.
   */
  public static OutputHtmlInlineControl_Factory create(
      Provider<OutputHtmlWebViewClient> outputwebViewClientProvider,
      Provider<OutputHtmlWebChromeClient> chromeClientProvider, Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    return new OutputHtmlInlineControl_Factory(outputwebViewClientProvider, chromeClientProvider, baseUrlProvider, urlUtilsProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies.
   */
  public static OutputHtmlInlineControl newInstance(OutputHtmlWebViewClient outputWebViewClient,
      OutputHtmlWebChromeClient outputHtmlWebChromeClient, String baseUrl, UrlUtils urlUtils) {
    return new OutputHtmlInlineControl(outputWebViewClient, outputHtmlWebChromeClient, baseUrl, urlUtils);
  }
}

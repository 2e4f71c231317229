/*
 * Task that logs a message and then registers a new SNAnalyticsJavascriptInterface on the stored
 * WebView, so scripts in its pages can call into that object.
 */
package com.zennetec.analytics.legacy;

import android.webkit.WebView;

import com.zennetec.analytics.SNAnalyticsJavascriptInterface;
import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.SafeTask;

final class WebViewBridgeTask extends SafeTask {

  final WebView webView;

  WebViewBridgeTask(WebView webView) {
    this.webView = webView;
  }

  @Override
  public void execute() {
    try {
      Logger.log(2, Constants.decodeString(""));
      webView.addJavascriptInterface(new SNAnalyticsJavascriptInterface(), "");
    } catch (Exception e) {
      AnalyticsLogger.logError(e, ConfigKey.decodeString(""));
    }
  }
}

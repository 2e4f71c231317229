/*
 * Provides two static setters that write a Telemetry instance and a string straight into a
 * PreLoginWebView's eventLogger and userAgent fields.
 */
package com.zennetec.mobilesky.ui.velvirex;

import telemetry.Telemetry;

public final class PreLoginWebView_MembersInjector {
  public static void injectSessionClient(PreLoginWebView instance, Telemetry eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUrl(PreLoginWebView instance, String userAgent) {
    instance.userAgent = userAgent;
  }
}

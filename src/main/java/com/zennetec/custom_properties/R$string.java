/*
 * Holds three int identifiers as static fields, 2132017224, 2132017232 and 2132017233; the private
 * constructor prevents instances.
 */
package com.zennetec.custom_properties;

public final class R$string {
  private R$string() {}

  public static int alerts_blocked_app_title_dialog = 2132017224;

  public static int alerts_dialog_app_blocked_button_open_play_store = 2132017232;

  public static int alerts_dialog_app_blocked_message = 2132017233;
}

/*
 * Assigns the given LiveData to an AppProgressDialog's progressState field, which it can reach
 * because it shares the package.
 */
package com.zennetec.mobilesky.utils;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;


public final class AppProgressDialogInjector {

  public static void injectProgressState(
          AppProgressDialog instance, LiveData<ThemeColors> progressState) {
    instance.progressState = progressState;
  }
}

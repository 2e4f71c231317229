package com.zennetec.mobilesky.utils;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class AppProgressDialogInjector implements MembersInjector<AppProgressDialog> {

  public static void injectProgressState(
          AppProgressDialog instance, LiveData<ThemeColors> progressState) {
    // Direct field assignment, so progressState must stay non-private.
    instance.progressState = progressState;
  }
}

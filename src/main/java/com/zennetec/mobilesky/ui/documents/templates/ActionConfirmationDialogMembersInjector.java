package com.zennetec.mobilesky.ui.documents.templates;

import androidx.lifecycle.LiveData;

import app.resources2.AlertDialogFactory;
import theme.ThemeColors;

/**
 * Assigns the theme LiveData and dialog factory fields of an ActionConfirmationDialog.
 */
public final class ActionConfirmationDialogMembersInjector implements jw.b<ActionConfirmationDialog> {
  public static void injectStateLiveData(
      ActionConfirmationDialog instance, LiveData<ThemeColors> stateLiveData) {
    instance.themeLive = stateLiveData;
  }

  public static void injectDialogActionHandler(
      ActionConfirmationDialog instance, AlertDialogFactory dialogActionHandler) {
    instance.dialogBuilder = dialogActionHandler;
  }
}

package com.zennetec.mobilesky.ui.documents.templates;

import androidx.lifecycle.LiveData;

import app.resources2.AlertDialogFactory;
import app.model.ThemeColors;

/**
 * Assigns the theme LiveData and dialog factory fields of an ActionConfirmationDialog.
 */
public final class ActionConfirmationDialogMembersInjector implements dagger.MembersInjector<ActionConfirmationDialog> {
  public static void injectStateLiveData(
      ActionConfirmationDialog instance, LiveData<ThemeColors> stateLiveData) {
    instance.themeLive = stateLiveData;
  }

  public static void injectDialogActionHandler(
      ActionConfirmationDialog instance, AlertDialogFactory dialogActionHandler) {
    instance.dialogBuilder = dialogActionHandler;
  }
}

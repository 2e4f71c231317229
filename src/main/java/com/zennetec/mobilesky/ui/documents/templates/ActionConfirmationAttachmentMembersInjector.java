package com.zennetec.mobilesky.ui.documents.templates;

import androidx.lifecycle.LiveData;

import app.resources2.AlertDialogFactory;
import app.model.ThemeColorsProvider;

/**
 * Sets the theme, dark mode and dialog dependencies on an ActionConfirmationAttachment; each call
 * only assigns a field.
 */
public final class ActionConfirmationAttachmentMembersInjector implements dagger.MembersInjector<ActionConfirmationAttachment> {
  public static void injectLiveFlag(
      ActionConfirmationAttachment instance, LiveData<Boolean> liveFlag) {
    instance.darkModeLive = liveFlag;
  }

  public static void injectStateSource(
      ActionConfirmationAttachment instance, ThemeColorsProvider stateSource) {
    instance.buttonColors = stateSource;
  }

  public static void injectActionHandler(
      ActionConfirmationAttachment instance, AlertDialogFactory actionHandler) {
    instance.dialogBuilder = actionHandler;
  }
}

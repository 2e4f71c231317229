/*
 * Sets the theme LiveData and the dialog factory on an ActionConfirmationDialog. injectMembers
 * resolves both providers once per call and passes each value to a static setter that assigns the
 * field directly: stateLiveData goes to themeLive and dialogActionHandler goes to dialogBuilder.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import androidx.lifecycle.LiveData;

import app.resources2.AlertDialogFactory;
import app.model.ThemeColors;

public final class ActionConfirmationDialogMembersInjector implements dagger.MembersInjector<ActionConfirmationDialog> {
  private final javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider;
  private final javax.inject.Provider<AlertDialogFactory> dialogActionHandlerProvider;

  public ActionConfirmationDialogMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider, javax.inject.Provider<AlertDialogFactory> dialogActionHandlerProvider) {
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.dialogActionHandlerProvider = dialogActionHandlerProvider;
  }

  @Override
  public void injectMembers(ActionConfirmationDialog instance) {
    injectStateLiveData(instance, stateLiveDataProvider.get());
    injectDialogActionHandler(instance, dialogActionHandlerProvider.get());
  }

  public static void injectStateLiveData(
      ActionConfirmationDialog instance, LiveData<ThemeColors> stateLiveData) {
    instance.themeLive = stateLiveData;
  }

  /**
   * Public and static, so it can also set the dialog factory on an existing dialog without a full
   * injection.
   */
  public static void injectDialogActionHandler(
      ActionConfirmationDialog instance, AlertDialogFactory dialogActionHandler) {
    instance.dialogBuilder = dialogActionHandler;
  }
}

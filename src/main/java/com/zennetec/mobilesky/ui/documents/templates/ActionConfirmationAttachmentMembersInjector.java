/*
 * Fills the three injectable fields of an ActionConfirmationAttachment from providers held since
 * construction. injectMembers calls get() on each provider and hands the value to a static setter,
 * which writes the field directly; the setters can also be called alone. Parameter names and field
 * names differ, so the setters define the mapping: the LiveData<Boolean> goes to darkModeLive, the
 * ThemeColorsProvider to buttonColors and the AlertDialogFactory to dialogBuilder.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import androidx.lifecycle.LiveData;

import app.resources2.AlertDialogFactory;
import app.model.ThemeColorsProvider;

public final class ActionConfirmationAttachmentMembersInjector implements dagger.MembersInjector<ActionConfirmationAttachment> {
  private final javax.inject.Provider<LiveData<Boolean>> liveFlagProvider;
  private final javax.inject.Provider<ThemeColorsProvider> stateSourceProvider;
  private final javax.inject.Provider<AlertDialogFactory> actionHandlerProvider;

  public ActionConfirmationAttachmentMembersInjector(javax.inject.Provider<LiveData<Boolean>> liveFlagProvider, javax.inject.Provider<ThemeColorsProvider> stateSourceProvider, javax.inject.Provider<AlertDialogFactory> actionHandlerProvider) {
    this.liveFlagProvider = liveFlagProvider;
    this.stateSourceProvider = stateSourceProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  @Override
  public void injectMembers(ActionConfirmationAttachment instance) {
    // Each provider is asked once per injected instance, in field declaration order.
    injectLiveFlag(instance, liveFlagProvider.get());
    injectStateSource(instance, stateSourceProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
  }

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

/*
 * Sets two fields on an AttachmentOptionsFragment from providers, a LiveData<Boolean> into
 * isEncrypted and a ThemeColors into colorProvider. injectMembers resolves both providers on every
 * call, setting isEncrypted first.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import app.model.ThemeColors;

public final class AttachmentOptionsFragmentMembersInjector implements MembersInjector<AttachmentOptionsFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> loadingStateProvider;
  private final javax.inject.Provider<ThemeColors> selectionStateProvider;

  public AttachmentOptionsFragmentMembersInjector(javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<ThemeColors> selectionStateProvider) {
    this.loadingStateProvider = loadingStateProvider;
    this.selectionStateProvider = selectionStateProvider;
  }

  @Override
  public void injectMembers(AttachmentOptionsFragment instance) {
    injectLoadingState(instance, loadingStateProvider.get());
    injectSelectionState(instance, selectionStateProvider.get());
  }

  /**
   * Assigns the reference as given, so a null from the provider leaves isEncrypted null, and later
   * changes to that LiveData are visible through the field.
   */
  public static void injectLoadingState(AttachmentOptionsFragment instance, LiveData<Boolean> loadingState) {
    instance.isEncrypted = loadingState;
  }

  public static void injectSelectionState(AttachmentOptionsFragment instance, ThemeColors selectionState) {
    instance.colorProvider = selectionState;
  }
}

/*
 * Sets the themeColorsLiveData field of an UploadManagerFileActionsBottomSheet from a provider of
 * LiveData<ThemeColors>. injectMembers resolves the provider on each call, and injectSelectedItem
 * can set the field directly.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import app.model.ThemeColors;

public final class UploadManagerFileActionsBottomSheetMembersInjector implements MembersInjector<UploadManagerFileActionsBottomSheet> {
  private final javax.inject.Provider<LiveData<ThemeColors>> selectedItemProvider;

  public UploadManagerFileActionsBottomSheetMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> selectedItemProvider) {
    this.selectedItemProvider = selectedItemProvider;
  }

  @Override
  public void injectMembers(UploadManagerFileActionsBottomSheet instance) {
    injectSelectedItem(instance, selectedItemProvider.get());
  }

  /**
   * Stores the LiveData reference itself, so the sheet sees values posted to it later.
   */
  public static void injectSelectedItem(UploadManagerFileActionsBottomSheet instance, LiveData<ThemeColors> selectedItem) {
    instance.themeColorsLiveData = selectedItem;
  }
}

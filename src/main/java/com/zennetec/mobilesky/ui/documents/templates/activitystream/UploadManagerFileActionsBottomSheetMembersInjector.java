package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import app.model.ThemeColors;

/**
 * Assigns the selected item field directly on the given instance.
 */
public final class UploadManagerFileActionsBottomSheetMembersInjector implements MembersInjector<UploadManagerFileActionsBottomSheet> {
  public static void injectSelectedItem(UploadManagerFileActionsBottomSheet instance, LiveData<ThemeColors> selectedItem) {
    instance.selectedItem = selectedItem;
  }
}

package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import app.model.ThemeColors;

/**
 * Each method assigns one field of the fragment directly and has no other effect.
 */
public final class AttachmentOptionsFragmentMembersInjector implements MembersInjector<AttachmentOptionsFragment> {
  public static void injectLoadingState(AttachmentOptionsFragment instance, LiveData<Boolean> loadingState) {
    instance.loadingState = loadingState;
  }

  public static void injectSelectionState(AttachmentOptionsFragment instance, ThemeColors selectionState) {
    instance.selectionState = selectionState;
  }
}

package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import jw.b;

import theme.ThemeColors;

/**
 * Each method assigns one field of the fragment directly and has no other effect.
 */
public final class AttachmentOptionsFragmentMembersInjector implements b<AttachmentOptionsFragment> {
  public static void injectLoadingState(AttachmentOptionsFragment instance, LiveData<Boolean> loadingState) {
    instance.loadingState = loadingState;
  }

  public static void injectSelectionState(AttachmentOptionsFragment instance, ThemeColors selectionState) {
    instance.selectionState = selectionState;
  }
}

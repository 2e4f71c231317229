package com.zennetec.mobilesky.ui.documents.templates.form;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

/**
 * Writes the dispatching injector into the fragment's package-visible field; the instance must be
 * non-null.
 */
public final class BaseBottomSheetDialogFragmentMembersInjector implements MembersInjector<DaggerBaseBottomSheetDialogFragment> {
  public static void injectDispatchingAndroidInjector(DaggerBaseBottomSheetDialogFragment instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

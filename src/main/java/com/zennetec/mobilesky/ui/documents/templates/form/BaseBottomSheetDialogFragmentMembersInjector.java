/*
 * Injects a DispatchingAndroidInjector into DaggerBaseBottomSheetDialogFragment instances by
 * writing the injector straight into the instance's androidInjector field. The provider is queried
 * once for each injectMembers call, and the static method lets the same assignment be done without
 * a provider.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class BaseBottomSheetDialogFragmentMembersInjector implements MembersInjector<DaggerBaseBottomSheetDialogFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public BaseBottomSheetDialogFragmentMembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  @Override
  public void injectMembers(DaggerBaseBottomSheetDialogFragment instance) {
    // Each injection asks the provider anew, so the instance gets whatever the provider's scope
    // yields at that moment.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(DaggerBaseBottomSheetDialogFragment instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Assigns the field directly, so the instance's androidInjector field must be reachable from
    // this package.
    instance.androidInjector = dispatchingAndroidInjector;
  }
}

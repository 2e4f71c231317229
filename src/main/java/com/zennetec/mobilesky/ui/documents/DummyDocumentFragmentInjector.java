/*
 * Sets DummyDocumentFragment's viewModelFactory from a Dagger provider. injectMembers reads the
 * provider once per call and passes the value to the static setter, which a caller can also use to
 * assign a factory directly without any provider.
 */
package com.zennetec.mobilesky.ui.documents;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class DummyDocumentFragmentInjector implements MembersInjector<DummyDocumentFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DummyDocumentFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DummyDocumentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DummyDocumentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

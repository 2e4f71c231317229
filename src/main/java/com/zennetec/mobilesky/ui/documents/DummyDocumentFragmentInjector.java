package com.zennetec.mobilesky.ui.documents;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Assigns the ViewModel factory field of DummyDocumentFragment directly.
 */
public final class DummyDocumentFragmentInjector implements MembersInjector<DummyDocumentFragment> {
  public static void injectViewModelFactory(DummyDocumentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

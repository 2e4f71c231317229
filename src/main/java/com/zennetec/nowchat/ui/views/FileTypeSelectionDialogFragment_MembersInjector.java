package com.zennetec.nowchat.ui.views;

import androidx.lifecycle.ViewModelProvider;

import cv.a;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.e;

import nt.b;

/**
 * Injects only the Android injector and the view model factory into the file type dialog.
 */
public final class FileTypeSelectionDialogFragment_MembersInjector implements b<FileTypeSelectionDialogFragment> {
  private final a<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final a<ViewModelProvider.Factory> viewModelFactoryProvider;

  @Override
  public void injectMembers(FileTypeSelectionDialogFragment instance) {
    // Android injector assigned before the view model factory.
    e.a(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public FileTypeSelectionDialogFragment_MembersInjector(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * New injector per call; the two providers are not resolved here.
   */
  public static b<FileTypeSelectionDialogFragment> create(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FileTypeSelectionDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Direct field write; the dialog's field must be package-visible.
   */
  public static void injectViewModelFactory(FileTypeSelectionDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

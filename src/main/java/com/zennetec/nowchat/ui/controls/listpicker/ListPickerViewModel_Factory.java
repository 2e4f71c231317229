/*
 * Builds ListPickerViewModel objects from a list picker repository, a platform service and a
 * coroutine dispatcher. get() pulls one value from each stored provider and hands the three values
 * to newInstance, which calls the constructor. Nothing is cached, so each get() yields a new view
 * model.
 */
package com.zennetec.nowchat.ui.controls.listpicker;

import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.repo.ListPickerRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ListPickerViewModel_Factory implements Factory<ListPickerViewModel> {
  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ListPickerViewModel_Factory(Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ListPickerViewModel get() {
    // Providers are read in constructor parameter order, and all three are resolved again on every
    // call.
    return newInstance(listPickerRepoProvider.get(), platformServiceProvider.get(), dispatcherProvider.get());
  }

  public static ListPickerViewModel_Factory create(Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ListPickerViewModel_Factory(listPickerRepoProvider, platformServiceProvider, dispatcherProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold the three dependencies.
   */
  public static ListPickerViewModel newInstance(ListPickerRepo listPickerRepo,
      PlatformService platformService, CoroutineDispatcher dispatcher) {
    return new ListPickerViewModel(listPickerRepo, platformService, dispatcher);
  }
}

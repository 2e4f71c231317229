/*
 * Dagger members injector for MapTemplateFragment. The constructor stores eight providers, and
 * injectMembers asks each provider for one value and writes it into the matching fragment field
 * through the static inject methods. Each static method can also be called on its own to set a
 * single field. Several values go into fields named differently from their provider: the map
 * display binder goes into mapOverlayRenderer and the Boolean LiveData goes into highlightEnabled.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.resources2.OfflineModeManager;
import app.permissions.PermissionDelegate;

import com.zennetec.mobilesky.utils.IntentFactory;

import templates.MapTemplateFactory;

import offline2.MapDisplayBinder;

import cards.MobileCardsPropertyProvider;

public final class MapTemplateFragmentMembersInjector implements dagger.MembersInjector<MapTemplateFragment> {
  /**
   * Providers are held rather than values so that each injectMembers call fetches anew; whether
   * get() returns a new or a shared instance depends on how the binding is scoped.
   */
  private final javax.inject.Provider<MapTemplateFactory> mapTemplateFactoryProvider;
  private final javax.inject.Provider<MapDisplayBinder> mapDisplayBinderProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<LiveData<Boolean>> loadingStateProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> propertyProviderProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;
  private final javax.inject.Provider<PermissionDelegate> permissionDelegateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MapTemplateFragmentMembersInjector(javax.inject.Provider<MapTemplateFactory> mapTemplateFactoryProvider, javax.inject.Provider<MapDisplayBinder> mapDisplayBinderProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<MobileCardsPropertyProvider> propertyProviderProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<PermissionDelegate> permissionDelegateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.mapTemplateFactoryProvider = mapTemplateFactoryProvider;
    this.mapDisplayBinderProvider = mapDisplayBinderProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.loadingStateProvider = loadingStateProvider;
    this.propertyProviderProvider = propertyProviderProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.permissionDelegateProvider = permissionDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MapTemplateFragment instance) {
    // Fields are set in declaration order, one get() per provider per injection; if a provider
    // throws, the fields after it are left unset.
    injectMapTemplateFactory(instance, mapTemplateFactoryProvider.get());
    injectMapDisplayBinder(instance, mapDisplayBinderProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectLoadingState(instance, loadingStateProvider.get());
    injectPropertyProvider(instance, propertyProviderProvider.get());
    injectOfflineModeManager(instance, offlineModeManagerProvider.get());
    injectPermissionDelegate(instance, permissionDelegateProvider.get());
    // The view model factory is set last, after every other field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMapTemplateFactory(MapTemplateFragment instance, MapTemplateFactory mapTemplateFactory) {
    // Writes the field directly, so the field has to be visible from this package.
    instance.mapTemplateFactory = mapTemplateFactory;
  }

  public static void injectMapDisplayBinder(MapTemplateFragment instance, MapDisplayBinder mapDisplayBinder) {
    instance.mapOverlayRenderer = mapDisplayBinder;
  }

  public static void injectIntentFactory(MapTemplateFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectLoadingState(MapTemplateFragment instance, LiveData<Boolean> loadingState) {
    instance.highlightEnabled = loadingState;
  }

  public static void injectPropertyProvider(MapTemplateFragment instance, MobileCardsPropertyProvider propertyProvider) {
    instance.propertyProvider = propertyProvider;
  }

  public static void injectOfflineModeManager(MapTemplateFragment instance, OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  public static void injectPermissionDelegate(MapTemplateFragment instance, PermissionDelegate permissionDelegate) {
    // The permission delegate is stored in locationPermissionHelper.
    instance.locationPermissionHelper = permissionDelegate;
  }

  public static void injectViewModelFactory(MapTemplateFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}

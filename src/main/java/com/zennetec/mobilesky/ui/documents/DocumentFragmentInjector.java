/*
 * Fills the four injected fields of DocumentFragment from Dagger providers. injectMembers pulls
 * one value from each provider in a fixed order and hands it to a matching static setter, which
 * writes straight into the fragment's field. The static setters can also be called on their own to
 * set a single field. The fields must be visible within this package, because they are assigned
 * directly rather than through setters on the fragment.
 */
package com.zennetec.mobilesky.ui.documents;

import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController;

import app.offline.OfflineTransitionFeatureConditionHelper;
import dagger.MembersInjector;
import app.resources2.OfflineModeManager;
import app.toolbar.DocumentHelper;

public final class DocumentFragmentInjector implements MembersInjector<DocumentFragment> {
  private final javax.inject.Provider<DocumentHelper> emptyStateRendererProvider;
  private final javax.inject.Provider<OfflineModeManager> featureFlagsProvider;
  private final javax.inject.Provider<OfflineSnackbarController> offlineHandlerProvider;
  private final javax.inject.Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider;

  public DocumentFragmentInjector(javax.inject.Provider<DocumentHelper> emptyStateRendererProvider, javax.inject.Provider<OfflineModeManager> featureFlagsProvider, javax.inject.Provider<OfflineSnackbarController> offlineHandlerProvider, javax.inject.Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionHelperProvider) {
    this.emptyStateRendererProvider = emptyStateRendererProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.offlineHandlerProvider = offlineHandlerProvider;
    this.offlineTransitionHelperProvider = offlineTransitionHelperProvider;
  }

  @Override
  public void injectMembers(DocumentFragment instance) {
    // Each call asks its provider for a value at injection time, so whether the fragment shares an
    // instance with other objects depends on how each provider is bound.
    injectEmptyStateRenderer(instance, emptyStateRendererProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectOfflineHandler(instance, offlineHandlerProvider.get());
    injectOfflineTransitionHelper(instance, offlineTransitionHelperProvider.get());
  }

  public static void injectEmptyStateRenderer(DocumentFragment instance, DocumentHelper emptyStateRenderer) {
    instance.emptyStateRenderer = emptyStateRenderer;
  }

  public static void injectFeatureFlags(DocumentFragment instance, OfflineModeManager featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectOfflineHandler(DocumentFragment instance,
      OfflineSnackbarController offlineHandler) {
    instance.offlineHandler = offlineHandler;
  }

  public static void injectOfflineTransitionHelper(DocumentFragment instance,
      OfflineTransitionFeatureConditionHelper offlineTransitionHelper) {
    // The setter's name and parameter differ from the field it writes: the value lands in
    // offlineTransitionCondition.
    instance.offlineTransitionCondition = offlineTransitionHelper;
  }
}

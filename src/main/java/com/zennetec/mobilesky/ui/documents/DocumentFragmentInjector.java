package com.zennetec.mobilesky.ui.documents;

import com.zennetec.mobilesky.ui.offline.OfflineSnackBarBuilder;

import app.offline.OfflineTransitionFeatureConditionHelper;
import dagger.MembersInjector;
import app.resources2.OfflineModeManager;
import app.toolbar.DocumentHelper;

/**
 * Assigns DocumentFragment's injected fields directly. The fields must therefore stay non-private.
 */
public final class DocumentFragmentInjector implements MembersInjector<DocumentFragment> {
  public static void injectEmptyStateRenderer(DocumentFragment instance, DocumentHelper emptyStateRenderer) {
    instance.emptyStateRenderer = emptyStateRenderer;
  }

  /**
   * The OfflineModeManager is stored in the field named featureFlags.
   */
  public static void injectFeatureFlags(DocumentFragment instance, OfflineModeManager featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectOfflineHandler(DocumentFragment instance,
      OfflineSnackBarBuilder offlineHandler) {
    instance.offlineHandler = offlineHandler;
  }

  public static void injectOfflineTransitionHelper(DocumentFragment instance,
      OfflineTransitionFeatureConditionHelper offlineTransitionHelper) {
    instance.offlineTransitionHelper = offlineTransitionHelper;
  }
}

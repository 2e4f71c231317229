/*
 * Injects five dependencies into an ActionsBottomSheetDialogFragment. injectMembers calls get()
 * once on each held provider, in the order the fields are declared, and passes each value to a
 * public static setter that writes one field directly; the setters can also be used on their own.
 * The setter parameter names differ from the target fields: loading sets connectivityLive, state
 * sets themeColors and permissionChecker sets networkStatus.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import app.resources2.OfflineModeManager;
import app.model.ThemeColors;

public final class ActionsBottomSheetDialogFragmentMembersInjector implements dagger.MembersInjector<ActionsBottomSheetDialogFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> loadingProvider;
  private final javax.inject.Provider<ThemeColors> stateProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  private final javax.inject.Provider<OfflineModeManager> permissionCheckerProvider;
  /**
   * Holds a provider of providers. Injection resolves only the outer level, so the fragment
   * receives a Provider<AppseeAnalyticsTracker>, and the tracker itself is obtained only when the
   * fragment calls get() on it.
   */
  private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProvider;

  public ActionsBottomSheetDialogFragmentMembersInjector(javax.inject.Provider<LiveData<Boolean>> loadingProvider, javax.inject.Provider<ThemeColors> stateProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<OfflineModeManager> permissionCheckerProvider, javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProvider) {
    this.loadingProvider = loadingProvider;
    this.stateProvider = stateProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ActionsBottomSheetDialogFragment instance) {
    injectLoading(instance, loadingProvider.get());
    injectState(instance, stateProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectLoading(
      ActionsBottomSheetDialogFragment instance, LiveData<Boolean> loading) {
    instance.connectivityLive = loading;
  }

  public static void injectState(
      ActionsBottomSheetDialogFragment instance, ThemeColors state) {
    instance.themeColors = state;
  }

  public static void injectDocumentRepository(
      ActionsBottomSheetDialogFragment instance, DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectPermissionChecker(
      ActionsBottomSheetDialogFragment instance, OfflineModeManager permissionChecker) {
    instance.networkStatus = permissionChecker;
  }

  /**
   * Stores the provider itself rather than a tracker, so each later get() on it follows the inner
   * provider's own scoping.
   */
  public static void injectAnalytics(
      ActionsBottomSheetDialogFragment instance, javax.inject.Provider<AppseeAnalyticsTracker> analytics) {
    instance.analyticsProvider = analytics;
  }
}

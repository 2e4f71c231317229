package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;

import app.actions.CacheKeyResolver;
import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

/**
 * The type parameter only carries the fragment's element type through; no field here depends on I.
 */
public final class ItemStreamDocumentFragmentMembersInjector<I extends ListTemplateItem> implements dagger.MembersInjector<ItemStreamDocumentFragment<I>> {
  private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  /**
   * Its outer get gives a Provider of Boolean that injectLoadingProvider stores in isDarkProvider.
   */
  private final javax.inject.Provider<javax.inject.Provider<Boolean>> loadingProviderProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  /**
   * Supplies the LiveData of Boolean that injectEmptyState stores in isDarkLiveData.
   */
  private final javax.inject.Provider<LiveData<Boolean>> emptyStateProvider;
  private final javax.inject.Provider<TabBarRepository> itemRepositoryProvider;
  private final javax.inject.Provider<CacheKeyResolver> featureHelperProvider;
  private final javax.inject.Provider<OfflineModeManager> documentHelperProvider;

  public ItemStreamDocumentFragmentMembersInjector(javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<javax.inject.Provider<Boolean>> loadingProviderProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> emptyStateProvider, javax.inject.Provider<TabBarRepository> itemRepositoryProvider, javax.inject.Provider<CacheKeyResolver> featureHelperProvider, javax.inject.Provider<OfflineModeManager> documentHelperProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.loadingProviderProvider = loadingProviderProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.emptyStateProvider = emptyStateProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.documentHelperProvider = documentHelperProvider;
  }

  @Override
  public void injectMembers(ItemStreamDocumentFragment<I> instance) {
    // The inner Provider is stored as it is, so no analytics tracker is created during injection.
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    // The stored Provider is kept unchanged, so each Boolean is read when the fragment calls it.
    injectLoadingProvider(instance, loadingProviderProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectEmptyState(instance, emptyStateProvider.get());
    injectItemRepository(instance, itemRepositoryProvider.get());
    injectFeatureHelper(instance, featureHelperProvider.get());
    injectDocumentHelper(instance, documentHelperProvider.get());
  }

  /**
   * Generic so that it compiles for any ItemStreamDocumentFragment element type.
   */
  public static <I extends ListTemplateItem> void injectAnalyticsProvider(
      ItemStreamDocumentFragment<I> instance, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static <I extends ListTemplateItem> void injectDocumentRepository(
      ItemStreamDocumentFragment<I> instance, DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static <I extends ListTemplateItem> void injectLoadingProvider(
      ItemStreamDocumentFragment<I> instance, javax.inject.Provider<Boolean> loadingProvider) {
    // The loadingProvider parameter is written to the isDarkProvider field.
    instance.isDarkProvider = loadingProvider;
  }

  public static <I extends ListTemplateItem> void injectIntentFactory(
      ItemStreamDocumentFragment<I> instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static <I extends ListTemplateItem> void injectEmptyState(
      ItemStreamDocumentFragment<I> instance, LiveData<Boolean> emptyState) {
    // The emptyState parameter is written to the isDarkLiveData field.
    instance.isDarkLiveData = emptyState;
  }

  public static <I extends ListTemplateItem> void injectItemRepository(
      ItemStreamDocumentFragment<I> instance, TabBarRepository itemRepository) {
    // The TabBarRepository from itemRepositoryProvider is stored in tabBarRepository.
    instance.tabBarRepository = itemRepository;
  }

  public static <I extends ListTemplateItem> void injectFeatureHelper(
      ItemStreamDocumentFragment<I> instance, CacheKeyResolver featureHelper) {
    // The featureHelper parameter, a CacheKeyResolver, is stored in cacheKeyResolver.
    instance.cacheKeyResolver = featureHelper;
  }

  public static <I extends ListTemplateItem> void injectDocumentHelper(
      ItemStreamDocumentFragment<I> instance, OfflineModeManager documentHelper) {
    // The documentHelper parameter, an OfflineModeManager, goes into offlineModeManager; it is the
    // last of the eight fields injectMembers writes.
    instance.offlineModeManager = documentHelper;
  }
}

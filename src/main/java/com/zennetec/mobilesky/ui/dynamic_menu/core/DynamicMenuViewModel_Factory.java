/*
 * Builds DynamicMenuViewModel for Dagger from thirteen providers. Most dependencies are read from
 * their providers once, in get(), and passed as resolved objects. Three of them, the
 * AnalyticsReporter, ThemeColors and AppseeAnalyticsTracker providers, are passed on as providers,
 * so the view model reads them on each use. create() stores the providers, and newInstance calls
 * the view model's constructor in the same argument order.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.sdk.VirtualAgentManager;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import di.providers.data.TabBadgeManager;
import events.ActionDispatcher;
import app.offline.OfflineTransitionFeatureConditionHelper;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DynamicMenuViewModel_Factory implements Factory<DynamicMenuViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TabBarRepository> repositoryProvider;

  private final Provider<AnalyticsReporter> analyticsTrackerProvider;

  private final Provider<ThemeColors> configProvider;

  /**
   * Supplies the LiveData of theme colors that the view model combines with the tab bar.
   */
  private final Provider<LiveData<ThemeColors>> dataProvider;

  /**
   * Supplies the OfflineModeManager whose offline state the view model observes.
   */
  private final Provider<OfflineModeManager> preferencesProvider;

  private final Provider<ActionDispatcher> dispatcherProvider;

  private final Provider<BottomTabsManager> tabBuilderProvider;

  /**
   * Supplies the OfflineTransitionFeatureConditionHelper argument.
   */
  private final Provider<OfflineTransitionFeatureConditionHelper> subjectProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * Supplies the AppseeAnalyticsTracker. It is handed over as a provider and is used by the view
   * model to set or clear the document context.
   */
  private final Provider<AppseeAnalyticsTracker> navigationProvider;

  private final Provider<TabBadgeManager> badgeCounterProvider;

  private final Provider<VirtualAgentManager> menuApiProvider;

  public DynamicMenuViewModel_Factory(Provider<Context> contextProvider,
      Provider<TabBarRepository> repositoryProvider,
      Provider<AnalyticsReporter> analyticsTrackerProvider,
      Provider<ThemeColors> configProvider, Provider<LiveData<ThemeColors>> dataProvider,
      Provider<OfflineModeManager> preferencesProvider,
      Provider<ActionDispatcher> dispatcherProvider, Provider<BottomTabsManager> tabBuilderProvider,
      Provider<OfflineTransitionFeatureConditionHelper> subjectProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<AppseeAnalyticsTracker> navigationProvider,
      Provider<TabBadgeManager> badgeCounterProvider,
      Provider<VirtualAgentManager> menuApiProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.tabBuilderProvider = tabBuilderProvider;
    this.subjectProvider = subjectProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.navigationProvider = navigationProvider;
    this.badgeCounterProvider = badgeCounterProvider;
    this.menuApiProvider = menuApiProvider;
  }

  @Override
  public DynamicMenuViewModel get() {
    // Builds a new view model on every call. The constructor attaches its LiveData observers at
    // once, so every instance starts listening as soon as it is made. The argument order must
    // match newInstance, which passes the values straight to the constructor.
    return newInstance(contextProvider.get(), repositoryProvider.get(), analyticsTrackerProvider, configProvider, dataProvider.get(), preferencesProvider.get(), dispatcherProvider.get(), tabBuilderProvider.get(), subjectProvider.get(), documentRepositoryProvider.get(), navigationProvider, badgeCounterProvider.get(), menuApiProvider.get());
  }

  public static DynamicMenuViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TabBarRepository> repositoryProvider,
      Provider<AnalyticsReporter> analyticsTrackerProvider,
      Provider<ThemeColors> configProvider, Provider<LiveData<ThemeColors>> dataProvider,
      Provider<OfflineModeManager> preferencesProvider,
      Provider<ActionDispatcher> dispatcherProvider, Provider<BottomTabsManager> tabBuilderProvider,
      Provider<OfflineTransitionFeatureConditionHelper> subjectProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<AppseeAnalyticsTracker> navigationProvider,
      Provider<TabBadgeManager> badgeCounterProvider,
      Provider<VirtualAgentManager> menuApiProvider) {
    return new DynamicMenuViewModel_Factory(contextProvider, repositoryProvider, analyticsTrackerProvider, configProvider, dataProvider, preferencesProvider, dispatcherProvider, tabBuilderProvider, subjectProvider, documentRepositoryProvider, navigationProvider, badgeCounterProvider, menuApiProvider);
  }

  /**
   * The three javax.inject.Provider parameters receive the Dagger providers themselves, so the
   * view model reads those dependencies lazily rather than receiving one fixed value.
   */
  public static DynamicMenuViewModel newInstance(Context context,
      TabBarRepository repository, javax.inject.Provider<AnalyticsReporter> analyticsTracker,
      javax.inject.Provider<ThemeColors> config, LiveData<ThemeColors> data,
      OfflineModeManager preferences, ActionDispatcher dispatcher,
      BottomTabsManager tabBuilder, OfflineTransitionFeatureConditionHelper connectivityMonitor, DocumentRepository documentRepository,
      javax.inject.Provider<AppseeAnalyticsTracker> navigationProvider,
      TabBadgeManager badgeCounter, VirtualAgentManager menuApi) {
    return new DynamicMenuViewModel(context, repository, analyticsTracker, config, data, preferences, dispatcher, tabBuilder, connectivityMonitor, documentRepository, navigationProvider, badgeCounter, menuApi);
  }
}

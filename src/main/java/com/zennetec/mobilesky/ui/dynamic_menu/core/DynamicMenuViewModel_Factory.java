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
import features.OfflineTransitionFeatureConditionHelper;
import lw.e_2;
import lw.k;

/**
 * Dagger factory; providers are read on each get(), except three that are passed on as lazy
 * providers.
 */
public final class DynamicMenuViewModel_Factory implements e_2<DynamicMenuViewModel> {
  private final k<Context> contextProvider;

  private final k<TabBarRepository> repositoryProvider;

  private final k<AnalyticsReporter> analyticsTrackerProvider;

  private final k<ThemeColors> configProvider;

  private final k<LiveData<ThemeColors>> dataProvider;

  private final k<OfflineModeManager> preferencesProvider;

  private final k<ActionDispatcher> dispatcherProvider;

  private final k<BottomTabsManager> tabBuilderProvider;

  private final k<OfflineTransitionFeatureConditionHelper> subjectProvider;

  private final k<DocumentRepository> documentRepositoryProvider;

  private final k<AppseeAnalyticsTracker> navigationProvider;

  private final k<TabBadgeManager> badgeCounterProvider;

  private final k<VirtualAgentManager> menuApiProvider;

  public DynamicMenuViewModel_Factory(k<Context> contextProvider,
      k<TabBarRepository> repositoryProvider,
      k<AnalyticsReporter> analyticsTrackerProvider,
      k<ThemeColors> configProvider, k<LiveData<ThemeColors>> dataProvider,
      k<OfflineModeManager> preferencesProvider,
      k<ActionDispatcher> dispatcherProvider, k<BottomTabsManager> tabBuilderProvider,
      k<OfflineTransitionFeatureConditionHelper> subjectProvider,
      k<DocumentRepository> documentRepositoryProvider,
      k<AppseeAnalyticsTracker> navigationProvider,
      k<TabBadgeManager> badgeCounterProvider,
      k<VirtualAgentManager> menuApiProvider) {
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
    // Analytics, theme colors and the tracker are passed as providers, not values, so they are
    // resolved only when the view model calls get().
    return newInstance(contextProvider.get(), repositoryProvider.get(), analyticsTrackerProvider, configProvider, dataProvider.get(), preferencesProvider.get(), dispatcherProvider.get(), tabBuilderProvider.get(), subjectProvider.get(), documentRepositoryProvider.get(), navigationProvider, badgeCounterProvider.get(), menuApiProvider.get());
  }

  public static DynamicMenuViewModel_Factory create(k<Context> contextProvider,
      k<TabBarRepository> repositoryProvider,
      k<AnalyticsReporter> analyticsTrackerProvider,
      k<ThemeColors> configProvider, k<LiveData<ThemeColors>> dataProvider,
      k<OfflineModeManager> preferencesProvider,
      k<ActionDispatcher> dispatcherProvider, k<BottomTabsManager> tabBuilderProvider,
      k<OfflineTransitionFeatureConditionHelper> subjectProvider,
      k<DocumentRepository> documentRepositoryProvider,
      k<AppseeAnalyticsTracker> navigationProvider,
      k<TabBadgeManager> badgeCounterProvider,
      k<VirtualAgentManager> menuApiProvider) {
    return new DynamicMenuViewModel_Factory(contextProvider, repositoryProvider, analyticsTrackerProvider, configProvider, dataProvider, preferencesProvider, dispatcherProvider, tabBuilderProvider, subjectProvider, documentRepositoryProvider, navigationProvider, badgeCounterProvider, menuApiProvider);
  }

  /**
   * Argument order must match the DynamicMenuViewModel constructor exactly.
   */
  public static DynamicMenuViewModel newInstance(Context context,
      TabBarRepository repository, oy.b<AnalyticsReporter> analyticsTracker,
      oy.b<ThemeColors> config, LiveData<ThemeColors> data,
      OfflineModeManager preferences, ActionDispatcher dispatcher,
      BottomTabsManager tabBuilder, OfflineTransitionFeatureConditionHelper connectivityMonitor, DocumentRepository documentRepository,
      oy.b<AppseeAnalyticsTracker> navigationProvider,
      TabBadgeManager badgeCounter, VirtualAgentManager menuApi) {
    return new DynamicMenuViewModel(context, repository, analyticsTracker, config, data, preferences, dispatcher, tabBuilder, connectivityMonitor, documentRepository, navigationProvider, badgeCounter, menuApi);
  }
}

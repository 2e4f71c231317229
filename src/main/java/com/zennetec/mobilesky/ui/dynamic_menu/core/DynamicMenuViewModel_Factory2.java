/*
 * Creates DynamicMenuViewModel2 instances for Dagger from 21 providers. The constructor and create
 * only store the providers. get() resolves them in the constructor's parameter order and passes
 * the values to newInstance, which calls the package-private view model constructor, so this class
 * has to stay in the view model's package. Most providers are resolved on each get(), but the
 * ScreenPresenter provider is wrapped in DoubleCheck.lazy and the CriticalNotificationPreferences
 * provider is passed through unresolved. Nothing is cached, so every get() builds a new view
 * model.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.app.NotificationManager;
import android.content.res.Resources;

import app.activity.ActivityHostFactory;
import app.events.EventActionRepository;
import app.inject.NotificationSettingsRepository;
import app.language2.CustomLanguageRepository;
import app.navigation4.PhoneActionResolver;
import app.prefs.CriticalNotificationPreferences;
import app.resources2.OfflineModeManager;

import comments.FragmentStateRegistry;

import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.utils.ScreenPresenter;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;

import datavisualization.ScreenStateProvider;

import talronor.DebugDrawerState;
import talronor.DebugTraceRepository;

import dagger.Lazy;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

/**
 * Implements Factory so the graph can call get(); it holds no state beyond the providers.
 */
public final class DynamicMenuViewModel_Factory2 implements Factory<DynamicMenuViewModel2> {
  /**
   * Supplies the tab repository that the view model delegates tab state, selection and stacks to.
   */
  private final Provider<DynamicMenuViewModel> tabRepositoryProvider;

  /**
   * Supplies the DebugDrawerState whose debug-drawer LiveData feeds the view model's combined
   * state.
   */
  private final Provider<DebugDrawerState> fragmentFactoryProvider;

  /**
   * Supplies the DebugTraceRepository behind the title, duration and in-progress LiveData.
   */
  private final Provider<DebugTraceRepository> documentViewModelProvider;

  /**
   * Supplies the OfflineModeManager, which the view model also queries once in its constructor for
   * the initial offline value.
   */
  private final Provider<OfflineModeManager> connectivityProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ScreenStateProvider> eventSourceProvider;

  /**
   * Supplies the NotificationSettingsRepository used by checkLinkRedirect.
   */
  private final Provider<NotificationSettingsRepository> linkResolverProvider;

  private final Provider<EventActionRepository> analyticsProvider;

  private final Provider<CrossInstanceRouter> crossInstanceProvider;

  /**
   * Wrapped in DoubleCheck.lazy in get(), so the ScreenPresenter is created only when the banner
   * state is first read and is then reused.
   */
  private final Provider<ScreenPresenter> popupManagerProvider;

  /**
   * Supplies the ActivityHostFactory that creates the popup controller during construction.
   */
  private final Provider<ActivityHostFactory> linkRoutingProvider;

  /**
   * The two Boolean providers feed the requiresDndAccess and requiresOnlineAccess constructor
   * parameters, in this order.
   */
  private final Provider<Boolean> isOfflineProvider;

  private final Provider<Boolean> isOnlineProvider;

  /**
   * Passed on unresolved, so the preferences are fetched anew on every DND check.
   */
  private final Provider<CriticalNotificationPreferences> sessionProviderProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<TabBarRepository> documentRepositoryProvider;

  private final Provider<RestClient> sdkClientProvider;

  private final Provider<PhoneActionResolver> phoneOptionsFactoryProvider;

  private final Provider<PendingWbaRegistry> actionContextProvider;

  /**
   * Supplies the FragmentStateRegistry used for unsaved-changes lookups.
   */
  private final Provider<FragmentStateRegistry> featureSwitchesProvider;

  /**
   * Supplies the CustomLanguageRepository, which is the last constructor argument.
   */
  private final Provider<CustomLanguageRepository> bannerProviderProvider;

  /**
   * Only stores the providers; nothing is resolved before get().
   */
  public DynamicMenuViewModel_Factory2(Provider<DynamicMenuViewModel> tabRepositoryProvider,
      Provider<DebugDrawerState> fragmentFactoryProvider,
      Provider<DebugTraceRepository> documentViewModelProvider,
      Provider<OfflineModeManager> connectivityProvider, Provider<Resources> resourcesProvider,
      Provider<ScreenStateProvider> eventSourceProvider,
      Provider<NotificationSettingsRepository> linkResolverProvider,
      Provider<EventActionRepository> analyticsProvider,
      Provider<CrossInstanceRouter> crossInstanceProvider,
      Provider<ScreenPresenter> popupManagerProvider,
      Provider<ActivityHostFactory> linkRoutingProvider, Provider<Boolean> isOfflineProvider,
      Provider<Boolean> isOnlineProvider,
      Provider<CriticalNotificationPreferences> sessionProviderProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<TabBarRepository> documentRepositoryProvider,
      Provider<RestClient> sdkClientProvider,
      Provider<PhoneActionResolver> phoneOptionsFactoryProvider,
      Provider<PendingWbaRegistry> actionContextProvider,
      Provider<FragmentStateRegistry> featureSwitchesProvider,
      Provider<CustomLanguageRepository> bannerProviderProvider) {
    this.tabRepositoryProvider = tabRepositoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.documentViewModelProvider = documentViewModelProvider;
    this.connectivityProvider = connectivityProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.linkResolverProvider = linkResolverProvider;
    this.analyticsProvider = analyticsProvider;
    this.crossInstanceProvider = crossInstanceProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.linkRoutingProvider = linkRoutingProvider;
    this.isOfflineProvider = isOfflineProvider;
    this.isOnlineProvider = isOnlineProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.sdkClientProvider = sdkClientProvider;
    this.phoneOptionsFactoryProvider = phoneOptionsFactoryProvider;
    this.actionContextProvider = actionContextProvider;
    this.featureSwitchesProvider = featureSwitchesProvider;
    this.bannerProviderProvider = bannerProviderProvider;
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static DynamicMenuViewModel_Factory2 create(
      Provider<DynamicMenuViewModel> tabRepositoryProvider,
      Provider<DebugDrawerState> fragmentFactoryProvider,
      Provider<DebugTraceRepository> documentViewModelProvider,
      Provider<OfflineModeManager> connectivityProvider, Provider<Resources> resourcesProvider,
      Provider<ScreenStateProvider> eventSourceProvider,
      Provider<NotificationSettingsRepository> linkResolverProvider,
      Provider<EventActionRepository> analyticsProvider,
      Provider<CrossInstanceRouter> crossInstanceProvider,
      Provider<ScreenPresenter> popupManagerProvider,
      Provider<ActivityHostFactory> linkRoutingProvider, Provider<Boolean> isOfflineProvider,
      Provider<Boolean> isOnlineProvider,
      Provider<CriticalNotificationPreferences> sessionProviderProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<TabBarRepository> documentRepositoryProvider,
      Provider<RestClient> sdkClientProvider,
      Provider<PhoneActionResolver> phoneOptionsFactoryProvider,
      Provider<PendingWbaRegistry> actionContextProvider,
      Provider<FragmentStateRegistry> featureSwitchesProvider,
      Provider<CustomLanguageRepository> bannerProviderProvider) {
    return new DynamicMenuViewModel_Factory2(tabRepositoryProvider, fragmentFactoryProvider, documentViewModelProvider, connectivityProvider, resourcesProvider, eventSourceProvider, linkResolverProvider, analyticsProvider, crossInstanceProvider, popupManagerProvider, linkRoutingProvider, isOfflineProvider, isOnlineProvider, sessionProviderProvider, notificationManagerProvider, documentRepositoryProvider, sdkClientProvider, phoneOptionsFactoryProvider, actionContextProvider, featureSwitchesProvider, bannerProviderProvider);
  }

  /**
   * Builds a view model from values that are already resolved, so it can be used without
   * providers. Arguments are passed by position, so their order must match the constructor's.
   */
  public static DynamicMenuViewModel2 newInstance(DynamicMenuViewModel tabRepository,
      DebugDrawerState fragmentFactory, DebugTraceRepository documentViewModel,
      OfflineModeManager connectivity, Resources resources, ScreenStateProvider eventSource,
      NotificationSettingsRepository linkResolver, EventActionRepository analytics,
      CrossInstanceRouter crossInstanceProvider, Lazy<ScreenPresenter> popupManagerProvider,
      ActivityHostFactory linkRoutingProvider, boolean isOffline, boolean isOnline,
      javax.inject.Provider<CriticalNotificationPreferences> sessionProvider,
      NotificationManager notificationManager, TabBarRepository documentRepository,
      RestClient sdkClient, PhoneActionResolver phoneOptionsFactory,
      PendingWbaRegistry actionContext, FragmentStateRegistry featureSwitches,
      CustomLanguageRepository bannerProvider) {
    return new DynamicMenuViewModel2(tabRepository, fragmentFactory, documentViewModel, connectivity, resources, eventSource, linkResolver, analytics, crossInstanceProvider, popupManagerProvider, linkRoutingProvider, isOffline, isOnline, sessionProvider, notificationManager, documentRepository, sdkClient, phoneOptionsFactory, actionContext, featureSwitches, bannerProvider);
  }

  @Override
  public DynamicMenuViewModel2 get() {
    // Resolves the providers on every call, so unscoped bindings give each view model its own
    // fresh dependencies.
    return newInstance(tabRepositoryProvider.get(), fragmentFactoryProvider.get(), documentViewModelProvider.get(), connectivityProvider.get(), resourcesProvider.get(), eventSourceProvider.get(), linkResolverProvider.get(), analyticsProvider.get(), crossInstanceProvider.get(), DoubleCheck.lazy(popupManagerProvider), linkRoutingProvider.get(), isOfflineProvider.get(), isOnlineProvider.get(), sessionProviderProvider, notificationManagerProvider.get(), documentRepositoryProvider.get(), sdkClientProvider.get(), phoneOptionsFactoryProvider.get(), actionContextProvider.get(), featureSwitchesProvider.get(), bannerProviderProvider.get());
  }
}

/*
 * Dagger members injector for MoreTabFragment. injectMembers writes eleven bindings straight into
 * the fragment's package-private fields, one static method per field, from providers captured in
 * the constructor. Ten providers are resolved with get() at injection time. The analytics tracker
 * provider is handed over unresolved, so the fragment calls get() itself each time it tracks. The
 * static methods only assign, so their order in injectMembers has no effect, and a component can
 * call any of them on its own.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import androidx.lifecycle.LiveData;

import environment.EnvironmentLauncherOwner;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OutboxViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import tabs.TabViewHelper;

public final class MoreTabFragmentMembersInjector implements MembersInjector<MoreTabFragment> {
  /**
   * The reporter that a row click uses for trackOpenApp; the fragment checks it for null there.
   */
  public static void injectAnalyticsTracker(MoreTabFragment instance,
      AnalyticsReporter analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectTabBarRepository(MoreTabFragment instance,
      TabBarRepository tabBarRepository) {
    instance.tabBarRepository = tabBarRepository;
  }

  /**
   * The menu view model that receives each tapped tab through setMoreTab.
   */
  public static void injectTabSelectionListener(MoreTabFragment instance,
      DynamicMenuViewModel tabSelectionListener) {
    instance.tabSelectionListener = tabSelectionListener;
  }

  /**
   * Stored as the Provider itself, not an instance, so each tracking call resolves the tracker at
   * that moment.
   */
  public static void injectAnalyticsProvider(MoreTabFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectNotificationRepository(MoreTabFragment instance,
      PushNotificationsRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  /**
   * The outbox view model whose item count feeds the settings row badge.
   */
  public static void injectSettingsBadgeSource(MoreTabFragment instance,
      OutboxViewModel settingsBadgeSource) {
    instance.settingsBadgeSource = settingsBadgeSource;
  }

  /**
   * The theme colors LiveData object itself; the fragment observes it for repaints and binds it
   * into every row.
   */
  public static void injectThemeColorsLiveData(MoreTabFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectTabViewHelper(MoreTabFragment instance, TabViewHelper tabViewHelper) {
    instance.tabViewHelper = tabViewHelper;
  }

  public static void injectEnvironmentLauncher(MoreTabFragment instance,
      EnvironmentLauncherOwner environmentLauncher) {
    instance.environmentLauncher = environmentLauncher;
  }

  public static void injectDocumentRepository(MoreTabFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  /**
   * The fragment asks it whether the app is offline when the instance list icon is tapped.
   */
  public static void injectOfflineModeManager(MoreTabFragment instance, OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  /**
   * The fragment's onCreateView reads these fields, so this must run before it. Calling it again
   * replaces each field with whatever the providers return then.
   */
  @Override
  public void injectMembers(MoreTabFragment instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectTabBarRepository(instance, tabBarRepositoryProvider.get());
    injectTabSelectionListener(instance, tabSelectionListenerProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider);
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectSettingsBadgeSource(instance, settingsBadgeSourceProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectTabViewHelper(instance, tabViewHelperProvider.get());
    injectEnvironmentLauncher(instance, environmentLauncherProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectOfflineModeManager(instance, offlineModeManagerProvider.get());
  }

  /**
   * Providers are kept for the injector's life and queried again on every injectMembers call.
   */
  private final Provider<AnalyticsReporter> analyticsTrackerProvider;

  private final Provider<TabBarRepository> tabBarRepositoryProvider;

  private final Provider<DynamicMenuViewModel> tabSelectionListenerProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<PushNotificationsRepository> notificationRepositoryProvider;

  private final Provider<OutboxViewModel> settingsBadgeSourceProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  private final Provider<TabViewHelper> tabViewHelperProvider;

  private final Provider<EnvironmentLauncherOwner> environmentLauncherProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MoreTabFragmentMembersInjector(Provider<AnalyticsReporter> analyticsTrackerProvider,
      Provider<TabBarRepository> tabBarRepositoryProvider,
      Provider<DynamicMenuViewModel> tabSelectionListenerProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<PushNotificationsRepository> notificationRepositoryProvider,
      Provider<OutboxViewModel> settingsBadgeSourceProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      Provider<TabViewHelper> tabViewHelperProvider,
      Provider<EnvironmentLauncherOwner> environmentLauncherProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.tabBarRepositoryProvider = tabBarRepositoryProvider;
    this.tabSelectionListenerProvider = tabSelectionListenerProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.settingsBadgeSourceProvider = settingsBadgeSourceProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.tabViewHelperProvider = tabViewHelperProvider;
    this.environmentLauncherProvider = environmentLauncherProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
  }
}

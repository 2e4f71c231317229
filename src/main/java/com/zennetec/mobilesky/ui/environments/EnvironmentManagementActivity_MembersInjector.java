/*
 * Stores dependencies into package-private fields of an EnvironmentManagementActivity, one static
 * method per field. Each method takes the activity and a value and does nothing else. The values
 * cover view model and theme plumbing, the RestClient, preferences, offline handling, the
 * environment repository, an error reporter and a single EnvironmentModel. The activity can use a
 * field only after its setter has run.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.ui.offline.OfflineActivityController;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.RestClient;


import javax.inject.Provider;

import app.notifications.PostNotificationPermissionHelper;
import app.resources2.OfflineModeManager;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

public final class EnvironmentManagementActivity_MembersInjector {

  public static void injectViewModelFactory(EnvironmentManagementActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColorsLiveData(EnvironmentManagementActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectThemedActivityHelper(EnvironmentManagementActivity instance,
      ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  public static void injectSdkClient(EnvironmentManagementActivity instance,
      RestClient sdkClient) {
    instance.sdkClient = sdkClient;
  }

  public static void injectPushNotificationPermissionHelper(EnvironmentManagementActivity instance,
      PostNotificationPermissionHelper pushNotificationPermissionHelper) {
    instance.pushNotificationPermissionHelper = pushNotificationPermissionHelper;
  }

  public static void injectPreferences(EnvironmentManagementActivity instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectOfflineController(EnvironmentManagementActivity instance,
      OfflineActivityController offlineController) {
    instance.offlineController = offlineController;
  }

  public static void injectOfflineModeManager(EnvironmentManagementActivity instance,
      OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  /**
   * Only the Provider is stored, so the Boolean is read whenever the activity calls get(), not at
   * injection time.
   */
  public static void injectBravoTecEnabledFlagProvider(
      EnvironmentManagementActivity instance,
      Provider<Boolean> bravoTecEnabledFlagProvider) {
    instance.bravoTecEnabledFlagProvider = bravoTecEnabledFlagProvider;
  }

  public static void injectEnvironmentRepository(EnvironmentManagementActivity instance,
      EnvironmentRepository environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  /**
   * A LoginErrorReporter goes into a field named environmentErrorHandler. It is the same type the
   * add-environment fragment receives as loginErrorReporter.
   */
  public static void injectEnvironmentErrorHandler(EnvironmentManagementActivity instance,
      LoginErrorReporter environmentErrorHandler) {
    instance.environmentErrorHandler = environmentErrorHandler;
  }

  /**
   * One EnvironmentModel is stored as given; which environment it is depends on whatever supplies
   * it.
   */
  public static void injectEnvironmentModel(EnvironmentManagementActivity instance,
      EnvironmentModel environmentModel) {
    instance.environmentModel = environmentModel;
  }
}

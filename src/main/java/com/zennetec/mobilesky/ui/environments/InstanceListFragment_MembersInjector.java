/*
 * Stores dependencies into package-private fields of an InstanceListFragment, one static method
 * per field. The values cover the view model factory, error and alert helpers, network monitoring
 * and handling, theme colours, an analytics tracker, a Handler, the list adapter, a RestClient and
 * a demo EnvironmentModel. Each method only stores what it is given, so the fragment must receive
 * every value before it reads that field.
 */
package com.zennetec.mobilesky.ui.environments;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;


import javax.inject.Provider;

import app.resources2.AlertDialogFactory;
import app.toolbar.NetworkErrorHandler;
import app.model.ThemeColors;

public final class InstanceListFragment_MembersInjector {

  public static void injectViewModelFactory(InstanceListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginErrorReporter(InstanceListFragment instance,
      LoginErrorReporter loginErrorReporter) {
    instance.loginErrorReporter = loginErrorReporter;
  }

  public static void injectThemedAlertDialog(InstanceListFragment instance,
      AlertDialogFactory themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }

  public static void injectConnectivityHelper(InstanceListFragment instance,
      NetworkConnectivityMonitor connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  /**
   * Stored as a Provider, so the fragment fetches ThemeColors when it calls get() rather than
   * holding one value fixed here; the tracker below is held the same way.
   */
  public static void injectThemeColors(InstanceListFragment instance,
      Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectAppseeAnalyticsTracker(InstanceListFragment instance,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectHandler(InstanceListFragment instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectAdapter(InstanceListFragment instance, EnvironmentListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectConnectionAlertManager(InstanceListFragment instance,
      NetworkErrorHandler connectionAlertManager) {
    instance.connectionAlertManager = connectionAlertManager;
  }

  public static void injectServiceNow(InstanceListFragment instance, RestClient serviceNow) {
    instance.serviceNow = serviceNow;
  }

  /**
   * Theme colours arrive twice: as a Provider above and as LiveData here, each in its own field.
   */
  public static void injectThemeColorsLiveData(InstanceListFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectDemoEnvironment(InstanceListFragment instance,
      EnvironmentModel demoEnvironment) {
    instance.demoEnvironment = demoEnvironment;
  }
}

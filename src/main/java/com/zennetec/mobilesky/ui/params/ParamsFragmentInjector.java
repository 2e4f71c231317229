package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.attachment.AttachmentCoordinator;
import app.input.CalendarProvider;
import app.model.ThemeColors;
import app.permissions.PermissionDelegate;
import app.resources2.OfflineModeManager;
import forms.InputFormScreenPropertyProvider;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.storage.FileStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters used to fill ParamsFragment fields; several parameter names do not match the
 * field they set, and the field name is what counts.
 */
public final class ParamsFragmentInjector implements MembersInjector<ParamsFragment> {
  public static void injectAnalytics(ParamsFragment instance,
      Provider<AppseeAnalyticsTracker> analytics) {
    instance.analyticsTracker = analytics;
  }

  public static void injectHelper(ParamsFragment instance,
      CalendarProvider helper) {
    instance.calendarProvider = helper;
  }

  public static void injectSettings(ParamsFragment instance,
      AttachmentCoordinator settings) {
    instance.attachmentManager = settings;
  }

  public static void injectStorage(ParamsFragment instance,
      FileStore storage) {
    instance.fileStorage = storage;
  }

  public static void injectLogger(ParamsFragment instance, InputFormScreenPropertyProvider logger) {
    instance.inputFormPropertyProvider = logger;
  }

  public static void injectLoadingState(ParamsFragment instance,
      LiveData<Boolean> loadingState) {
    // The loadingState parameter is stored as the scanner-enabled live data.
    instance.scannerEnabledLiveData = loadingState;
  }

  public static void injectNavigator(ParamsFragment instance,
      OfflineModeManager navigator) {
    instance.offlineModeManager = navigator;
  }

  public static void injectDelegate(ParamsFragment instance, ParamsAccessibility delegate) {
    // The delegate parameter is stored as the fragment's item formatter.
    instance.itemFormatter = delegate;
  }

  public static void injectRouter(ParamsFragment instance, PermissionDelegate router) {
    instance.permissionsManager = router;
  }

  public static void injectLiveState(ParamsFragment instance,
      LiveData<ThemeColors> viewStateLiveData) {
    instance.themeLiveData = viewStateLiveData;
  }

  public static void injectViewModelFactory(ParamsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelProviderFactory = viewModelFactory;
  }
}

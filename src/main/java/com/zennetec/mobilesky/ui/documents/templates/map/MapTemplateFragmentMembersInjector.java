package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.resources2.OfflineModeManager;
import app.permissions.PermissionDelegate;

import com.zennetec.mobilesky.utils.IntentFactory;

import templates.MapTemplateFactory;

import offline2.MapDisplayBinder;

import cards.MobileCardsPropertyProvider;

/**
 * Each static method assigns one field directly; the field must be visible in this package, and
 * the methods are called once per fragment instance.
 */
public final class MapTemplateFragmentMembersInjector implements dagger.MembersInjector<MapTemplateFragment> {
  public static void injectMapTemplateFactory(MapTemplateFragment instance, MapTemplateFactory mapTemplateFactory) {
    instance.mapTemplateFactory = mapTemplateFactory;
  }

  public static void injectMapDisplayBinder(MapTemplateFragment instance, MapDisplayBinder mapDisplayBinder) {
    instance.mapDisplayBinder = mapDisplayBinder;
  }

  public static void injectIntentFactory(MapTemplateFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * This stores the LiveData reference itself, not a snapshot of its value, so the fragment
   * observes later changes.
   */
  public static void injectLoadingState(MapTemplateFragment instance, LiveData<Boolean> loadingState) {
    instance.loadingState = loadingState;
  }

  public static void injectPropertyProvider(MapTemplateFragment instance, MobileCardsPropertyProvider propertyProvider) {
    instance.propertyProvider = propertyProvider;
  }

  public static void injectOfflineModeManager(MapTemplateFragment instance, OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  public static void injectPermissionDelegate(MapTemplateFragment instance, PermissionDelegate permissionDelegate) {
    instance.permissionDelegate = permissionDelegate;
  }

  /**
   * The factory is assigned as is; the fragment uses it when it builds its view models.
   */
  public static void injectViewModelFactory(MapTemplateFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}

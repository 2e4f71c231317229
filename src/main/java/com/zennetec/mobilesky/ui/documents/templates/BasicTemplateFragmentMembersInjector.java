package com.zennetec.mobilesky.ui.documents.templates;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;

import app.injection.debug.DebugPreferences;
import offline.snackbar.OfflineSnackBarPresenter;
import app.permissions.PermissionDelegate;
import app.resources2.OfflineModeManager;
import app.model.ThemeColorsLiveData;
import app.model.ThemeColorsProvider;

/**
 * Static setters for the injected fields of BasicTemplateFragment. These fields must be set before
 * onViewCreated, which reads them.
 */
public final class BasicTemplateFragmentMembersInjector<T extends TemplateFragmentBase> implements dagger.MembersInjector<BasicTemplateFragment<T>> {
  public static <T extends TemplateFragmentBase> void injectViewModelFactory(
      BasicTemplateFragment<T> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <T extends TemplateFragmentBase> void injectConnectivity(
      BasicTemplateFragment<T> instance, OfflineModeManager connectivity) {
    instance.connectivity2 = connectivity;
  }

  public static <T extends TemplateFragmentBase> void injectMenuNavigator(
      BasicTemplateFragment<T> instance, DynamicMenuViewModel menuNavigator) {
    instance.menuNavigator = menuNavigator;
  }

  /**
   * The parameter named dialogFactory carries DebugPreferences; the field keeps that same name.
   */
  public static <T extends TemplateFragmentBase> void injectDialogFactory(
      BasicTemplateFragment<T> instance, DebugPreferences dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * The field named documentRepository holds a ThemeColorsProvider, not a repository.
   */
  public static <T extends TemplateFragmentBase> void injectDocumentRepository(
      BasicTemplateFragment<T> instance, ThemeColorsProvider documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static <T extends TemplateFragmentBase> void injectPermissionHelper(
      BasicTemplateFragment<T> instance, PermissionDelegate permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static <T extends TemplateFragmentBase> void injectHeaderState(
      BasicTemplateFragment<T> instance, ThemeColorsLiveData headerState) {
    instance.headerState = headerState;
  }

  public static <T extends TemplateFragmentBase> void injectOfflineHelper(
      BasicTemplateFragment<T> instance, OfflineSnackBarPresenter offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }
}

/*
 * Injects the eight @Inject fields that BasicTemplateFragment declares, for any type argument T.
 * Construction takes one provider per field; injectMembers then calls get() on each provider once
 * and passes the value to a generic static setter that assigns the field directly. Setter names
 * follow the parameters, not always the fields: injectConnectivity writes connectivity2, and the
 * ThemeColorsProvider goes to the field named documentRepository. The setters touch no other state
 * and can be used alone.
 */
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
 * Generic over T only so the instance type matches BasicTemplateFragment<T>; none of the injected
 * values depends on T.
 */
public final class BasicTemplateFragmentMembersInjector<T extends TemplateFragmentBase> implements dagger.MembersInjector<BasicTemplateFragment<T>> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<OfflineModeManager> connectivityProvider;
  private final javax.inject.Provider<DynamicMenuViewModel> menuNavigatorProvider;
  private final javax.inject.Provider<DebugPreferences> dialogFactoryProvider;
  private final javax.inject.Provider<ThemeColorsProvider> documentRepositoryProvider;
  private final javax.inject.Provider<PermissionDelegate> permissionHelperProvider;
  private final javax.inject.Provider<ThemeColorsLiveData> headerStateProvider;
  private final javax.inject.Provider<OfflineSnackBarPresenter> offlineHelperProvider;

  public BasicTemplateFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<OfflineModeManager> connectivityProvider, javax.inject.Provider<DynamicMenuViewModel> menuNavigatorProvider, javax.inject.Provider<DebugPreferences> dialogFactoryProvider, javax.inject.Provider<ThemeColorsProvider> documentRepositoryProvider, javax.inject.Provider<PermissionDelegate> permissionHelperProvider, javax.inject.Provider<ThemeColorsLiveData> headerStateProvider, javax.inject.Provider<OfflineSnackBarPresenter> offlineHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.menuNavigatorProvider = menuNavigatorProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.headerStateProvider = headerStateProvider;
    this.offlineHelperProvider = offlineHelperProvider;
  }

  /**
   * The order of calls here differs from the fragment's field order; each setter writes a
   * different field, so none overwrites another's result.
   */
  @Override
  public void injectMembers(BasicTemplateFragment<T> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectMenuNavigator(instance, menuNavigatorProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectHeaderState(instance, headerStateProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
  }

  /**
   * Being static, this can be called without an injector instance; the type parameter is inferred
   * from the fragment passed.
   */
  public static <T extends TemplateFragmentBase> void injectViewModelFactory(
      BasicTemplateFragment<T> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes connectivity2, the OfflineModeManager that performActionWithParams queries with
   * isOffline() and that onActionsLoaded passes on to the quick actions sheet.
   */
  public static <T extends TemplateFragmentBase> void injectConnectivity(
      BasicTemplateFragment<T> instance, OfflineModeManager connectivity) {
    instance.connectivity2 = connectivity;
  }

  public static <T extends TemplateFragmentBase> void injectMenuNavigator(
      BasicTemplateFragment<T> instance, DynamicMenuViewModel menuNavigator) {
    instance.menuNavigator = menuNavigator;
  }

  public static <T extends TemplateFragmentBase> void injectDialogFactory(
      BasicTemplateFragment<T> instance, DebugPreferences dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * The value is a ThemeColorsProvider despite the names; the fragment exposes it through
   * getThemeColorsProvider().
   */
  public static <T extends TemplateFragmentBase> void injectDocumentRepository(
      BasicTemplateFragment<T> instance, ThemeColorsProvider documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static <T extends TemplateFragmentBase> void injectPermissionHelper(
      BasicTemplateFragment<T> instance, PermissionDelegate permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  /**
   * headerState is the theme LiveData the fragment observes to tint its menu icon and back arrow.
   * It must be set before onViewCreated runs, since observeHeaderState subscribes to it there.
   */
  public static <T extends TemplateFragmentBase> void injectHeaderState(
      BasicTemplateFragment<T> instance, ThemeColorsLiveData headerState) {
    instance.headerState = headerState;
  }

  /**
   * offlineHelper is what performActionWithParams dismisses when it refuses an action while
   * offline.
   */
  public static <T extends TemplateFragmentBase> void injectOfflineHelper(
      BasicTemplateFragment<T> instance, OfflineSnackBarPresenter offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }
}

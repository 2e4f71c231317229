/*
 * Fills five fields of a CustomMapEditLocationFragment from providers: a floor switcher adapter, a
 * permission delegate, the theme colors LiveData, an alert dialog factory and a ViewModel factory.
 * injectMembers asks each provider once per call, in that order, and passes the result to the
 * matching static setter. Each setter only assigns one field. Nothing is kept between calls, so
 * injecting two fragments resolves every provider twice.
 */
package app.di.customMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.custommap.FloorSwitcherAdapter;
import app.model.ThemeColors;
import app.permissions.PermissionDelegate;
import app.resources2.AlertDialogFactory;

import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapEditLocationFragment;

/**
 * Static setters writing straight into fragment fields.
 */
public final class CustomMapEditLocationFragmentInjector implements dagger.MembersInjector<CustomMapEditLocationFragment> {
    /**
     * The providers are only stored here. They are first asked for values inside injectMembers, so
     * building this injector creates none of the fragment's dependencies.
     */
    private final javax.inject.Provider<FloorSwitcherAdapter> floorSwitcherAdapterProvider;
    private final javax.inject.Provider<PermissionDelegate> permissionsProvider;
    /**
     * This provider yields the LiveData holder itself rather than a ThemeColors value, and the
     * fragment receives that holder.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<AlertDialogFactory> alertDialogFactoryProvider;
    /**
     * The ViewModel factory is injected here, but the fragment itself decides when to use it. This
     * injector never creates a view model.
     */
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CustomMapEditLocationFragmentInjector(javax.inject.Provider<FloorSwitcherAdapter> floorSwitcherAdapterProvider, javax.inject.Provider<PermissionDelegate> permissionsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<AlertDialogFactory> alertDialogFactoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        // The constructor only assigns and has no null checks. A null provider fails later, at its
        // get call inside injectMembers.
        this.floorSwitcherAdapterProvider = floorSwitcherAdapterProvider;
        this.permissionsProvider = permissionsProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.alertDialogFactoryProvider = alertDialogFactoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(CustomMapEditLocationFragment instance) {
        // Each provider is resolved right before its setter runs. If a provider throws, the fields
        // after it stay unset. A null fragment throws NullPointerException in the first setter,
        // after the floor switcher adapter has already been requested.
        injectFloorSwitcherAdapter(instance, floorSwitcherAdapterProvider.get());
        injectPermissions(instance, permissionsProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectAlertDialogFactory(instance, alertDialogFactoryProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectFloorSwitcherAdapter(CustomMapEditLocationFragment customMapEditLocationFragment, FloorSwitcherAdapter floorSwitcherAdapter) {
        // Every setter overwrites the field it targets. Calling injectMembers twice therefore
        // leaves the values from the second call, and the earlier objects are no longer referenced
        // by the fragment.
        customMapEditLocationFragment.floorSwitcherAdapter = floorSwitcherAdapter;
    }

    public static void injectPermissions(CustomMapEditLocationFragment customMapEditLocationFragment, PermissionDelegate permissionDelegate) {
        customMapEditLocationFragment.permissions = permissionDelegate;
    }

    public static void injectThemeColorsLiveData(CustomMapEditLocationFragment customMapEditLocationFragment, LiveData<ThemeColors> liveData) {
        customMapEditLocationFragment.themeColorsLiveData = liveData;
    }

    public static void injectAlertDialogFactory(CustomMapEditLocationFragment customMapEditLocationFragment, AlertDialogFactory alertDialogFactory) {
        customMapEditLocationFragment.alertDialogFactory = alertDialogFactory;
    }

    public static void injectViewModelFactory(CustomMapEditLocationFragment customMapEditLocationFragment, ViewModelProvider.Factory factory) {
        customMapEditLocationFragment.viewModelFactory = factory;
    }
}

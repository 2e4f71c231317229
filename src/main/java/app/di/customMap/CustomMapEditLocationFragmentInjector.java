package app.di.customMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.custommap.FloorSwitcherAdapter;
import app.model.ThemeColors;
import app.permissions.PermissionDelegate;
import app.resources2.AlertDialogFactory;

import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapEditLocationFragment;

/**
 * Static setters writing straight into fragment fields; method names do not match the field they
 * set, so the field assignment is the reliable guide.
 */
public final class CustomMapEditLocationFragmentInjector implements dagger.MembersInjector<CustomMapEditLocationFragment> {
    private final javax.inject.Provider<FloorSwitcherAdapter> presenterProvider;
    private final javax.inject.Provider<PermissionDelegate> locationTrackerProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
    private final javax.inject.Provider<AlertDialogFactory> navigatorProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CustomMapEditLocationFragmentInjector(javax.inject.Provider<FloorSwitcherAdapter> presenterProvider, javax.inject.Provider<PermissionDelegate> locationTrackerProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<AlertDialogFactory> navigatorProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.stateProvider = stateProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(CustomMapEditLocationFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectLocationTracker(instance, locationTrackerProvider.get());
        injectState(instance, stateProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectPresenter(CustomMapEditLocationFragment customMapEditLocationFragment, FloorSwitcherAdapter floorSwitcherAdapter) {
        customMapEditLocationFragment.presenter = floorSwitcherAdapter;
    }

    /**
     * Sets the permissions field despite the method name.
     */
    public static void injectLocationTracker(CustomMapEditLocationFragment customMapEditLocationFragment, PermissionDelegate permissionDelegate) {
        customMapEditLocationFragment.permissions = permissionDelegate;
    }

    public static void injectState(CustomMapEditLocationFragment customMapEditLocationFragment, LiveData<ThemeColors> liveData) {
        customMapEditLocationFragment.themeColorsLiveData = liveData;
    }

    /**
     * Sets the navigator field with an AlertDialogFactory.
     */
    public static void injectNavigator(CustomMapEditLocationFragment customMapEditLocationFragment, AlertDialogFactory alertDialogFactory) {
        customMapEditLocationFragment.navigator = alertDialogFactory;
    }

    /**
     * Supplies the factory the fragment uses to obtain its view models, so it must be set before
     * any view model is requested.
     */
    public static void injectViewModelFactory(CustomMapEditLocationFragment customMapEditLocationFragment, ViewModelProvider.Factory factory) {
        customMapEditLocationFragment.viewModelFactory = factory;
    }
}

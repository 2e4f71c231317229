/*
 * Builds a LocationPermissionGate around an AppStarter obtained from the stored provider.
 */
package app.referencelist;

import com.zennetec.mobilesky.ui.utils.AppStarter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UiUtilsPresenterFactory implements Factory<LocationPermissionGate> {
    private final Provider<AppStarter> uiUtilsProvider;

    public UiUtilsPresenterFactory(Provider<AppStarter> provider) {
        this.uiUtilsProvider = provider;
    }

    public static UiUtilsPresenterFactory create(Provider<AppStarter> provider) {
        return new UiUtilsPresenterFactory(provider);
    }

    public static LocationPermissionGate newInstance(AppStarter appStarter) {
        return new LocationPermissionGate(appStarter);
    }

    @Override
    public LocationPermissionGate get() {
        // The provider is resolved on every get(), so each gate receives whatever AppStarter it
        // returns at that time; create() returns a new factory on each call.
        return newInstance(this.uiUtilsProvider.get());
    }
}

package app.referencelist;

import com.zennetec.mobilesky.ui.utils.AppStarter;

import lw.e_2;
import lw.k;

/**
 * Each get() creates a new LocationPermissionGate from the current AppStarter.
 */
public final class UiUtilsPresenterFactory implements e_2<LocationPermissionGate> {
    private final k<AppStarter> uiUtilsProvider;

    /**
     * The provider is stored unresolved; it is read only when get() runs.
     */
    public UiUtilsPresenterFactory(k<AppStarter> provider) {
        this.uiUtilsProvider = provider;
    }

    public static UiUtilsPresenterFactory create(k<AppStarter> provider) {
        return new UiUtilsPresenterFactory(provider);
    }

    public static LocationPermissionGate newInstance(AppStarter appStarter) {
        return new LocationPermissionGate(appStarter);
    }

    @Override
    public LocationPermissionGate get() {
        return newInstance(this.uiUtilsProvider.get());
    }
}

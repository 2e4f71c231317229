/*
 * Builds a BarcodeSingleScanViewModel from four providers. get() resolves the DocumentRepository2
 * and the PermissionDelegate immediately but passes the ServerPropertiesPreferences and
 * AppseeAnalyticsTracker providers unresolved, so the view model reads those two only when it asks
 * for them.
 */
package app.scan.di;

import app.permissions.PermissionDelegate;

import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel;
import com.zennetec.mobilesky.repository.DocumentRepository2;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BarcodeScanViewModelFactory implements Factory<BarcodeSingleScanViewModel> {
    private final Provider<AppseeAnalyticsTracker> analyticsProvider;
    private final Provider<PermissionDelegate> dataProvider;
    private final Provider<ServerPropertiesPreferences> propertiesProvider;
    private final Provider<DocumentRepository2> repositoryProvider;

    /**
     * The parameter order is repository, permission delegate, properties, analytics; create and
     * newInstance follow the same order, which differs from the field declaration order.
     */
    public BarcodeScanViewModelFactory(Provider<DocumentRepository2> repositoryProvider, Provider<PermissionDelegate> dataProvider, Provider<ServerPropertiesPreferences> propertiesProvider, Provider<AppseeAnalyticsTracker> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.propertiesProvider = propertiesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static BarcodeScanViewModelFactory create(Provider<DocumentRepository2> repositoryProvider, Provider<PermissionDelegate> dataProvider, Provider<ServerPropertiesPreferences> propertiesProvider, Provider<AppseeAnalyticsTracker> analyticsProvider) {
        return new BarcodeScanViewModelFactory(repositoryProvider, dataProvider, propertiesProvider, analyticsProvider);
    }

    /**
     * Usable without this factory when concrete repository and delegate values are at hand, but
     * the last two arguments must still be providers.
     */
    public static BarcodeSingleScanViewModel newInstance(DocumentRepository2 documentRepository2, PermissionDelegate permissionDelegate, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
        return new BarcodeSingleScanViewModel(documentRepository2, permissionDelegate, propertiesProvider, analyticsProvider);
    }

    @Override
    public BarcodeSingleScanViewModel get() {
        // A new view model is built on each call, and the two resolved values are whatever the
        // providers return at that moment.
        return newInstance(this.repositoryProvider.get(), this.dataProvider.get(), this.propertiesProvider, this.analyticsProvider);
    }
}

package di;

import android.webkit.CookieManager;

import app.auth.device.BundleProvider;
import auth.DeviceRegistrationHelper;
import app.auth.device.DeviceRegistrationManager;
import app.auth.device.DeviceTrustEnabledRepository;
import auth.RegistrationDataManager;
import app.auth.device.WebViewClientNetworkTokenHandler;
import cache.CacheKeyProvider;
import app.di.span.CacheProvider;
import app.di.span.CircleSpanFactory;
import app.di.span.CompositeFactory;
import clock.SystemTimeSourceFactory;
import app.clock.TimeSource;
import com.zennetec.adaptive_auth.ui.DeviceRegistrationActivity;
import com.zennetec.adaptive_auth.ui.ScanQrActivity;
import com.zennetec.storage.PreferenceProvider;
import com.zennetec.storage.StorageComponent;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import device.DeviceInfo;
import g70.x;
import identifier.ClientIdentifierRepository;
import identifier.ClientIdentifierRepositoryFactory;
import app.di.auth.DeviceRegistrationMembersInjector;
import app.di.auth.ScanQrMembersInjector;
import app.model.ThemedActivityHelper;
import network.AdaptiveAuthRestClient;
import network.SessionStateFactory;
import app.permissions.PermissionDelegate;
import app.permissions.PermissionFacade;
import registration.ClientConfig;
import registration.RegistrationConfig;
import registration.RegistrationViewModel;
import registration.RegistrationViewModelFactory;
import app.storage.secure.SecureCacheFactory;
import secure.SecureCacheFactoryProvider;
import theme.ThemeComponent;
import app.auth.token.ColonConcatenatedNetworkTokenProvider;
import app.auth.token.IdWrapperFactory;
import app.auth.token.NetworkTokenProvider;
import webview.WebViewTimeoutRepository;
import webview.WebViewTimeoutRepositoryFactory;

public final class RegistrationComponent {
    public static BarcodeViewAction.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements BarcodeViewAction.Builder {
        private RegistrationConfig appModule;
        private StorageComponent storageModule;
        private ThemeComponent networkModule;

        Builder() {
        }

        @Override
        public Builder setAppModule(RegistrationConfig registrationConfig) {
            this.appModule = lw.j.b(registrationConfig);
            return this;
        }

        @Override
        public BarcodeViewAction build() {
            lw.j.a(this.appModule, RegistrationConfig.class);
            lw.j.a(this.storageModule, StorageComponent.class);
            lw.j.a(this.networkModule, ThemeComponent.class);
            return new RegistrationComponentImpl(this.storageModule, this.networkModule, this.appModule);
        }

        @Override
        public Builder setStorageModule(StorageComponent storageComponent) {
            this.storageModule = lw.j.b(storageComponent);
            return this;
        }

        @Override
        public Builder setNetworkModule(ThemeComponent networkComponent) {
            this.networkModule = lw.j.b(networkComponent);
            return this;
        }
    }

    private static final class RegistrationComponentImpl implements BarcodeViewAction {
        lw.k<DeviceTrustEnabledRepository> scanSessionProvider;
        lw.k<DeviceRegistrationManager> scanServiceProvider;
        lw.k<RegistrationViewModel> scanHandlerProvider;
        lw.k registryProvider;
        lw.k<ViewModelFactory> viewModelsProvider;
        private final RegistrationConfig appModule;
        private final StorageComponent storageModule;
        private final ThemeComponent networkModule;
        lw.k<PreferenceProvider> storageProvider;
        lw.k<SecureCacheFactory> eventBusProvider;
        lw.k<TimeSource> deviceHandlerProvider;
        lw.k<ColonConcatenatedNetworkTokenProvider> apiProvider;
        lw.k<NetworkTokenProvider> apiServiceProvider;
        lw.k<com.google.gson.f_2> gsonProvider;
        lw.k<DeviceInfo> sessionProvider;
        lw.k<ClientConfig> configProvider;
        lw.k<CookieManager> cookieProvider;
        lw.k<RegistrationConfig> appModuleProvider;
        lw.k<String> appIdProvider;
        lw.k<CacheKeyProvider> analysisCacheProvider;
        lw.k<CacheProvider> repositoryProvider;
        lw.k<ClientIdentifierRepository> ticketProvider;
        lw.k<WebViewTimeoutRepository> cameraProvider;
        lw.k<x.b> clientProvider;
        lw.k<AdaptiveAuthRestClient> networkProvider;
        lw.k<DeviceRegistrationSubcomponent.Builder> activityInjectorProvider;
        lw.k<ScanQrSubcomponent.Builder> scanQrInjectorProvider;
        lw.k injectorMapProvider;
        lw.k<DispatchingAndroidInjector<Object>> androidInjectorProvider;
        private final RegistrationComponentImpl self;

        private static final class RegistrationRepositoryProvider implements lw.k<PreferenceProvider> {
            private final StorageComponent storage;

            RegistrationRepositoryProvider(StorageComponent storage) {
                this.storage = storage;
            }

            @Override
            public PreferenceProvider get() {
                return lw.j.e(this.storage.getDatabaseHook());
            }
        }

        RegistrationComponentImpl(StorageComponent storageComponent, ThemeComponent networkComponent, RegistrationConfig registrationConfig) {
            this.self = this;
            this.appModule = registrationConfig;
            this.storageModule = storageComponent;
            this.networkModule = networkComponent;
            initFirstBindings(storageComponent, networkComponent, registrationConfig);
            initSecondBindings(storageComponent, networkComponent, registrationConfig);
        }

        private void initFirstBindings(StorageComponent storageComponent, ThemeComponent networkComponent, RegistrationConfig registrationConfig) {
            this.storageProvider = new RegistrationRepositoryProvider(storageComponent);
            this.eventBusProvider = SecureCacheFactoryProvider.create(this.storageProvider);
            this.deviceHandlerProvider = RegistrationHandlerProvider.create(SystemTimeSourceFactory.create());
            this.apiProvider = IdWrapperFactory.create(this.deviceHandlerProvider);
            this.apiServiceProvider = lw.d.c(RepositoryProvider.create(this.apiProvider));
            this.gsonProvider = lw.d.c(GsonProvider.create());
            this.appModuleProvider = lw.f_2.a(registrationConfig);
            this.sessionProvider = lw.d.c(CoreHandlerProvider.create(this.appModuleProvider));
            this.configProvider = lw.d.c(ConfigProvider.create(this.appModuleProvider));
            this.cookieProvider = lw.d.c(CookieManagerProvider.create());
            this.appIdProvider = AppIdProvider.create(this.appModuleProvider);
            this.analysisCacheProvider = CircleSpanFactory.create(this.appIdProvider);
            this.repositoryProvider = CompositeFactory.create(this.eventBusProvider, this.analysisCacheProvider);
            this.ticketProvider = ClientIdentifierRepositoryFactory.create(this.repositoryProvider);
            this.cameraProvider = WebViewTimeoutRepositoryFactory.create(this.repositoryProvider);
            this.clientProvider = ClientProvider.create(this.gsonProvider);
            this.networkProvider = SessionStateFactory.create(this.clientProvider, this.sessionProvider, this.configProvider);
            this.scanSessionProvider = auth.ConfigProvider.create(this.repositoryProvider);
            this.scanServiceProvider = BundleProvider.create(this.apiServiceProvider, this.ticketProvider, this.networkProvider, this.cameraProvider, this.scanSessionProvider);
            this.scanHandlerProvider = RegistrationViewModelFactory.create(this.scanServiceProvider);
            this.activityInjectorProvider = new lw.k<DeviceRegistrationSubcomponent.Builder>() {

                @Override
                public DeviceRegistrationSubcomponent.Builder get() {
                    return new DeviceRegistrationSubcomponentBuilder(RegistrationComponentImpl.this.self);
                }
            };
            this.scanQrInjectorProvider = new lw.k<ScanQrSubcomponent.Builder>() {

                @Override
                public ScanQrSubcomponent.Builder get() {
                    return new ScanQrSubcomponentBuilder(RegistrationComponentImpl.this.self);
                }
            };
            this.injectorMapProvider = lw.i.b(2).c(DeviceRegistrationActivity.class, this.activityInjectorProvider).c(ScanQrActivity.class, this.scanQrInjectorProvider).b();
            this.androidInjectorProvider = DispatchingAndroidInjector_Factory.create(this.injectorMapProvider, lw.h.c());
        }

        private void initSecondBindings(StorageComponent storageComponent, ThemeComponent networkComponent, RegistrationConfig registrationConfig) {
            this.registryProvider = lw.i.b(1).c(RegistrationViewModel.class, this.scanHandlerProvider).b();
            this.viewModelsProvider = lw.d.c(ViewModelFactoryProvider.create(this.registryProvider));
        }

        CacheKeyProvider getAnalysisCache() {
            return new CacheKeyProvider(this.appIdProvider);
        }

        CacheProvider getRepository() {
            return new CacheProvider(getEventBus(), getAnalysisCache());
        }

        AdaptiveAuthRestClient getSessionFlow() {
            return new AdaptiveAuthRestClient(getApiClient(), this.sessionProvider.get(), this.configProvider.get());
        }

        ClientIdentifierRepository getTicketService() {
            return new ClientIdentifierRepository(getRepository());
        }

        DeviceTrustEnabledRepository getReportController() {
            return new DeviceTrustEnabledRepository(getRepository());
        }

        @Override
        public oy.b<DispatchingAndroidInjector<Object>> dispatchingInjector() {
            return this.androidInjectorProvider;
        }

        @Override
        public DeviceRegistrationManager getRegistrationHelper() {
            return new DeviceRegistrationManager(this.apiServiceProvider.get(), getTicketService(), getSessionFlow(), getAnalyzer(), getReportController());
        }

        @Override
        public DeviceRegistrationHelper getDeviceHelper() {
            return new DeviceRegistrationHelper(getRegistrationHelper(), getCameraSource());
        }

        @Override
        public WebViewClientNetworkTokenHandler getConfigHandler() {
            return new WebViewClientNetworkTokenHandler(this.cookieProvider.get(), getRegistrationHelper(), getCameraSource(), this.appIdProvider);
        }

        RegistrationDataManager getCameraSource() {
            return new RegistrationDataManager(lw.d.b(this.ticketProvider), lw.d.b(this.cameraProvider), this.appModule);
        }

        x.b getApiClient() {
            return ClientProvider.provideClient(this.gsonProvider.get());
        }

        SecureCacheFactory getEventBus() {
            return new SecureCacheFactory(lw.j.e(this.storageModule.getDatabaseHook()));
        }

        WebViewTimeoutRepository getAnalyzer() {
            return new WebViewTimeoutRepository(getRepository());
        }

        private final class DeviceRegistrationSubcomponentBuilder implements DeviceRegistrationSubcomponent.Builder {
            private final RegistrationComponentImpl component;

            private DeviceRegistrationSubcomponentBuilder(RegistrationComponentImpl registrationComponentImpl) {
                this.component = registrationComponentImpl;
            }

            @Override
            public DeviceRegistrationSubcomponent create(DeviceRegistrationActivity deviceRegistrationActivity) {
                lw.j.b(deviceRegistrationActivity);
                return new DeviceRegistrationSubcomponentImpl(this.component, deviceRegistrationActivity);
            }
        }

        private final class DeviceRegistrationSubcomponentImpl implements DeviceRegistrationSubcomponent {
            private final RegistrationComponentImpl component;
            private final DeviceRegistrationSubcomponentImpl self;
            private final DeviceRegistrationActivity activity;

            private DeviceRegistrationSubcomponentImpl(RegistrationComponentImpl registrationComponentImpl, DeviceRegistrationActivity deviceRegistrationActivity) {
                this.self = this;
                this.component = registrationComponentImpl;
                this.activity = deviceRegistrationActivity;
            }

            @Override
            public void inject(DeviceRegistrationActivity deviceRegistrationActivity) {
                injectMembers(deviceRegistrationActivity);
            }

            private DeviceRegistrationActivity injectMembers(DeviceRegistrationActivity deviceRegistrationActivity) {
                DeviceRegistrationMembersInjector.injectViewState(deviceRegistrationActivity, lw.j.e(this.component.networkModule.getThemeLiveData()));
                DeviceRegistrationMembersInjector.injectLogger(deviceRegistrationActivity, getDeviceHelper());
                return deviceRegistrationActivity;
            }

            ThemedActivityHelper getDeviceHelper() {
                return new ThemedActivityHelper(this.activity, lw.j.e(this.component.networkModule.getThemeFlow()));
            }
        }

        private final class ScanQrSubcomponentBuilder implements ScanQrSubcomponent.Builder {
            private final RegistrationComponentImpl component;

            private ScanQrSubcomponentBuilder(RegistrationComponentImpl registrationComponentImpl) {
                this.component = registrationComponentImpl;
            }

            @Override
            public ScanQrSubcomponent create(ScanQrActivity scanQrActivity) {
                lw.j.b(scanQrActivity);
                return new ScanQrSubcomponentImpl(this.component, scanQrActivity);
            }
        }

        private final class ScanQrSubcomponentImpl implements ScanQrSubcomponent {
            private final RegistrationComponentImpl component;
            private final ScanQrSubcomponentImpl self;
            private final ScanQrActivity activity;

            private ScanQrSubcomponentImpl(RegistrationComponentImpl registrationComponentImpl, ScanQrActivity scanQrActivity) {
                this.self = this;
                this.component = registrationComponentImpl;
                this.activity = scanQrActivity;
            }

            @Override
            public void inject(ScanQrActivity scanQrActivity) {
                injectMembers(scanQrActivity);
            }

            private ScanQrActivity injectMembers(ScanQrActivity scanQrActivity) {
                ScanQrMembersInjector.injectViewModelFactory(scanQrActivity, this.component.viewModelsProvider.get());
                ScanQrMembersInjector.injectViewState(scanQrActivity, lw.j.e(this.component.networkModule.getThemeLiveData()));
                ScanQrMembersInjector.injectRepository(scanQrActivity, getAnalytics());
                ScanQrMembersInjector.injectScanner(scanQrActivity, getCameraHelper());
                return scanQrActivity;
            }

            PermissionFacade getScanner() {
                return new PermissionFacade(this.activity);
            }

            PermissionDelegate getCameraHelper() {
                return new PermissionDelegate(getScanner());
            }

            ThemedActivityHelper getAnalytics() {
                return new ThemedActivityHelper(this.activity, lw.j.e(this.component.networkModule.getThemeFlow()));
            }
        }
    }
}

/*
 * Builds the dependency graph for device registration from three caller-supplied parts: a
 * RegistrationConfig, a StorageComponent and a ThemeComponent. builder() returns a Builder whose
 * three setters must all be called before build() constructs RegistrationComponentImpl. The
 * implementation wires its providers once in the constructor, caching some through DoubleCheck so
 * they yield one instance per component. It also exposes direct methods that assemble new object
 * graphs on each call. Activity injection runs through a DispatchingAndroidInjector keyed by
 * activity class, whose entries create per-activity subcomponents that read this component's
 * providers and the ThemeComponent.
 */
package di;

import android.webkit.CookieManager;

import app.auth.device.BundleProvider;
import auth.DeviceRegistrationHelper;
import app.auth.device.DeviceRegistrationManager;
import app.auth.device.DeviceTrustEnabledRepository;
import auth.RegistrationDataManager;
import app.auth.device.WebViewClientNetworkTokenHandler;
import app.di.span.LazyStringHolder;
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
import retrofit2.Retrofit;
import app.auth.client.ClientIdentifierRepository;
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
import app.auth.webview.WebViewTimeoutRepository;
import app.di.factory.ModelFactory;

public final class RegistrationComponent {
    /**
     * Entry point for callers, who must set all three modules on the returned builder before
     * calling build.
     */
    public static BarcodeViewAction.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the three external parts; each setter rejects null at once with
     * NullPointerException, and a repeated call overwrites the earlier value.
     */
    private static final class Builder implements BarcodeViewAction.Builder {
        private RegistrationConfig appModule;
        private StorageComponent storageModule;
        /**
         * Holds the ThemeComponent, which supplies the theme LiveData and theme flow to the
         * activity injectors.
         */
        private ThemeComponent networkModule;

        Builder() {
        }

        @Override
        public Builder setAppModule(RegistrationConfig registrationConfig) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(registrationConfig);
            return this;
        }

        @Override
        public BarcodeViewAction build() {
            // Any module left unset fails here with IllegalStateException naming the missing
            // class, before any binding is wired.
            dagger.internal.Preconditions.checkBuilderRequirement(this.appModule, RegistrationConfig.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.storageModule, StorageComponent.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.networkModule, ThemeComponent.class);
            // Arguments follow the constructor's order of storage, theme, config, not the order of
            // the setters.
            return new RegistrationComponentImpl(this.storageModule, this.networkModule, this.appModule);
        }

        @Override
        public Builder setStorageModule(StorageComponent storageComponent) {
            this.storageModule = dagger.internal.Preconditions.checkNotNull(storageComponent);
            return this;
        }

        @Override
        public Builder setNetworkModule(ThemeComponent networkComponent) {
            this.networkModule = dagger.internal.Preconditions.checkNotNull(networkComponent);
            return this;
        }
    }

    /**
     * Holds the provider graph. Providers wrapped by DoubleCheck return one instance for the life
     * of this component, and the rest call their factory again on each get.
     */
    private static final class RegistrationComponentImpl implements BarcodeViewAction {
        dagger.internal.Provider<DeviceTrustEnabledRepository> scanSessionProvider;
        dagger.internal.Provider<DeviceRegistrationManager> scanServiceProvider;
        dagger.internal.Provider<RegistrationViewModel> scanHandlerProvider;
        /**
         * Raw map provider keyed by ViewModel class, filled in initSecondBindings once
         * scanHandlerProvider exists.
         */
        dagger.internal.Provider registryProvider;
        dagger.internal.Provider<ViewModelFactory> viewModelsProvider;
        private final RegistrationConfig appModule;
        private final StorageComponent storageModule;
        private final ThemeComponent networkModule;
        dagger.internal.Provider<PreferenceProvider> storageProvider;
        dagger.internal.Provider<SecureCacheFactory> eventBusProvider;
        dagger.internal.Provider<TimeSource> deviceHandlerProvider;
        dagger.internal.Provider<ColonConcatenatedNetworkTokenProvider> apiProvider;
        dagger.internal.Provider<NetworkTokenProvider> apiServiceProvider;
        dagger.internal.Provider<com.google.gson.Gson> gsonProvider;
        dagger.internal.Provider<DeviceInfo> sessionProvider;
        dagger.internal.Provider<ClientConfig> configProvider;
        dagger.internal.Provider<CookieManager> cookieProvider;
        dagger.internal.Provider<RegistrationConfig> appModuleProvider;
        dagger.internal.Provider<String> appIdProvider;
        dagger.internal.Provider<LazyStringHolder> analysisCacheProvider;
        dagger.internal.Provider<CacheProvider> repositoryProvider;
        dagger.internal.Provider<ClientIdentifierRepository> ticketProvider;
        dagger.internal.Provider<WebViewTimeoutRepository> cameraProvider;
        dagger.internal.Provider<Retrofit.Builder> clientProvider;
        dagger.internal.Provider<AdaptiveAuthRestClient> networkProvider;
        dagger.internal.Provider<DeviceRegistrationSubcomponent.Builder> activityInjectorProvider;
        dagger.internal.Provider<ScanQrSubcomponent.Builder> scanQrInjectorProvider;
        dagger.internal.Provider injectorMapProvider;
        dagger.internal.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
        /**
         * Reference to this instance, which the anonymous subcomponent-builder providers pass on.
         */
        private final RegistrationComponentImpl self;

        /**
         * Bridges the StorageComponent into the graph: each get asks the component again, and a
         * null answer throws NullPointerException through checkNotNullFromComponent.
         */
        private static final class RegistrationRepositoryProvider implements dagger.internal.Provider<PreferenceProvider> {
            private final StorageComponent storage;

            RegistrationRepositoryProvider(StorageComponent storage) {
                this.storage = storage;
            }

            @Override
            public PreferenceProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.storage.getSqlQueryExecutor());
            }
        }

        RegistrationComponentImpl(StorageComponent storageComponent, ThemeComponent networkComponent, RegistrationConfig registrationConfig) {
            this.self = this;
            this.appModule = registrationConfig;
            this.storageModule = storageComponent;
            this.networkModule = networkComponent;
            // Order matters: initSecondBindings reads scanHandlerProvider, which only
            // initFirstBindings assigns, so swapping the two calls would hand the view-model map a
            // null provider.
            initFirstBindings(storageComponent, networkComponent, registrationConfig);
            initSecondBindings(storageComponent, networkComponent, registrationConfig);
        }

        private void initFirstBindings(StorageComponent storageComponent, ThemeComponent networkComponent, RegistrationConfig registrationConfig) {
            // Providers are created in dependency order, because each create call captures the
            // provider references passed to it as they are at that moment; a provider assigned
            // later would be seen as null.
            this.storageProvider = new RegistrationRepositoryProvider(storageComponent);
            this.eventBusProvider = SecureCacheFactoryProvider.create(this.storageProvider);
            this.deviceHandlerProvider = RegistrationHandlerProvider.create(SystemTimeSourceFactory.create());
            this.apiProvider = IdWrapperFactory.create(this.deviceHandlerProvider);
            // DoubleCheck makes the NetworkTokenProvider a per-component singleton, shared by
            // scanServiceProvider and getRegistrationHelper.
            this.apiServiceProvider = dagger.internal.DoubleCheck.provider(RepositoryProvider.create(this.apiProvider));
            this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonProvider.create());
            // Wraps the config object that build received so that factories can consume it as a
            // provider; get always returns that same object.
            this.appModuleProvider = dagger.internal.InstanceFactory.create(registrationConfig);
            this.sessionProvider = dagger.internal.DoubleCheck.provider(CoreHandlerProvider.create(this.appModuleProvider));
            this.configProvider = dagger.internal.DoubleCheck.provider(ConfigProvider.create(this.appModuleProvider));
            this.cookieProvider = dagger.internal.DoubleCheck.provider(CookieManagerProvider.create());
            // Not cached, so every get derives the app id from the config again.
            this.appIdProvider = AppIdProvider.create(this.appModuleProvider);
            this.analysisCacheProvider = CircleSpanFactory.create(this.appIdProvider);
            // repositoryProvider is not wrapped in DoubleCheck, so the ticket, camera and session
            // providers below do not share a cached CacheProvider.
            this.repositoryProvider = CompositeFactory.create(this.eventBusProvider, this.analysisCacheProvider);
            this.ticketProvider = ClientIdentifierRepositoryFactory.create(this.repositoryProvider);
            this.cameraProvider = ModelFactory.create(this.repositoryProvider);
            this.clientProvider = ClientProvider.create(this.gsonProvider);
            this.networkProvider = SessionStateFactory.create(this.clientProvider, this.sessionProvider, this.configProvider);
            // This is auth.ConfigProvider, a different class from the di.ConfigProvider used for
            // configProvider above.
            this.scanSessionProvider = auth.ConfigProvider.create(this.repositoryProvider);
            // The same kinds of dependency feed getRegistrationHelper, which builds the manager
            // directly instead of through this provider.
            this.scanServiceProvider = BundleProvider.create(this.apiServiceProvider, this.ticketProvider, this.networkProvider, this.cameraProvider, this.scanSessionProvider);
            this.scanHandlerProvider = RegistrationViewModelFactory.create(this.scanServiceProvider);
            // Each get returns a new subcomponent builder bound to this component, so every
            // activity injection gets its own subcomponent.
            this.activityInjectorProvider = new dagger.internal.Provider<DeviceRegistrationSubcomponent.Builder>() {

                @Override
                public DeviceRegistrationSubcomponent.Builder get() {
                    return new DeviceRegistrationSubcomponentBuilder(RegistrationComponentImpl.this.self);
                }
            };
            this.scanQrInjectorProvider = new dagger.internal.Provider<ScanQrSubcomponent.Builder>() {

                @Override
                public ScanQrSubcomponent.Builder get() {
                    return new ScanQrSubcomponentBuilder(RegistrationComponentImpl.this.self);
                }
            };
            // The injector map holds exactly these two activity classes, so the dispatching
            // injector finds a factory for no other activity class.
            this.injectorMapProvider = dagger.internal.MapProviderFactory.builder(2).put(DeviceRegistrationActivity.class, this.activityInjectorProvider).put(ScanQrActivity.class, this.scanQrInjectorProvider).build();
            // The second argument is an empty string-keyed map, so lookups go only by class.
            this.androidInjectorProvider = DispatchingAndroidInjector_Factory.create(this.injectorMapProvider, dagger.internal.MapFactory.emptyMapProvider());
        }

        private void initSecondBindings(StorageComponent storageComponent, ThemeComponent networkComponent, RegistrationConfig registrationConfig) {
            this.registryProvider = dagger.internal.MapProviderFactory.builder(1).put(RegistrationViewModel.class, this.scanHandlerProvider).build();
            // Cached so that every ScanQrActivity injected through this component receives the
            // same ViewModelFactory2.
            this.viewModelsProvider = dagger.internal.DoubleCheck.provider(ViewModelFactoryProvider.create(this.registryProvider));
        }

        /**
         * The methods from here on build objects directly with new on each call, reusing an
         * instance only where they read a DoubleCheck provider.
         */
        LazyStringHolder getAnalysisCache() {
            return new LazyStringHolder(this.appIdProvider);
        }

        CacheProvider getRepository() {
            // Each call builds a new SecureCacheFactory and LazyStringHolder, so repositories from
            // separate calls share no cache object.
            return new CacheProvider(getEventBus(), getAnalysisCache());
        }

        AdaptiveAuthRestClient getSessionFlow() {
            // Session and config come from cached providers and are shared between calls, while
            // the Retrofit builder is requested from the module each time.
            return new AdaptiveAuthRestClient(getApiClient(), this.sessionProvider.get(), this.configProvider.get());
        }

        ClientIdentifierRepository getTicketService() {
            return new ClientIdentifierRepository(getRepository());
        }

        DeviceTrustEnabledRepository getReportController() {
            return new DeviceTrustEnabledRepository(getRepository());
        }

        @Override
        public javax.inject.Provider<DispatchingAndroidInjector<Object>> dispatchingInjector() {
            return this.androidInjectorProvider;
        }

        @Override
        public DeviceRegistrationManager getRegistrationHelper() {
            // Of the five dependencies, only the token provider is a shared instance; the ticket
            // service, analyzer and report controller each wrap their own new CacheProvider.
            return new DeviceRegistrationManager(this.apiServiceProvider.get(), getTicketService(), getSessionFlow(), getAnalyzer(), getReportController());
        }

        @Override
        public DeviceRegistrationHelper getDeviceHelper() {
            // Builds its own DeviceRegistrationManager and RegistrationDataManager, separate from
            // the ones getConfigHandler creates.
            return new DeviceRegistrationHelper(getRegistrationHelper(), getCameraSource());
        }

        @Override
        public WebViewClientNetworkTokenHandler getConfigHandler() {
            // Passes appIdProvider itself rather than its value, so the handler derives the app id
            // from the config each time it asks.
            return new WebViewClientNetworkTokenHandler(this.cookieProvider.get(), getRegistrationHelper(), getCameraSource(), this.appIdProvider);
        }

        RegistrationDataManager getCameraSource() {
            // DoubleCheck.lazy creates each repository at first use and then reuses it, but only
            // within this one RegistrationDataManager.
            return new RegistrationDataManager(dagger.internal.DoubleCheck.lazy(this.ticketProvider), dagger.internal.DoubleCheck.lazy(this.cameraProvider), this.appModule);
        }

        Retrofit.Builder getApiClient() {
            return ClientProvider.provideClient(this.gsonProvider.get());
        }

        SecureCacheFactory getEventBus() {
            // Reads the StorageComponent directly rather than through storageProvider, with the
            // same source and the same null check.
            return new SecureCacheFactory(dagger.internal.Preconditions.checkNotNullFromComponent(this.storageModule.getSqlQueryExecutor()));
        }

        WebViewTimeoutRepository getAnalyzer() {
            return new WebViewTimeoutRepository(getRepository());
        }

        /**
         * Returned by activityInjectorProvider; create rejects a null activity and captures it for
         * the subcomponent.
         */
        private final class DeviceRegistrationSubcomponentBuilder implements DeviceRegistrationSubcomponent.Builder {
            private final RegistrationComponentImpl component;

            private DeviceRegistrationSubcomponentBuilder(RegistrationComponentImpl registrationComponentImpl) {
                this.component = registrationComponentImpl;
            }

            @Override
            public DeviceRegistrationSubcomponent create(DeviceRegistrationActivity deviceRegistrationActivity) {
                dagger.internal.Preconditions.checkNotNull(deviceRegistrationActivity);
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

            /**
             * Injects the theme LiveData first and then a ThemedActivityHelper. The helper is
             * built on the activity captured at create rather than on this argument, so both must
             * be the same activity.
             */
            private DeviceRegistrationActivity injectMembers(DeviceRegistrationActivity deviceRegistrationActivity) {
                DeviceRegistrationMembersInjector.injectThemeColorsLiveData(deviceRegistrationActivity, dagger.internal.Preconditions.checkNotNullFromComponent(this.component.networkModule.getThemeLiveData()));
                DeviceRegistrationMembersInjector.injectThemedActivityHelper(deviceRegistrationActivity, getDeviceHelper());
                return deviceRegistrationActivity;
            }

            ThemedActivityHelper getDeviceHelper() {
                // Each call builds a new helper around the captured activity and the
                // ThemeComponent's theme flow, and a null flow throws NullPointerException.
                return new ThemedActivityHelper(this.activity, dagger.internal.Preconditions.checkNotNullFromComponent(this.component.networkModule.getThemeFlow()));
            }
        }

        /**
         * Returned by scanQrInjectorProvider; create rejects a null activity and captures it for
         * the subcomponent.
         */
        private final class ScanQrSubcomponentBuilder implements ScanQrSubcomponent.Builder {
            private final RegistrationComponentImpl component;

            private ScanQrSubcomponentBuilder(RegistrationComponentImpl registrationComponentImpl) {
                this.component = registrationComponentImpl;
            }

            @Override
            public ScanQrSubcomponent create(ScanQrActivity scanQrActivity) {
                dagger.internal.Preconditions.checkNotNull(scanQrActivity);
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
                // Only the ViewModelFactory2 is shared component-wide; the other three injected
                // values are created on each injection.
                ScanQrMembersInjector.injectViewModelFactory(scanQrActivity, this.component.viewModelsProvider.get());
                ScanQrMembersInjector.injectThemeColors(scanQrActivity, dagger.internal.Preconditions.checkNotNullFromComponent(this.component.networkModule.getThemeLiveData()));
                ScanQrMembersInjector.injectThemedActivityHelper(scanQrActivity, getAnalytics());
                ScanQrMembersInjector.injectPermissionHelper(scanQrActivity, getCameraHelper());
                return scanQrActivity;
            }

            PermissionFacade getScanner() {
                // Permission handling is built on the activity captured at creation, wrapped first
                // in PermissionFacade and then in PermissionDelegate.
                return new PermissionFacade(this.activity);
            }

            PermissionDelegate getCameraHelper() {
                return new PermissionDelegate(getScanner());
            }

            ThemedActivityHelper getAnalytics() {
                // Same construction as DeviceRegistrationSubcomponentImpl.getDeviceHelper, applied
                // to the scan activity.
                return new ThemedActivityHelper(this.activity, dagger.internal.Preconditions.checkNotNullFromComponent(this.component.networkModule.getThemeFlow()));
            }
        }
    }
}

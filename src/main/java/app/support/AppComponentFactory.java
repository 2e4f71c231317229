/*
 * Hand-wired Dagger component. builder() returns a Builder that collects an Application and three
 * service handlers, rejects nulls, checks that every one was set and then constructs
 * AppComponentImpl. The implementation chains an Application instance provider into a cached
 * RestrictionsManager provider, which backs the AppSettings it returns. The other interface
 * getters build a new default object on every call. The handlers reach initialize() but are not
 * kept in fields.
 */
package app.support;

import android.app.Application;
import android.content.RestrictionsManager;

import dagger.android.DispatchingAndroidInjector;

public final class AppComponentFactory {
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    dagger.internal.Provider<Application> applicationProvider;

    dagger.internal.Provider<RestrictionsManager> restrictionsManagerProvider;

    dagger.internal.Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    AppComponentImpl(RestrictionsProvider restrictionsProvider, service.Marker wipeHandler,
        service.Callback policyUpdateHandler, service.FirebasePropertyHandler firebasePropertyHandler,
        Application applicationParam) {

      initialize(restrictionsProvider, wipeHandler, policyUpdateHandler, firebasePropertyHandler, applicationParam);

    }

    private void initialize(final RestrictionsProvider restrictionsProvider,
        final service.Marker wipeHandler, final service.Callback policyUpdateHandler,
        final service.FirebasePropertyHandler firebasePropertyHandler,
        final Application applicationParam) {
      this.applicationProvider = dagger.internal.InstanceFactory.create(applicationParam);
      // DoubleCheck runs the RestrictionsManager lookup at most once and caches the result, so
      // every RestrictionsSettings shares one manager. applicationProvider must be assigned first
      // because the factory captures it here.
      this.restrictionsManagerProvider = dagger.internal.DoubleCheck.provider(RestrictionsManagerFactory.create(restrictionsProvider, applicationProvider));
      // Both injector-factory maps are empty, so this injector has no bindings to dispatch to.
      this.injectorProvider = dagger.android.DispatchingAndroidInjector_Factory.create(dagger.internal.MapFactory.emptyMapProvider(), dagger.internal.MapFactory.emptyMapProvider());
    }

    @Override
    public AppSettings getSettings() {
      // Each call creates a new RestrictionsSettings, but all of them wrap the same cached
      // manager.
      return restrictionsSettings();
    }

    @Override
    public CollectionPolicy getCollectionPolicy() {
      // This getter and each one after it up to getOkHttpConfigurator return a new instance per
      // call, so callers never share these objects through the component.
      return new DefaultCollectionPolicy();
    }

    @Override
    public service.AuthHost getAnalyticsHandler() {
      return new service.AuthHostImpl();
    }

    @Override
    public service.IntentReceiver getDataHandler() {
      return new service.IntentReceiverImpl();
    }

    @Override
    public CookieStore getCookieStore() {
      return new DefaultCookieStore();
    }

    @Override
    public MailSender getEmailSender() {
      return new EmailSender();
    }

    @Override
    public FeatureFlag getFeatureFlag() {
      return new AlwaysDisabledFlag();
    }

    @Override
    public StringSource getStringSource() {
      return new EmptyStringProvider();
    }

    @Override
    public UrlOpener getUrlOpener() {
      return new BrowserLauncher();
    }

    @Override
    public OkHttpConfigurator getOkHttpConfigurator() {
      return new DefaultOkHttpConfigurator();
    }

    RestrictionsSettings restrictionsSettings() {
      return new RestrictionsSettings(restrictionsManagerProvider.get());
    }
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * Holds the Marker from withMamDataWipeHandler, and storageModule holds the Callback from
     * withMamPolicyUpdateHandler. Constructor position, not field name, decides where each handler
     * goes.
     */
    private service.Marker networkModule;

    private service.Callback storageModule;

    private service.FirebasePropertyHandler configModule;

    @Override
    public Builder application(Application app) {
      // checkNotNull throws immediately on null, so a bad argument fails at this setter rather
      // than later in build().
      this.application = dagger.internal.Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public Builder withFirebasePropertyHandler(service.FirebasePropertyHandler handler) {
      this.configModule = dagger.internal.Preconditions.checkNotNull(handler);
      return this;
    }

    @Override
    public Builder withMamPolicyUpdateHandler(service.Callback handler) {
      this.storageModule = dagger.internal.Preconditions.checkNotNull(handler);
      return this;
    }

    @Override
    public Builder withMamDataWipeHandler(service.Marker handler) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(handler);
      return this;
    }

    @Override
    public AppComponent build() {
      // The checks run in this order, and the first input never set makes build() throw, naming
      // its class. For example, calling only application() fails on service.Marker.
      dagger.internal.Preconditions.checkBuilderRequirement(networkModule, service.Marker.class);

      dagger.internal.Preconditions.checkBuilderRequirement(storageModule, service.Callback.class);

      dagger.internal.Preconditions.checkBuilderRequirement(configModule, service.FirebasePropertyHandler.class);

      dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);

      // A new RestrictionsProvider is created per build, so components built separately do not
      // share the module.
      return new AppComponentImpl(new RestrictionsProvider(),networkModule, storageModule, configModule, application);
    }
  }
}

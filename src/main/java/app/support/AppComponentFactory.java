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

    lw.k<Application> applicationProvider;

    lw.k<RestrictionsManager> restrictionsManagerProvider;

    lw.k<DispatchingAndroidInjector<Object>> injectorProvider;

    AppComponentImpl(RestrictionsProvider restrictionsProvider, service.Marker wipeHandler,
        service.Callback policyUpdateHandler, service.FirebasePropertyHandler firebasePropertyHandler,
        Application applicationParam) {

      initialize(restrictionsProvider, wipeHandler, policyUpdateHandler, firebasePropertyHandler, applicationParam);

    }

    /**
     * Order matters: applicationProvider must be assigned before it is handed to
     * RestrictionsManagerFactory.create on the next line.
     */
    private void initialize(final RestrictionsProvider restrictionsProvider,
        final service.Marker wipeHandler, final service.Callback policyUpdateHandler,
        final service.FirebasePropertyHandler firebasePropertyHandler,
        final Application applicationParam) {
      this.applicationProvider = lw.f_2.a(applicationParam);
      // Only this provider is wrapped, and every RestrictionsSettings built by
      // restrictionsSettings() reads its manager from it.
      this.restrictionsManagerProvider = lw.d.c(RestrictionsManagerFactory.create(restrictionsProvider, applicationProvider));
      this.injectorProvider = dagger.android.b.a(lw.h.c(), lw.h.c());
    }

    /**
     * A new RestrictionsSettings is built on each call, but all of them read from the same
     * restrictionsManagerProvider.
     */
    @Override
    public AppSettings getSettings() {
      return restrictionsSettings();
    }

    /**
     * These getters return a fresh object on every call; callers that need one shared instance
     * must keep their own reference.
     */
    @Override
    public CollectionPolicy getCollectionPolicy() {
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
      return strings.StringSources.create();
    }

    @Override
    public UrlOpener getUrlOpener() {
      return new BrowserLauncher();
    }

    @Override
    public OkHttpConfigurator getOkHttpConfigurator() {
      return new DefaultOkHttpConfigurator();
    }

    /**
     * Reads the restrictions manager at call time, not at construction, so settings reflect
     * whatever that provider yields now.
     */
    RestrictionsSettings restrictionsSettings() {
      return new RestrictionsSettings(restrictionsManagerProvider.get());
    }
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private service.Marker networkModule;

    private service.Callback storageModule;

    private service.FirebasePropertyHandler configModule;

    @Override
    public Builder application(Application app) {
      this.application = lw.j.b(app);
      return this;
    }

    @Override
    public Builder withFirebasePropertyHandler(service.FirebasePropertyHandler handler) {
      this.configModule = lw.j.b(handler);
      return this;
    }

    @Override
    public Builder withMamPolicyUpdateHandler(service.Callback handler) {
      this.storageModule = lw.j.b(handler);
      return this;
    }

    @Override
    public Builder withMamDataWipeHandler(service.Marker handler) {
      this.networkModule = lw.j.b(handler);
      return this;
    }

    /**
     * All four fields are set only through the builder methods above; each is checked here before
     * the component is built.
     */
    @Override
    public AppComponent build() {
      lw.j.a(networkModule, service.Marker.class);

      lw.j.a(storageModule, service.Callback.class);

      lw.j.a(configModule, service.FirebasePropertyHandler.class);

      lw.j.a(application, Application.class);

      // Every build() gets its own RestrictionsProvider, so two components never share one.
      return new AppComponentImpl(new RestrictionsProvider(),networkModule, storageModule, configModule, application);
    }
  }
}

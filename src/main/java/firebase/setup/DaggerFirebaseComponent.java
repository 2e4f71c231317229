/*
 * Assembles the Firebase clients from an Application, a crash-logging switch and a set of Firebase
 * app ids, all three supplied through the builder before build. FirebaseComponentImpl wires one
 * provider per client in initialize. Most are cached after their first get, so each getter hands
 * out one shared instance; the Crashlytics-backed logger is made anew per request and RemoteLogger
 * anew per call. Clients reach each other only through providers, so asking for one builds just
 * the chain it needs, such as analytics pulling in the FirebaseApp.
 */
package firebase.setup;

import android.app.Application;

import app.telemetry.CrashlyticsLogger;
import app.telemetry.FirebaseServices;
import app.telemetry.LogoutEventLogger;
import app.telemetry.RemoteLogger;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.zennetec.firebase.FirebaseIdHelper;

import config.RemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import logging.CrashLogger;

/**
 * The Firebase graph. Every Firebase client is scoped and built on first use only, so a start
 * that needs none of them (crash logging disabled, no analytics event yet) initializes no
 * FirebaseApp.
 */
public final class DaggerFirebaseComponent {
  /**
   * Data collection by the Firebase clients until device management says otherwise.
   */
  static final boolean DEFAULT_MAM_PERMISSION = true;

  /**
   * No instances; the only way in is builder().
   */
  private DaggerFirebaseComponent() {
  }

  public static FirebaseComponent.FirebaseComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements FirebaseComponent.FirebaseComponentBuilder {
    private Application application;

    /**
     * Boxed so that null means never set: build then fails instead of silently taking false as a
     * primitive would.
     */
    private Boolean disableCrashLogger;

    private FirebaseComponent.FirebaseAppIds firebaseAppIds;

    @Override
    public Builder application(Application application) {
      // Fails at once with a NullPointerException on null instead of at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder setDisableCrashLogger(boolean disableCrashLogger) {
      this.disableCrashLogger = disableCrashLogger;
      return this;
    }

    @Override
    public Builder setFirebaseAppIds(FirebaseComponent.FirebaseAppIds firebaseAppIds) {
      this.firebaseAppIds = Preconditions.checkNotNull(firebaseAppIds);
      return this;
    }

    @Override
    public FirebaseComponent build() {
      // Each check throws IllegalStateException when its setter was never called, so all three
      // setters must run before build.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(disableCrashLogger, Boolean.class);
      Preconditions.checkBuilderRequirement(firebaseAppIds, FirebaseComponent.FirebaseAppIds.class);
      // Every build gets its own module and its own cached clients; two components share no
      // instances.
      return new FirebaseComponentImpl(new FirebaseModule(), application, disableCrashLogger, firebaseAppIds);
    }
  }

  private static final class FirebaseComponentImpl implements FirebaseComponent {
    private final FirebaseModule firebaseModule;

    private final FirebaseComponentImpl firebaseComponentImpl = this;

    Provider<Application> applicationProvider;

    Provider<Boolean> disableCrashLoggerProvider;

    Provider<FirebaseComponent.FirebaseAppIds> firebaseAppIdsProvider;

    Provider<FirebaseApp> firebaseAppProvider;

    Provider<FirebaseApp> pushFirebaseAppProvider;

    Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

    Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

    Provider<CrashLogger> crashLoggerProvider;

    Provider<RemoteConfig> remoteConfigProvider;

    Provider<LogoutEventLogger> logoutEventLoggerProvider;

    Provider<FirebaseIdHelper> firebaseIdHelperProvider;

    Provider<FirebaseServices> firebaseServicesProvider;

    FirebaseComponentImpl(FirebaseModule firebaseModule, Application application,
        Boolean disableCrashLogger, FirebaseComponent.FirebaseAppIds firebaseAppIds) {
      this.firebaseModule = firebaseModule;
      initialize(firebaseModule, application, disableCrashLogger, firebaseAppIds);
    }

    /**
     * Order matters: each provider reads the ones assigned above it.
     */
    private void initialize(final FirebaseModule module, final Application application,
        final Boolean disableCrashLogger, final FirebaseComponent.FirebaseAppIds firebaseAppIds) {
      this.applicationProvider = InstanceFactory.create(application);
      this.disableCrashLoggerProvider = InstanceFactory.create(disableCrashLogger);
      this.firebaseAppIdsProvider = InstanceFactory.create(firebaseAppIds);
      // DoubleCheck caches the first result under a lock, and checkNotNullFromProvides throws if
      // the module returns null, so a null FirebaseApp fails on first use, not here.
      this.firebaseAppProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(
          module.provideFirebaseApp(applicationProvider.get(), DEFAULT_MAM_PERMISSION)));
      // Built from the app ids instead of the Application alone, and cached separately from the
      // FirebaseApp above.
      this.pushFirebaseAppProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(
          module.provideFirebaseAppFromIds(applicationProvider.get(), firebaseAppIdsProvider.get())));
      this.firebaseAnalyticsProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(
          module.provideFirebaseAnalytics(firebaseAppProvider.get(), applicationProvider.get(), DEFAULT_MAM_PERMISSION)));
      this.firebaseCrashlyticsProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(
          module.provideCrashlytics(firebaseAppProvider.get(), DEFAULT_MAM_PERMISSION)));
      // Not cached: each get makes a new CrashlyticsLogger, but it holds Crashlytics lazily, so
      // creating one does not create Crashlytics until the logger asks for it.
      this.crashlyticsLoggerProvider = () -> new CrashlyticsLogger(DoubleCheck.lazy(firebaseCrashlyticsProvider));
      // The crashlytics logger is asked for only when crash logging is enabled.
      this.crashLoggerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(
          module.provideCrashLogger(DoubleCheck.lazy(crashlyticsLoggerProvider), disableCrashLoggerProvider.get())));
      this.remoteConfigProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(
          module.provideRemoteConfig(firebaseAppProvider.get(), DEFAULT_MAM_PERMISSION)));
      // Building this logger fetches analytics at once, which in turn creates the FirebaseApp.
      this.logoutEventLoggerProvider = DoubleCheck.provider(() -> new LogoutEventLogger(firebaseAnalyticsProvider.get()));
      this.firebaseIdHelperProvider = DoubleCheck.provider(() -> new FirebaseIdHelper(applicationProvider.get()));
      // Creating the services fetches Crashlytics and analytics, so the FirebaseApp too;
      // performance comes from the static accessor, not from this graph.
      this.firebaseServicesProvider = DoubleCheck.provider(() -> new FirebaseServices(
          firebaseCrashlyticsProvider.get(), FirebasePerformance.getInstance(), firebaseAnalyticsProvider.get(), DEFAULT_MAM_PERMISSION));
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return firebaseAnalyticsProvider.get();
    }

    @Override
    public LogoutEventLogger getSnCrashLogger() {
      // Returns the logout event logger; its first call builds analytics and the FirebaseApp.
      return logoutEventLoggerProvider.get();
    }

    @Override
    public RemoteLogger getRemoteLogger() {
      // A new RemoteLogger on each call, all of them wrapping the one cached crash logger.
      return new RemoteLogger(crashLoggerProvider.get());
    }

    @Override
    public CrashLogger getCrashLogger() {
      return crashLoggerProvider.get();
    }

    @Override
    public FirebaseApp getFirebaseApp() {
      return firebaseAppProvider.get();
    }

    @Override
    public FirebaseIdHelper getFirebaseIdHelper() {
      return firebaseIdHelperProvider.get();
    }

    @Override
    public FirebaseCrashlytics getCrashlytics() {
      return firebaseCrashlyticsProvider.get();
    }

    @Override
    public RemoteConfig getRemoteConfig() {
      return remoteConfigProvider.get();
    }

    @Override
    public FirebaseServices getCoreComponent() {
      // Its first call creates Crashlytics, analytics and the FirebaseApp together.
      return firebaseServicesProvider.get();
    }
  }
}

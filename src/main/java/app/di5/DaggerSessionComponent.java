/*
 * Builds the device-management session's dependency graph. factory() checks that the application
 * and the telemetry logger are non-null, then creates the component, which keeps both behind
 * instance providers. The access-denied handler is built on its first request from the module's
 * context, the module's handler and the logger. DoubleCheck then caches it, so every
 * getAuthComponent call returns that one object. getSyncComponent has no such cache and calls the
 * module's provideSyncScheduler each time.
 */
package app.di5;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.zennetec.sdk.auth.AccessDeniedHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import service.Callback;
import telemetry.Telemetry;

/**
 * The session graph of device management: what to do when access is denied (wipe and log out)
 * and when the policy changes (AppModule's no-op callback). MAM takes both from here.
 */
public final class DaggerSessionComponent {
  /**
   * Private, so components come only through factory().
   */
  private DaggerSessionComponent() {
  }

  public static SessionComponent.SessionComponentBuilder factory() {
    return new Factory();
  }

  private static final class Factory implements SessionComponent.SessionComponentBuilder {
    @Override
    public SessionComponent create(Application application, Telemetry remoteLogger) {
      // Rejecting null here makes a missing argument fail when the component is created, not later
      // on the first get().
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(remoteLogger);
      return new SessionComponentImpl(new AppModule(), application, remoteLogger);
    }
  }

  private static final class SessionComponentImpl implements SessionComponent {
    private final AppModule appModule;

    private final SessionComponentImpl sessionComponentImpl = this;

    Provider<Application> applicationProvider;

    Provider<Telemetry> remoteLoggerProvider;

    Provider<AccessDeniedHandler> accessDeniedHandlerProvider;

    SessionComponentImpl(AppModule appModule, Application application, Telemetry remoteLogger) {
      this.appModule = appModule;
      initialize(appModule, application, remoteLogger);
    }

    private void initialize(final AppModule appModule, final Application application,
        final Telemetry remoteLogger) {
      // InstanceFactory returns this same given object on every get().
      this.applicationProvider = InstanceFactory.create(application);
      this.remoteLoggerProvider = InstanceFactory.create(remoteLogger);
      // Scoped: one handler keeps retrying the wipe until it succeeds.
      this.accessDeniedHandlerProvider = DoubleCheck.provider(() -> new AccessDeniedHandler(
          context(), Preconditions.checkNotNullFromProvides(appModule.provideHandler()), remoteLoggerProvider.get()));
    }

    /**
     * Runs only while the scoped handler is being built, so in practice once per component.
     */
    private Context context() {
      return Preconditions.checkNotNullFromProvides(appModule.provideContext(applicationProvider.get()));
    }

    @Override
    public Callback getSyncComponent() {
      // Unscoped: provideSyncScheduler runs on every call, and a null result throws.
      return Preconditions.checkNotNullFromProvides(appModule.provideSyncScheduler());
    }

    @Override
    public AccessDeniedHandler getAuthComponent() {
      // The first call runs the lambda from initialize; later calls return the cached handler.
      return accessDeniedHandlerProvider.get();
    }
  }
}

/*
 * Builds a component whose only output is a WorkManager: factory() returns a Factory whose
 * create() wraps the given Application and prepares a memoized provider. The first
 * getWorkManager() call runs WorkManagerProvider with the application and a configuration made
 * from CountProvider's value. Later calls return that same instance.
 */
package app.work;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The background work graph (AppComponent of this package): the app's WorkManager, looked up
 * the first time something asks for it.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.AppComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.AppComponentFactory {
    @Override
    public AppComponent create(Application application) {
      // A null application fails here with a NullPointerException, rather than later inside a
      // provider.
      Preconditions.checkNotNull(application);
      return new AppComponentImpl(application);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    Provider<Application> applicationProvider;

    Provider<WorkManager> workManagerProvider;

    AppComponentImpl(Application application) {
      initialize(application);
    }

    private void initialize(final Application application) {
      this.applicationProvider = InstanceFactory.create(application);
      // DoubleCheck runs the lambda at most once, on the first get(), and caches the result for
      // every later call.
      this.workManagerProvider = DoubleCheck.provider(() -> app.work2.WorkManagerProvider.provideWorkManager(applicationProvider.get(),
          app.work2.WorkConfigurationProvider.createConfiguration(app.work2.CountProvider.provideValue())));
    }

    @Override
    public WorkManager getWorkManager() {
      return workManagerProvider.get();
    }
  }
}

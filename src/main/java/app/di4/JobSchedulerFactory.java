/*
 * Supplies the Android JobScheduler by passing a Context to the static
 * AppModule.provideJobScheduler. Only the context provider is stored, since no module instance is
 * needed.
 */
package app.di4;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JobSchedulerFactory implements Factory<JobScheduler> {
  private final Provider<Context> contextProvider;

  public JobSchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static JobSchedulerFactory create(Provider<Context> contextProvider) {
    return new JobSchedulerFactory(contextProvider);
  }

  /**
   * Static AppModule call; the result passes through checkNotNullFromProvides before it is returned.
   */
  public static JobScheduler provideJobScheduler(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideJobScheduler(context));
  }

  @Override
  public JobScheduler get() {
    // The context is fetched on each call, so provideJobScheduler runs again on every get();
    // nothing is cached here.
    return provideJobScheduler(contextProvider.get());
  }
}

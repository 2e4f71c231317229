package app.di;

import android.app.AlarmManager;
import android.content.Context;

/**
 * Provides AlarmManager from the context; each get() resolves the context and calls the static
 * provider.
 */
public final class AlarmManagerFactory implements dagger.internal.Factory<AlarmManager> {
  private final dagger.internal.Provider<Context> contextProvider;

  public AlarmManagerFactory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(contextProvider.get());
  }

  public static AlarmManagerFactory create(dagger.internal.Provider<Context> contextProvider) {
    return new AlarmManagerFactory(contextProvider);
  }

  public static AlarmManager provideAlarmManager(Context context) {
    // The static AppModule call is wrapped in checkNotNullFromProvides, so its result is checked before it is handed
    // out.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.getAlarmManager(context));
  }
}

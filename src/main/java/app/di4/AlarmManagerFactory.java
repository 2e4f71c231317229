/*
 * Supplies the system AlarmManager by reading a Context from its provider and calling the static
 * AppModule.provideAlarmManager, so this factory holds no module instance.
 */
package app.di4;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlarmManagerFactory implements Factory<AlarmManager> {
  private final Provider<Context> contextProvider;

  public AlarmManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(contextProvider.get());
  }

  public static AlarmManagerFactory create(Provider<Context> contextProvider) {
    return new AlarmManagerFactory(contextProvider);
  }

  public static AlarmManager provideAlarmManager(Context context) {
    // getSystemService can return null for an unavailable service; checkNotNull turns that into a
    // NullPointerException here instead of handing null to injected code.
    return Preconditions.checkNotNull(AppModule.provideAlarmManager(context));
  }
}

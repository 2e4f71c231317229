/*
 * Exposes an RxJava Subject of ServerPropertiesPreferences.ChangedKeysEvent from
 * SdkProvidersModule.provideSettingsFlow. get() delegates to the static provide, which null-checks
 * the result.
 */
package app.di4;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import io.reactivex.rxjava3.subjects.Subject;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PropertiesFactory implements Factory<Subject<ServerPropertiesPreferences.ChangedKeysEvent>> {
  private final SdkProvidersModule api;

  public PropertiesFactory(SdkProvidersModule api) {
    this.api = api;
  }

  public static PropertiesFactory create(SdkProvidersModule api) {
    return new PropertiesFactory(api);
  }

  public static Subject<ServerPropertiesPreferences.ChangedKeysEvent> provide(
      SdkProvidersModule api) {
    // A Subject is both an Observable and an Observer. Whether every consumer shares one stream
    // depends on provideSettingsFlow returning the same instance each time.
    return Preconditions.checkNotNullFromProvides(api.provideSettingsFlow());
  }

  @Override
  public Subject<ServerPropertiesPreferences.ChangedKeysEvent> get() {
    return provide(api);
  }
}

package app.di4;

import com.zennetec.sdk.SessionComponent;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies the account id String the module reads from the session.
 */
public final class NameFactory implements Factory<String> {
  private final SdkProvidersModule module;

  private final Provider<SessionComponent> sessionProvider;

  public NameFactory(SdkProvidersModule module, Provider<SessionComponent> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static NameFactory create(SdkProvidersModule module,
      Provider<SessionComponent> sessionProvider) {
    return new NameFactory(module, sessionProvider);
  }

  /**
   * The result of getAccountId passes through Factories.f before it is returned.
   */
  public static String provideName(SdkProvidersModule instance, SessionComponent session) {
    return Preconditions.checkNotNullFromProvides(instance.getAccountId(session));
  }

  @Override
  public String get() {
    return provideName(module, sessionProvider.get());
  }
}

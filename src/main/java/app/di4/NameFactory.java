/*
 * Supplies the String that SdkProvidersModule.getAccountId returns for a ChatSession obtained on
 * each get(). A null from the module fails with NullPointerException.
 */
package app.di4;

import com.zennetec.sdk.ChatSession;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NameFactory implements Factory<String> {
  private final SdkProvidersModule module;

  /**
   * Queried on every get(); the resulting String is not stored in this factory.
   */
  private final Provider<ChatSession> sessionProvider;

  public NameFactory(SdkProvidersModule module, Provider<ChatSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static NameFactory create(SdkProvidersModule module,
      Provider<ChatSession> sessionProvider) {
    return new NameFactory(module, sessionProvider);
  }

  /**
   * The result of getAccountId passes through checkNotNullFromProvides before it is returned.
   */
  public static String provideName(SdkProvidersModule instance, ChatSession session) {
    return Preconditions.checkNotNullFromProvides(instance.getAccountId(session));
  }

  @Override
  public String get() {
    return provideName(module, sessionProvider.get());
  }
}

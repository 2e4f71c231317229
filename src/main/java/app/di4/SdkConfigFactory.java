/*
 * Dagger factory for ApiVersion. get() takes a ChatSession from sessionProvider and hands it, with
 * the stored SdkProvidersModule, to provideSdkConfig. That method returns the session's auth
 * config through the module's provideConfig and throws if that config is null.
 */
package app.di4;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.ChatSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SdkConfigFactory implements Factory<ApiVersion> {
  private final SdkProvidersModule module;

  private final Provider<ChatSession> sessionProvider;

  public SdkConfigFactory(SdkProvidersModule module, Provider<ChatSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ApiVersion get() {
    return provideSdkConfig(module, sessionProvider.get());
  }

  public static SdkConfigFactory create(SdkProvidersModule module,
      Provider<ChatSession> sessionProvider) {
    return new SdkConfigFactory(module, sessionProvider);
  }

  public static ApiVersion provideSdkConfig(SdkProvidersModule instance,
      ChatSession session) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfig(session));
  }
}

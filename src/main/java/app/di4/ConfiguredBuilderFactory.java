/*
 * Dagger factory that yields an OkHttpClient.Builder after SdkProvidersModule.configureInterceptor
 * has applied the session's auth config to the first ScopeHeaderInterceptor already on it. get()
 * resolves the builder, the ChatSession and the Context from their providers, in that order, and
 * passes them to the static provideConfiguredBuilder. The builder returned is the one supplied,
 * changed in place rather than copied.
 */
package app.di4;

import android.content.Context;

import com.zennetec.sdk.ChatSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ConfiguredBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<ChatSession> sessionProvider;

  private final Provider<Context> contextProvider;

  public ConfiguredBuilderFactory(Provider<OkHttpClient.Builder> builderProvider,
      Provider<ChatSession> sessionProvider, Provider<Context> contextProvider) {
    this.builderProvider = builderProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideConfiguredBuilder(builderProvider.get(), sessionProvider.get(), contextProvider.get());
  }

  public static ConfiguredBuilderFactory create(Provider<OkHttpClient.Builder> builderProvider,
      Provider<ChatSession> sessionProvider, Provider<Context> contextProvider) {
    return new ConfiguredBuilderFactory(builderProvider, sessionProvider, contextProvider);
  }

  public static OkHttpClient.Builder provideConfiguredBuilder(OkHttpClient.Builder builder,
      ChatSession session, Context context) {
    return Preconditions.checkNotNullFromProvides(SdkProvidersModule.configureInterceptor(builder, session, context));
  }
}

/*
 * Supplies a String from SdkProvidersModule.getInactivityFallbackMessage, given the current
 * ChatSession and Resources. get pulls both from their providers on every call, so the text is
 * recomputed each time and never cached here. A null message fails with a NullPointerException
 * from checkNotNull.
 */
package app.di4;

import android.content.res.Resources;

import com.zennetec.sdk.ChatSession;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlternateStringFactory implements Factory<String> {
  private final SdkProvidersModule module;

  private final Provider<ChatSession> chatSessionProvider;

  private final Provider<Resources> resourcesProvider;

  public AlternateStringFactory(SdkProvidersModule module, Provider<ChatSession> chatSessionProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.chatSessionProvider = chatSessionProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideAlternateString(module, chatSessionProvider.get(), resourcesProvider.get());
  }

  public static AlternateStringFactory create(SdkProvidersModule module,
      Provider<ChatSession> chatSessionProvider, Provider<Resources> resourcesProvider) {
    return new AlternateStringFactory(module, chatSessionProvider, resourcesProvider);
  }

  public static String provideAlternateString(SdkProvidersModule instance, ChatSession chatSession,
      Resources resources) {
    // Same inputs as ResourceStringFactory but a different module method, so the two strings
    // differ only in what the module returns for each.
    return Preconditions.checkNotNull(instance.getInactivityFallbackMessage(chatSession, resources));
  }
}

/*
 * Supplies a String from SdkProvidersModule.getInactivityAlertMessage, given the current
 * ChatSession and Resources, both pulled from their providers on every get. It mirrors
 * AlternateStringFactory, which takes the same inputs but calls getInactivityFallbackMessage, so
 * the two differ only in the module method used.
 */
package app.di4;

import android.content.res.Resources;

import com.zennetec.sdk.ChatSession;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceStringFactory implements Factory<String> {
  private final SdkProvidersModule module;

  private final Provider<ChatSession> chatSessionProvider;

  private final Provider<Resources> resourcesProvider;

  public ResourceStringFactory(SdkProvidersModule module, Provider<ChatSession> chatSessionProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.chatSessionProvider = chatSessionProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideString(module, chatSessionProvider.get(), resourcesProvider.get());
  }

  public static ResourceStringFactory create(SdkProvidersModule module,
      Provider<ChatSession> chatSessionProvider, Provider<Resources> resourcesProvider) {
    return new ResourceStringFactory(module, chatSessionProvider, resourcesProvider);
  }

  public static String provideString(SdkProvidersModule instance, ChatSession chatSession,
      Resources resources) {
    // A null message is rejected with a NullPointerException; the text is recomputed on each get
    // since nothing here stores it.
    return Preconditions.checkNotNull(instance.getInactivityAlertMessage(chatSession, resources));
  }
}

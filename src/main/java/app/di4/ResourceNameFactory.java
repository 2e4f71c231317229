/*
 * Produces a String from a ChatSession and a HashUtils through the static
 * SdkProvidersModule.hashInstanceUrl. Both providers are read on every get().
 */
package app.di4;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.utils.HashUtils;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceNameFactory implements Factory<String> {
  /**
   * Read first, because the session is the first argument to hashInstanceUrl.
   */
  private final Provider<ChatSession> sessionProvider;

  private final Provider<HashUtils> hashUtilsProvider;

  public ResourceNameFactory(Provider<ChatSession> sessionProvider,
      Provider<HashUtils> hashUtilsProvider) {
    this.sessionProvider = sessionProvider;
    this.hashUtilsProvider = hashUtilsProvider;
  }

  public static ResourceNameFactory create(Provider<ChatSession> sessionProvider,
      Provider<HashUtils> hashUtilsProvider) {
    return new ResourceNameFactory(sessionProvider, hashUtilsProvider);
  }

  /**
   * Static module call; both arguments are required together, and the result passes through
   * checkNotNullFromProvides.
   */
  public static String provideResourceName(ChatSession session, HashUtils hashUtils) {
    return Preconditions.checkNotNullFromProvides(SdkProvidersModule.hashInstanceUrl(session, hashUtils));
  }

  @Override
  public String get() {
    // Each call recomputes the String; nothing is memoized, so repeated get() calls repeat the
    // module's work.
    return provideResourceName(sessionProvider.get(), hashUtilsProvider.get());
  }
}

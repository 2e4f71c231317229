/*
 * Builds a Gson through the static AppModule.createGson, so no module instance is held. The
 * GsonBuilder it uses is obtained on each get().
 */
package app.di4;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GsonFactory implements Factory<Gson> {
  /**
   * The only dependency; each get() asks it for a builder.
   */
  private final Provider<GsonBuilder> builderProvider;

  public GsonFactory(Provider<GsonBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static GsonFactory create(Provider<GsonBuilder> builderProvider) {
    return new GsonFactory(builderProvider);
  }

  public static Gson provideGson(GsonBuilder builder) {
    // Throws NullPointerException if createGson returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.createGson(builder));
  }

  @Override
  public Gson get() {
    return provideGson(builderProvider.get());
  }
}

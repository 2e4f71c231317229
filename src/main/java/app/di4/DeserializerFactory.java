package app.di4;

import com.google.gson.GsonBuilder;
import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Produces the GsonBuilder instance that AppModule.provideGson builds around the injected deserializer.
 */
public final class DeserializerFactory implements Factory<GsonBuilder> {
  private final Provider<ParameterDataValueMapDeserializer> deserializer;

  public DeserializerFactory(Provider<ParameterDataValueMapDeserializer> deserializer) {
    this.deserializer = deserializer;
  }

  public static DeserializerFactory create(
      Provider<ParameterDataValueMapDeserializer> deserializer) {
    return new DeserializerFactory(deserializer);
  }

  /**
   * The deserializer is resolved by the caller, so provide() can be used outside the graph with a
   * hand-built instance.
   */
  public static GsonBuilder provide(ParameterDataValueMapDeserializer deserializer) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideGson(deserializer));
  }

  @Override
  public GsonBuilder get() {
    // A new GsonBuilder is requested from AppModule on every get(). Nothing here memoizes it.
    return provide(deserializer.get());
  }
}

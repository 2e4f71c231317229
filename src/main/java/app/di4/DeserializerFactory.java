package app.di4;

import com.google.gson.g_2;
import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;

import lw.j;
import lw.Factory;
import lw.Provider;

/**
 * Produces the g_2 instance that AppModule.provideGson builds around the injected deserializer.
 */
public final class DeserializerFactory implements Factory<g_2> {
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
  public static g_2 provide(ParameterDataValueMapDeserializer deserializer) {
    return j.f(AppModule.provideGson(deserializer));
  }

  @Override
  public g_2 get() {
    // A new g_2 is requested from AppModule on every get(). Nothing here memoizes it.
    return provide(deserializer.get());
  }
}

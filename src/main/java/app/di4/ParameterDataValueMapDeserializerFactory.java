/*
 * Supplies the ParameterDataValueMapDeserializer that AppModule.provideGson takes as its paramDes
 * argument: get fetches a BrushSize, and the held module's createParamValueMapDeserializer builds
 * a new deserializer around it.
 */
package app.di4;

import imageannotation.BrushSize;

import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParameterDataValueMapDeserializerFactory implements Factory<ParameterDataValueMapDeserializer> {
  private final AppModule module;

  private final Provider<BrushSize> brushSizeProvider;

  public ParameterDataValueMapDeserializerFactory(AppModule module,
      Provider<BrushSize> brushSizeProvider) {
    this.module = module;
    this.brushSizeProvider = brushSizeProvider;
  }

  @Override
  public ParameterDataValueMapDeserializer get() {
    // A new deserializer is built on each get, so a Gson builder made from one call keeps that
    // call's BrushSize even if the provider later returns another.
    return provideParamDeserializer(module, brushSizeProvider.get());
  }

  public static ParameterDataValueMapDeserializerFactory create(AppModule module,
      Provider<BrushSize> brushSizeProvider) {
    return new ParameterDataValueMapDeserializerFactory(module, brushSizeProvider);
  }

  public static ParameterDataValueMapDeserializer provideParamDeserializer(AppModule instance,
      BrushSize brushSize) {
    return Preconditions.checkNotNull(instance.createParamValueMapDeserializer(brushSize));
  }
}

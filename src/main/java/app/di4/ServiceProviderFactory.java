/*
 * Supplies Glide's SafeKeyGenerator from the AppModule instance's createTokenHelper, with no other
 * inputs.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;

public final class ServiceProviderFactory implements Factory<SafeKeyGenerator> {
  private final AppModule module;

  public ServiceProviderFactory(AppModule module) {
    this.module = module;
  }

  public static ServiceProviderFactory create(AppModule module) {
    return new ServiceProviderFactory(module);
  }

  public static SafeKeyGenerator provide(AppModule module) {
    // A null generator from the module throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.createTokenHelper());
  }

  @Override
  public SafeKeyGenerator get() {
    return provide(module);
  }
}

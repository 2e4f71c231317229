/*
 * Supplies a Looper from SdkProvidersModule.provideMainLooper on the held module, with no other
 * inputs; checkNotNull rejects a null Looper with a NullPointerException.
 */
package app.di4;

import android.os.Looper;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LooperFactory implements Factory<Looper> {
  private final SdkProvidersModule module;

  public LooperFactory(SdkProvidersModule module) {
    this.module = module;
  }

  @Override
  public Looper get() {
    // Each get asks the module again.
    return provideLooper(module);
  }

  public static LooperFactory create(SdkProvidersModule module) {
    return new LooperFactory(module);
  }

  public static Looper provideLooper(SdkProvidersModule instance) {
    return Preconditions.checkNotNull(instance.provideMainLooper());
  }
}

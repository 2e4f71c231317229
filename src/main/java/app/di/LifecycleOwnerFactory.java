/*
 * Supplies the LifecycleOwner returned by AppModule.getProcessLifecycleOwner, and asks the module
 * it holds again on every get call.
 */
package app.di;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final AppModule module;

  public LifecycleOwnerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return proxyLifecycleOwner(module);
  }

  public static LifecycleOwnerFactory create(AppModule module) {
    return new LifecycleOwnerFactory(module);
  }

  public static LifecycleOwner proxyLifecycleOwner(AppModule instance) {
    // Throws a NullPointerException if the module yields null, so every owner handed out is
    // non-null.
    return Preconditions.checkNotNullFromProvides(
        instance.getProcessLifecycleOwner());
  }
}

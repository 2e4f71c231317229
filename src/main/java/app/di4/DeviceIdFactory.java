/*
 * Produces a String for the graph from an Android Context via
 * AppModule.provideTokenHelperDeviceId. get() resolves the Context and delegates to the static
 * provide.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceIdFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> context;

  public DeviceIdFactory(AppModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static DeviceIdFactory create(AppModule module, Provider<Context> context) {
    return new DeviceIdFactory(module, context);
  }

  public static String provide(AppModule module, Context context) {
    // A null return from the module is rejected here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideTokenHelperDeviceId(context));
  }

  @Override
  public String get() {
    return provide(module, context.get());
  }
}

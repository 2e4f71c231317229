/*
 * Supplies a PushClient by calling createPushClient on the AppModule it holds each time get runs,
 * with no other inputs.
 */
package app.di;

import app.push2.PushClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushClientFactory implements Factory<PushClient> {
  private final AppModule module;

  public PushClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PushClient get() {
    return providePushClient(module);
  }

  public static PushClient providePushClient(AppModule instance) {
    // A null client triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.createPushClient());
  }
}

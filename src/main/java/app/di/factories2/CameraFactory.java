/*
 * Creates an app.indoormap.OfflineStorage from a Context and exposes it as OfflineStorageApi, with
 * no module class involved.
 */
package app.di.factories2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.indoormap.OfflineStorageApi;

public final class CameraFactory implements Factory<OfflineStorageApi> {
  private final Provider<Context> contextProvider;

  public CameraFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CameraFactory create(Provider<Context> contextProvider) {
    return new CameraFactory(contextProvider);
  }

  public static OfflineStorageApi provideCamera(Context context) {
    // A new OfflineStorage is constructed on every call, so two get() calls give two distinct
    // objects and the null check never fires.
    return Preconditions.checkNotNullFromProvides(new app.indoormap.OfflineStorage(context));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public OfflineStorageApi get() {
    return provideCamera(contextProvider.get());
  }
}

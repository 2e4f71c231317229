package app.di.factories2;

import android.content.Context;
import lw.e_2;
import lw.j;
import lw.k;
import app.indoormap.OfflineStorageApi;

/**
 * Builds the offline storage API from an Android Context.
 */
public final class CameraFactory implements e_2<OfflineStorageApi> {
  private final k<Context> contextProvider;

  public CameraFactory(k<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CameraFactory create(k<Context> contextProvider) {
    return new CameraFactory(contextProvider);
  }

  /**
   * Static form; this goes through Providers, not IndoorMapModule.
   */
  public static OfflineStorageApi provideCamera(Context context) {
    return j.f(Providers.INSTANCE.provideOfflineStorageApi(context));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public OfflineStorageApi get() {
    // Context is read per call.
    return provideCamera(contextProvider.get());
  }
}

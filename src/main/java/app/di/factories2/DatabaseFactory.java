/*
 * Produces an ImageLoader2 from a Context through IndoorMapModule.INSTANCE.provideAssetLoader.
 */
package app.di.factories2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import indoormap.marker.ImageLoader2;

public final class DatabaseFactory implements Factory<ImageLoader2> {
  private final Provider<Context> contextProvider;

  public DatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseFactory(contextProvider);
  }

  public static ImageLoader2 provideDatabase(Context context) {
    // The module result is checked for null, and a null throws NullPointerException rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideAssetLoader(context));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ImageLoader2 get() {
    // The context provider is read on every call, and the module method runs again each time.
    return provideDatabase(contextProvider.get());
  }
}

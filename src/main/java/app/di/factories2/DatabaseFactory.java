package app.di.factories2;

import android.content.Context;
import lw.e_2;
import lw.j;
import lw.k;
import indoormap.marker.ImageLoader2;

/**
 * Builds the image loader from an Android Context.
 */
public final class DatabaseFactory implements e_2<ImageLoader2> {
  private final k<Context> contextProvider;

  public DatabaseFactory(k<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DatabaseFactory create(k<Context> contextProvider) {
    return new DatabaseFactory(contextProvider);
  }

  /**
   * Static form; the Context goes to provideAssetLoader unchanged.
   */
  public static ImageLoader2 provideDatabase(Context context) {
    return j.f(IndoorMapModule.INSTANCE.provideAssetLoader(context));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ImageLoader2 get() {
    // Context is read per call.
    return provideDatabase(contextProvider.get());
  }
}

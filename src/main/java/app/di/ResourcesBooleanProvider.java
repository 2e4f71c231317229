/*
 * Offers only a static call to the module's isLargeScreenLayout for a Resources argument. Its get
 * always throws UnsupportedOperationException.
 */
package app.di;

import android.content.res.Resources;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourcesBooleanProvider implements Factory<Boolean> {
  public static boolean provideResourcesBoolean(AppModule instance, Resources resources) {
    return instance.isLargeScreenLayout(resources);
  }

  @Override
  public Boolean get() {
    throw new UnsupportedOperationException("Cannot be called for static methods");
  }
}

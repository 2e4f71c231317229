/*
 * Supplies the CustomMapColorResolver that AppComponentFactory takes. Each get() resolves the
 * single ThemeColors LiveData provider and constructs a new resolver around that value.
 */
package app.custommap;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveDataHolderFactory implements Factory<CustomMapColorResolver> {
  private final Provider<LiveData<ThemeColors>> dataProvider;

  public LiveDataHolderFactory(Provider<LiveData<ThemeColors>> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static LiveDataHolderFactory create(Provider<LiveData<ThemeColors>> dataProvider) {
    return new LiveDataHolderFactory(dataProvider);
  }

  public static CustomMapColorResolver provide(LiveData<ThemeColors> data) {
    return new CustomMapColorResolver(data);
  }

  @Override
  public CustomMapColorResolver get() {
    return provide(dataProvider.get());
  }
}

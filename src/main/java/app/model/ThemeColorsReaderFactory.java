/*
 * Dagger factory for ThemeColorsReader: get fetches the Context from its provider and passes it to
 * newInstance, which calls the constructor.
 */
package app.model;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemeColorsReaderFactory implements Factory<ThemeColorsReader> {
  private final Provider<Context> contextProvider;

  public ThemeColorsReaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeColorsReader get() {
    // Each get builds a new reader from whatever Context the provider returns then.
    return newInstance(contextProvider.get());
  }

  public static ThemeColorsReaderFactory create(Provider<Context> contextProvider) {
    return new ThemeColorsReaderFactory(contextProvider);
  }

  public static ThemeColorsReader newInstance(Context context) {
    return new ThemeColorsReader(context);
  }
}

/*
 * Builds a LazyStringHolder around a String provider. get() passes the provider through
 * unresolved, so no string is produced until the holder asks for one.
 */
package app.di.span;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CircleSpanFactory implements Factory<LazyStringHolder> {
  private final Provider<String> textProvider;

  public CircleSpanFactory(Provider<String> textProvider) {
    this.textProvider = textProvider;
  }

  public static CircleSpanFactory create(Provider<String> textProvider) {
    return new CircleSpanFactory(textProvider);
  }

  public static LazyStringHolder newInstance(javax.inject.Provider<String> textProvider) {
    return new LazyStringHolder(textProvider);
  }

  @Override
  public LazyStringHolder get() {
    return newInstance(textProvider);
  }
}

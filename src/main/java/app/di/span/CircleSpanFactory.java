package app.di.span;

import lw.e_2;
import lw.k;

/**
 * Builds a LazyStringHolder from the text provider itself, so the string is not fetched when the
 * holder is created.
 */
public final class CircleSpanFactory implements e_2<LazyStringHolder> {
  private final k<String> textProvider;

  public CircleSpanFactory(k<String> textProvider) {
    this.textProvider = textProvider;
  }

  public static CircleSpanFactory create(k<String> textProvider) {
    return new CircleSpanFactory(textProvider);
  }

  public static LazyStringHolder newInstance(oy.b<String> textProvider) {
    return new LazyStringHolder(textProvider);
  }

  @Override
  public LazyStringHolder get() {
    // The provider is passed unresolved; no string is requested here.
    return newInstance(textProvider);
  }
}

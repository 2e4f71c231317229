package ui.calendarpicker;

import dagger.internal.Factory;

/**
 * Stateless factory that returns a new FilterOptions on every get(), so view models never share
 * filter state.
 */
public final class FilterOptionsProvider implements Factory<FilterOptionsHolder.FilterOptions> {
  @Override
  public FilterOptionsHolder.FilterOptions get() {
    return newInstance();
  }

  /**
   * The shared factory instance is created lazily through the holder class.
   */
  public static FilterOptionsProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static FilterOptionsHolder.FilterOptions newInstance() {
    return new FilterOptionsHolder.FilterOptions();
  }

  private static final class Holder {
    static final FilterOptionsProvider INSTANCE = new FilterOptionsProvider();
  }
}

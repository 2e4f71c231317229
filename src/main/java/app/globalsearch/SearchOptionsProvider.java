/*
 * Dagger factory for DestinationScreenFactory, which needs no dependencies. One lazily created
 * factory instance, shared through getInstance, builds a new DestinationScreenFactory on each
 * get().
 */
package app.globalsearch;

import com.zennetec.mobilesky.ui.search.DestinationScreenFactory;

import dagger.internal.Factory;

public final class SearchOptionsProvider implements Factory<DestinationScreenFactory> {
  public static SearchOptionsProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static DestinationScreenFactory newInstance() {
    return new DestinationScreenFactory();
  }

  @Override
  public DestinationScreenFactory get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    static final SearchOptionsProvider INSTANCE = new SearchOptionsProvider();
  }
}

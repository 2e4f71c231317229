package app.activitystream.callbacks;

import lw.e_2;

/**
 * Creates a NavigationAdapter with no dependencies, a new one for each get.
 */
public final class NavigationAdapterFactory implements e_2<NavigationAdapter> {
  @Override
  public NavigationAdapter get() {
    return newInstance();
  }

  public static NavigationAdapter newInstance() {
    return new NavigationAdapter();
  }
}

/*
 * Creates a new NavigationAdapter on every get() through its no-argument constructor, with no
 * dependencies.
 */
package app.activitystream.callbacks;

import dagger.internal.Factory;

public final class NavigationAdapterFactory implements Factory<NavigationAdapter> {
  @Override
  public NavigationAdapter get() {
    return newInstance();
  }

  public static NavigationAdapter newInstance() {
    return new NavigationAdapter();
  }
}

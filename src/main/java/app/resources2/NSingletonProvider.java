/*
 * Supplies FeatureFlag objects to Dagger: get() builds a new one through createSettings() on each
 * call, while the factory itself is one lazily created shared instance.
 */
package app.resources2;

import dagger.internal.Factory;

public final class NSingletonProvider implements Factory<FeatureFlag> {
  private static final class SingletonHolder {
    static final NSingletonProvider instance = new NSingletonProvider();
  }

  public static NSingletonProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static FeatureFlag createSettings() {
    return new FeatureFlag();
  }

  @Override
  public FeatureFlag get() {
    return createSettings();
  }
}

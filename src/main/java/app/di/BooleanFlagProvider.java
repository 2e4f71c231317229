/*
 * Exposes AppModule.isFeatureDisabled as an injectable Boolean through one shared instance that is
 * created lazily.
 */
package app.di;

import dagger.internal.Factory;

public final class BooleanFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag();
  }

  public static BooleanFlagProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideFlag() {
    return AppModule.isFeatureDisabled();
  }

  /**
   * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
   * initialization runs once, so every caller gets the same object.
   */
  private static final class InstanceHolder {
    static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();
  }
}

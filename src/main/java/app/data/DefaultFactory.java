/*
 * Dagger factory that returns a fresh DeepLinkLauncher from every get() call, with no cached
 * instance.
 */
package app.data;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory<DeepLinkLauncher> {
  @Override
  public DeepLinkLauncher get() {
    return newInstance();
  }

  public static DefaultFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkLauncher newInstance() {
    return new DeepLinkLauncher();
  }

  /**
   * Loaded only on the first getInstance() call.
   */
  private static final class InstanceHolder {
    static final DefaultFactory INSTANCE = new DefaultFactory();
  }
}

/*
 * A stateless factory returning AppProviders.appProperties on each get, shared through one lazily
 * created instance.
 */
package app.di;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;

public final class DefaultPropertiesFactory implements Factory<ServerPropertiesPreferences> {
  @Override
  public ServerPropertiesPreferences get() {
    return proxyProvideDefaultProperties();
  }

  public static DefaultPropertiesFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static ServerPropertiesPreferences proxyProvideDefaultProperties() {
    // Not wrapped in checkNotNullFromProvides, so a null from appProperties reaches the caller.
    return AppProviders.appProperties();
  }

  private static final class Holder {
    static final DefaultPropertiesFactory INSTANCE = new DefaultPropertiesFactory();
  }
}

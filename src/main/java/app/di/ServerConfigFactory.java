/*
 * Supplies DeviceCapabilities that the module's createDeviceCapabilities builds from server
 * properties preferences and a Context. Unlike most factories here, get passes the properties
 * provider itself rather than its value. provideServerConfig wraps that provider in a Lazy, so the
 * preferences are only obtained when createDeviceCapabilities reads them.
 */
package app.di;

import android.content.Context;

import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.ClipboardHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerConfigFactory implements Factory<DeviceCapabilities> {
  private final AppModule module;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ClipboardHelper> clipboardHelperProvider;

  public ServerConfigFactory(AppModule module,
      Provider<ServerPropertiesPreferences> propertiesProvider, Provider<Context> contextProvider,
      Provider<ClipboardHelper> clipboardHelperProvider) {
    this.module = module;
    this.propertiesProvider = propertiesProvider;
    this.contextProvider = contextProvider;
    this.clipboardHelperProvider = clipboardHelperProvider;
  }

  @Override
  public DeviceCapabilities get() {
    // Context and ClipboardHelper are resolved eagerly on each call, while the properties provider
    // is handed over unresolved as the javax.inject.Provider parameter.
    return provideServerConfig(module, propertiesProvider, contextProvider.get(), clipboardHelperProvider.get());
  }

  public static ServerConfigFactory create(AppModule module,
      Provider<ServerPropertiesPreferences> propertiesProvider, Provider<Context> contextProvider,
      Provider<ClipboardHelper> clipboardHelperProvider) {
    return new ServerConfigFactory(module, propertiesProvider, contextProvider, clipboardHelperProvider);
  }

  public static DeviceCapabilities provideServerConfig(AppModule instance,
      javax.inject.Provider<ServerPropertiesPreferences> properties, Context context, ClipboardHelper clipboardHelper) {
    // DoubleCheck.lazy memoizes the value: the Lazy's first get calls the provider, and later gets
    // reuse the result. The preferences are therefore fetched at most once through that Lazy, and
    // not at all if it is never read. A null DeviceCapabilities throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDeviceCapabilities(dagger.internal.DoubleCheck.lazy(properties), context));
  }
}

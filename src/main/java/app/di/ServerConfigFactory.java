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

  private final Provider<ClipboardHelper> utilsProvider;

  public ServerConfigFactory(AppModule module,
      Provider<ServerPropertiesPreferences> propertiesProvider, Provider<Context> contextProvider,
      Provider<ClipboardHelper> utilsProvider) {
    this.module = module;
    this.propertiesProvider = propertiesProvider;
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public DeviceCapabilities get() {
    // The properties provider is passed on unresolved, so createFileSyncManager decides whether
    // and when to read the preferences. The context and clipboard helper are resolved now.
    return provideServerConfig(module, propertiesProvider, contextProvider.get(), utilsProvider.get());
  }

  public static ServerConfigFactory create(AppModule module,
      Provider<ServerPropertiesPreferences> propertiesProvider, Provider<Context> contextProvider,
      Provider<ClipboardHelper> utilsProvider) {
    return new ServerConfigFactory(module, propertiesProvider, contextProvider, utilsProvider);
  }

  // The parameter uses javax.inject.Provider, which the dagger.internal.Provider field is passed
  // as. A null result throws.
  public static DeviceCapabilities provideServerConfig(AppModule instance,
      javax.inject.Provider<ServerPropertiesPreferences> properties, Context context, ClipboardHelper utils) {
    return Preconditions.checkNotNullFromProvides(instance.createDeviceCapabilities(dagger.internal.DoubleCheck.lazy(properties), context));
  }
}

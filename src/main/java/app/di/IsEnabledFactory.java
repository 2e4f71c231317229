package app.di;

import android.content.Context;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.permissions.PermissionDelegate;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsEnabledFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RestClient> sdkProvider;

  private final Provider<PermissionDelegate> dispatcherProvider;

  public IsEnabledFactory(AppModule module, Provider<Context> contextProvider,
      Provider<RestClient> sdkProvider, Provider<PermissionDelegate> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkProvider = sdkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Boolean get() {
    return provideIsEnabled(module, contextProvider.get(), sdkProvider.get(), dispatcherProvider.get());
  }

  public static IsEnabledFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<RestClient> sdkProvider, Provider<PermissionDelegate> dispatcherProvider) {
    return new IsEnabledFactory(module, contextProvider, sdkProvider, dispatcherProvider);
  }

  // The result is boxed and must not be null; checkNotNullFromProvides throws a
  // NullPointerException if canShowNotifications returns null.
  public static Boolean provideIsEnabled(AppModule instance, Context context,
      RestClient sdk, PermissionDelegate dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.canShowNotifications(context, sdk, dispatcher));
  }
}

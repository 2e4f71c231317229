/*
 * Supplies a Boolean computed by the module's canShowNotifications from a Context, a RestClient
 * and a PermissionDelegate. Each get resolves all three providers afresh and hands them to the
 * static provideIsEnabled, so the value is recomputed on every call rather than cached.
 */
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

  private final Provider<PermissionDelegate> permissionDelegateProvider;

  public IsEnabledFactory(AppModule module, Provider<Context> contextProvider,
      Provider<RestClient> sdkProvider, Provider<PermissionDelegate> permissionDelegateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkProvider = sdkProvider;
    this.permissionDelegateProvider = permissionDelegateProvider;
  }

  @Override
  public Boolean get() {
    // Java evaluates arguments from left to right, so the Context is obtained before the
    // RestClient and the PermissionDelegate, and any side effects of building them happen in that
    // order.
    return provideIsEnabled(module, contextProvider.get(), sdkProvider.get(), permissionDelegateProvider.get());
  }

  public static IsEnabledFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<RestClient> sdkProvider, Provider<PermissionDelegate> permissionDelegateProvider) {
    return new IsEnabledFactory(module, contextProvider, sdkProvider, permissionDelegateProvider);
  }

  public static Boolean provideIsEnabled(AppModule instance, Context context,
      RestClient sdk, PermissionDelegate permissionDelegate) {
    // checkNotNullFromProvides throws a NullPointerException if canShowNotifications yields null,
    // so the Boolean injected from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.canShowNotifications(context, sdk, permissionDelegate));
  }
}

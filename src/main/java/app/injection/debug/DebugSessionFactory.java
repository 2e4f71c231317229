/*
 * Builds a new AccessibilityHelper on each get() from a TitleBinder, a RestClient and an Android
 * Context. The three providers are resolved left to right in the argument order of
 * provideDebugSession, which only forwards them to the constructor.
 */
package app.injection.debug;

import android.content.Context;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.TitleBinder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugSessionFactory implements Factory<AccessibilityHelper> {
  private final Provider<TitleBinder> storageProvider;

  private final Provider<RestClient> sdkProvider;

  private final Provider<Context> contextProvider;

  public DebugSessionFactory(Provider<TitleBinder> storageProvider,
      Provider<RestClient> sdkProvider, Provider<Context> contextProvider) {
    this.storageProvider = storageProvider;
    this.sdkProvider = sdkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessibilityHelper get() {
    // Each call resolves all three providers again, so the helper receives whatever instances the
    // bindings hand out at that moment.
    return provideDebugSession(storageProvider.get(), sdkProvider.get(), contextProvider.get());
  }

  public static DebugSessionFactory create(Provider<TitleBinder> storageProvider,
      Provider<RestClient> sdkProvider, Provider<Context> contextProvider) {
    return new DebugSessionFactory(storageProvider, sdkProvider, contextProvider);
  }

  public static AccessibilityHelper provideDebugSession(TitleBinder storage, RestClient sdk,
      Context context) {
    return new AccessibilityHelper(storage, sdk, context);
  }
}

/*
 * Supplies a VirtualAgentManager by passing the RestClient its provider returns to
 * AppModule.getVirtualAgentManager; get repeats the lookup on each call, and
 * proxyVirtualAgentManager can be called directly with both objects.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.VirtualAgentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VirtualAgentManagerFactory implements Factory<VirtualAgentManager> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public VirtualAgentManagerFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public VirtualAgentManager get() {
    return proxyVirtualAgentManager(module, sdkProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static VirtualAgentManagerFactory create(AppModule module,
      Provider<RestClient> sdkProvider) {
    return new VirtualAgentManagerFactory(module, sdkProvider);
  }

  public static VirtualAgentManager proxyVirtualAgentManager(AppModule instance,
      RestClient sdkSessionManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getVirtualAgentManager(sdkSessionManager));
  }
}

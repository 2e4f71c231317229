/*
 * Builds a PerfMonitor for the injection graph from seven providers. create() and the constructor
 * only store them. Each get() resolves all seven in argument order, from firebaseApp first to
 * sessionManager last, and calls newInstance, which forwards the values to the PerfMonitor
 * constructor unchanged. Every get() therefore constructs a new monitor.
 */
package perf.bootstrap;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import components.ComponentProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import installations.InstallationsApi;
import transport.TransportFactory;

public final class PerfInitializerFactory implements Factory<PerfMonitor> {
  private final Provider<com.google.firebase.FirebaseApp> firebaseAppProvider;

  private final Provider<ComponentProvider<RemoteConfigComponent>> remoteConfigProvider;

  /**
   * Holds the InstallationsApi provider, which get() passes as PerfMonitor's third argument; wire
   * it by type, not by this field name.
   */
  private final Provider<InstallationsApi> transportFactory;

  /**
   * Holds the ComponentProvider of TransportFactory, passed fourth. Both this and
   * remoteConfigProvider are ComponentProvider types but with different type arguments, so the
   * compiler rejects a swap.
   */
  private final Provider<ComponentProvider<TransportFactory>> sessionProvider;

  private final Provider<RemoteConfigManager> remoteConfigManager;

  /**
   * This is the same config type that PerfInitializer fetches through a_2.g(); here the value
   * comes from the graph instead.
   */
  private final Provider<com.google.firebase.perf.config.a_2> perfConfig;

  private final Provider<SessionManager> sessionManager;

  public PerfInitializerFactory(
      Provider<com.google.firebase.FirebaseApp> firebaseAppProvider,
      Provider<ComponentProvider<RemoteConfigComponent>> remoteConfigProvider,
      Provider<InstallationsApi> transportFactory,
      Provider<ComponentProvider<TransportFactory>> sessionProvider,
      Provider<RemoteConfigManager> remoteConfigManager,
      Provider<com.google.firebase.perf.config.a_2> perfConfig,
      Provider<SessionManager> sessionManager) {
    this.firebaseAppProvider = firebaseAppProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.transportFactory = transportFactory;
    this.sessionProvider = sessionProvider;
    this.remoteConfigManager = remoteConfigManager;
    this.perfConfig = perfConfig;
    this.sessionManager = sessionManager;
  }

  @Override
  public PerfMonitor get() {
    // A provider that throws stops construction before PerfMonitor is built, after the providers
    // before it have already been resolved.
    return newInstance(firebaseAppProvider.get(), remoteConfigProvider.get(), transportFactory.get(), sessionProvider.get(), remoteConfigManager.get(), perfConfig.get(), sessionManager.get());
  }

  public static PerfInitializerFactory create(Provider<com.google.firebase.FirebaseApp> firebaseAppProvider,
      Provider<ComponentProvider<RemoteConfigComponent>> remoteConfigProvider, Provider<InstallationsApi> transportFactory,
      Provider<ComponentProvider<TransportFactory>> sessionProvider,
      Provider<RemoteConfigManager> remoteConfigManager,
      Provider<com.google.firebase.perf.config.a_2> perfConfig,
      Provider<SessionManager> sessionManager) {
    return new PerfInitializerFactory(firebaseAppProvider, remoteConfigProvider, transportFactory, sessionProvider, remoteConfigManager, perfConfig, sessionManager);
  }

  /**
   * Lets code outside the graph build a PerfMonitor from already resolved values. No checks are
   * added, so a null passes straight to the constructor.
   */
  public static PerfMonitor newInstance(com.google.firebase.FirebaseApp firebaseApp,
      ComponentProvider<RemoteConfigComponent> remoteConfigProvider, InstallationsApi transportFactory,
      ComponentProvider<TransportFactory> sessionProvider,
      RemoteConfigManager remoteConfigManager,
      com.google.firebase.perf.config.a_2 perfConfig,
      SessionManager sessionManager) {
    return new PerfMonitor(firebaseApp, remoteConfigProvider, transportFactory, sessionProvider, remoteConfigManager, perfConfig, sessionManager);
  }
}

/*
 * Builds PushBravoTecListener instances for dependency injection from six providers, one per
 * constructor argument. Each get resolves all six and creates a new listener, so listeners are not
 * shared through this factory. The static create and newInstance methods build the factory and the
 * listener directly, without an injector.
 */
package app.notifications;

import android.app.NotificationManager;

import app.resources2.OfflineModeManager;

import environment.BravoTecManager;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;

import io.reactivex.rxjava3.core.Single;

public final class PushBravoTecListenerFactory implements dagger.internal.Factory<PushBravoTecListener> {
  private final dagger.internal.Provider<PushNotificationsRepository> repositoryProvider;

  /**
   * Supplies a Single rather than a token value, so the listener receives a stream it subscribes
   * to later, when it registers or deregisters.
   */
  private final dagger.internal.Provider<Single<String>> tokenStreamProvider;

  private final dagger.internal.Provider<OfflineModeManager> offlineStateProvider;

  private final dagger.internal.Provider<EnvironmentRepository> tagResolverProvider;

  private final dagger.internal.Provider<NotificationManager> notificationManagerProvider;

  private final dagger.internal.Provider<BravoTecManager> pushSettingsProvider;

  public PushBravoTecListenerFactory(
      dagger.internal.Provider<PushNotificationsRepository> repositoryProvider,
      dagger.internal.Provider<Single<String>> tokenStreamProvider,
      dagger.internal.Provider<OfflineModeManager> offlineStateProvider,
      dagger.internal.Provider<EnvironmentRepository> tagResolverProvider,
      dagger.internal.Provider<NotificationManager> notificationManagerProvider,
      dagger.internal.Provider<BravoTecManager> pushSettingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenStreamProvider = tokenStreamProvider;
    this.offlineStateProvider = offlineStateProvider;
    this.tagResolverProvider = tagResolverProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pushSettingsProvider = pushSettingsProvider;
  }

  @Override
  public PushBravoTecListener get() {
    // All six providers are resolved eagerly on each call, in constructor order, and nothing is
    // cached here.
    return newInstance(repositoryProvider.get(), tokenStreamProvider.get(), offlineStateProvider.get(), tagResolverProvider.get(), notificationManagerProvider.get(), pushSettingsProvider.get());
  }

  public static PushBravoTecListenerFactory create(
      dagger.internal.Provider<PushNotificationsRepository> repositoryProvider,
      dagger.internal.Provider<Single<String>> tokenStreamProvider,
      dagger.internal.Provider<OfflineModeManager> offlineStateProvider,
      dagger.internal.Provider<EnvironmentRepository> tagResolverProvider,
      dagger.internal.Provider<NotificationManager> notificationManagerProvider,
      dagger.internal.Provider<BravoTecManager> pushSettingsProvider) {
    return new PushBravoTecListenerFactory(repositoryProvider, tokenStreamProvider, offlineStateProvider, tagResolverProvider, notificationManagerProvider, pushSettingsProvider);
  }

  /**
   * Sits in the same package as PushBravoTecListener, which lets it call that class's
   * package-private constructor. The argument order must match that constructor, where the token
   * stream comes second.
   */
  public static PushBravoTecListener newInstance(PushNotificationsRepository registrationRepository,
      Single<String> tokenStream, OfflineModeManager offlineState, EnvironmentRepository tagResolver,
      NotificationManager notificationManager, BravoTecManager pushSettings) {
    return new PushBravoTecListener(registrationRepository, tokenStream, offlineState, tagResolver, notificationManager, pushSettings);
  }
}

package app.notifications;

import android.app.NotificationManager;

import app.resources2.OfflineModeManager;

import environment.BravoTecManager;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;

import lx.x;

/**
 * Provider-backed factory. Each get() pulls fresh dependencies from the providers and builds a new
 * listener.
 */
public final class PushBravoTecListenerFactory implements lw.e_2<PushBravoTecListener> {
  private final lw.k<PushNotificationsRepository> repositoryProvider;

  private final lw.k<x<String>> tokenStreamProvider;

  private final lw.k<OfflineModeManager> offlineStateProvider;

  private final lw.k<EnvironmentRepository> tagResolverProvider;

  private final lw.k<NotificationManager> notificationManagerProvider;

  private final lw.k<BravoTecManager> pushSettingsProvider;

  /**
   * The constructor order of providers must match the parameter order used by newInstance and by
   * the listener constructor.
   */
  public PushBravoTecListenerFactory(
      lw.k<PushNotificationsRepository> repositoryProvider,
      lw.k<x<String>> tokenStreamProvider,
      lw.k<OfflineModeManager> offlineStateProvider,
      lw.k<EnvironmentRepository> tagResolverProvider,
      lw.k<NotificationManager> notificationManagerProvider,
      lw.k<BravoTecManager> pushSettingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenStreamProvider = tokenStreamProvider;
    this.offlineStateProvider = offlineStateProvider;
    this.tagResolverProvider = tagResolverProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pushSettingsProvider = pushSettingsProvider;
  }

  /**
   * Builds a new instance on every call. No caching happens here, so any scoping has to be
   * supplied by the caller.
   */
  @Override
  public PushBravoTecListener get() {
    return newInstance(repositoryProvider.get(), tokenStreamProvider.get(), offlineStateProvider.get(), tagResolverProvider.get(), notificationManagerProvider.get(), pushSettingsProvider.get());
  }

  public static PushBravoTecListenerFactory create(
      lw.k<PushNotificationsRepository> repositoryProvider,
      lw.k<x<String>> tokenStreamProvider,
      lw.k<OfflineModeManager> offlineStateProvider,
      lw.k<EnvironmentRepository> tagResolverProvider,
      lw.k<NotificationManager> notificationManagerProvider,
      lw.k<BravoTecManager> pushSettingsProvider) {
    // Static entry point that only wraps the six providers.
    return new PushBravoTecListenerFactory(repositoryProvider, tokenStreamProvider, offlineStateProvider, tagResolverProvider, notificationManagerProvider, pushSettingsProvider);
  }

  /**
   * Builds the listener directly from resolved values, which allows construction without any
   * providers.
   */
  public static PushBravoTecListener newInstance(PushNotificationsRepository registrationRepository,
      x<String> tokenStream, OfflineModeManager offlineState, EnvironmentRepository tagResolver,
      NotificationManager notificationManager, BravoTecManager pushSettings) {
    return new PushBravoTecListener(registrationRepository, tokenStream, offlineState, tagResolver, notificationManager, pushSettings);
  }
}

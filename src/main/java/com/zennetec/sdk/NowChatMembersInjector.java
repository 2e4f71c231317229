package com.zennetec.sdk;

import app.auth.device.WebViewClientNetworkTokenHandler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennetec.sdk.auth.AccountAuthStore;
import com.zennetec.storage.EncryptedDatabaseFactory;
import com.zennetec.storage.FileStore;
import com.zennetec.storage.SecureDbKeyProvider;
import com.zennetec.storage.SqlQueryExecutor;

import app.upload.UploadEventListener;

import java.util.List;

import javax.net.SocketFactory;

import net.gotev.uploadservice.observer.request.GlobalRequestObserver;

import app.data.DeviceInfo;

/**
 * Injects the members of {@link SdkSessionManager}.
 */
public final class NowChatMembersInjector implements dagger.MembersInjector<SdkSessionManager> {
  /**
   * Static setters called by generated injection code; each one assigns a single field on the
   * SdkSessionManager, so these fields are only set once injection has run.
   */
  public static void setAuthManager(final SdkSessionManager instance,
                                    final dagger.Lazy<AccountAuthStore> authProvider) {
    instance.authProvider = authProvider;
  }

  public static void setStorageConfig(final SdkSessionManager instance,
                                      final com.zennetec.storage.EnvironmentStatusStore environmentStatusStore) {
    instance.environmentStatusStore = environmentStatusStore;
  }

  public static void setUploadLazy(final SdkSessionManager instance,
                                   final javax.inject.Provider<lifecycle.BackgroundLifecycleObserver> backgroundLifecycleObserver) {
    instance.backgroundLifecycleObserver = backgroundLifecycleObserver;
  }

  /**
   * The setter names do not match the fields they set; this one assigns prefsProvider, not a
   * queue.
   */
  public static void setQueue(final SdkSessionManager instance,
                              final dagger.Lazy<EncryptedDatabaseFactory> prefsProvider) {
    instance.prefsProvider = prefsProvider;
  }

  /**
   * Stores the list as given, so later changes by the caller show up in the manager.
   */
  public static void setInterceptors(final SdkSessionManager instance,
                                     final List<okhttp3.ConnectionSpec> interceptors) {
    instance.interceptors = interceptors;
  }

  /**
   * Assigns customTabsOptions, despite the setter's name.
   */
  public static void setEventSink(final SdkSessionManager instance,
                                  final javax.inject.Provider<app.support.CustomTabsOptions> customTabsOptions) {
    instance.customTabsOptions = customTabsOptions;
  }

  /**
   * Assigns deviceRegistrationManager, despite the setter's name.
   */
  public static void setTaskRunner(final SdkSessionManager instance,
                                   final dagger.Lazy<app.auth.device.DeviceRegistrationManager> deviceRegistrationManager) {
    instance.deviceRegistrationManager = deviceRegistrationManager;
  }

  public static void setStorageProvider(final SdkSessionManager instance,
                                        final dagger.Lazy<FileStore> sessionStoreProvider) {
    instance.sessionStoreProvider = sessionStoreProvider;
  }

  public static void setFirebaseAnalytics(final SdkSessionManager instance,
                                          final dagger.Lazy<FirebaseAnalytics> firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void setRequestObserver(final SdkSessionManager instance,
                                        final GlobalRequestObserver requestObserver) {
    instance.requestObserver = requestObserver;
  }

  public static void setGson(final SdkSessionManager instance,
                             final dagger.Lazy<com.google.gson.Gson> gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void setStorageHandler(final SdkSessionManager instance,
                                       final dagger.Lazy<SqlQueryExecutor> sqlQueryExecutor) {
    instance.sqlQueryExecutor = sqlQueryExecutor;
  }

  /**
   * Assigns fileSystemProvider with a MetadataRepository provider, despite the setter's name.
   */
  public static void setSyncScheduler(final SdkSessionManager instance,
                                      final dagger.Lazy<fs.MetadataRepository> fileSystemProvider) {
    instance.fileSystemProvider = fileSystemProvider;
  }

  /**
   * Assigns logoutHandler with a DeviceInfo value, despite the setter's name.
   */
  public static void setDispatcher(final SdkSessionManager instance,
                                   final DeviceInfo logoutHandler) {
    instance.logoutHandler = logoutHandler;
  }

  public static void setNotifier(final SdkSessionManager instance,
                                 final dagger.Lazy<EventSubject> eventSubjectProvider) {
    instance.eventSubjectProvider = eventSubjectProvider;
  }

  public static void setPrelogin(final SdkSessionManager instance,
                                 final com.zennetec.sdk.prelogin.PreLoginRepository preLoginRepository) {
    instance.preLoginRepository = preLoginRepository;
  }

  public static void setDatabaseProvider(final SdkSessionManager instance,
                                         final dagger.Lazy<com.zennetec.storage.PreferenceProvider> storageProvider) {
    instance.storageProvider = storageProvider;
  }

  public static void setUtilsProvider(final SdkSessionManager instance,
                                      final dagger.Lazy<com.zennetec.sdk.utils.RootDetectionGuard> rootDetectionGuard) {
    instance.rootDetectionGuard = rootDetectionGuard;
  }

  /**
   * Assigns secureDbKeyProvider, despite the setter's name.
   */
  public static void setRepository(final SdkSessionManager instance,
                                   final dagger.Lazy<SecureDbKeyProvider> secureDbKeyProvider) {
    instance.secureDbKeyProvider = secureDbKeyProvider;
  }

  public static void setSocketFactory(final SdkSessionManager instance,
                                      final SocketFactory socketFactory) {
    instance.socketFactory = socketFactory;
  }

  /**
   * Assigns uploadEventListener, despite the setter's name.
   */
  public static void setSessionHolder(final SdkSessionManager instance,
                                      final UploadEventListener uploadEventListener) {
    instance.uploadEventListener = uploadEventListener;
  }

  /**
   * Stores the value in baseUrl.
   */
  public static void setInstanceUrl(final SdkSessionManager instance, final String baseUrl) {
    instance.baseUrl = baseUrl;
  }

  public static void setClient(final SdkSessionManager instance,
                               final dagger.Lazy<app.network2.PreAuthRepository> uploaderProvider) {
    instance.uploaderProvider = uploaderProvider;
  }

  /**
   * Assigns the api field with a VirtualAgentManager.
   */
  public static void setConfig(final SdkSessionManager instance, final VirtualAgentManager api) {
    instance.api = api;
  }

  /**
   * Assigns webViewClientNetworkTokenHandler, despite the setter's name.
   */
  public static void setWorkScheduler(final SdkSessionManager instance,
                                      final dagger.Lazy<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandler) {
    instance.webViewClientNetworkTokenHandler = webViewClientNetworkTokenHandler;
  }
}

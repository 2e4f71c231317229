/*
 * Sets RestClient's injected fields, one static method per field, for the dependency graph to call
 * once the client exists. Each method only assigns its argument to one field, with no null check,
 * no copy and no other effect, and a second call replaces the earlier value. Arguments come in
 * three forms: dagger.Lazy handles that build on first get() and keep the result,
 * javax.inject.Provider handles that ask the graph on every get(), and plain objects that are
 * already built.
 */
package com.zennetec.sdk;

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
 * Injects the members of {@link RestClient}.
 */
public final class NowChatMembersInjector {
  /**
   * Static setters called by generated injection code; each one assigns a single field on the
   * RestClient, so these fields are only set once injection has run.
   */
  public static void setAuthManager(final RestClient instance,
                                    final dagger.Lazy<AccountAuthStore> authProvider) {
    instance.authProvider = authProvider;
  }

  public static void setStorageConfig(final RestClient instance,
                                      final com.zennetec.storage.EnvironmentStatusStore environmentStatusStore) {
    // A plain object, so it already exists when this runs, unlike the Lazy arguments.
    instance.environmentStatusStore = environmentStatusStore;
  }

  public static void setUploadLazy(final RestClient instance,
                                   final javax.inject.Provider<lifecycle.BackgroundLifecycleObserver> backgroundLifecycleObserver) {
    // A Provider, so each get() on the RestClient side goes back to the graph instead of reusing
    // one observer.
    instance.backgroundLifecycleObserver = backgroundLifecycleObserver;
  }

  public static void setQueue(final RestClient instance,
                              final dagger.Lazy<EncryptedDatabaseFactory> prefsProvider) {
    instance.prefsProvider = prefsProvider;
  }

  public static void setInterceptors(final RestClient instance,
                                     final List<okhttp3.ConnectionSpec> interceptors) {
    // The list is stored by reference, so later changes to the caller's list are visible through
    // the RestClient field.
    instance.interceptors = interceptors;
  }

  public static void setEventSink(final RestClient instance,
                                  final javax.inject.Provider<app.support.CustomTabsOptions> customTabsOptions) {
    // Also a Provider, so each read of customTabsOptions may build its options anew unless the
    // binding is scoped.
    instance.customTabsOptions = customTabsOptions;
  }

  public static void setTaskRunner(final RestClient instance,
                                   final dagger.Lazy<app.auth.device.DeviceRegistrationManager> deviceRegistrationManager) {
    instance.deviceRegistrationManager = deviceRegistrationManager;
  }

  public static void setStorageProvider(final RestClient instance,
                                        final dagger.Lazy<FileStore> sessionStoreProvider) {
    instance.sessionStoreProvider = sessionStoreProvider;
  }

  public static void setFirebaseAnalytics(final RestClient instance,
                                          final dagger.Lazy<FirebaseAnalytics> firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void setRequestObserver(final RestClient instance,
                                        final GlobalRequestObserver requestObserver) {
    // A built observer rather than a handle, so it is created before this call.
    instance.requestObserver = requestObserver;
  }

  public static void setGson(final RestClient instance,
                             final dagger.Lazy<com.google.gson.Gson> gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void setStorageHandler(final RestClient instance,
                                       final dagger.Lazy<SqlQueryExecutor> sqlQueryExecutor) {
    instance.sqlQueryExecutor = sqlQueryExecutor;
  }


  public static void setDispatcher(final RestClient instance,
                                   final DeviceInfo logoutHandler) {
    instance.logoutHandler = logoutHandler;
  }

  public static void setNotifier(final RestClient instance,
                                 final dagger.Lazy<EventSubject> eventSubjectProvider) {
    instance.eventSubjectProvider = eventSubjectProvider;
  }

  public static void setPrelogin(final RestClient instance,
                                 final com.zennetec.sdk.prelogin.PreLoginRepository preLoginRepository) {
    instance.preLoginRepository = preLoginRepository;
  }

  public static void setDatabaseProvider(final RestClient instance,
                                         final dagger.Lazy<com.zennetec.storage.PreferenceProvider> storageProvider) {
    instance.storageProvider = storageProvider;
  }

  public static void setUtilsProvider(final RestClient instance,
                                      final dagger.Lazy<com.zennetec.sdk.utils.RootDetectionGuard> rootDetectionGuard) {
    instance.rootDetectionGuard = rootDetectionGuard;
  }

  public static void setRepository(final RestClient instance,
                                   final dagger.Lazy<SecureDbKeyProvider> secureDbKeyProvider) {
    instance.secureDbKeyProvider = secureDbKeyProvider;
  }

  public static void setSocketFactory(final RestClient instance,
                                      final SocketFactory socketFactory) {
    // The factory object is kept exactly as given.
    instance.socketFactory = socketFactory;
  }

  public static void setSessionHolder(final RestClient instance,
                                      final UploadEventListener uploadEventListener) {
    instance.uploadEventListener = uploadEventListener;
  }

  public static void setInstanceUrl(final RestClient instance, final String baseUrl) {
    // The URL string is stored as given; nothing here checks its form.
    instance.baseUrl = baseUrl;
  }

  public static void setClient(final RestClient instance,
                               final dagger.Lazy<app.network2.VerifyInstanceRestClient> uploaderProvider) {
    instance.uploaderProvider = uploaderProvider;
  }

  public static void setConfig(final RestClient instance, final VirtualAgentManager api) {
    instance.api = api;
  }

}

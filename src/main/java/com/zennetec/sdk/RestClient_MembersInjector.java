/*
 * Static setters that fill each injected field of RestClient from a dependency graph, one plain
 * assignment per method. Many of these fields take the dependency object itself, which already
 * exists when injection runs: the VirtualAgentManager, EnvironmentStatusStore, request observer,
 * socket factory, PreLoginRepository, connection-spec list, UploadEventListener, base URL string
 * and DeviceInfo. The remaining fields take a dagger.Lazy, built on the first get(), or a
 * javax.inject.Provider, which is asked again on every get().
 */
package com.zennetec.sdk;

/**
 * Writes the injected members of RestClient (field by field, as Dagger generates it).
 */
public final class RestClient_MembersInjector {
  /**
   * Private constructor, so only the static setters are used.
   */
  private RestClient_MembersInjector() {
  }

  public static void injectFirebaseAnalytics(RestClient instance, dagger.Lazy<com.google.firebase.analytics.FirebaseAnalytics> value) {
    instance.firebaseAnalytics = value;
  }

  /**
   * The field named api receives the VirtualAgentManager object directly, not a provider.
   */
  public static void injectApi(RestClient instance, com.zennetec.sdk.VirtualAgentManager value) {
    instance.api = value;
  }

  public static void injectAuthProvider(RestClient instance, dagger.Lazy<com.zennetec.sdk.auth.AccountAuthStore> value) {
    instance.authProvider = value;
  }

  public static void injectGsonProvider(RestClient instance, dagger.Lazy<com.google.gson.Gson> value) {
    instance.gsonProvider = value;
  }

  public static void injectUploaderProvider(RestClient instance, dagger.Lazy<app.network2.VerifyInstanceRestClient> value) {
    instance.uploaderProvider = value;
  }

  public static void injectEnvironmentStatusStore(RestClient instance, com.zennetec.storage.EnvironmentStatusStore value) {
    instance.environmentStatusStore = value;
  }

  public static void injectSecureDbKeyProvider(RestClient instance, dagger.Lazy<com.zennetec.storage.SecureDbKeyProvider> value) {
    instance.secureDbKeyProvider = value;
  }

  public static void injectRequestObserver(RestClient instance, net.gotev.uploadservice.observer.request.GlobalRequestObserver value) {
    instance.requestObserver = value;
  }

  public static void injectSocketFactory(RestClient instance, javax.net.SocketFactory value) {
    instance.socketFactory = value;
  }

  public static void injectPreLoginRepository(RestClient instance, com.zennetec.sdk.prelogin.PreLoginRepository value) {
    instance.preLoginRepository = value;
  }

  /**
   * The field named interceptors receives a list of ConnectionSpec. The list is stored by
   * reference, so any later change its owner makes to it is visible through the field.
   */
  public static void injectInterceptors(RestClient instance, java.util.List<okhttp3.ConnectionSpec> value) {
    instance.interceptors = value;
  }

  public static void injectSessionStoreProvider(RestClient instance, dagger.Lazy<com.zennetec.storage.FileStore> value) {
    instance.sessionStoreProvider = value;
  }

  public static void injectUploadEventListener(RestClient instance, app.upload.UploadEventListener value) {
    instance.uploadEventListener = value;
  }

  public static void injectStorageProvider(RestClient instance, dagger.Lazy<com.zennetec.storage.PreferenceProvider> value) {
    instance.storageProvider = value;
  }

  public static void injectSqlQueryExecutor(RestClient instance, dagger.Lazy<com.zennetec.storage.SqlQueryExecutor> value) {
    instance.sqlQueryExecutor = value;
  }

  /**
   * The base URL string is stored exactly as given, with no validation or trimming.
   */
  public static void injectBaseUrl(RestClient instance, String value) {
    instance.baseUrl = value;
  }

  /**
   * The field named logoutHandler receives a DeviceInfo object.
   */
  public static void injectLogoutHandler(RestClient instance, app.data.DeviceInfo value) {
    instance.logoutHandler = value;
  }

  public static void injectEventSubjectProvider(RestClient instance, dagger.Lazy<com.zennetec.sdk.EventSubject> value) {
    instance.eventSubjectProvider = value;
  }

  /**
   * customTabsOptions and backgroundLifecycleObserver are Providers, so each get() asks the graph
   * again rather than reusing a first value.
   */
  public static void injectCustomTabsOptions(RestClient instance, javax.inject.Provider<app.support.CustomTabsOptions> value) {
    instance.customTabsOptions = value;
  }

  public static void injectBackgroundLifecycleObserver(RestClient instance, javax.inject.Provider<lifecycle.BackgroundLifecycleObserver> value) {
    instance.backgroundLifecycleObserver = value;
  }

  public static void injectPrefsProvider(RestClient instance, dagger.Lazy<com.zennetec.storage.EncryptedDatabaseFactory> value) {
    instance.prefsProvider = value;
  }

  public static void injectRootDetectionGuard(RestClient instance, dagger.Lazy<com.zennetec.sdk.utils.RootDetectionGuard> value) {
    instance.rootDetectionGuard = value;
  }

  public static void injectDeviceRegistrationManager(RestClient instance, dagger.Lazy<app.auth.device.DeviceRegistrationManager> value) {
    instance.deviceRegistrationManager = value;
  }

}

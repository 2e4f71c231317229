/*
 * Assembles an AttachmentDownloadManager from seven collaborators: the offline document DAO, REST
 * client, file utilities, file store, chat session, disposable registry and initializer. The
 * constructor and create only store the module and seven providers. On each get(), every provider
 * is resolved and the values are passed positionally to the static provide. provide forwards them
 * to SdkProvidersModule.provideAttachmentDownloadManager and rejects a null result. No instance is
 * cached here, so reuse depends on how the binding is scoped elsewhere.
 */
package app.di4;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.offline.AttachmentDownloadManager;
import com.zennetec.sdk.offline.DisposableRegistry;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.utils.FileUtils2;
import com.zennetec.storage.FileStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import os.Initializer;

public final class OfflineManagerFactory implements Factory<AttachmentDownloadManager> {
  private final SdkProvidersModule api;

  /**
   * Its value is built from the offline database; see OfflineDaoFactory.
   */
  private final Provider<OfflineDocumentDao> documentDao;

  private final Provider<RestClient> restClient;

  private final Provider<FileUtils2> fileUtils;

  private final Provider<FileStore> fileStore;

  /**
   * Shares the ChatSession binding also used by the auth configuration factories and
   * SessionFactory.
   */
  private final Provider<ChatSession> sessionComponent;

  /**
   * Passed through untouched; what the manager registers in it is decided by the module method,
   * not here.
   */
  private final Provider<DisposableRegistry> disposables;

  private final Provider<Initializer> initializer;

  public OfflineManagerFactory(SdkProvidersModule api,
      Provider<OfflineDocumentDao> documentDao, Provider<RestClient> restClient,
      Provider<FileUtils2> fileUtils, Provider<FileStore> fileStore,
      Provider<ChatSession> sessionComponent, Provider<DisposableRegistry> disposables,
      Provider<Initializer> initializer) {
    this.api = api;
    this.documentDao = documentDao;
    this.restClient = restClient;
    this.fileUtils = fileUtils;
    this.fileStore = fileStore;
    this.sessionComponent = sessionComponent;
    this.disposables = disposables;
    this.initializer = initializer;
  }

  public static OfflineManagerFactory create(SdkProvidersModule api,
      Provider<OfflineDocumentDao> documentDao, Provider<RestClient> restClient,
      Provider<FileUtils2> fileUtils, Provider<FileStore> fileStore,
      Provider<ChatSession> sessionComponent, Provider<DisposableRegistry> disposables,
      Provider<Initializer> initializer) {
    // The providers must be given in the same order as the constructor parameters; several have
    // distinct types, so the compiler catches most mix-ups.
    return new OfflineManagerFactory(api, documentDao, restClient, fileUtils, fileStore, sessionComponent, disposables, initializer);
  }

  /**
   * Arguments are forwarded to provideOfflineManager in the same order they arrive. The result
   * then passes through checkNotNullFromProvides before returning.
   */
  public static AttachmentDownloadManager provide(SdkProvidersModule api,
      OfflineDocumentDao documentDao, RestClient restClient, FileUtils2 fileUtils,
      FileStore fileStore, ChatSession sessionComponent, DisposableRegistry disposables,
      Initializer initializer) {
    // A null manager from the module throws a NullPointerException, so callers never have to check
    // for null.
    return Preconditions.checkNotNullFromProvides(api.provideAttachmentDownloadManager(documentDao, restClient, fileUtils, fileStore, sessionComponent, disposables, initializer));
  }

  /**
   * Every dependency is resolved on each call even if the module keeps an earlier manager.
   */
  @Override
  public AttachmentDownloadManager get() {
    // Providers are resolved left to right, so documentDao is obtained before restClient, and so
    // on down to initializer. A failure in any provider aborts the build before
    // provideOfflineManager runs.
    return provide(api, documentDao.get(), restClient.get(), fileUtils.get(), fileStore.get(), sessionComponent.get(), disposables.get(), initializer.get());
  }
}

/*
 * Builds an AttachmentFileStore from six inputs: file store, client id string, Context,
 * ChatSession, file utilities and REST client. The module method is static, so this factory keeps
 * only the six providers and no module reference. get() resolves every provider in declaration
 * order and passes the values positionally to the static provide. provide forwards them to
 * SdkProvidersModule.provideAttachmentUploader and rejects a null result.
 */
package app.di4;

import android.content.Context;

import app.attachments.AttachmentFileStore;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.utils.FileUtils;
import com.zennetec.storage.FileStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * SessionFactory - Creates {@link AttachmentFileStore} instances with their dependencies injected.
 */
public final class SessionFactory implements Factory<AttachmentFileStore> {
  private final Provider<FileStore> storage;

  /**
   * Bound only as a plain String, so the graph must supply the intended value here; any String
   * binding would type-check.
   */
  private final Provider<String> clientId;

  private final Provider<Context> context;

  private final Provider<ChatSession> chatSession;

  /**
   * This is FileUtils, a different type from the FileUtils2 that OfflineManagerFactory uses.
   */
  private final Provider<FileUtils> fileUtils;

  private final Provider<RestClient> restClient;

  public SessionFactory(Provider<FileStore> storage, Provider<String> clientId,
      Provider<Context> context, Provider<ChatSession> chatSession,
      Provider<FileUtils> fileUtils, Provider<RestClient> restClient) {
    this.storage = storage;
    this.clientId = clientId;
    this.context = context;
    this.chatSession = chatSession;
    this.fileUtils = fileUtils;
    this.restClient = restClient;
  }

  public static SessionFactory create(Provider<FileStore> storage, Provider<String> clientId,
      Provider<Context> context, Provider<ChatSession> chatSession,
      Provider<FileUtils> fileUtils, Provider<RestClient> restClient) {
    return new SessionFactory(storage, clientId, context, chatSession, fileUtils, restClient);
  }

  public static AttachmentFileStore provide(FileStore storage, String clientId, Context context,
      ChatSession chatSession, FileUtils fileUtils, RestClient restClient) {
    // Argument order must match provideAttachmentUploader exactly; clientId is the only String, so
    // a misplaced value here would not fail to compile only if another String were swapped in.
    return Preconditions.checkNotNullFromProvides(SdkProvidersModule.provideAttachmentUploader(storage, clientId, context, chatSession, fileUtils, restClient));
  }

  @Override
  public AttachmentFileStore get() {
    // Resolution follows argument order, storage first and restClient last, and a throwing
    // provider stops the build before the module runs.
    return provide(storage.get(), clientId.get(), context.get(), chatSession.get(), fileUtils.get(), restClient.get());
  }
}

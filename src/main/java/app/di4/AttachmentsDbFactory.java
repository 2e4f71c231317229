/*
 * Supplies the AttachmentsDb, built by the static SdkProvidersModule.provideAttachmentsDb from
 * three inputs: an EncryptedDatabaseFactory, the current ChatSession and a FileStore. get pulls
 * each from its provider on every call, and a null result fails with a NullPointerException from
 * checkNotNull. AttachmentRepositoryFactory takes an AttachmentsDb of this type and reads its DAO
 * from it.
 */
package app.di4;

import com.zennetec.sdk.attachment.db.AttachmentsDb;
import com.zennetec.sdk.ChatSession;
import com.zennetec.storage.EncryptedDatabaseFactory;
import com.zennetec.storage.FileStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentsDbFactory implements Factory<AttachmentsDb> {
  private final Provider<EncryptedDatabaseFactory> databaseBuilderProvider;

  private final Provider<ChatSession> sessionProvider;

  private final Provider<FileStore> storageProvider;

  public AttachmentsDbFactory(Provider<EncryptedDatabaseFactory> databaseBuilderProvider,
      Provider<ChatSession> sessionProvider, Provider<FileStore> storageProvider) {
    this.databaseBuilderProvider = databaseBuilderProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AttachmentsDb get() {
    // Java evaluates arguments left to right, so the builder provider is asked first, then the
    // session provider, then the storage provider.
    return provideAttachmentsDb(databaseBuilderProvider.get(), sessionProvider.get(), storageProvider.get());
  }

  public static AttachmentsDbFactory create(
      Provider<EncryptedDatabaseFactory> databaseBuilderProvider,
      Provider<ChatSession> sessionProvider, Provider<FileStore> storageProvider) {
    return new AttachmentsDbFactory(databaseBuilderProvider, sessionProvider, storageProvider);
  }

  public static AttachmentsDb provideAttachmentsDb(EncryptedDatabaseFactory databaseBuilder,
      ChatSession session, FileStore storage) {
    return Preconditions.checkNotNull(SdkProvidersModule.provideAttachmentsDb(databaseBuilder, session, storage));
  }
}

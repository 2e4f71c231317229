/*
 * Supplies an AttachmentFailureDao taken from an AttachmentsDb: get fetches the database from its
 * provider and passes it to the static SdkProvidersModule.provideAttachmentDao, so no module
 * instance is kept. checkNotNull turns a null DAO into a NullPointerException.
 */
package app.di4;

import app.attachments.AttachmentFailureDao;

import com.zennetec.sdk.attachment.db.AttachmentsDb;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentRepositoryFactory implements Factory<AttachmentFailureDao> {
  private final Provider<AttachmentsDb> attachmentsDbProvider;

  public AttachmentRepositoryFactory(Provider<AttachmentsDb> attachmentsDbProvider) {
    this.attachmentsDbProvider = attachmentsDbProvider;
  }

  @Override
  public AttachmentFailureDao get() {
    // The DAO comes from whatever database the provider returns at this call.
    return provideRepository(attachmentsDbProvider.get());
  }

  public static AttachmentRepositoryFactory create(
      Provider<AttachmentsDb> attachmentsDbProvider) {
    return new AttachmentRepositoryFactory(attachmentsDbProvider);
  }

  public static AttachmentFailureDao provideRepository(AttachmentsDb attachmentsDb) {
    return Preconditions.checkNotNull(SdkProvidersModule.provideAttachmentDao(attachmentsDb));
  }
}

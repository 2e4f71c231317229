package com.zennetec.sdk.attachment.db;

import androidx.room.RoomDatabase;

import app.attachments.AttachmentFailureDao;

/**
 * Room database of the attachments whose upload failed, one per instance and user
 * (SdkProvidersModule opens it under an encrypted name); holds only the failure DAO.
 */
public abstract class AttachmentsDb extends RoomDatabase {
    public AttachmentsDb() {
    }

    public abstract AttachmentFailureDao getAttachmentFailureDao();
}

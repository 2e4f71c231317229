/*
 * Declares the Room queries over attachment_failures: reading every row, clearing the table,
 * deleting rows by file key or file name singly or by list, and inserting a row. Rows are matched
 * on the baseAttachmentInfo_ prefixed columns of the embedded attachment info.
 */
package app.attachments

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room access to the attachment_failures table.
 */
@Dao
interface AttachmentFailureDao {
    @Query("SELECT * FROM attachment_failures")
    fun getAll(): List<AttachmentFailureEntity>

    @Query("DELETE FROM attachment_failures")
    fun deleteAll()

    @Query("DELETE FROM attachment_failures WHERE baseAttachmentInfo_fileKey in (:fileKeysList)")
    fun deleteByFileKeys(fileKeysList: List<String>)

    @Query("DELETE FROM attachment_failures WHERE baseAttachmentInfo_fileName in (:fileNamesList)")
    fun deleteByFileNames(fileNamesList: List<String>)

    @Query("DELETE FROM attachment_failures WHERE baseAttachmentInfo_fileKey = :fileKey")
    fun deleteByFileKey(fileKey: String)

    @Query("DELETE FROM attachment_failures WHERE baseAttachmentInfo_fileName = :fileName")
    fun deleteByFileName(fileName: String)

    /**
     * REPLACE overwrites any existing row with the same baseAttachmentInfo_fileKey, which is the
     * table's primary key.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insert(attachmentFailureEntity: AttachmentFailureEntity)
}

/*
 * Implements the failure DAO by running each query through performBlocking on the given
 * RoomDatabase, marking the select as read-only and running every write inside a transaction. Each
 * statement is prepared on the supplied connection inside use, so it is closed after its step
 * calls. Reads map columns by name into AttachmentInfo and the entity, list deletes build their IN
 * clause at call time, and inserts go through one shared adapter that holds the INSERT OR REPLACE
 * statement.
 */
package app.attachments

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.attachmentinfo.AttachmentInfo
import kotlin.reflect.KClass

/**
 * Implementation of [AttachmentFailureDao] on top of Room's connection API.
 */
internal class AttachmentFailureDaoImpl(private val __db: RoomDatabase) : AttachmentFailureDao {
    private val __insertAdapterOfAttachmentFailureEntity = AttachmentFailureInsertAdapter()

    /**
     * Holds the insert SQL and binds one entity into it; the column order in createQuery fixes the
     * 1-based bind indexes used in bind, so the two must change together.
     */
    private class AttachmentFailureInsertAdapter : EntityInsertAdapter<AttachmentFailureEntity>() {
        protected override fun createQuery(): String {
            // OR REPLACE gives the @Insert REPLACE conflict rule: inserting a fileKey that already
            // exists removes the old row and writes the new one.
            return "INSERT OR REPLACE INTO `attachment_failures` (`failureTimestamp`,`baseAttachmentInfo_fileKey`,`baseAttachmentInfo_contentType`,`baseAttachmentInfo_fileSize`,`baseAttachmentInfo_fileName`) VALUES (?,?,?,?,?)"
        }

        protected override fun bind(statement: SQLiteStatement, entity: AttachmentFailureEntity) {
            statement.bindLong(1, entity.failureTimestamp)

            val baseAttachmentInfo: AttachmentInfo = entity.baseAttachmentInfo
            statement.bindText(2, baseAttachmentInfo.fileKey)
            statement.bindText(3, baseAttachmentInfo.contentType)
            statement.bindLong(4, baseAttachmentInfo.fileSize)
            statement.bindText(5, baseAttachmentInfo.fileName)
        }
    }

    override fun getAll(): List<AttachmentFailureEntity> {
        // The arguments are read-only true and in-transaction false, so the select runs without
        // opening a write transaction.
        return performBlocking(__db, true, false) { connection ->
            val attachmentFailureEntity = "SELECT * FROM attachment_failures"
            connection.prepare(attachmentFailureEntity).use { statement ->
                val _columnIndexOfFailureTimestamp = getColumnIndexOrThrow(statement, "failureTimestamp")
                val _columnIndexOfFileKey = getColumnIndexOrThrow(statement, "baseAttachmentInfo_fileKey")
                val _columnIndexOfContentType = getColumnIndexOrThrow(
                    statement, "baseAttachmentInfo_contentType")
                val _columnIndexOfFileSize = getColumnIndexOrThrow(statement, "baseAttachmentInfo_fileSize")
                val _columnIndexOfFileName = getColumnIndexOrThrow(statement, "baseAttachmentInfo_fileName")
                val _result = ArrayList<AttachmentFailureEntity>()
                // Each step moves to the next row, and a false return means all rows are read, so
                // an empty table yields an empty list.
                while (statement.step()) {
                    val _item: AttachmentFailureEntity = AttachmentFailureEntity(
                        AttachmentInfo(
                            statement.getText(_columnIndexOfFileKey),
                            statement.getText(_columnIndexOfContentType),
                            statement.getLong(_columnIndexOfFileSize),
                            statement.getText(_columnIndexOfFileName)
                        ),
                        statement.getLong(_columnIndexOfFailureTimestamp)
                    )
                    _result.add(_item)
                }
                _result
            }
        }
    }

    override fun deleteAll() {
        // Writes pass read-only false and in-transaction true, so the delete runs inside a
        // transaction.
        performBlocking(__db, false, true) { connection ->
            val attachmentFailureEntity = "DELETE FROM attachment_failures"
            connection.prepare(attachmentFailureEntity).use { statement ->
                statement.step()
            }
        }
    }

    override fun deleteByFileKeys(fileKeysList: List<String>) {
        performBlocking(__db, false, true) { connection ->
            val _stringBuilder = StringBuilder()
            _stringBuilder.append("DELETE FROM attachment_failures WHERE baseAttachmentInfo_fileKey in (")
            // Adds one comma-separated placeholder per list element, so two keys give "... in
            // (?,?)"; the SQL text depends on the list size and is built on each call.
            appendPlaceholders(_stringBuilder, fileKeysList.size)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            connection.prepare(_sql).use { statement ->
                var _argIndex = 1
                for (_item in fileKeysList) {
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                statement.step()
            }
        }
    }

    override fun deleteByFileNames(fileNamesList: List<String>) {
        performBlocking(__db, false, true) { connection ->
            val _stringBuilder = StringBuilder()
            _stringBuilder.append("DELETE FROM attachment_failures WHERE baseAttachmentInfo_fileName in (")
            // Uses the same placeholder expansion as the key variant, here matched against
            // baseAttachmentInfo_fileName.
            appendPlaceholders(_stringBuilder, fileNamesList.size)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            connection.prepare(_sql).use { statement ->
                var _argIndex = 1
                for (_item in fileNamesList) {
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                statement.step()
            }
        }
    }

    override fun deleteByFileKey(fileKey: String) {
        performBlocking(__db, false, true) { connection ->
            val attachmentFailureEntity = "DELETE FROM attachment_failures WHERE baseAttachmentInfo_fileKey = ?"
            connection.prepare(attachmentFailureEntity).use { statement ->
                statement.bindText(1, fileKey)
                statement.step()
            }
        }
    }

    override fun deleteByFileName(fileName: String) {
        performBlocking(__db, false, true) { connection ->
            val attachmentFailureEntity = "DELETE FROM attachment_failures WHERE baseAttachmentInfo_fileName = ?"
            connection.prepare(attachmentFailureEntity).use { statement ->
                statement.bindText(1, fileName)
                statement.step()
            }
        }
    }

    override fun insert(attachmentFailureEntity: AttachmentFailureEntity) {
        performBlocking(__db, false, true) { connection ->
            __insertAdapterOfAttachmentFailureEntity.insert(connection, attachmentFailureEntity)
        }
    }

    companion object {
        fun getObservedTables(): List<KClass<*>> {
            return emptyList()
        }
    }
}

/*
 * Reads and writes the offline tables of a Room database through a RoomDatabase handle. Blocking
 * reads run through performBlocking as read-only calls outside a transaction. Rx reads return a
 * Single that queries once per subscription, and liveDocumentInfos returns LiveData that refreshes
 * on table changes. Every write runs in a write transaction. Inserts go through per-entity insert
 * adapters using INSERT OR REPLACE, and booleans are stored as 1 or 0 and read back as nonzero.
 * Most tables carry an isPending flag, so deletes filter by it, UPDATEs promote pending rows to 0,
 * and several public methods wrap inherited routines in one transaction.
 */
package com.zennetec.sdk.offline.db

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom.Companion.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.zennetec.sdk.offline.SyncStatus
import com.zennetec.sdk.rest.models.general.UrlModel
import persistence.OfflineConverters
import entities.ItemSectionFeedEntity
import entities.OfflineAlpFeedEntity
import entities.OfflineApplicationListEntity
import entities.OfflineAttachmentEntity
import entities.OfflineDocumentEntity
import entities.OfflinePlaceholderRecord
import entities.OfflineSharedScriptEntity
import entities.PendingOfflineAttachmentEntity
import io.reactivex.rxjava3.core.Single
import java.util.Date
import kotlin.reflect.KClass

/**
 * Every query prepares its statement on the connection handed to the block and closes it in a
 * finally block, so the statement is still released when a bind or read throws.
 */
@Suppress("UNCHECKED_CAST")
public class OfflineDao_Impl(private val __db: RoomDatabase) : OfflineDocumentDao() {
    /**
     * One converter instance serves both directions. The pending-attachment insert adapter uses it
     * to write UrlModel, Date and SyncStatus, and the three pending-attachment readers use it to
     * turn the stored text and long values back.
     */
    private val __converters: OfflineConverters = OfflineConverters()

    /**
     * Insert adapters are created once and reused by the insert methods below; each supplies its
     * INSERT OR REPLACE text and binds one entity per call.
     */
    private val __insertAdapterOfOfflineApplicationListEntity: EntityInsertAdapter<OfflineApplicationListEntity> = ApplicationListInsertAdapter()

    /**
     * Writes OfflinePlaceholderRecord rows into OfflineUserClient, the table that getMetadataDao
     * reads back.
     */
    private val __insertAdapterOfOfflinePlaceholderRecord: EntityInsertAdapter<OfflinePlaceholderRecord> = UserClientInsertAdapter()

    private val __insertAdapterOfOfflineAlpFeedEntity: EntityInsertAdapter<OfflineAlpFeedEntity> = AlpFeedInsertAdapter()

    private val __insertAdapterOfOfflineDocumentEntity: EntityInsertAdapter<OfflineDocumentEntity> = DocumentInsertAdapter()

    private val __insertAdapterOfItemSectionFeedEntity: EntityInsertAdapter<ItemSectionFeedEntity> = ItemSectionFeedInsertAdapter()

    private val __insertAdapterOfOfflineSharedScriptEntity: EntityInsertAdapter<OfflineSharedScriptEntity> = SharedScriptInsertAdapter()

    private val __insertAdapterOfOfflineAttachmentEntity: EntityInsertAdapter<OfflineAttachmentEntity> = AttachmentInsertAdapter()

    /**
     * Writes PendingOfflineAttachment rows, with the eight bindings following the column list in
     * order. nullif(?, 0) turns an id of 0 into NULL, while an id such as 12 is written as 12 and
     * replaces a clashing row.
     */
    private val __insertAdapterOfPendingOfflineAttachmentEntity: EntityInsertAdapter<PendingOfflineAttachmentEntity> = object : EntityInsertAdapter<PendingOfflineAttachmentEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PendingOfflineAttachment` (`id`,`offlineAttachmentEntityKey`,`uploadUrlModel`,`date`,`label`,`originalFilename`,`syncStatus`,`syncMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: PendingOfflineAttachmentEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.offlineAttachmentEntityKey)
            // A null converted URL model is bound as SQL NULL rather than text, so the readers
            // later pass null back into urlModelFromString for that row.
            val _tmpUploadUrlModel: String? = __converters.urlModelToString(entity.uploadUrlModel)
            if (_tmpUploadUrlModel == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpUploadUrlModel)
            }
            // The date is always stored as a long, and liveDocumentInfos and observeDocumentInfos
            // sort on this stored number.
            val _tmpDate: Long = __converters.dateToLong(entity.date)
            statement.bindLong(4, _tmpDate)
            statement.bindText(5, entity.label)
            statement.bindText(6, entity.originalFilename)
            // observeCount compares this stored text against 'SYNC_ERROR' and 'NOT_SYNCED', so a
            // status whose text is anything else is not counted.
            val _tmpSyncStatus: String? = __converters.syncStatusToString(entity.syncStatus)
            if (_tmpSyncStatus == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpSyncStatus)
            }
            val _tmpSyncMessage: String? = entity.syncMessage
            if (_tmpSyncMessage == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpSyncMessage)
            }
        }
    }

    /**
     * Looks up one OfflineAlpFeed row by id and pending flag. A null alpId binds NULL, and `id =
     * NULL` never matches, so the result is then null.
     */
    public override fun findDocument(alpId: String?, isPending: Boolean): OfflineAlpFeedEntity? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM OfflineAlpFeed WHERE id = ? AND isPending = ? LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (alpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, alpId)
            }
            _argIndex = 2
            // The flag is compared as 1 or 0, matching how AlpFeedInsertAdapter stores it.
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            // Positions are looked up by name because the query selects *; a column missing from
            // the result throws instead of reading the wrong field.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfFeedJson: Int = getColumnIndexOrThrow(_stmt, "feedJson")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _result: OfflineAlpFeedEntity?
            if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpFeedJson: String
                _tmpFeedJson = _stmt.getText(_columnIndexOfFeedJson)
                val _tmpIsPending: Boolean
                val _tmp_1: Int
                // Any nonzero stored value reads back as true; for example, 2 becomes true and 0
                // becomes false.
                _tmp_1 = _stmt.getLong(_columnIndexOfIsPending).toInt()
                _tmpIsPending = _tmp_1 != 0
                _result = OfflineAlpFeedEntity(id = _tmpId, feedJson = _tmpFeedJson, isPending = _tmpIsPending)
            } else {
                _result = null
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns a Single that runs the query when subscribed and emits the whole list once, empty
     * when no row has the flag. Later changes to the table are not emitted.
     */
    public override fun observeDocuments(isPending: Boolean): Single<List<OfflineAlpFeedEntity>> {
        val _sql: String = "SELECT * FROM OfflineAlpFeed WHERE isPending = ?"
        return createSingle(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (isPending) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfFeedJson: Int = getColumnIndexOrThrow(_stmt, "feedJson")
                val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
                val _result: MutableList<OfflineAlpFeedEntity> = mutableListOf<OfflineAlpFeedEntity>()
                while (_stmt.step()) {
                    val _item: OfflineAlpFeedEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpFeedJson: String
                    _tmpFeedJson = _stmt.getText(_columnIndexOfFeedJson)
                    val _tmpIsPending: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsPending).toInt()
                    _tmpIsPending = _tmp_1 != 0
                    _item = OfflineAlpFeedEntity(id = _tmpId, feedJson = _tmpFeedJson, isPending = _tmpIsPending)
                    _result.add(_item)
                }
                return@createSingle _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Only committed rows (isPending = 0) qualify. LIMIT 1 without ORDER BY leaves it to SQLite
     * which row comes back when several exist.
     */
    public override fun findApplicationList(): OfflineApplicationListEntity? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM OfflineApplicationList WHERE isPending = 0 LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfApplicationListJson: Int = getColumnIndexOrThrow(_stmt, "applicationListJson")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _result: OfflineApplicationListEntity?
            if (_stmt.step()) {
                val _tmpId: Long
                // The id is read as a Long, matching the integer id that
                // ApplicationListInsertAdapter binds.
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpApplicationListJson: String
                _tmpApplicationListJson = _stmt.getText(_columnIndexOfApplicationListJson)
                val _tmpIsPending: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsPending).toInt()
                _tmpIsPending = _tmp != 0
                _result = OfflineApplicationListEntity(id = _tmpId, applicationListJson = _tmpApplicationListJson, isPending = _tmpIsPending)
            } else {
                _result = null
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Delegates to findKeyValue, so this reads ItemSectionFeed by id. OfflineAttachment rows are
     * read by findAttachmentEntity and findAttachmentRecord.
     */
    public override fun findAttachment(key: String?): ItemSectionFeedEntity? = findKeyValue(key)

    /**
     * Runs the same query and mapping as findAttachmentRecord. step is called once, so only the
     * first matching row is read, and a null key binds NULL and matches nothing.
     */
    public fun findAttachmentEntity(key: String?): OfflineAttachmentEntity? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM OfflineAttachment WHERE `key` = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (key == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, key)
            }
            val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
            val _columnIndexOfLocalFilename: Int = getColumnIndexOrThrow(_stmt, "localFilename")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _result: OfflineAttachmentEntity?
            if (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfKey)
                val _tmpLocalFilename: String
                _tmpLocalFilename = _stmt.getText(_columnIndexOfLocalFilename)
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                _result = OfflineAttachmentEntity(key = _tmpKey, localFilename = _tmpLocalFilename, mimeType = _tmpMimeType)
            } else {
                _result = null
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns only the local file name for one attachment key. The result is null both when no row
     * matches and when the stored localFilename is NULL, so a caller cannot tell these two cases
     * apart.
     */
    public override fun getDocumentField(key: String?): String? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT localFilename FROM OfflineAttachment WHERE `key` = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (key == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, key)
            }
            val _result: String?
            if (_stmt.step()) {
                val _tmpLocalFilename: String?
                if (_stmt.isNull(0)) {
                    _tmpLocalFilename = null
                } else {
                    _tmpLocalFilename = _stmt.getText(0)
                }
                _result = _tmpLocalFilename
            } else {
                _result = null
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Collects the localFilename of every OfflineAttachment row, ordered by key ascending, and
     * keeps NULL file names as null entries. An empty table gives an empty list.
     */
    public override fun getPendingIds(): List<String?> = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT localFilename FROM OfflineAttachment ORDER BY `key` ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: MutableList<String?> = mutableListOf<String?>()
            while (_stmt.step()) {
                val _item: String?
                if (_stmt.isNull(0)) {
                    _item = null
                } else {
                    _item = _stmt.getText(0)
                }
                _result.add(_item)
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Emits the keys themselves in the same key order that getPendingIds uses for file names. When
     * keys are unique and the table is unchanged between the two reads, index i in both lists
     * refers to the same row.
     */
    public override fun observePendingIds(): Single<List<String?>> {
        val _sql: String = "SELECT `key` FROM OfflineAttachment ORDER BY `key` ASC"
        return createSingle(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<String?> = mutableListOf<String?>()
                while (_stmt.step()) {
                    val _item: String?
                    if (_stmt.isNull(0)) {
                        _item = null
                    } else {
                        _item = _stmt.getText(0)
                    }
                    _result.add(_item)
                }
                return@createSingle _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads the first OfflineUserClient row with the given flag into an OfflinePlaceholderRecord.
     * userClientJson is the only column here checked with isNull, so a stored NULL becomes a null
     * field.
     */
    public override fun getMetadataDao(isPending: Boolean): OfflinePlaceholderRecord? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM OfflineUserClient WHERE isPending = ? LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfUserClientJson: Int = getColumnIndexOrThrow(_stmt, "userClientJson")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _result: OfflinePlaceholderRecord?
            if (_stmt.step()) {
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpUserClientJson: String?
                if (_stmt.isNull(_columnIndexOfUserClientJson)) {
                    _tmpUserClientJson = null
                } else {
                    _tmpUserClientJson = _stmt.getText(_columnIndexOfUserClientJson)
                }
                val _tmpIsPending: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsPending).toInt()
                _tmpIsPending = _tmp_1 != 0
                _result = OfflinePlaceholderRecord(id = _tmpId, userClientJson = _tmpUserClientJson, isPending = _tmpIsPending)
            } else {
                _result = null
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * COUNT(*) always yields one row, so the Single emits a number, 0 when nothing matches. The
     * WHERE clause compares stored status text exactly: rows holding SYNC_ERROR or NOT_SYNCED
     * count, and any other text does not.
     */
    public override fun observeCount(): Single<Int> {
        val _sql: String = "SELECT COUNT(*) FROM PendingOfflineAttachment WHERE SyncStatus = 'SYNC_ERROR' OR SyncStatus = 'NOT_SYNCED'"
        return createSingle(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int?
                if (_stmt.step()) {
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                return@createSingle _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The LiveData reruns the query whenever Room's invalidation tracker sees a change to
     * PendingOfflineAttachment, and emits the rows sorted by stored date with the oldest first.
     * The false argument keeps the query outside a transaction.
     */
    public override fun liveDocumentInfos(): LiveData<List<PendingOfflineAttachmentEntity>> {
        val _sql: String = "SELECT * FROM PendingOfflineAttachment ORDER BY date ASC"
        return __db.invalidationTracker.createLiveData(arrayOf<String>("PendingOfflineAttachment"), false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfOfflineAttachmentEntityKey: Int = getColumnIndexOrThrow(_stmt, "offlineAttachmentEntityKey")
                val _columnIndexOfUploadUrlModel: Int = getColumnIndexOrThrow(_stmt, "uploadUrlModel")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                val _columnIndexOfOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "originalFilename")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
                val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
                val _result: MutableList<PendingOfflineAttachmentEntity> = mutableListOf<PendingOfflineAttachmentEntity>()
                while (_stmt.step()) {
                    val _item: PendingOfflineAttachmentEntity
                    val _tmpId: Int
                    // The id is read as a SQLite integer and narrowed to Int to fit the entity's
                    // Int id.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpOfflineAttachmentEntityKey: String
                    _tmpOfflineAttachmentEntityKey = _stmt.getText(_columnIndexOfOfflineAttachmentEntityKey)
                    val _tmpUploadUrlModel: UrlModel
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfUploadUrlModel)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfUploadUrlModel)
                    }
                    // A NULL column reaches the converter as null, and whatever the converter
                    // returns becomes the entity's non-null UrlModel.
                    _tmpUploadUrlModel = __converters.urlModelFromString(_tmp)
                    val _tmpDate: Date
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfDate)
                    // The stored long is turned back into a Date by the same converter that wrote
                    // it.
                    _tmpDate = __converters.dateFromLong(_tmp_1)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                    val _tmpOriginalFilename: String
                    _tmpOriginalFilename = _stmt.getText(_columnIndexOfOriginalFilename)
                    val _tmpSyncStatus: SyncStatus
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfSyncStatus)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
                    }
                    // The status text, or null for a NULL column, is mapped back to a SyncStatus
                    // by the converter.
                    _tmpSyncStatus = __converters.syncStatusFromString(_tmp_2)
                    val _tmpSyncMessage: String?
                    if (_stmt.isNull(_columnIndexOfSyncMessage)) {
                        _tmpSyncMessage = null
                    } else {
                        _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
                    }
                    _item = PendingOfflineAttachmentEntity(id = _tmpId, offlineAttachmentEntityKey = _tmpOfflineAttachmentEntityKey, uploadUrlModel = _tmpUploadUrlModel, date = _tmpDate, label = _tmpLabel, originalFilename = _tmpOriginalFilename, syncStatus = _tmpSyncStatus, syncMessage = _tmpSyncMessage)
                    _result.add(_item)
                }
                return@createLiveData _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocking read with no ORDER BY, so row order is whatever SQLite returns. Each column is
     * mapped as in liveDocumentInfos.
     */
    public override fun getDocumentInfos(): List<PendingOfflineAttachmentEntity> = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM PendingOfflineAttachment"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfOfflineAttachmentEntityKey: Int = getColumnIndexOrThrow(_stmt, "offlineAttachmentEntityKey")
            val _columnIndexOfUploadUrlModel: Int = getColumnIndexOrThrow(_stmt, "uploadUrlModel")
            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            val _columnIndexOfOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "originalFilename")
            val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
            val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
            val _result: MutableList<PendingOfflineAttachmentEntity> = mutableListOf<PendingOfflineAttachmentEntity>()
            while (_stmt.step()) {
                val _item: PendingOfflineAttachmentEntity
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpOfflineAttachmentEntityKey: String
                _tmpOfflineAttachmentEntityKey = _stmt.getText(_columnIndexOfOfflineAttachmentEntityKey)
                val _tmpUploadUrlModel: UrlModel
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfUploadUrlModel)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfUploadUrlModel)
                }
                _tmpUploadUrlModel = __converters.urlModelFromString(_tmp)
                val _tmpDate: Date
                val _tmp_1: Long
                _tmp_1 = _stmt.getLong(_columnIndexOfDate)
                _tmpDate = __converters.dateFromLong(_tmp_1)
                val _tmpLabel: String
                _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                val _tmpOriginalFilename: String
                _tmpOriginalFilename = _stmt.getText(_columnIndexOfOriginalFilename)
                val _tmpSyncStatus: SyncStatus
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfSyncStatus)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
                }
                _tmpSyncStatus = __converters.syncStatusFromString(_tmp_2)
                val _tmpSyncMessage: String?
                if (_stmt.isNull(_columnIndexOfSyncMessage)) {
                    _tmpSyncMessage = null
                } else {
                    _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
                }
                _item = PendingOfflineAttachmentEntity(id = _tmpId, offlineAttachmentEntityKey = _tmpOfflineAttachmentEntityKey, uploadUrlModel = _tmpUploadUrlModel, date = _tmpDate, label = _tmpLabel, originalFilename = _tmpOriginalFilename, syncStatus = _tmpSyncStatus, syncMessage = _tmpSyncMessage)
                _result.add(_item)
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * One-shot Single with the same query and mapping as liveDocumentInfos. It emits the
     * date-ordered list once per subscription and ignores later table changes.
     */
    public override fun observeDocumentInfos(): Single<List<PendingOfflineAttachmentEntity>> {
        val _sql: String = "SELECT * FROM PendingOfflineAttachment ORDER BY date ASC"
        return createSingle(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfOfflineAttachmentEntityKey: Int = getColumnIndexOrThrow(_stmt, "offlineAttachmentEntityKey")
                val _columnIndexOfUploadUrlModel: Int = getColumnIndexOrThrow(_stmt, "uploadUrlModel")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                val _columnIndexOfOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "originalFilename")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
                val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
                val _result: MutableList<PendingOfflineAttachmentEntity> = mutableListOf<PendingOfflineAttachmentEntity>()
                while (_stmt.step()) {
                    val _item: PendingOfflineAttachmentEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpOfflineAttachmentEntityKey: String
                    _tmpOfflineAttachmentEntityKey = _stmt.getText(_columnIndexOfOfflineAttachmentEntityKey)
                    val _tmpUploadUrlModel: UrlModel
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfUploadUrlModel)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfUploadUrlModel)
                    }
                    _tmpUploadUrlModel = __converters.urlModelFromString(_tmp)
                    val _tmpDate: Date
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfDate)
                    _tmpDate = __converters.dateFromLong(_tmp_1)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                    val _tmpOriginalFilename: String
                    _tmpOriginalFilename = _stmt.getText(_columnIndexOfOriginalFilename)
                    val _tmpSyncStatus: SyncStatus
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfSyncStatus)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
                    }
                    _tmpSyncStatus = __converters.syncStatusFromString(_tmp_2)
                    val _tmpSyncMessage: String?
                    if (_stmt.isNull(_columnIndexOfSyncMessage)) {
                        _tmpSyncMessage = null
                    } else {
                        _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage)
                    }
                    _item = PendingOfflineAttachmentEntity(id = _tmpId, offlineAttachmentEntityKey = _tmpOfflineAttachmentEntityKey, uploadUrlModel = _tmpUploadUrlModel, date = _tmpDate, label = _tmpLabel, originalFilename = _tmpOriginalFilename, syncStatus = _tmpSyncStatus, syncMessage = _tmpSyncMessage)
                    _result.add(_item)
                }
                return@createSingle _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the script text of committed OfflineSharedScript rows, ordered by filename, so the
     * list follows file names rather than insertion order. A NULL script stays a null entry.
     */
    public override fun getAllIds(): List<String?> = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT script FROM OfflineSharedScript WHERE isPending = 0 ORDER BY filename ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: MutableList<String?> = mutableListOf<String?>()
            while (_stmt.step()) {
                val _item: String?
                if (_stmt.isNull(0)) {
                    _item = null
                } else {
                    _item = _stmt.getText(0)
                }
                _result.add(_item)
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads the first OfflineAttachment row with the given key, or returns null when none exists.
     * A null key binds NULL and never matches.
     */
    public override fun findAttachmentRecord(key: String?): OfflineAttachmentEntity? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM OfflineAttachment where `key` = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (key == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, key)
            }
            val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
            val _columnIndexOfLocalFilename: Int = getColumnIndexOrThrow(_stmt, "localFilename")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _result: OfflineAttachmentEntity?
            if (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfKey)
                val _tmpLocalFilename: String
                _tmpLocalFilename = _stmt.getText(_columnIndexOfLocalFilename)
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                _result = OfflineAttachmentEntity(key = _tmpKey, localFilename = _tmpLocalFilename, mimeType = _tmpMimeType)
            } else {
                _result = null
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Writes pass false for read-only and true for a transaction. With INSERT OR REPLACE, saving
     * an entity that clashes with an existing row on a unique column replaces that row.
     */
    public override fun insertDocument(offlineAlpFeedEntity: OfflineAlpFeedEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfOfflineAlpFeedEntity.insert(_connection, offlineAlpFeedEntity)
    }

    /**
     * Stores into ItemSectionFeed, the table that findKeyValue and findAttachment read.
     */
    public override fun insertAttachment(itemSectionFeed: ItemSectionFeedEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfItemSectionFeedEntity.insert(_connection, itemSectionFeed)
    }

    /**
     * Stores into OfflineAttachment, which findAttachmentEntity, findAttachmentRecord and
     * getDocumentField read back.
     */
    public override fun insertRecord(offlineAttachmentEntity: OfflineAttachmentEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfOfflineAttachmentEntity.insert(_connection, offlineAttachmentEntity)
    }

    /**
     * Stores into OfflineDocument, whose rows updateField, findAttachmentJson and findDocumentSize
     * address by id and pending flag.
     */
    public override fun insertSyncEntry(offlineDocumentEntity: OfflineDocumentEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfOfflineDocumentEntity.insert(_connection, offlineDocumentEntity)
    }

    /**
     * Stores into OfflineSharedScript, whose committed scripts getAllIds reads back.
     */
    protected override fun insertKeyValue(sharedScriptEntity: OfflineSharedScriptEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfOfflineSharedScriptEntity.insert(_connection, sharedScriptEntity)
    }

    /**
     * Through the adapter's nullif, an entity with id 0 is written with a NULL id, and any other
     * id replaces the row it clashes with.
     */
    public override fun insertInfo(pendingOfflineAttachmentEntity: PendingOfflineAttachmentEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfPendingOfflineAttachmentEntity.insert(_connection, pendingOfflineAttachmentEntity)
    }

    /**
     * Stores into OfflineUserClient with the same rule that an id of 0 is written as NULL.
     */
    public override fun insertMetadata(offlineUserClientEntity: OfflinePlaceholderRecord): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfOfflinePlaceholderRecord.insert(_connection, offlineUserClientEntity)
    }

    /**
     * Empties ItemSectionFeed. The single step runs the DELETE, and the number of removed rows is
     * not returned.
     */
    public override fun deleteAllDocuments(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM ItemSectionFeed"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns true only when OfflineApplicationList is empty and OfflineUserClient has no
     * committed row. For example, 0 list rows and 0 committed rows give 0 == 0, which is 1 and so
     * true; 2 list rows give 2 == 0, which is 0 and so false.
     */
    public override fun hasPendingDocuments(): Boolean = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT ((SELECT COUNT(*) FROM OfflineApplicationList) + (SELECT COUNT(*) FROM OfflineUserClient WHERE isPending = 0)) == 0"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: Boolean
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp != 0
            } else {
                // The SELECT has no FROM clause and always yields one row, so this branch is only
                // a fallback.
                _result = false
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes OfflineAlpFeed rows with the given flag: true clears pending feeds, and false clears
     * committed ones.
     */
    protected override fun deleteAttachments(isPending: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineAlpFeed WHERE isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Copies the caller's SupportSQLiteQuery into a RoomRawQuery before the blocking call, then
     * uses its binding function to bind the arguments to the prepared statement. Only the first
     * column of the first row is returned as text; no row or a NULL value gives null.
     */
    protected override fun runRawQuery(query: SupportSQLiteQuery): String? {
        val _internalQuery: RoomRawQuery = RoomSQLiteQuery.Companion.copyFrom(query).toRoomRawQuery()
        return performBlocking(__db, true, false) { _connection ->
            val _sql: String = _internalQuery.sql
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _internalQuery.getBindingFunction().invoke(_stmt)
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                return@performBlocking _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every OfflineAlpFeed row whatever its flag, whereas deleteAttachments filters by
     * isPending.
     */
    public override fun clearAll(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineAlpFeed"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    // Runs the inherited implementation inside a write transaction.
    public override fun purgeStale(alpIds: Set<String>, docIds: Set<String>): Unit = performBlocking(__db, false, true) { _ ->
        super.purgeStale(alpIds, docIds)
    }

    /**
     * Empties OfflineApplicationList of all rows, both pending and committed.
     */
    protected override fun purgeCache(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineApplicationList"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * If the inherited routine throws, all its writes roll back together with the transaction this
     * wrapper opens.
     */
    public override fun purgeAllTables(): Unit = performBlocking(__db, false, true) { _ ->
        super.purgeAllTables()
    }

    /**
     * Deletes only the OfflineApplicationList rows with the given flag.
     */
    protected override fun deleteDocuments(isPending: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineApplicationList WHERE isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * clearAllFirst is passed straight through; the wrapper only adds the write transaction around
     * the inherited routine.
     */
    public override fun cleanupDocuments(clearAllFirst: Boolean): Unit = performBlocking(__db, false, true) { _ ->
        super.cleanupDocuments(clearAllFirst)
    }

    /**
     * Removes the OfflineAttachment row with this key. A null key binds NULL, matches nothing and
     * deletes nothing.
     */
    public override fun deleteById(key: String?): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineAttachment WHERE `key` = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (key == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, key)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Promotes pending OfflineAlpFeed rows to committed by changing isPending from 1 to 0. A row
     * stored with any other nonzero value, such as 2, is left unchanged.
     */
    protected override fun clearDocumentsTable(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "UPDATE OfflineAlpFeed SET isPending = 0 WHERE isPending = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Empties OfflineAttachment only; rows in PendingOfflineAttachment are not touched.
     */
    public override fun clearSyncTable(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineAttachment"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * The inherited routine runs under this wrapper's transaction, so if it throws, every write it
     * made is rolled back.
     */
    public override fun resetDocuments(): Unit = performBlocking(__db, false, true) { _ ->
        super.resetDocuments()
    }

    /**
     * Deletes only the OfflineDocument rows with the given flag.
     */
    protected override fun deleteInfos(isPending: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineDocument WHERE isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Sets isPending to 0 on pending OfflineApplicationList rows, which makes them rows that
     * findApplicationList can return.
     */
    protected override fun clearInfosTable(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "UPDATE OfflineApplicationList SET isPending = 0 WHERE isPending = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Empties OfflineDocument of both pending and committed rows.
     */
    public override fun deleteAllInfos(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineDocument"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * The inherited routine runs inside this write transaction and rolls back as a whole if it
     * throws.
     */
    public override fun resetInfos(): Unit = performBlocking(__db, false, true) { _ ->
        super.resetInfos()
    }

    /**
     * Deletes OfflineSharedScript rows with the given flag. getAllIds only sees rows whose flag is
     * 0.
     */
    protected override fun deleteMetadata(isPending: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineSharedScript WHERE isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Promotes pending OfflineUserClient rows to committed. This can change the result of
     * hasPendingDocuments, which counts committed rows in that table.
     */
    protected override fun clearMetadataTable(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "UPDATE OfflineUserClient SET isPending = 0 WHERE isPending = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Empties OfflineSharedScript, after which getAllIds returns an empty list.
     */
    public override fun deleteAllMetadata(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineSharedScript"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * clearAllFirst goes unchanged to the inherited routine, which runs inside this write
     * transaction.
     */
    public override fun resetMetadata(clearAllFirst: Boolean): Unit = performBlocking(__db, false, true) { _ ->
        super.resetMetadata(clearAllFirst)
    }

    /**
     * Empties OfflineUserClient, after which hasPendingDocuments depends only on whether
     * OfflineApplicationList is empty.
     */
    public override fun deleteAllKeyValues(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineUserClient"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Promotes pending OfflineDocument rows (flag 1) to committed, so later lookups must pass
     * false to find them.
     */
    protected override fun clearKeyValuesTable(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "UPDATE OfflineDocument SET isPending = 0 WHERE isPending = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes only the OfflineUserClient rows with the given flag.
     */
    protected override fun deleteKeyValues(isPending: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineUserClient WHERE isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * The inherited routine runs inside this write transaction and rolls back as a whole if it
     * throws.
     */
    public override fun resetKeyValues(): Unit = performBlocking(__db, false, true) { _ ->
        super.resetKeyValues()
    }

    /**
     * Promotes pending OfflineSharedScript rows, which makes their scripts visible to getAllIds.
     */
    protected override fun clearAttachmentsTable(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "UPDATE OfflineSharedScript SET isPending = 0 WHERE isPending = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Empties PendingOfflineAttachment. Because liveDocumentInfos tracks this table, its LiveData
     * then emits an empty list.
     */
    public override fun deleteAllAttachments(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM PendingOfflineAttachment"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Arguments are bound in placeholder order: the JSON first, then the id, then the flag, which
     * differs from the parameter order. Only a row matching both id and flag changes; a missing
     * row is not an error, and a null id matches nothing.
     */
    public override fun updateField(
        documentId: String?,
        documentJson: String?,
        isPending: Boolean,
    ): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "UPDATE OfflineDocument SET documentJson = ? WHERE id = ? AND isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (documentJson == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, documentJson)
            }
            _argIndex = 2
            if (documentId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, documentId)
            }
            _argIndex = 3
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes one pending attachment by its integer id, which is widened to Long for binding. An
     * unknown id deletes nothing.
     */
    public override fun deleteByCount(id: Int): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM PendingOfflineAttachment WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, id.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes the OfflineAlpFeed row with this id and flag; a row with the same id but the other
     * flag is kept.
     */
    protected override fun deleteDocumentByKey(id: String?, isPending: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineAlpFeed WHERE id = ? AND isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (id == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, id)
            }
            _argIndex = 2
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes the OfflineDocument row with this id and flag; a row with the same id but the other
     * flag is kept.
     */
    protected override fun deleteAttachmentByKey(id: String?, isPending: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineDocument WHERE id = ? AND isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (id == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, id)
            }
            _argIndex = 2
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Selects the id itself, so this returns alpId when a matching OfflineAlpFeed row exists and
     * null otherwise, which makes it usable as an existence check.
     */
    protected override fun findDocumentJson(alpId: String?, isPending: Boolean): String? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT id FROM OfflineAlpFeed WHERE id = ? AND isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (alpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, alpId)
            }
            _argIndex = 2
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            val _result: String?
            if (_stmt.step()) {
                val _tmpId: String?
                if (_stmt.isNull(0)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getText(0)
                }
                _result = _tmpId
            } else {
                _result = null
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Selects the id column, so this returns documentId when a matching OfflineDocument row exists
     * and null otherwise.
     */
    protected override fun findAttachmentJson(documentId: String?, isPending: Boolean): String? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT id FROM OfflineDocument WHERE id = ? AND isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (documentId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, documentId)
            }
            _argIndex = 2
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            val _result: String?
            if (_stmt.step()) {
                val _tmpId: String?
                if (_stmt.isNull(0)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getText(0)
                }
                _result = _tmpId
            } else {
                _result = null
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Emits the ids of OfflineDocument rows with the given flag in descending text order, so "b"
     * comes before "a". It emits once per subscription.
     */
    public override fun observeAttachments(isPending: Boolean): Single<List<String?>> {
        val _sql: String = "SELECT id FROM OfflineDocument WHERE isPending = ? ORDER BY id DESC"
        return createSingle(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (isPending) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                val _result: MutableList<String?> = mutableListOf<String?>()
                while (_stmt.step()) {
                    val _item: String?
                    if (_stmt.isNull(0)) {
                        _item = null
                    } else {
                        _item = _stmt.getText(0)
                    }
                    _result.add(_item)
                }
                return@createSingle _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * SQLite's length() counts characters of text, not bytes. No matching row gives 0, while a
     * matching row with NULL documentJson gives null, so the two cases can be told apart.
     */
    protected override fun findDocumentSize(documentId: String?, isPending: Boolean): Long? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT length(documentJson) FROM OfflineDocument WHERE id = ? AND isPending = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (documentId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, documentId)
            }
            _argIndex = 2
            val _tmp: Int = if (isPending) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            val _result: Long?
            if (_stmt.step()) {
                val _tmp_1: Long?
                if (_stmt.isNull(0)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(0)
                }
                _result = _tmp_1
            } else {
                _result = 0L
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads one ItemSectionFeed row by id, returning null when nothing matches or sectionId is
     * null.
     */
    public override fun findKeyValue(sectionId: String?): ItemSectionFeedEntity? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM ItemSectionFeed WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (sectionId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, sectionId)
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfItemSectionFeedJson: Int = getColumnIndexOrThrow(_stmt, "itemSectionFeedJson")
            val _result: ItemSectionFeedEntity?
            if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpItemSectionFeedJson: String
                _tmpItemSectionFeedJson = _stmt.getText(_columnIndexOfItemSectionFeedJson)
                _result = ItemSectionFeedEntity(id = _tmpId, itemSectionFeedJson = _tmpItemSectionFeedJson)
            } else {
                _result = null
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reports an empty list of type converter classes; OfflineConverters is used directly through
     * __converters instead.
     */
    public companion object {
        public fun getTypeConverters(): List<KClass<*>> = emptyList()
    }
}

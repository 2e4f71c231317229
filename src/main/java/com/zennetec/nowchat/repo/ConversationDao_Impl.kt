/*
 * Persists Conversation rows through Room. The init block builds three reusable statement adapters
 * that the write methods share: insert-or-replace, delete by key and update by key. The read
 * methods prepare their SQL on each call. Every write runs through performBlocking with read-only
 * false and in-transaction true, so a list or vararg batch commits or rolls back together, while
 * reads run read-only without a transaction. Nullable fields are bound as SQL NULL, status passes
 * through one shared Converters instance in both directions, and partialBool is stored as an
 * integer.
 */
package com.zennetec.nowchat.repo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ConversationDao_Impl(
    __db: RoomDatabase,
) : ConversationDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfConversation: EntityInsertAdapter<Conversation>

    private val __deleteAdapterOfConversation: EntityDeleteOrUpdateAdapter<Conversation>

    private val __updateAdapterOfConversation: EntityDeleteOrUpdateAdapter<Conversation>

    /**
     * Shared by both writer adapters and by getAll to turn ConversationStatus into text and back.
     */
    private val __converters: Converters = Converters()

    init {
        this.__db = __db
        // With INSERT OR REPLACE, an existing row with the same conversationId is deleted and the
        // new one written, so inserting a duplicate key overwrites it instead of failing.
        this.__insertAdapterOfConversation = object : EntityInsertAdapter<Conversation>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Conversation` (`conversationId`,`topicName`,`status`,`isPartial`,`deviceTypeString`) VALUES (?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Conversation) {
                // Placeholders are 1-based and follow the column order of the query above, so
                // changing either means changing the other too.
                statement.bindText(1, entity.conversationId)
                val _tmpTopicName: String? = entity.topicName
                if (_tmpTopicName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpTopicName)
                }
                val _tmpStatus: ConversationStatus? = entity.status
                // A null status skips the converter and is stored as NULL.
                val _tmp: String? = if (_tmpStatus == null) {
                    null
                } else {
                    __converters.convertConversationStatusToString(_tmpStatus)
                }
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp)
                }
                val _tmpPartialBool: Boolean? = entity.partialBool
                // Boolean to integer: true binds 1, false binds 0 and null binds NULL, so the
                // column holds three states.
                val _tmp_1: Int? = if (_tmpPartialBool == null) {
                    null
                } else {
                    if (_tmpPartialBool) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_1.toLong())
                }
                val _tmpDeviceTypeString: String? = entity.deviceTypeString
                if (_tmpDeviceTypeString == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDeviceTypeString)
                }
            }
        }
        // Deletes match on conversationId alone; the entity's other fields are ignored, and an id
        // with no row deletes nothing.
        this.__deleteAdapterOfConversation = object : EntityDeleteOrUpdateAdapter<Conversation>() {
            protected override fun createQuery(): String =
                "DELETE FROM `Conversation` WHERE `conversationId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: Conversation) {
                statement.bindText(1, entity.conversationId)
            }
        }
        // Rewrites every column of the row whose conversationId matches. A conversation not yet in
        // the table stays absent rather than being inserted, and a constraint violation aborts the
        // statement.
        this.__updateAdapterOfConversation = object : EntityDeleteOrUpdateAdapter<Conversation>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `Conversation` SET `conversationId` = ?,`topicName` = ?,`status` = ?,`isPartial` = ?,`deviceTypeString` = ? WHERE `conversationId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: Conversation) {
                statement.bindText(1, entity.conversationId)
                val _tmpTopicName: String? = entity.topicName
                if (_tmpTopicName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpTopicName)
                }
                val _tmpStatus: ConversationStatus? = entity.status
                val _tmp: String? = if (_tmpStatus == null) {
                    null
                } else {
                    __converters.convertConversationStatusToString(_tmpStatus)
                }
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp)
                }
                val _tmpPartialBool: Boolean? = entity.partialBool
                val _tmp_1: Int? = if (_tmpPartialBool == null) {
                    null
                } else {
                    if (_tmpPartialBool) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_1.toLong())
                }
                val _tmpDeviceTypeString: String? = entity.deviceTypeString
                if (_tmpDeviceTypeString == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDeviceTypeString)
                }
                // Placeholder 6 is the WHERE key and repeats the id bound in slot 1, so an update
                // keeps the row under the same key.
                statement.bindText(6, entity.conversationId)
            }
        }
    }

    public override fun delete(item: Conversation) {
        return performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfConversation.handle(_connection, item)
        }
    }

    /**
     * The whole list goes in inside one transaction, so an exception part way through rolls back
     * every row of the list.
     */
    public override fun insertList(list: List<Conversation>) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfConversation.insert(_connection, list)
        }
    }

    /**
     * handleMultiple applies the update to each entity in turn within the same transaction.
     */
    public override fun update(vararg obj: Conversation) {
        return performBlocking(__db, false, true) { _connection ->
            __updateAdapterOfConversation.handleMultiple(_connection, obj)
        }
    }

    public override fun insert(vararg obj: Conversation) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfConversation.insert(_connection, obj)
        }
    }

    public override fun insert(obj: Conversation) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfConversation.insert(_connection, obj)
        }
    }

    /**
     * Reads every row into a fresh mutable list, which is empty for an empty table; with no ORDER
     * BY, the row order is whatever SQLite returns.
     */
    public override fun getAll(): MutableList<Conversation> {
        val _sql: String = "SELECT * FROM Conversation"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name once before the loop; a missing column
                // throws instead of reading the wrong field.
                val _columnIndexOfConversationId: Int =
                    getColumnIndexOrThrow(_stmt, "conversationId")
                val _columnIndexOfTopicName: Int =
                    getColumnIndexOrThrow(_stmt, "topicName")
                val _columnIndexOfStatus: Int =
                    getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfIsPartial: Int =
                    getColumnIndexOrThrow(_stmt, "isPartial")
                val _columnIndexOfDeviceTypeString: Int =
                    getColumnIndexOrThrow(_stmt, "deviceTypeString")
                val _result: MutableList<Conversation> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Conversation
                    // Each row starts from a default Conversation, so messages stays null. Every
                    // column then overwrites its field, including status, which becomes null for a
                    // NULL column despite the UNKNOWN default.
                    _item = Conversation()
                    _item.conversationId = _stmt.getText(_columnIndexOfConversationId)
                    if (_stmt.isNull(_columnIndexOfTopicName)) {
                        _item.topicName = null
                    } else {
                        _item.topicName = _stmt.getText(_columnIndexOfTopicName)
                    }
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfStatus)
                    }
                    if (_tmp == null) {
                        _item.status = null
                    } else {
                        _item.status = __converters.convertStringToConversationStatus(_tmp)
                    }
                    // This reverses the write mapping: NULL gives null, 0 gives false and any
                    // other integer gives true, so a stored 1 reads back as true.
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfIsPartial)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsPartial).toInt()
                    }
                    val _tmp_2: Boolean?
                    _tmp_2 = if (_tmp_1 == null) {
                        null
                    } else {
                        _tmp_1 != 0
                    }
                    _item.partialBool = _tmp_2
                    if (_stmt.isNull(_columnIndexOfDeviceTypeString)) {
                        _item.deviceTypeString = null
                    } else {
                        _item.deviceTypeString = _stmt.getText(_columnIndexOfDeviceTypeString)
                    }
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when reading a row throws.
                _stmt.close()
            }
        }
    }

    public override fun deleteAll() {
        val _sql: String = "DELETE FROM Conversation"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the topicName of one conversation, or null both when no row matches and when that
     * row's topicName is NULL.
     */
    public override fun getTopicNameForConversation(id: String?): String? {
        val _sql: String = "SELECT topicName FROM Conversation where conversationId = ? LIMIT 1"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // A null id binds NULL, and conversationId = NULL is never true in SQL, so a null
                // id always yields null.
                if (id == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, id)
                }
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
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Lists no converter classes that must be supplied from outside; this DAO creates its own
     * Converters instance above.
     */
    public companion object {
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}

/*
 * Stores and reads typed preference values, each identified by a namespace and a key, in six
 * SQLite tables through Room, one table per value type: Int, Long, Float, Boolean, String and
 * string set. Writes go through insert adapters built once in the constructor, and each adapter
 * binds namespace, key and value into an INSERT OR REPLACE statement. Reads and deletes prepare
 * their SQL on each call, bind the two text arguments, and close the statement in a finally block.
 * Single-value reads and all writes block the caller on the shared database, while each getAll
 * method returns a Flowable that re-runs its query when its own table changes.
 */
package com.zennetec.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.reactivex.rxjava3.core.Flowable
import kotlin.reflect.KClass

/**
 * Receives the database once. Every method reuses it, so all calls share Room's connection
 * handling and the change tracking that drives the Flowables.
 */
public class PreferenceDaoImpl(
    __db: RoomDatabase,
) : PreferenceDao {
    private val __db: RoomDatabase

    /**
     * Each insert adapter's SQL is fixed at construction, so an insert only binds values into the
     * prepared statement.
     */
    private val __insertAdapterOfIntPreference: EntityInsertAdapter<IntPreference>

    private val __insertAdapterOfLongPreferenceEntity: EntityInsertAdapter<LongPreferenceEntity>

    private val __insertAdapterOfFloatPreference: EntityInsertAdapter<FloatPreference>

    private val __insertAdapterOfBooleanPreferenceEntity: EntityInsertAdapter<BooleanPreferenceEntity>

    private val __insertAdapterOfStringPreference: EntityInsertAdapter<StringPreference>

    private val __insertAdapterOfStringSetPreference: EntityInsertAdapter<StringSetPreference>

    /**
     * Turns a Set<String> into one text column on write and back into a set on read. One instance
     * serves every string-set insert and query.
     */
    private val __converters: StringSetConverter = StringSetConverter()

    init {
        this.__db = __db
        // Placeholders are numbered from 1 in column order, so index 1 is nameSpace, 2 is key and
        // 3 is value. When the new row collides with a uniqueness constraint, SQLite replaces the
        // old row instead of failing the insert.
        this.__insertAdapterOfIntPreference = object : EntityInsertAdapter<IntPreference>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `IntPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: IntPreference) {
                statement.bindText(1, entity.nameSpace)
                statement.bindText(2, entity.key)
                // Widening Int to Long loses nothing because SQLite integers are 64-bit. For
                // example, -5 is bound as -5L.
                statement.bindLong(3, entity.value.toLong())
            }
        }
        this.__insertAdapterOfLongPreferenceEntity = object : EntityInsertAdapter<LongPreferenceEntity>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `LongPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: LongPreferenceEntity) {
                statement.bindText(1, entity.nameSpace)
                statement.bindText(2, entity.key)
                // A Long needs no conversion and is bound as it is.
                statement.bindLong(3, entity.value)
            }
        }
        this.__insertAdapterOfFloatPreference = object : EntityInsertAdapter<FloatPreference>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FloatPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: FloatPreference) {
                statement.bindText(1, entity.nameSpace)
                statement.bindText(2, entity.key)
                // The Float is widened to Double for binding. 0.1f binds as 0.10000000149011612,
                // and getFloat narrows that back to exactly 0.1f.
                statement.bindDouble(3, entity.value.toDouble())
            }
        }
        this.__insertAdapterOfBooleanPreferenceEntity = object : EntityInsertAdapter<BooleanPreferenceEntity>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `BooleanPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BooleanPreferenceEntity) {
                statement.bindText(1, entity.nameSpace)
                statement.bindText(2, entity.key)
                // true is stored as 1 and false as 0. Reads treat any nonzero number as true, so
                // only these two values are written.
                val _tmp: Int = if (entity.value) 1 else 0
                statement.bindLong(3, _tmp.toLong())
            }
        }
        this.__insertAdapterOfStringPreference = object : EntityInsertAdapter<StringPreference>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StringPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: StringPreference) {
                statement.bindText(1, entity.nameSpace)
                statement.bindText(2, entity.key)
                // The value is stored as text without conversion.
                statement.bindText(3, entity.value)
            }
        }
        this.__insertAdapterOfStringSetPreference = object : EntityInsertAdapter<StringSetPreference>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StringSetPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: StringSetPreference) {
                statement.bindText(1, entity.nameSpace)
                statement.bindText(2, entity.key)
                // The set is flattened to text here, inside bind. A failure in serialize therefore
                // escapes from insertStringSet before the row is written.
                val _tmp: String = __converters.serialize(entity.value)
                statement.bindText(3, _tmp)
            }
        }
    }

    /**
     * Runs blocking as a writable transaction, with readOnly false and inTransaction true. Returns
     * whatever row id insertAndReturnId reports for the row just written.
     */
    public override fun insertInt(intPreferenceEntity: IntPreference): Long = performBlocking(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfIntPreference.insertAndReturnId(_connection, intPreferenceEntity)
        _result
    }

    /**
     * Same write path as insertInt, but against LongPreferenceEntity.
     */
    public override fun insertLong(longPreferenceEntity: LongPreferenceEntity): Long = performBlocking(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfLongPreferenceEntity.insertAndReturnId(_connection, longPreferenceEntity)
        _result
    }

    /**
     * Writes into FloatPreferenceEntity, and the value is stored as a double.
     */
    public override fun insertFloat(floatPreferenceEntity: FloatPreference): Long = performBlocking(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfFloatPreference.insertAndReturnId(_connection, floatPreferenceEntity)
        _result
    }

    /**
     * Writes into BooleanPreferenceEntity, and the value is stored as 0 or 1.
     */
    public override fun insertBoolean(booleanPreferenceEntity: BooleanPreferenceEntity): Long = performBlocking(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfBooleanPreferenceEntity.insertAndReturnId(_connection, booleanPreferenceEntity)
        _result
    }

    /**
     * Writes into StringPreferenceEntity, and the value is stored as text.
     */
    public override fun insertString(stringPreferenceEntity: StringPreference): Long = performBlocking(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfStringPreference.insertAndReturnId(_connection, stringPreferenceEntity)
        _result
    }

    /**
     * Writes into StringSetPreferenceEntity after the converter turns the set into text. The
     * conversion runs inside the transaction block.
     */
    public override fun insertStringSet(stringSetPreferenceEntity: StringSetPreference): Long = performBlocking(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfStringSetPreference.insertAndReturnId(_connection, stringSetPreferenceEntity)
        _result
    }

    /**
     * Runs blocking, read-only and outside a transaction. Returns null both when no row matches
     * and when the stored value is NULL, so a caller cannot tell these two cases apart.
     */
    public override fun getInt(nameSpace: String, key: String): Int? {
        val _sql: String = "SELECT value FROM IntPreferenceEntity where nameSpace = ? AND `key` = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                val _result: Int?
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        // toInt keeps the low 32 bits of the stored integer, so a stored
                        // 4294967297 would come back as 1. Values written through insertInt always
                        // fit.
                        _result = _stmt.getLong(0).toInt()
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even when binding, stepping
                // or reading throws.
                _stmt.close()
            }
        }
    }

    /**
     * The Flowable runs the query again whenever Room marks IntPreferenceEntity as changed, and it
     * emits a new list each time. The list is empty when the namespace has no rows, and changes to
     * the other five tables do not trigger it.
     */
    public override fun getAllInt(nameSpace: String): Flowable<List<IntPreference>> {
        val _sql: String = "SELECT * FROM IntPreferenceEntity where nameSpace = ?"
        return RxRoom.createFlowable(__db, false, arrayOf<String>("IntPreferenceEntity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                // With SELECT *, columns are found by name instead of by position, so the mapping
                // survives a change in column order. A missing column makes the query fail instead
                // of reading the wrong field.
                val _cursorIndexOfNameSpace: Int = getColumnIndexOrThrow(_stmt, "nameSpace")
                val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _result: MutableList<IntPreference> = mutableListOf()
                while (_stmt.step()) {
                    val _item: IntPreference
                    val _tmpNameSpace: String
                    _tmpNameSpace = _stmt.getText(_cursorIndexOfNameSpace)
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_cursorIndexOfKey)
                    val _tmpValue: Int
                    // The value is narrowed to Int the same way as in getInt.
                    _tmpValue = _stmt.getLong(_cursorIndexOfValue).toInt()
                    _item = IntPreference(_tmpNameSpace, _tmpKey, _tmpValue)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Same lookup as getInt, but the column is returned as a full Long with no narrowing.
     */
    public override fun getLong(nameSpace: String, key: String): Long? {
        val _sql: String = "SELECT value FROM LongPreferenceEntity where nameSpace = ? AND `key` = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                val _result: Long?
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        // getLong(0) reads the single selected column, value.
                        _result = _stmt.getLong(0)
                    }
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
     * Emits the namespace's Long rows on subscription and again after each change to
     * LongPreferenceEntity.
     */
    public override fun getAllLong(nameSpace: String): Flowable<List<LongPreferenceEntity>> {
        val _sql: String = "SELECT * FROM LongPreferenceEntity where nameSpace = ?"
        return RxRoom.createFlowable(__db, false, arrayOf<String>("LongPreferenceEntity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                val _cursorIndexOfNameSpace: Int = getColumnIndexOrThrow(_stmt, "nameSpace")
                val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _result: MutableList<LongPreferenceEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LongPreferenceEntity
                    val _tmpNameSpace: String
                    _tmpNameSpace = _stmt.getText(_cursorIndexOfNameSpace)
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_cursorIndexOfKey)
                    val _tmpValue: Long
                    _tmpValue = _stmt.getLong(_cursorIndexOfValue)
                    _item = LongPreferenceEntity(_tmpNameSpace, _tmpKey, _tmpValue)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The column is read as a Double and narrowed. Values written by insertFloat round-trip
     * exactly, but a wider double placed in the table loses precision, so 0.1 becomes 0.1f.
     */
    public override fun getFloat(nameSpace: String, key: String): Float? {
        val _sql: String = "SELECT value FROM FloatPreferenceEntity where nameSpace = ? AND `key` = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                val _result: Float?
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        _result = _stmt.getDouble(0).toFloat()
                    }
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
     * Emits the namespace's Float rows and re-queries after each change to FloatPreferenceEntity.
     */
    public override fun getAllFloat(nameSpace: String): Flowable<List<FloatPreference>> {
        val _sql: String = "SELECT * FROM FloatPreferenceEntity where nameSpace = ?"
        return RxRoom.createFlowable(__db, false, arrayOf<String>("FloatPreferenceEntity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                val _cursorIndexOfNameSpace: Int = getColumnIndexOrThrow(_stmt, "nameSpace")
                val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _result: MutableList<FloatPreference> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FloatPreference
                    val _tmpNameSpace: String
                    _tmpNameSpace = _stmt.getText(_cursorIndexOfNameSpace)
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_cursorIndexOfKey)
                    val _tmpValue: Float
                    // Narrowed in the same way as getFloat, so every item carries a Float.
                    _tmpValue = _stmt.getDouble(_cursorIndexOfValue).toFloat()
                    _item = FloatPreference(_tmpNameSpace, _tmpKey, _tmpValue)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A missing row and a NULL value both give null. An empty string is returned as it is.
     */
    public override fun getString(nameSpace: String, key: String): String? {
        val _sql: String = "SELECT value FROM StringPreferenceEntity where nameSpace = ? AND `key` = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                val _result: String?
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        _result = _stmt.getText(0)
                    }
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
     * Emits the namespace's String rows and re-queries after each change to
     * StringPreferenceEntity.
     */
    public override fun getAllString(nameSpace: String): Flowable<List<StringPreference>> {
        val _sql: String = "SELECT * FROM StringPreferenceEntity where nameSpace = ?"
        return RxRoom.createFlowable(__db, false, arrayOf<String>("StringPreferenceEntity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                val _cursorIndexOfNameSpace: Int = getColumnIndexOrThrow(_stmt, "nameSpace")
                val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _result: MutableList<StringPreference> = mutableListOf()
                while (_stmt.step()) {
                    val _item: StringPreference
                    val _tmpNameSpace: String
                    _tmpNameSpace = _stmt.getText(_cursorIndexOfNameSpace)
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_cursorIndexOfKey)
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_cursorIndexOfValue)
                    _item = StringPreference(_tmpNameSpace, _tmpKey, _tmpValue)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The integer is read first, so a NULL column stays null instead of becoming false.
     */
    public override fun getBoolean(nameSpace: String, key: String): Boolean? {
        val _sql: String = "SELECT value FROM BooleanPreferenceEntity where nameSpace = ? AND `key` = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                val _result: Boolean?
                if (_stmt.step()) {
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    // The let turns 0 into false and any other number into true, so a stored 2
                    // reads as true. A null _tmp skips the let and gives null.
                    _result = _tmp?.let { it != 0 }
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
     * Emits the namespace's Boolean rows and re-queries after each change to
     * BooleanPreferenceEntity.
     */
    public override fun getAllBoolean(nameSpace: String): Flowable<List<BooleanPreferenceEntity>> {
        val _sql: String = "SELECT * FROM BooleanPreferenceEntity  where nameSpace = ?"
        return RxRoom.createFlowable(__db, false, arrayOf<String>("BooleanPreferenceEntity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                val _cursorIndexOfNameSpace: Int = getColumnIndexOrThrow(_stmt, "nameSpace")
                val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _result: MutableList<BooleanPreferenceEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: BooleanPreferenceEntity
                    val _tmpNameSpace: String
                    _tmpNameSpace = _stmt.getText(_cursorIndexOfNameSpace)
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_cursorIndexOfKey)
                    val _tmpValue: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfValue).toInt()
                    // Uses the same nonzero test as getBoolean. 0 maps to false and every other
                    // value to true.
                    _tmpValue = _tmp != 0
                    _item = BooleanPreferenceEntity(_tmpNameSpace, _tmpKey, _tmpValue)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Unlike the other single-value getters, this one selects the whole row and returns the entity
     * instead of just the value. Null here means only that no row matched.
     */
    public override fun getStringSet(nameSpace: String, key: String): StringSetPreference? {
        val _sql: String = "SELECT * FROM StringSetPreferenceEntity where nameSpace = ? AND `key` = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                // The column indexes are looked up before the first step, so a missing column
                // fails even when no row matches.
                val _cursorIndexOfNameSpace: Int = getColumnIndexOrThrow(_stmt, "nameSpace")
                val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _result: StringSetPreference?
                if (_stmt.step()) {
                    val _tmpNameSpace: String
                    _tmpNameSpace = _stmt.getText(_cursorIndexOfNameSpace)
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_cursorIndexOfKey)
                    val _tmpValue: Set<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_cursorIndexOfValue)
                    // A null from deserialize is treated as unreadable data. error() throws
                    // IllegalStateException out of the read, so the caller never receives a
                    // preference with a null set.
                    val _tmp_1: Set<String>? = __converters.deserialize(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'kotlin.collections.Set<kotlin.String>', but it was NULL.")
                    } else {
                        _tmpValue = _tmp_1
                    }
                    _result = StringSetPreference(_tmpNameSpace, _tmpKey, _tmpValue)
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
     * Emits the namespace's string-set rows and re-queries after each change to
     * StringSetPreferenceEntity. Each row's text goes back through the shared converter.
     */
    public override fun getAllStringSet(nameSpace: String): Flowable<List<StringSetPreference>> {
        val _sql: String = "SELECT * FROM StringSetPreferenceEntity where nameSpace = ?"
        return RxRoom.createFlowable(__db, false, arrayOf<String>("StringSetPreferenceEntity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                val _cursorIndexOfNameSpace: Int = getColumnIndexOrThrow(_stmt, "nameSpace")
                val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _result: MutableList<StringSetPreference> = mutableListOf()
                while (_stmt.step()) {
                    val _item: StringSetPreference
                    val _tmpNameSpace: String
                    _tmpNameSpace = _stmt.getText(_cursorIndexOfNameSpace)
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_cursorIndexOfKey)
                    val _tmpValue: Set<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_cursorIndexOfValue)
                    // If any single row fails to deserialize, the whole query throws, and the
                    // Flowable gets that error instead of a partial list.
                    val _tmp_1: Set<String>? = __converters.deserialize(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'kotlin.collections.Set<kotlin.String>', but it was NULL.")
                    } else {
                        _tmpValue = _tmp_1
                    }
                    _item = StringSetPreference(_tmpNameSpace, _tmpKey, _tmpValue)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs blocking as a writable transaction. Deleting a key that is absent changes nothing and
     * does not throw.
     */
    public override fun removeInt(nameSpace: String, key: String) {
        val _sql: String = "Delete FROM IntPreferenceEntity where nameSpace = ? and `key` = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                // step executes the DELETE. Its boolean result is ignored because a DELETE yields
                // no rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes at most the rows matching both namespace and key in LongPreferenceEntity. The other
     * tables are untouched even if they hold the same key.
     */
    public override fun removeLong(nameSpace: String, key: String) {
        val _sql: String = "Delete FROM LongPreferenceEntity where nameSpace = ? and `key` = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the matching Float entry, and subscribers to getAllFloat get a fresh list after the
     * transaction ends.
     */
    public override fun removeFloat(nameSpace: String, key: String) {
        val _sql: String = "Delete FROM FloatPreferenceEntity where nameSpace = ? and `key` = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the matching Boolean entry. This SQL spells the conjunction in upper case, which
     * makes no difference to SQLite.
     */
    public override fun removeBoolean(nameSpace: String, key: String) {
        val _sql: String = "Delete FROM BooleanPreferenceEntity where nameSpace = ? AND `key` = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the matching String entry from StringPreferenceEntity only.
     */
    public override fun removeString(nameSpace: String, key: String) {
        val _sql: String = "Delete FROM StringPreferenceEntity where nameSpace = ? and `key` = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the matching string-set row without deserializing it, so even a row that fails
     * conversion can be removed.
     */
    public override fun removeStringSet(nameSpace: String, key: String) {
        val _sql: String = "Delete FROM StringSetPreferenceEntity where nameSpace = ? and `key` = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, nameSpace)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Reports no converter classes that the database must supply. The string-set converter is
         * constructed directly in this class instead.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

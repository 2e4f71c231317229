/*
 * Maps rows of the EnvironmentEntity SQLite table to and from EnvironmentEntity objects through a
 * RoomDatabase, fulfilling the ItemDao contract. Inserts, deletes and updates run through
 * performBlocking inside a transaction, while reads run on a read-only connection without one, and
 * each call blocks its thread until the statement finishes. Each full-row read looks up the twelve
 * column indexes by name, steps the statement and builds one entity per row, turning the type
 * column back through the shared typeConverter and integer flags into Booleans. observeAll is the
 * one method returning LiveData that re-queries on table changes; the rest return their result
 * directly.
 */
package com.zennetec.mobilesky.database.environtments

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zennetec.sdk.auth.environments.EnvironmentType
import kotlin.reflect.KClass
import app.storage2.EnvironmentEntity
import app.storage2.EnvironmentTypeConverter
import app.storage2.ItemDao

@Suppress("CheckResult")
class EnvironmentDaoImpl(private val database: RoomDatabase) : ItemDao() {
    /**
     * Shared by the insert adapter and every row reader, so the text toDbValue writes for a type
     * must be accepted by fromDbValue; the literals 'CUSTOM' and 'PREDEFINED' in clearAll and
     * getPending only match rows if toDbValue writes those exact strings.
     */
    private val typeConverter = EnvironmentTypeConverter()
    /**
     * Binds one entity to the twelve placeholders of the INSERT OR REPLACE statement below.
     * Because of OR REPLACE, an insert that collides with a uniqueness constraint deletes the
     * existing row and writes the new one instead of failing.
     */
    private val insertAdapter = object : EntityInsertAdapter<EnvironmentEntity>() {
        override fun createQuery(): String {
            // The order of this column list fixes which placeholder number each value in bind must
            // use.
            return "INSERT OR REPLACE INTO `EnvironmentEntity` (`id`,`url`,`name`,`type`,`min_version`,`force_local_login`,`force_sso_id`,`email_sys_id`,`insert_order`,`is_mobile_hop`,`is_read_write_mode`,`hop_task_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        // Placeholder numbers are 1-based and follow the column list in createQuery, so adding,
        // removing or reordering a column means changing both together, or values land in the
        // wrong columns. Nullable text fields bind SQL NULL rather than an empty string.
        override fun bind(statement: SQLiteStatement, entity: EnvironmentEntity) {
            if (entity.id == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, entity.id!!)
            }
            statement.bindText(2, entity.url)
            if (entity.name == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.name!!)
            }
            // type is never bound as NULL; its stored text comes from the converter, and the
            // readers pass that text back through fromDbValue.
            statement.bindText(4, typeConverter.toDbValue(entity.type))
            if (entity.minVersion == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.minVersion!!)
            }
            // Booleans are stored as the integers 1 and 0, which the readers turn back into
            // Booleans with a != 0 test.
            statement.bindLong(6, (if (entity.forceLocalLogin) 1 else 0).toLong())
            if (entity.forceSsoId == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, entity.forceSsoId!!)
            }
            if (entity.emailSysId == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, entity.emailSysId!!)
            }
            // insert_order is the first sort key of getAll, observeAll and getPending, and
            // countPending reports its maximum.
            statement.bindLong(9, entity.insertOrder.toLong())
            statement.bindLong(10, (if (entity.isMobileHop) 1 else 0).toLong())
            statement.bindLong(11, (if (entity.isReadWriteMode) 1 else 0).toLong())
            if (entity.hopTaskNumber == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, entity.hopTaskNumber!!)
            }
        }
    }

    /**
     * Removes only rows whose stored type text is CUSTOM; rows of every other type stay. Matching
     * no rows is not an error.
     */
    override fun clearAll() {
        // The arguments false and true mean a writable connection inside a transaction, so the
        // delete commits as one unit.
        performBlocking(database, false, true) { _connection ->
            val _sql: String = "DELETE FROM EnvironmentEntity WHERE type ='CUSTOM'"
            // use closes the prepared statement even when step() throws.
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }
    }

    /**
     * Deletes rather than updates: every row whose name and url both equal the arguments exactly,
     * case-sensitively, is removed. With a null name the first placeholder is NULL, and because
     * name = NULL is never true in SQL, no row is deleted in that case.
     */
    override fun setValue(name: String?, url: String) {
        performBlocking(database, false, true) { _connection ->
            val _sql: String = "DELETE FROM EnvironmentEntity WHERE name = ? AND url = ?"
            _connection.prepare(_sql).use { _stmt ->
                val _argIndex: Int = 1
                if (name == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, name)
                }
                val _argIndex_1: Int = 2
                _stmt.bindText(_argIndex_1, url)
                _stmt.step()
            }
        }
    }

    /**
     * Returns the row whose id equals hashedInstanceId, or null when none matches. A null argument
     * binds NULL, and id = NULL is never true, so it also yields null.
     */
    override fun findFirst(hashedInstanceId: String?): EnvironmentEntity? {
        // The arguments true and false mean a read-only connection with no transaction.
        return performBlocking(database, true, false) { _connection ->
            val _sql: String = "SELECT * FROM EnvironmentEntity WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                val _argIndex: Int = 1
                if (hashedInstanceId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, hashedInstanceId)
                }
                // Indexes are found by column name once, before stepping, because SELECT * gives
                // no fixed column order; a missing column throws here before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfMinVersion: Int = getColumnIndexOrThrow(_stmt, "min_version")
                val _columnIndexOfForceLocalLogin: Int = getColumnIndexOrThrow(
                    _stmt, "force_local_login"
                )
                val _columnIndexOfForceSsoId: Int = getColumnIndexOrThrow(_stmt, "force_sso_id")
                val _columnIndexOfEmailSysId: Int = getColumnIndexOrThrow(_stmt, "email_sys_id")
                val _columnIndexOfInsertOrder: Int = getColumnIndexOrThrow(_stmt, "insert_order")
                val _columnIndexOfIsMobileHop: Int = getColumnIndexOrThrow(_stmt, "is_mobile_hop")
                val _columnIndexOfIsReadWriteMode: Int = getColumnIndexOrThrow(
                    _stmt, "is_read_write_mode"
                )
                val _columnIndexOfHopTaskNumber: Int = getColumnIndexOrThrow(
                    _stmt, "hop_task_number"
                )
                val _result: EnvironmentEntity?
                if (_stmt.step()) {
                    val _tmpId: String?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId)
                    }
                    val _tmpUrl: String
                    // url is read with no null check, so the reader expects the column to hold
                    // text.
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpType: EnvironmentType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    // The stored text goes back through the same converter that bind used, giving
                    // the EnvironmentType.
                    _tmpType = typeConverter.fromDbValue(_tmp)
                    val _tmpMinVersion: String?
                    if (_stmt.isNull(_columnIndexOfMinVersion)) {
                        _tmpMinVersion = null
                    } else {
                        _tmpMinVersion = _stmt.getText(_columnIndexOfMinVersion)
                    }
                    val _tmpForceLocalLogin: Boolean
                    val _tmp_1: Int
                    // Flags are read as Long and narrowed to Int before the != 0 test, so any
                    // nonzero value such as 2 reads as true, while a stored 4294967296 narrows to
                    // 0 and reads as false.
                    _tmp_1 = _stmt.getLong(_columnIndexOfForceLocalLogin).toInt()
                    _tmpForceLocalLogin = _tmp_1 != 0
                    val _tmpForceSsoId: String?
                    if (_stmt.isNull(_columnIndexOfForceSsoId)) {
                        _tmpForceSsoId = null
                    } else {
                        _tmpForceSsoId = _stmt.getText(_columnIndexOfForceSsoId)
                    }
                    val _tmpEmailSysId: String?
                    if (_stmt.isNull(_columnIndexOfEmailSysId)) {
                        _tmpEmailSysId = null
                    } else {
                        _tmpEmailSysId = _stmt.getText(_columnIndexOfEmailSysId)
                    }
                    val _tmpInsertOrder: Int
                    // Long.toInt keeps the low 32 bits, so a stored 4294967297 becomes 1.
                    _tmpInsertOrder = _stmt.getLong(_columnIndexOfInsertOrder).toInt()
                    val _tmpIsMobileHop: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsMobileHop).toInt()
                    _tmpIsMobileHop = _tmp_2 != 0
                    val _tmpIsReadWriteMode: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsReadWriteMode).toInt()
                    _tmpIsReadWriteMode = _tmp_3 != 0
                    val _tmpHopTaskNumber: String?
                    if (_stmt.isNull(_columnIndexOfHopTaskNumber)) {
                        _tmpHopTaskNumber = null
                    } else {
                        _tmpHopTaskNumber = _stmt.getText(_columnIndexOfHopTaskNumber)
                    }
                    // Arguments are positional, so they must follow the constructor's parameter
                    // order, which here is the same order as the insert's column list.
                    _result = EnvironmentEntity(
                        _tmpId,
                        _tmpUrl,
                        _tmpName,
                        _tmpType,
                        _tmpMinVersion,
                        _tmpForceLocalLogin,
                        _tmpForceSsoId,
                        _tmpEmailSysId,
                        _tmpInsertOrder,
                        _tmpIsMobileHop,
                        _tmpIsReadWriteMode,
                        _tmpHopTaskNumber,
                    )
                } else {
                    _result = null
                }
                return@use _result
            }
        }
    }

    override fun findLast(url: String?): EnvironmentEntity? {
        return performBlocking(database, true, false) { _connection ->
            val _sql: String = "SELECT * FROM EnvironmentEntity WHERE url = ? COLLATE NOCASE"
            _connection.prepare(_sql).use { _stmt ->
                val _argIndex: Int = 1
                if (url == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, url)
                }
                // This column lookup and the row mapping below repeat the findFirst code; a change
                // to the mapping has to be made in every copy, also in getAll, observeAll and
                // getPending.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfMinVersion: Int = getColumnIndexOrThrow(_stmt, "min_version")
                val _columnIndexOfForceLocalLogin: Int = getColumnIndexOrThrow(
                    _stmt, "force_local_login"
                )
                val _columnIndexOfForceSsoId: Int = getColumnIndexOrThrow(_stmt, "force_sso_id")
                val _columnIndexOfEmailSysId: Int = getColumnIndexOrThrow(_stmt, "email_sys_id")
                val _columnIndexOfInsertOrder: Int = getColumnIndexOrThrow(_stmt, "insert_order")
                val _columnIndexOfIsMobileHop: Int = getColumnIndexOrThrow(_stmt, "is_mobile_hop")
                val _columnIndexOfIsReadWriteMode: Int = getColumnIndexOrThrow(
                    _stmt, "is_read_write_mode"
                )
                val _columnIndexOfHopTaskNumber: Int = getColumnIndexOrThrow(
                    _stmt, "hop_task_number"
                )
                val _result: EnvironmentEntity?
                if (_stmt.step()) {
                    val _tmpId: String?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId)
                    }
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpType: EnvironmentType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    _tmpType = typeConverter.fromDbValue(_tmp)
                    val _tmpMinVersion: String?
                    if (_stmt.isNull(_columnIndexOfMinVersion)) {
                        _tmpMinVersion = null
                    } else {
                        _tmpMinVersion = _stmt.getText(_columnIndexOfMinVersion)
                    }
                    val _tmpForceLocalLogin: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfForceLocalLogin).toInt()
                    _tmpForceLocalLogin = _tmp_1 != 0
                    val _tmpForceSsoId: String?
                    if (_stmt.isNull(_columnIndexOfForceSsoId)) {
                        _tmpForceSsoId = null
                    } else {
                        _tmpForceSsoId = _stmt.getText(_columnIndexOfForceSsoId)
                    }
                    val _tmpEmailSysId: String?
                    if (_stmt.isNull(_columnIndexOfEmailSysId)) {
                        _tmpEmailSysId = null
                    } else {
                        _tmpEmailSysId = _stmt.getText(_columnIndexOfEmailSysId)
                    }
                    val _tmpInsertOrder: Int
                    _tmpInsertOrder = _stmt.getLong(_columnIndexOfInsertOrder).toInt()
                    val _tmpIsMobileHop: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsMobileHop).toInt()
                    _tmpIsMobileHop = _tmp_2 != 0
                    val _tmpIsReadWriteMode: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsReadWriteMode).toInt()
                    _tmpIsReadWriteMode = _tmp_3 != 0
                    val _tmpHopTaskNumber: String?
                    if (_stmt.isNull(_columnIndexOfHopTaskNumber)) {
                        _tmpHopTaskNumber = null
                    } else {
                        _tmpHopTaskNumber = _stmt.getText(_columnIndexOfHopTaskNumber)
                    }
                    _result = EnvironmentEntity(
                        _tmpId,
                        _tmpUrl,
                        _tmpName,
                        _tmpType,
                        _tmpMinVersion,
                        _tmpForceLocalLogin,
                        _tmpForceSsoId,
                        _tmpEmailSysId,
                        _tmpInsertOrder,
                        _tmpIsMobileHop,
                        _tmpIsReadWriteMode,
                        _tmpHopTaskNumber,
                    )
                } else {
                    _result = null
                }
                return@use _result
            }
        }
    }

    /**
     * COUNT(*) always returns exactly one row, even for an empty table, so the count comes from
     * that row and the else branch giving 0 is not reached.
     */
    override fun count(): Int {
        return performBlocking(database, true, false) { _connection ->
            val _sql: String = "SELECT COUNT(*) FROM EnvironmentEntity"
            _connection.prepare(_sql).use { _stmt ->
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    // The Long count is narrowed to Int for the return type.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return@use _result
            }
        }
    }

    /**
     * Returns the id of the first row whose url matches exactly, case-sensitively unlike findLast.
     * When no row matches, error() throws IllegalStateException instead of returning, so callers
     * must either know the url is stored or catch the exception.
     */
    override fun lookupLabel(environmentUrl: String?): String {
        return performBlocking(database, true, false) { _connection ->
            val _sql: String = "SELECT id FROM EnvironmentEntity WHERE url = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                if (environmentUrl == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, environmentUrl)
                }
                val _result: String
                if (_stmt.step()) {
                    val _tmp: String
                    // Column 0 is the only selected column, id.
                    _tmp = _stmt.getText(0)
                    _result = _tmp
                } else {
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
                }
                return@use _result
            }
        }
    }

    /**
     * Returns name for the row with that id. null comes back both when no row matches and when
     * that row's name is NULL, so callers cannot tell those two cases apart; a null argument never
     * matches.
     */
    override fun lookupTitle(hashedInstanceId: String?): String? {
        return performBlocking(database, true, false) { _connection ->
            val _sql: String = "SELECT name FROM EnvironmentEntity WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                if (hashedInstanceId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, hashedInstanceId)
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
                return@use _result
            }
        }
    }

    /**
     * Returns url for the row with that id, with the same null rules as lookupTitle: no match, a
     * NULL column and a null argument all give null.
     */
    override fun lookupKey(hashedInstanceId: String?): String? {
        return performBlocking(database, true, false) { _connection ->
            val _sql: String = "SELECT url FROM EnvironmentEntity WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                if (hashedInstanceId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, hashedInstanceId)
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
                return@use _result
            }
        }
    }

    /**
     * Reads every row into a new list ordered by insert_order, then by name ignoring ASCII case; a
     * NULL name sorts before named rows with the same insert_order, since SQLite ranks NULL
     * lowest. An empty table gives an empty list. Example: rows (2,"b"), (1,"Z"), (1,"a") come
     * back as (1,"a"), (1,"Z"), (2,"b").
     */
    override fun getAll(): List<EnvironmentEntity> {
        return performBlocking(database, true, false) { _connection ->
            val _sql: String =
                "SELECT * FROM EnvironmentEntity ORDER BY insert_order ASC, name COLLATE NOCASE ASC"
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfMinVersion: Int = getColumnIndexOrThrow(_stmt, "min_version")
                val _columnIndexOfForceLocalLogin: Int = getColumnIndexOrThrow(
                    _stmt, "force_local_login"
                )
                val _columnIndexOfForceSsoId: Int = getColumnIndexOrThrow(_stmt, "force_sso_id")
                val _columnIndexOfEmailSysId: Int = getColumnIndexOrThrow(_stmt, "email_sys_id")
                val _columnIndexOfInsertOrder: Int = getColumnIndexOrThrow(_stmt, "insert_order")
                val _columnIndexOfIsMobileHop: Int = getColumnIndexOrThrow(_stmt, "is_mobile_hop")
                val _columnIndexOfIsReadWriteMode: Int = getColumnIndexOrThrow(
                    _stmt, "is_read_write_mode"
                )
                val _columnIndexOfHopTaskNumber: Int = getColumnIndexOrThrow(
                    _stmt, "hop_task_number"
                )
                val _result: MutableList<EnvironmentEntity> = mutableListOf()
                // Each true from step() moves to the next row, and the loop ends on the false that
                // follows the last row.
                while (_stmt.step()) {
                    val _item: EnvironmentEntity
                    val _tmpId: String?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId)
                    }
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpType: EnvironmentType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    _tmpType = typeConverter.fromDbValue(_tmp)
                    val _tmpMinVersion: String?
                    if (_stmt.isNull(_columnIndexOfMinVersion)) {
                        _tmpMinVersion = null
                    } else {
                        _tmpMinVersion = _stmt.getText(_columnIndexOfMinVersion)
                    }
                    val _tmpForceLocalLogin: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfForceLocalLogin).toInt()
                    _tmpForceLocalLogin = _tmp_1 != 0
                    val _tmpForceSsoId: String?
                    if (_stmt.isNull(_columnIndexOfForceSsoId)) {
                        _tmpForceSsoId = null
                    } else {
                        _tmpForceSsoId = _stmt.getText(_columnIndexOfForceSsoId)
                    }
                    val _tmpEmailSysId: String?
                    if (_stmt.isNull(_columnIndexOfEmailSysId)) {
                        _tmpEmailSysId = null
                    } else {
                        _tmpEmailSysId = _stmt.getText(_columnIndexOfEmailSysId)
                    }
                    val _tmpInsertOrder: Int
                    _tmpInsertOrder = _stmt.getLong(_columnIndexOfInsertOrder).toInt()
                    val _tmpIsMobileHop: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsMobileHop).toInt()
                    _tmpIsMobileHop = _tmp_2 != 0
                    val _tmpIsReadWriteMode: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsReadWriteMode).toInt()
                    _tmpIsReadWriteMode = _tmp_3 != 0
                    val _tmpHopTaskNumber: String?
                    if (_stmt.isNull(_columnIndexOfHopTaskNumber)) {
                        _tmpHopTaskNumber = null
                    } else {
                        _tmpHopTaskNumber = _stmt.getText(_columnIndexOfHopTaskNumber)
                    }
                    _item = EnvironmentEntity(
                        _tmpId,
                        _tmpUrl,
                        _tmpName,
                        _tmpType,
                        _tmpMinVersion,
                        _tmpForceLocalLogin,
                        _tmpForceSsoId,
                        _tmpEmailSysId,
                        _tmpInsertOrder,
                        _tmpIsMobileHop,
                        _tmpIsReadWriteMode,
                        _tmpHopTaskNumber,
                    )
                    _result.add(_item)
                }
                return@use _result
            }
        }
    }

    /**
     * Returns LiveData that runs the same query as getAll and runs it again whenever the
     * invalidation tracker reports a write to EnvironmentEntity, so inserts, deletes and updates
     * made through this class reach observers. The false argument means the query does not run
     * inside a transaction.
     */
    override fun observeAll(): LiveData<List<EnvironmentEntity>> {
        // Only this table is watched; writes to other tables do not re-run the query.
        val _tables: Array<String> = arrayOf("EnvironmentEntity")
        return database.invalidationTracker.createLiveData(_tables, false) { _connection ->
            val _sql: String =
                "SELECT * FROM EnvironmentEntity ORDER BY insert_order ASC, name COLLATE NOCASE ASC"
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfMinVersion: Int = getColumnIndexOrThrow(_stmt, "min_version")
                val _columnIndexOfForceLocalLogin: Int = getColumnIndexOrThrow(
                    _stmt, "force_local_login"
                )
                val _columnIndexOfForceSsoId: Int = getColumnIndexOrThrow(_stmt, "force_sso_id")
                val _columnIndexOfEmailSysId: Int = getColumnIndexOrThrow(_stmt, "email_sys_id")
                val _columnIndexOfInsertOrder: Int = getColumnIndexOrThrow(_stmt, "insert_order")
                val _columnIndexOfIsMobileHop: Int = getColumnIndexOrThrow(_stmt, "is_mobile_hop")
                val _columnIndexOfIsReadWriteMode: Int = getColumnIndexOrThrow(
                    _stmt, "is_read_write_mode"
                )
                val _columnIndexOfHopTaskNumber: Int = getColumnIndexOrThrow(
                    _stmt, "hop_task_number"
                )
                val _result: MutableList<EnvironmentEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: EnvironmentEntity
                    val _tmpId: String?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId)
                    }
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpType: EnvironmentType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    _tmpType = typeConverter.fromDbValue(_tmp)
                    val _tmpMinVersion: String?
                    if (_stmt.isNull(_columnIndexOfMinVersion)) {
                        _tmpMinVersion = null
                    } else {
                        _tmpMinVersion = _stmt.getText(_columnIndexOfMinVersion)
                    }
                    val _tmpForceLocalLogin: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfForceLocalLogin).toInt()
                    _tmpForceLocalLogin = _tmp_1 != 0
                    val _tmpForceSsoId: String?
                    if (_stmt.isNull(_columnIndexOfForceSsoId)) {
                        _tmpForceSsoId = null
                    } else {
                        _tmpForceSsoId = _stmt.getText(_columnIndexOfForceSsoId)
                    }
                    val _tmpEmailSysId: String?
                    if (_stmt.isNull(_columnIndexOfEmailSysId)) {
                        _tmpEmailSysId = null
                    } else {
                        _tmpEmailSysId = _stmt.getText(_columnIndexOfEmailSysId)
                    }
                    val _tmpInsertOrder: Int
                    _tmpInsertOrder = _stmt.getLong(_columnIndexOfInsertOrder).toInt()
                    val _tmpIsMobileHop: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsMobileHop).toInt()
                    _tmpIsMobileHop = _tmp_2 != 0
                    val _tmpIsReadWriteMode: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsReadWriteMode).toInt()
                    _tmpIsReadWriteMode = _tmp_3 != 0
                    val _tmpHopTaskNumber: String?
                    if (_stmt.isNull(_columnIndexOfHopTaskNumber)) {
                        _tmpHopTaskNumber = null
                    } else {
                        _tmpHopTaskNumber = _stmt.getText(_columnIndexOfHopTaskNumber)
                    }
                    _item = EnvironmentEntity(
                        _tmpId,
                        _tmpUrl,
                        _tmpName,
                        _tmpType,
                        _tmpMinVersion,
                        _tmpForceLocalLogin,
                        _tmpForceSsoId,
                        _tmpEmailSysId,
                        _tmpInsertOrder,
                        _tmpIsMobileHop,
                        _tmpIsReadWriteMode,
                        _tmpHopTaskNumber,
                    )
                    _result.add(_item)
                }
                // Returns straight from the createLiveData lambda to supply the new value; use is
                // inline, so the statement is still closed on the way out.
                return@createLiveData _result
            }
        }
    }

    /**
     * Returns the largest insert_order, not a row count. Example: rows with insert_order 1, 3 and
     * 2 give 3. MAX always yields one row, so on an empty table the result comes from reading that
     * row's NULL through getLong rather than from the else branch.
     */
    override fun countPending(): Int {
        return performBlocking(database, true, false) { _connection ->
            val _sql: String = "SELECT MAX(insert_order) FROM EnvironmentEntity"
            _connection.prepare(_sql).use { _stmt ->
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return@use _result
            }
        }
    }

    /**
     * Same mapping and ordering as getAll, limited to rows whose stored type text is PREDEFINED;
     * the literal must match what typeConverter writes for that type.
     */
    override fun getPending(): List<EnvironmentEntity> {
        return performBlocking(database, true, false) { _connection ->
            val _sql: String =
                "SELECT * FROM EnvironmentEntity WHERE type = 'PREDEFINED' ORDER BY insert_order ASC, name COLLATE NOCASE ASC"
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfMinVersion: Int = getColumnIndexOrThrow(_stmt, "min_version")
                val _columnIndexOfForceLocalLogin: Int = getColumnIndexOrThrow(
                    _stmt, "force_local_login"
                )
                val _columnIndexOfForceSsoId: Int = getColumnIndexOrThrow(_stmt, "force_sso_id")
                val _columnIndexOfEmailSysId: Int = getColumnIndexOrThrow(_stmt, "email_sys_id")
                val _columnIndexOfInsertOrder: Int = getColumnIndexOrThrow(_stmt, "insert_order")
                val _columnIndexOfIsMobileHop: Int = getColumnIndexOrThrow(_stmt, "is_mobile_hop")
                val _columnIndexOfIsReadWriteMode: Int = getColumnIndexOrThrow(
                    _stmt, "is_read_write_mode"
                )
                val _columnIndexOfHopTaskNumber: Int = getColumnIndexOrThrow(
                    _stmt, "hop_task_number"
                )
                val _result: MutableList<EnvironmentEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: EnvironmentEntity
                    val _tmpId: String?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId)
                    }
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpType: EnvironmentType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    _tmpType = typeConverter.fromDbValue(_tmp)
                    val _tmpMinVersion: String?
                    if (_stmt.isNull(_columnIndexOfMinVersion)) {
                        _tmpMinVersion = null
                    } else {
                        _tmpMinVersion = _stmt.getText(_columnIndexOfMinVersion)
                    }
                    val _tmpForceLocalLogin: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfForceLocalLogin).toInt()
                    _tmpForceLocalLogin = _tmp_1 != 0
                    val _tmpForceSsoId: String?
                    if (_stmt.isNull(_columnIndexOfForceSsoId)) {
                        _tmpForceSsoId = null
                    } else {
                        _tmpForceSsoId = _stmt.getText(_columnIndexOfForceSsoId)
                    }
                    val _tmpEmailSysId: String?
                    if (_stmt.isNull(_columnIndexOfEmailSysId)) {
                        _tmpEmailSysId = null
                    } else {
                        _tmpEmailSysId = _stmt.getText(_columnIndexOfEmailSysId)
                    }
                    val _tmpInsertOrder: Int
                    _tmpInsertOrder = _stmt.getLong(_columnIndexOfInsertOrder).toInt()
                    val _tmpIsMobileHop: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsMobileHop).toInt()
                    _tmpIsMobileHop = _tmp_2 != 0
                    val _tmpIsReadWriteMode: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsReadWriteMode).toInt()
                    _tmpIsReadWriteMode = _tmp_3 != 0
                    val _tmpHopTaskNumber: String?
                    if (_stmt.isNull(_columnIndexOfHopTaskNumber)) {
                        _tmpHopTaskNumber = null
                    } else {
                        _tmpHopTaskNumber = _stmt.getText(_columnIndexOfHopTaskNumber)
                    }
                    _item = EnvironmentEntity(
                        _tmpId,
                        _tmpUrl,
                        _tmpName,
                        _tmpType,
                        _tmpMinVersion,
                        _tmpForceLocalLogin,
                        _tmpForceSsoId,
                        _tmpEmailSysId,
                        _tmpInsertOrder,
                        _tmpIsMobileHop,
                        _tmpIsReadWriteMode,
                        _tmpHopTaskNumber,
                    )
                    _result.add(_item)
                }
                return@use _result
            }
        }
    }

    /**
     * Inserts or replaces one entity inside a write transaction and returns the row id given by
     * insertAndReturnId; on a conflict the old row is removed first, as set by OR REPLACE.
     */
    override fun insertItem(environmentEntity: EnvironmentEntity): Long =
        performBlocking(database, false, true) { _connection ->
            return@performBlocking insertAdapter.insertAndReturnId(_connection, environmentEntity)
        }

    /**
     * Sets name on every row whose url equals url exactly; when no row matches, nothing changes
     * and no error is raised. newName is bound as text, so this cannot set name to NULL.
     */
    override fun saveValue(url: String, newName: String) {
        performBlocking(database, false, true) { _connection ->
            val _sql: String = "UPDATE EnvironmentEntity SET name = ? WHERE url = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, newName)
                _argIndex = 2
                _stmt.bindText(_argIndex, url)
                _stmt.step()
            }
        }
    }

    /**
     * Overwrites the three hop fields together on every row with that url, matched exactly; a null
     * hopTaskNumber sets the stored value to NULL rather than leaving it unchanged.
     */
    override fun saveFlags(
        url: String,
        isMobileHop: Boolean,
        isReadWriteMode: Boolean,
        hopTaskNumber: String?
    ) {
        performBlocking(database, false, true) { _connection ->
            val _sql: String =
                "UPDATE EnvironmentEntity SET is_mobile_hop = ?, is_read_write_mode=?, hop_task_number=? WHERE url = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // Booleans are bound as 1 or 0, the same encoding the insert adapter writes and
                // the readers expect.
                _stmt.bindLong(_argIndex, (if (isMobileHop) 1 else 0).toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, (if (isReadWriteMode) 1 else 0).toLong())
                _argIndex = 3
                if (hopTaskNumber == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, hopTaskNumber)
                }
                _argIndex = 4
                _stmt.bindText(_argIndex, url)
                _stmt.step()
            }
        }
    }

    /**
     * Sets id on every row whose url matches exactly. Afterwards findFirst, lookupTitle and
     * lookupKey find such a row under environmentId; when no row has that url nothing changes.
     */
    override fun rename(environmentUrl: String, environmentId: String) {
        performBlocking(database, false, true) { _connection ->
            val _sql: String = "UPDATE EnvironmentEntity SET id= ? WHERE url =?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, environmentId)
                _argIndex = 2
                _stmt.bindText(_argIndex, environmentUrl)
                _stmt.step()
            }
        }
    }

    companion object {
        /**
         * Returns an empty list, so no KClass is reported.
         */
        fun getDescriptors(): List<KClass<*>> = emptyList()
    }
}

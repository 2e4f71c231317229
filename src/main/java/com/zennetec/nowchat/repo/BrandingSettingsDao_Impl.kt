/*
 * Stores and reads the single BrandingSettings record in the `BrandingSettings` SQLite table
 * through Room's statement adapters and prepared statements. The constructor builds three adapters
 * once: insert-or-replace, delete by `singleton`, and update by `singleton`. Each binds the
 * entity's fields to placeholders in the column order of its SQL string. Every write method passes
 * one of those adapters, or a raw DELETE, to performBlocking on a writable connection inside a
 * transaction. The two readers run the same `SELECT * ... LIMIT 1` and turn at most one row back
 * into a BrandingSettings: get() runs it once and blocks, while getFlowable() runs it again each
 * time the table is written.
 */
package com.zennetec.nowchat.repo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zennetec.nowchat.network.BrandingSettings
import io.reactivex.rxjava3.core.Flowable
import kotlin.reflect.KClass

/**
 * Every method reaches the database through the constructor's RoomDatabase. The adapters are built
 * in init and reused on each call, so one adapter object serves every write of its kind.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class BrandingSettingsDao_Impl(
    __db: RoomDatabase,
) : BrandingSettingsDao() {
    /**
     * Every method takes its connection from this database, either through performBlocking or
     * through RxRoom.
     */
    private val __db: RoomDatabase

    /**
     * INSERT OR REPLACE: inserting an entity whose `singleton` already has a row replaces that row
     * instead of failing on the key.
     */
    private val __insertAdapterOfBrandingSettings: EntityInsertAdapter<BrandingSettings>

    /**
     * Matches rows by the `singleton` value alone; no other field of the entity passed in is read.
     */
    private val __deleteAdapterOfBrandingSettings: EntityDeleteOrUpdateAdapter<BrandingSettings>

    /**
     * UPDATE OR ABORT keyed on `singleton`: an entity with no matching row changes nothing, and a
     * constraint failure aborts the statement.
     */
    private val __updateAdapterOfBrandingSettings: EntityDeleteOrUpdateAdapter<BrandingSettings>
    init {
        this.__db = __db
        this.__insertAdapterOfBrandingSettings = object : EntityInsertAdapter<BrandingSettings>() {
            // The column order in this list fixes placeholder positions 1 to 10, and bind below
            // must use the same order.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BrandingSettings` (`singleton`,`supportHoursLabel`,`supportHours`,`supportPhoneLabel`,`supportPhone`,`supportEmail`,`supportEmailLabel`,`headerLabel`,`subHeaderLabel`,`vaLogo`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            // Position 1 gets the Int key as a long. Positions 2 to 10 each call bindNull when the
            // field is null and bindText otherwise, so a null field is stored as SQL NULL, not as
            // empty text.
            protected override fun bind(statement: SQLiteStatement, entity: BrandingSettings) {
                // SQLite binds integers as 64-bit values, so the Int key is widened here and
                // narrowed back with toInt when read.
                statement.bindLong(1, entity.singleton.toLong())
                val _tmpSupportHoursLabel: String? = entity.supportHoursLabel
                if (_tmpSupportHoursLabel == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpSupportHoursLabel)
                }
                val _tmpSupportHours: String? = entity.supportHours
                if (_tmpSupportHours == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpSupportHours)
                }
                val _tmpSupportPhoneLabel: String? = entity.supportPhoneLabel
                if (_tmpSupportPhoneLabel == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpSupportPhoneLabel)
                }
                val _tmpSupportPhone: String? = entity.supportPhone
                if (_tmpSupportPhone == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpSupportPhone)
                }
                val _tmpSupportEmail: String? = entity.supportEmail
                if (_tmpSupportEmail == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpSupportEmail)
                }
                val _tmpSupportEmailLabel: String? = entity.supportEmailLabel
                if (_tmpSupportEmailLabel == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpSupportEmailLabel)
                }
                val _tmpHeaderLabel: String? = entity.headerLabel
                if (_tmpHeaderLabel == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpHeaderLabel)
                }
                val _tmpSubHeaderLabel: String? = entity.subHeaderLabel
                if (_tmpSubHeaderLabel == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSubHeaderLabel)
                }
                // vaLogo is the tenth column in the INSERT list, so it takes the last placeholder,
                // 10.
                val _tmpVaLogo: String? = entity.vaLogo
                if (_tmpVaLogo == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpVaLogo)
                }
            }
        }
        this.__deleteAdapterOfBrandingSettings = object : EntityDeleteOrUpdateAdapter<BrandingSettings>() {
            // Only the key column takes part; one `?` is bound to the entity's `singleton`.
            protected override fun createQuery(): String = "DELETE FROM `BrandingSettings` WHERE `singleton` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: BrandingSettings) {
                statement.bindLong(1, entity.singleton.toLong())
            }
        }
        this.__updateAdapterOfBrandingSettings = object : EntityDeleteOrUpdateAdapter<BrandingSettings>() {
            // The statement has eleven placeholders: ten in SET, then one in WHERE. For an entity
            // with singleton 1, the value 1 is bound at positions 1 and 11. SET rewrites the key
            // to its own value, and WHERE finds the row whose key is 1.
            protected override fun createQuery(): String = "UPDATE OR ABORT `BrandingSettings` SET `singleton` = ?,`supportHoursLabel` = ?,`supportHours` = ?,`supportPhoneLabel` = ?,`supportPhone` = ?,`supportEmail` = ?,`supportEmailLabel` = ?,`headerLabel` = ?,`subHeaderLabel` = ?,`vaLogo` = ? WHERE `singleton` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: BrandingSettings) {
                // Positions 1 to 10 follow the same field order and null handling as the insert
                // adapter's bind.
                statement.bindLong(1, entity.singleton.toLong())
                val _tmpSupportHoursLabel: String? = entity.supportHoursLabel
                if (_tmpSupportHoursLabel == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpSupportHoursLabel)
                }
                val _tmpSupportHours: String? = entity.supportHours
                if (_tmpSupportHours == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpSupportHours)
                }
                val _tmpSupportPhoneLabel: String? = entity.supportPhoneLabel
                if (_tmpSupportPhoneLabel == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpSupportPhoneLabel)
                }
                val _tmpSupportPhone: String? = entity.supportPhone
                if (_tmpSupportPhone == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpSupportPhone)
                }
                val _tmpSupportEmail: String? = entity.supportEmail
                if (_tmpSupportEmail == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpSupportEmail)
                }
                val _tmpSupportEmailLabel: String? = entity.supportEmailLabel
                if (_tmpSupportEmailLabel == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpSupportEmailLabel)
                }
                val _tmpHeaderLabel: String? = entity.headerLabel
                if (_tmpHeaderLabel == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpHeaderLabel)
                }
                val _tmpSubHeaderLabel: String? = entity.subHeaderLabel
                if (_tmpSubHeaderLabel == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSubHeaderLabel)
                }
                val _tmpVaLogo: String? = entity.vaLogo
                if (_tmpVaLogo == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpVaLogo)
                }
                // Position 11 feeds WHERE. It holds the same value as position 1, so an update
                // never moves a row to a different key.
                statement.bindLong(11, entity.singleton.toLong())
            }
        }
    }

    /**
     * The whole list goes to one adapter call inside a single write transaction, and each element
     * is inserted with replace-on-key.
     */
    public override fun insertList(list: List<BrandingSettings>) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfBrandingSettings.insert(_connection, list)
        }
    }

    /**
     * In one transaction, each entity is applied as an UPDATE keyed on its own `singleton`.
     * Entities with no existing row change nothing, and handleMultiple's result is not returned to
     * the caller.
     */
    public override fun update(vararg obj: BrandingSettings) {
        performBlocking(__db, false, true) { _connection ->
            __updateAdapterOfBrandingSettings.handleMultiple(_connection, obj)
        }
    }

    /**
     * Deletes the row whose `singleton` equals item.singleton; if no such row exists, nothing
     * changes.
     */
    public override fun delete(item: BrandingSettings) {
        performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfBrandingSettings.handle(_connection, item)
        }
    }

    /**
     * The vararg form uses the same insert-or-replace adapter as insertList, in one transaction.
     */
    public override fun insert(vararg obj: BrandingSettings) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfBrandingSettings.insert(_connection, obj)
        }
    }

    /**
     * Single-entity insert: a row with the same `singleton` is replaced.
     */
    public override fun insert(obj: BrandingSettings) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfBrandingSettings.insert(_connection, obj)
        }
    }

    /**
     * Clears the table with a prepared statement that has no bindings, inside a write transaction.
     */
    public override fun deleteAll() {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM BrandingSettings")
            try {
                // One step runs the DELETE; the finally block closes the statement even when step
                // throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * RxRoom watches the `BrandingSettings` table. It runs the block when subscribed and again
     * after each write to that table, with no surrounding transaction. On an empty table the block
     * yields null.
     */
    public override fun getFlowable(): Flowable<BrandingSettings> {
        return RxRoom.createFlowable(__db, false, arrayOf<String>("BrandingSettings")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM BrandingSettings LIMIT 1")
            try {
                // Each column index is looked up by name, so the order of columns in `SELECT *`
                // does not matter. A column missing from the result makes getColumnIndexOrThrow
                // throw rather than read the wrong column.
                val _columnIndexOfSingleton: Int = getColumnIndexOrThrow(_stmt, "singleton")
                val _columnIndexOfSupportHoursLabel: Int = getColumnIndexOrThrow(_stmt, "supportHoursLabel")
                val _columnIndexOfSupportHours: Int = getColumnIndexOrThrow(_stmt, "supportHours")
                val _columnIndexOfSupportPhoneLabel: Int = getColumnIndexOrThrow(_stmt, "supportPhoneLabel")
                val _columnIndexOfSupportPhone: Int = getColumnIndexOrThrow(_stmt, "supportPhone")
                val _columnIndexOfSupportEmail: Int = getColumnIndexOrThrow(_stmt, "supportEmail")
                val _columnIndexOfSupportEmailLabel: Int = getColumnIndexOrThrow(_stmt, "supportEmailLabel")
                val _columnIndexOfHeaderLabel: Int = getColumnIndexOrThrow(_stmt, "headerLabel")
                val _columnIndexOfSubHeaderLabel: Int = getColumnIndexOrThrow(_stmt, "subHeaderLabel")
                val _columnIndexOfVaLogo: Int = getColumnIndexOrThrow(_stmt, "vaLogo")
                // Because of LIMIT 1 and a single step, at most one row is read. A false step
                // means the table is empty, and the result is null.
                val _result: BrandingSettings?
                if (_stmt.step()) {
                    // The key is read as a long and narrowed to Int, matching the widening done
                    // when it was bound.
                    val _tmpSingleton: Int = _stmt.getLong(_columnIndexOfSingleton).toInt()
                    val _tmpSupportHoursLabel: String?
                    if (_stmt.isNull(_columnIndexOfSupportHoursLabel)) {
                        _tmpSupportHoursLabel = null
                    } else {
                        _tmpSupportHoursLabel = _stmt.getText(_columnIndexOfSupportHoursLabel)
                    }
                    val _tmpSupportHours: String?
                    if (_stmt.isNull(_columnIndexOfSupportHours)) {
                        _tmpSupportHours = null
                    } else {
                        _tmpSupportHours = _stmt.getText(_columnIndexOfSupportHours)
                    }
                    val _tmpSupportPhoneLabel: String?
                    if (_stmt.isNull(_columnIndexOfSupportPhoneLabel)) {
                        _tmpSupportPhoneLabel = null
                    } else {
                        _tmpSupportPhoneLabel = _stmt.getText(_columnIndexOfSupportPhoneLabel)
                    }
                    val _tmpSupportPhone: String?
                    if (_stmt.isNull(_columnIndexOfSupportPhone)) {
                        _tmpSupportPhone = null
                    } else {
                        _tmpSupportPhone = _stmt.getText(_columnIndexOfSupportPhone)
                    }
                    val _tmpSupportEmail: String?
                    if (_stmt.isNull(_columnIndexOfSupportEmail)) {
                        _tmpSupportEmail = null
                    } else {
                        _tmpSupportEmail = _stmt.getText(_columnIndexOfSupportEmail)
                    }
                    val _tmpSupportEmailLabel: String?
                    if (_stmt.isNull(_columnIndexOfSupportEmailLabel)) {
                        _tmpSupportEmailLabel = null
                    } else {
                        _tmpSupportEmailLabel = _stmt.getText(_columnIndexOfSupportEmailLabel)
                    }
                    val _tmpHeaderLabel: String?
                    if (_stmt.isNull(_columnIndexOfHeaderLabel)) {
                        _tmpHeaderLabel = null
                    } else {
                        _tmpHeaderLabel = _stmt.getText(_columnIndexOfHeaderLabel)
                    }
                    val _tmpSubHeaderLabel: String?
                    if (_stmt.isNull(_columnIndexOfSubHeaderLabel)) {
                        _tmpSubHeaderLabel = null
                    } else {
                        _tmpSubHeaderLabel = _stmt.getText(_columnIndexOfSubHeaderLabel)
                    }
                    val _tmpVaLogo: String?
                    if (_stmt.isNull(_columnIndexOfVaLogo)) {
                        _tmpVaLogo = null
                    } else {
                        _tmpVaLogo = _stmt.getText(_columnIndexOfVaLogo)
                    }
                    // The constructor arguments are positional, in the same order as the table's
                    // columns and the bind positions.
                    _result = BrandingSettings(_tmpSingleton, _tmpSupportHoursLabel, _tmpSupportHours, _tmpSupportPhoneLabel, _tmpSupportPhone, _tmpSupportEmail, _tmpSupportEmailLabel, _tmpHeaderLabel, _tmpSubHeaderLabel, _tmpVaLogo)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The statement is closed whether mapping succeeds or throws.
                _stmt.close()
            }
        }
    }

    /**
     * A blocking, read-only query run without a transaction. It returns the first row or null. Its
     * row mapping repeats getFlowable's, so a change to the columns must be made in both places.
     */
    public override fun get(): BrandingSettings? = performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM BrandingSettings LIMIT 1")
        try {
            val _columnIndexOfSingleton: Int = getColumnIndexOrThrow(_stmt, "singleton")
            val _columnIndexOfSupportHoursLabel: Int = getColumnIndexOrThrow(_stmt, "supportHoursLabel")
            val _columnIndexOfSupportHours: Int = getColumnIndexOrThrow(_stmt, "supportHours")
            val _columnIndexOfSupportPhoneLabel: Int = getColumnIndexOrThrow(_stmt, "supportPhoneLabel")
            val _columnIndexOfSupportPhone: Int = getColumnIndexOrThrow(_stmt, "supportPhone")
            val _columnIndexOfSupportEmail: Int = getColumnIndexOrThrow(_stmt, "supportEmail")
            val _columnIndexOfSupportEmailLabel: Int = getColumnIndexOrThrow(_stmt, "supportEmailLabel")
            val _columnIndexOfHeaderLabel: Int = getColumnIndexOrThrow(_stmt, "headerLabel")
            val _columnIndexOfSubHeaderLabel: Int = getColumnIndexOrThrow(_stmt, "subHeaderLabel")
            val _columnIndexOfVaLogo: Int = getColumnIndexOrThrow(_stmt, "vaLogo")
            val _result: BrandingSettings?
            if (_stmt.step()) {
                val _tmpSingleton: Int = _stmt.getLong(_columnIndexOfSingleton).toInt()
                val _tmpSupportHoursLabel: String?
                if (_stmt.isNull(_columnIndexOfSupportHoursLabel)) {
                    _tmpSupportHoursLabel = null
                } else {
                    _tmpSupportHoursLabel = _stmt.getText(_columnIndexOfSupportHoursLabel)
                }
                val _tmpSupportHours: String?
                if (_stmt.isNull(_columnIndexOfSupportHours)) {
                    _tmpSupportHours = null
                } else {
                    _tmpSupportHours = _stmt.getText(_columnIndexOfSupportHours)
                }
                val _tmpSupportPhoneLabel: String?
                if (_stmt.isNull(_columnIndexOfSupportPhoneLabel)) {
                    _tmpSupportPhoneLabel = null
                } else {
                    _tmpSupportPhoneLabel = _stmt.getText(_columnIndexOfSupportPhoneLabel)
                }
                val _tmpSupportPhone: String?
                if (_stmt.isNull(_columnIndexOfSupportPhone)) {
                    _tmpSupportPhone = null
                } else {
                    _tmpSupportPhone = _stmt.getText(_columnIndexOfSupportPhone)
                }
                val _tmpSupportEmail: String?
                if (_stmt.isNull(_columnIndexOfSupportEmail)) {
                    _tmpSupportEmail = null
                } else {
                    _tmpSupportEmail = _stmt.getText(_columnIndexOfSupportEmail)
                }
                val _tmpSupportEmailLabel: String?
                if (_stmt.isNull(_columnIndexOfSupportEmailLabel)) {
                    _tmpSupportEmailLabel = null
                } else {
                    _tmpSupportEmailLabel = _stmt.getText(_columnIndexOfSupportEmailLabel)
                }
                val _tmpHeaderLabel: String?
                if (_stmt.isNull(_columnIndexOfHeaderLabel)) {
                    _tmpHeaderLabel = null
                } else {
                    _tmpHeaderLabel = _stmt.getText(_columnIndexOfHeaderLabel)
                }
                val _tmpSubHeaderLabel: String?
                if (_stmt.isNull(_columnIndexOfSubHeaderLabel)) {
                    _tmpSubHeaderLabel = null
                } else {
                    _tmpSubHeaderLabel = _stmt.getText(_columnIndexOfSubHeaderLabel)
                }
                val _tmpVaLogo: String?
                if (_stmt.isNull(_columnIndexOfVaLogo)) {
                    _tmpVaLogo = null
                } else {
                    _tmpVaLogo = _stmt.getText(_columnIndexOfVaLogo)
                }
                _result = BrandingSettings(_tmpSingleton, _tmpSupportHoursLabel, _tmpSupportHours, _tmpSupportPhoneLabel, _tmpSupportPhone, _tmpSupportEmail, _tmpSupportEmailLabel, _tmpHeaderLabel, _tmpSubHeaderLabel, _tmpVaLogo)
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * The list is empty because every column maps directly to Int or String, so no type
         * converters are needed.
         */
        public val requiredConverters: List<KClass<*>>
            get() {
                return emptyList()
            }
    }
}

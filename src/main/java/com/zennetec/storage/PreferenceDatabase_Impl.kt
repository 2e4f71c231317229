/*
 * Backs a Room database of typed preferences: six tables, one per value type, each keyed by the
 * pair of nameSpace and key. Room calls createOpenDelegate when opening the database; the delegate
 * creates or drops the tables, checks on each open that the schema on disk matches what this code
 * expects, and starts invalidation tracking. createAllTables, dropAllTables, onValidateSchema,
 * clearAllTables and createInvalidationTracker each name the same six tables, so a table added to
 * one list has to be added to all of them. The one PreferenceDao is built lazily on first request
 * and shared by every caller of this database instance.
 */
package com.zennetec.storage

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class PreferenceDatabase_Impl : PreferenceDatabase() {
  /**
   * Built on the first preferenceDao call and reused afterwards; Kotlin's default lazy mode runs
   * the initializer under a lock, so concurrent first calls still get one DAO instance.
   */
  private val lazyDao: Lazy<PreferenceDao> = lazy {
    PreferenceDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is schema version 1; the second string is the identity hash that
    // createAllTables writes into room_master_table, which Room compares with the stored value on
    // later opens to detect a schema that differs from this code.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "12282b8959fe9fcb5fd6faef6cf606c5", "c14aa045efb53a2ef4efc86bbc7085bc") {
      // Runs for a fresh database file. Every table has the composite primary key (nameSpace,
      // key), so a pair such as ("ui", "dark") can hold one row in the Boolean table and another
      // in the String table, but never two rows in the same table.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Booleans are stored as INTEGER because SQLite has no boolean column type.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BooleanPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IntPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StringPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`nameSpace`, `key`))")
        // Long values share INTEGER storage with Int and Boolean values; which table a row sits in
        // is what tells them apart.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LongPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))")
        // Float values use SQLite's REAL storage class.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FloatPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`nameSpace`, `key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StringSetPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`nameSpace`, `key`))")
        // Room's bookkeeping table; the row with the fixed id 42 holds the identity hash that is
        // read back on later opens to check the schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12282b8959fe9fcb5fd6faef6cf606c5')")
      }

      // Drops only the six preference tables and leaves room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `BooleanPreferenceEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `IntPreferenceEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `StringPreferenceEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LongPreferenceEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `FloatPreferenceEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `StringSetPreferenceEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Connects the invalidation tracker to this connection so that observers of the six tables
        // receive change notifications once the database is open.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before any migration step runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the six tables in a fixed order (Boolean, Int, String, Long, Float, StringSet) and
      // returns at the first mismatch, so the failure message names only one table even when
      // several differ. For each table it builds the expected TableInfo and compares it with the
      // TableInfo read from the live connection; the two must agree on column names, types,
      // nullability and primary-key positions.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsBooleanPreferenceEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are the name, SQL type, not-null flag and position in the primary key:
        // nameSpace is 1 and key is 2, matching PRIMARY KEY(`nameSpace`, `key`), while value uses
        // 0 because it is not part of the key.
        _columnsBooleanPreferenceEntity["nameSpace"] = Column("nameSpace", "TEXT", true, 1,
            null, 1)
        _columnsBooleanPreferenceEntity["key"] = Column("key", "TEXT", true, 2, null, 1)
        _columnsBooleanPreferenceEntity["value"] = Column("value", "INTEGER", true, 0, null, 1)
        // The expected table declares no foreign keys and no indices.
        val _foreignKeysBooleanPreferenceEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBooleanPreferenceEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBooleanPreferenceEntity: TableInfo = TableInfo("BooleanPreferenceEntity",
            _columnsBooleanPreferenceEntity, _foreignKeysBooleanPreferenceEntity,
            _indicesBooleanPreferenceEntity)
        // Reads the table's layout as it actually exists on this connection.
        val _existingBooleanPreferenceEntity: TableInfo =
            read(connection, "BooleanPreferenceEntity")
        if (!_infoBooleanPreferenceEntity.equals(_existingBooleanPreferenceEntity)) {
          return ValidationResult(false,
              "BooleanPreferenceEntity(com.zennetec.storage.BooleanPreferenceEntity).\n Expected:\n${_infoBooleanPreferenceEntity}\n Found:\n${_existingBooleanPreferenceEntity}")
        }
        val _columnsIntPreferenceEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIntPreferenceEntity["nameSpace"] = Column("nameSpace", "TEXT", true, 1, null, 1)
        _columnsIntPreferenceEntity["key"] = Column("key", "TEXT", true, 2, null, 1)
        _columnsIntPreferenceEntity["value"] = Column("value", "INTEGER", true, 0, null, 1)
        val _foreignKeysIntPreferenceEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIntPreferenceEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIntPreferenceEntity: TableInfo = TableInfo("IntPreferenceEntity",
            _columnsIntPreferenceEntity, _foreignKeysIntPreferenceEntity,
            _indicesIntPreferenceEntity)
        val _existingIntPreferenceEntity: TableInfo = read(connection, "IntPreferenceEntity")
        // Example: if `value` in IntPreferenceEntity were declared TEXT on disk, the Boolean check
        // above would pass, this check would fail, and the result would be false with an
        // Expected/Found dump of IntPreferenceEntity; the String, Long, Float and StringSet tables
        // would not be examined.
        if (!_infoIntPreferenceEntity.equals(_existingIntPreferenceEntity)) {
          return ValidationResult(false,
              "IntPreferenceEntity(com.zennetec.storage.IntPreferenceEntity).\n Expected:\n${_infoIntPreferenceEntity}\n Found:\n${_existingIntPreferenceEntity}")
        }
        val _columnsStringPreferenceEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStringPreferenceEntity["nameSpace"] = Column("nameSpace", "TEXT", true, 1, null, 1)
        _columnsStringPreferenceEntity["key"] = Column("key", "TEXT", true, 2, null, 1)
        _columnsStringPreferenceEntity["value"] = Column("value", "TEXT", true, 0, null, 1)
        val _foreignKeysStringPreferenceEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStringPreferenceEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStringPreferenceEntity: TableInfo = TableInfo("StringPreferenceEntity",
            _columnsStringPreferenceEntity, _foreignKeysStringPreferenceEntity,
            _indicesStringPreferenceEntity)
        val _existingStringPreferenceEntity: TableInfo =
            read(connection, "StringPreferenceEntity")
        if (!_infoStringPreferenceEntity.equals(_existingStringPreferenceEntity)) {
          return ValidationResult(false,
              "StringPreferenceEntity(com.zennetec.storage.StringPreferenceEntity).\n Expected:\n${_infoStringPreferenceEntity}\n Found:\n${_existingStringPreferenceEntity}")
        }
        val _columnsLongPreferenceEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLongPreferenceEntity["nameSpace"] = Column("nameSpace", "TEXT", true, 1, null, 1)
        _columnsLongPreferenceEntity["key"] = Column("key", "TEXT", true, 2, null, 1)
        _columnsLongPreferenceEntity["value"] = Column("value", "INTEGER", true, 0, null, 1)
        val _foreignKeysLongPreferenceEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLongPreferenceEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLongPreferenceEntity: TableInfo = TableInfo("LongPreferenceEntity",
            _columnsLongPreferenceEntity, _foreignKeysLongPreferenceEntity,
            _indicesLongPreferenceEntity)
        val _existingLongPreferenceEntity: TableInfo = read(connection, "LongPreferenceEntity")
        if (!_infoLongPreferenceEntity.equals(_existingLongPreferenceEntity)) {
          return ValidationResult(false,
              "LongPreferenceEntity(com.zennetec.storage.LongPreferenceEntity).\n Expected:\n${_infoLongPreferenceEntity}\n Found:\n${_existingLongPreferenceEntity}")
        }
        val _columnsFloatPreferenceEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFloatPreferenceEntity["nameSpace"] = Column("nameSpace", "TEXT", true, 1, null, 1)
        _columnsFloatPreferenceEntity["key"] = Column("key", "TEXT", true, 2, null, 1)
        _columnsFloatPreferenceEntity["value"] = Column("value", "REAL", true, 0, null, 1)
        val _foreignKeysFloatPreferenceEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFloatPreferenceEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFloatPreferenceEntity: TableInfo = TableInfo("FloatPreferenceEntity",
            _columnsFloatPreferenceEntity, _foreignKeysFloatPreferenceEntity,
            _indicesFloatPreferenceEntity)
        val _existingFloatPreferenceEntity: TableInfo = read(connection, "FloatPreferenceEntity")
        if (!_infoFloatPreferenceEntity.equals(_existingFloatPreferenceEntity)) {
          return ValidationResult(false,
              "FloatPreferenceEntity(com.zennetec.storage.FloatPreferenceEntity).\n Expected:\n${_infoFloatPreferenceEntity}\n Found:\n${_existingFloatPreferenceEntity}")
        }
        val _columnsStringSetPreferenceEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStringSetPreferenceEntity["nameSpace"] = Column("nameSpace", "TEXT", true, 1, null,
            1)
        _columnsStringSetPreferenceEntity["key"] = Column("key", "TEXT", true, 2, null, 1)
        _columnsStringSetPreferenceEntity["value"] = Column("value", "TEXT", true, 0, null, 1)
        val _foreignKeysStringSetPreferenceEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStringSetPreferenceEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStringSetPreferenceEntity: TableInfo = TableInfo("StringSetPreferenceEntity",
            _columnsStringSetPreferenceEntity, _foreignKeysStringSetPreferenceEntity,
            _indicesStringSetPreferenceEntity)
        val _existingStringSetPreferenceEntity: TableInfo =
            read(connection, "StringSetPreferenceEntity")
        if (!_infoStringSetPreferenceEntity.equals(_existingStringSetPreferenceEntity)) {
          return ValidationResult(false,
              "StringSetPreferenceEntity(com.zennetec.storage.StringSetPreferenceEntity).\n Expected:\n${_infoStringSetPreferenceEntity}\n Found:\n${_existingStringSetPreferenceEntity}")
        }
        // Reached only when all six tables matched.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun clearAllTables() {
    // Deletes every row from the six tables but keeps the tables; false tells performClear that
    // these tables have no foreign keys to take into account.
    super.performClear(false, "BooleanPreferenceEntity", "IntPreferenceEntity",
        "StringPreferenceEntity", "LongPreferenceEntity", "FloatPreferenceEntity",
        "StringSetPreferenceEntity")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // Both maps are empty because this schema has no FTS shadow tables and no views; the six names
    // listed are the tables whose writes this tracker reports.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "BooleanPreferenceEntity",
        "IntPreferenceEntity", "StringPreferenceEntity", "LongPreferenceEntity",
        "FloatPreferenceEntity", "StringSetPreferenceEntity")
  }

  /**
   * Returns the same lazily built DAO on every call.
   */
  public override fun preferenceDao(): PreferenceDao = lazyDao.value

  protected override
      fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Registers the converter classes that PreferenceDaoImpl reports as required, keyed by the DAO
    // type, for Room to use when it sets up type converters.
    _typeConvertersMap[PreferenceDao::class] = PreferenceDaoImpl.Companion.getRequiredConverters()
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist for this schema: both this set and the list from createAutoMigrations
   * are empty, and each call builds a new empty one.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): MutableList<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}

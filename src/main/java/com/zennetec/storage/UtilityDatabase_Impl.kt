/*
 * Backs a Room database that holds one table, NullEntity, whose only column is a non-null INTEGER
 * `a` that also serves as its primary key. Room opens it through the delegate returned by
 * createOpenDelegate, which creates or drops the table, records the identity hash and, on open,
 * checks that the table on disk matches the expected layout. The class declares no DAO, type
 * converters or auto-migrations, and clearing and invalidation tracking both cover only
 * NullEntity.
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
internal class UtilityDatabase_Impl : UtilityDatabase() {
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1; the second string is the identity hash that createAllTables stores in
    // room_master_table and that Room compares with the stored value on later opens.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "fba972a0a81eb23f40a2543ba0e5dfe7", "00c1bce47ae8ffd72d3e5f1beee2d448") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Because `a` is the primary key, each integer value can appear in only one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NullEntity` (`a` INTEGER NOT NULL, PRIMARY KEY(`a`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fba972a0a81eb23f40a2543ba0e5dfe7')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Leaves room_master_table in place.
        connection.execSQL("DROP TABLE IF EXISTS `NullEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Connects invalidation tracking for NullEntity to the connection that was just opened.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected layout, a single non-null INTEGER column `a` at primary-key position 1
      // with no foreign keys or indices, and compares it with the layout read from the connection.
      // A difference, such as `a` declared TEXT on disk, returns false with an Expected/Found
      // description.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsNullEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNullEntity["a"] = Column("a", "INTEGER", true, 1, null, 1)
        val _foreignKeysNullEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNullEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNullEntity: TableInfo = TableInfo("NullEntity", _columnsNullEntity,
            _foreignKeysNullEntity, _indicesNullEntity)
        val _existingNullEntity: TableInfo = read(connection, "NullEntity")
        if (!_infoNullEntity.equals(_existingNullEntity)) {
          return ValidationResult(false,
              "NullEntity(com.zennetec.storage.NullEntity).\n Expected:\n${_infoNullEntity}\n Found:\n${_existingNullEntity}")
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun clearAllTables() {
    // Deletes all rows of NullEntity but keeps the table; false means there are no foreign keys to
    // handle.
    super.performClear(false, "NullEntity")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "NullEntity")
  }

  /**
   * Returns an empty map because this database declares no DAO that needs converters.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    return _typeConvertersMap
  }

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

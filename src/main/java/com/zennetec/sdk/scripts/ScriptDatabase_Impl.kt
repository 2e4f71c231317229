/*
 * Room database for a single table, "Scripts", at schema version 2, with one row per script
 * environment. On open, the delegate creates any missing tables and checks the live table against
 * the expected columns, and Room then tracks changes to "Scripts" for invalidation. There are no
 * auto migrations, and no type converters are registered. Every call to getScriptRepository
 * returns the same ScriptDao, built on first use.
 */
package com.zennetec.sdk.scripts

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

internal class ScriptDatabase_Impl : ScriptDatabase() {
  /**
   * The DAO is built once on first use and the same instance is returned afterwards.
   */
  private val daoLazy = lazy {
      ScriptDao(this)
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
      val migrations = mutableListOf<Migration>()
      return migrations
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
      return mutableSetOf()
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
      val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
      // The DAO type is listed with an empty converter list, so Room needs no converter instances
      // for it.
      map[ScriptRepository::class] = emptyList()

      return map
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
      // The hash passed here must match the one written into room_master_table in createAllTables,
      // and all three must change together when the schema changes.
      val _openDelegate = object : RoomOpenDelegate(2, "ffeb1cd3640d188060a858e0ab30ccee", "ffeb1cd3640d188060a858e0ab30ccee") {
          override fun createAllTables(connection: SQLiteConnection) {
              // scriptEnvironment is the primary key, so saving a script for an environment that
              // already has one replaces or conflicts with that row. version and scriptVariables
              // may be null.
              connection.execSQL("CREATE TABLE IF NOT EXISTS `Scripts` (`scriptEnvironment` TEXT NOT NULL, `version` TEXT, `script` TEXT NOT NULL, `scriptVariables` TEXT, PRIMARY KEY(`scriptEnvironment`))")
              connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
              // INSERT OR REPLACE keeps a single master row, so rerunning creation never adds a
              // second row.
              connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffeb1cd3640d188060a858e0ab30ccee')")
          }

          override fun dropAllTables(connection: SQLiteConnection) {
              connection.execSQL("DROP TABLE IF EXISTS `Scripts`")
          }

          override fun onCreate(connection: SQLiteConnection) {
          }

          override fun onOpen(connection: SQLiteConnection) {
              internalInitInvalidationTracker(connection)
          }

          override fun onPreMigrate(connection: SQLiteConnection) {
              dropFtsSyncTriggers(connection)
          }

          override fun onPostMigrate(connection: SQLiteConnection) {
          }

          override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
              val _columns = mutableMapOf<String, TableInfo.Column>()
              // The arguments are name, type, not-null and primary-key position. Here
              // scriptEnvironment is not-null at key position 1, script is not-null but outside
              // the key (0), and version and scriptVariables are nullable and outside the key.
              _columns["scriptEnvironment"] = TableInfo.Column("scriptEnvironment", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
              _columns["version"] = TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columns["script"] = TableInfo.Column("script", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columns["scriptVariables"] = TableInfo.Column("scriptVariables", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              val _foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
              val _indices = mutableSetOf<TableInfo.Index>()
              val _info = TableInfo("Scripts", _columns, _foreignKeys, _indices)
              val _existing = TableInfo.read(connection, "Scripts")
              // Any difference in a column's type, nullability or key position, or in the foreign
              // keys or indices, fails the open. The message shows the expected and the found
              // table.
              if (!_info.equals(_existing)) {
                  return RoomOpenDelegate.ValidationResult(false,
                      "Scripts(com.zennetec.sdk.scripts.ScriptEntity).\n Expected:\n" +
                          "$_info\n Found:\n$_existing"
                  )
              }
              return RoomOpenDelegate.ValidationResult(true, null)
          }
      }
      return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
      val _shadowTablesMap = mutableMapOf<String, String>()
      val _viewTables = mutableMapOf<String, Set<String>>()
      return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Scripts")
  }

  public override fun clearAllTables() {
      // Clears only "Scripts". The false flag fits a table with no foreign keys, as the empty
      // foreign-key set above shows.
      super.performClear(false, "Scripts")
  }

  override fun getScriptRepository(): ScriptRepository {
      return daoLazy.value
  }
}

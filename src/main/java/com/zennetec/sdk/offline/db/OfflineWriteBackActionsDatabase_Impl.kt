/*
 * Builds the Room database that holds the OfflineWriteBackActions table and hands out its DAO.
 * createOpenDelegate supplies the schema at version 4: it creates the table plus room_master_table
 * with the identity hash, drops the table when Room rebuilds, and on open starts the invalidation
 * tracker that observeAll in the DAO relies on. onValidateSchema checks the live table against the
 * expected column layout and reports any mismatch as text. No auto-migrations or type converter
 * instances are registered, and the DAO is created lazily once per database.
 */
package com.zennetec.sdk.offline.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import persistence.OfflineWriteBackActionsDao

internal class OfflineWriteBackActionsDatabase_Impl : OfflineWriteBackActionsDatabase() {
  /**
   * Kotlin's default lazy mode is synchronized, so concurrent first calls to getWriteBackActionDao
   * still share one DAO bound to this database.
   */
  private val daoLazy = lazy {
      OfflineWriteBackActionsDao_Impl(this)
  }

  /**
   * Returns an empty list, so auto-migration handles no schema change here.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
      val migrations = mutableListOf<Migration>()
      return migrations
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
      return mutableSetOf()
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
      val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
      // Keyed by the DAO class; the empty list means the builder must supply no converter objects
      // for it.
      map[OfflineWriteBackActionsDao::class] = OfflineWriteBackActionsDao_Impl.getRequiredConverters()

      return map
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
      // The first hash string is the same value written into room_master_table below, which Room
      // compares when opening the database.
      val _openDelegate = object : RoomOpenDelegate(4, "f5bfe72cdaba7b30dc6b81821c034f4a", "168adca3ac7b456e74017f6edc1018b0") {
          override fun createAllTables(connection: SQLiteConnection) {
              // id is INTEGER PRIMARY KEY AUTOINCREMENT, which lets the DAO's nullif(?, 0) obtain
              // new ids; every other column is nullable.
              connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineWriteBackActions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postWriteBackActionBody` TEXT, `actionId` TEXT, `writeBackCreatedOnDate` INTEGER, `syncStatus` TEXT, `syncMessage` TEXT, `actionName` TEXT, `paramValueList` TEXT, `redirection` TEXT, `parameterMetaData` TEXT)")
              connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
              connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5bfe72cdaba7b30dc6b81821c034f4a')")
          }

          override fun dropAllTables(connection: SQLiteConnection) {
              connection.execSQL("DROP TABLE IF EXISTS `OfflineWriteBackActions`")
          }

          override fun onCreate(connection: SQLiteConnection) {
          }

          override fun onOpen(connection: SQLiteConnection) {
              // Must run on open so that table-change notifications reach observeAll's LiveData.
              internalInitInvalidationTracker(connection)
          }

          override fun onPreMigrate(connection: SQLiteConnection) {
              dropFtsSyncTriggers(connection)
          }

          override fun onPostMigrate(connection: SQLiteConnection) {
          }

          override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
              val _columnsOfflineWriteBackActions = mutableMapOf<String, TableInfo.Column>()
              // Arguments are name, declared type, not-null flag, primary-key position (1 for id,
              // 0 for the rest), default value and origin, and each must match the live table for
              // validation to pass.
              _columnsOfflineWriteBackActions["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
              _columnsOfflineWriteBackActions["postWriteBackActionBody"] = TableInfo.Column("postWriteBackActionBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columnsOfflineWriteBackActions["actionId"] = TableInfo.Column("actionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columnsOfflineWriteBackActions["writeBackCreatedOnDate"] = TableInfo.Column("writeBackCreatedOnDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columnsOfflineWriteBackActions["syncStatus"] = TableInfo.Column("syncStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columnsOfflineWriteBackActions["syncMessage"] = TableInfo.Column("syncMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columnsOfflineWriteBackActions["actionName"] = TableInfo.Column("actionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columnsOfflineWriteBackActions["paramValueList"] = TableInfo.Column("paramValueList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columnsOfflineWriteBackActions["redirection"] = TableInfo.Column("redirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columnsOfflineWriteBackActions["parameterMetaData"] = TableInfo.Column("parameterMetaData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
              val _foreignKeysOfflineWriteBackActions = mutableSetOf<TableInfo.ForeignKey>()
              val _indicesOfflineWriteBackActions = mutableSetOf<TableInfo.Index>()
              val _infoOfflineWriteBackActions = TableInfo("OfflineWriteBackActions", _columnsOfflineWriteBackActions, _foreignKeysOfflineWriteBackActions, _indicesOfflineWriteBackActions)
              val _existingOfflineWriteBackActions = TableInfo.read(connection, "OfflineWriteBackActions")
              // Any difference in columns, foreign keys or indices fails validation, and the
              // message shows both layouts side by side.
              if (!_infoOfflineWriteBackActions.equals(_existingOfflineWriteBackActions)) {
                  return RoomOpenDelegate.ValidationResult(false,
                      "OfflineWriteBackActions(com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity).\n Expected:\n" +
                          "$_infoOfflineWriteBackActions\n Found:\n$_existingOfflineWriteBackActions"
                  )
              }
              return RoomOpenDelegate.ValidationResult(true, null)
          }
      }
      return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
      // Both maps stay empty because there are no shadow tables or views, so only the one table is
      // tracked.
      val _shadowTablesMap = mutableMapOf<String, String>()
      val _viewTables = mutableMapOf<String, Set<String>>()
      return InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineWriteBackActions")
  }

  public override fun clearAllTables() {
      // The false flag tells performClear there are no foreign keys to account for while it
      // deletes every row of the one table.
      super.performClear(false, "OfflineWriteBackActions")
  }

  override fun getWriteBackActionDao(): OfflineWriteBackActionsDao {
      return daoLazy.value
  }
}

/*
 * Implements the account Room database around its single AccountEntity table. The open delegate
 * creates the table on a new file and validates its columns on later opens. It stores the schema
 * identity hash in room_master_table so that a mismatch is caught. The one account DAO is built
 * lazily from this database and shared. At version 1 there are no migrations, and both
 * invalidation tracking and clearing cover AccountEntity alone.
 */
package com.zennetec.sdk.auth

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

internal class AccountManagerDatabase_Impl : AccountManagerDatabase() {
  /**
   * The DAO is built once on first use and the same instance is returned afterwards.
   */
  private val daoLazy = lazy {
      AccountEntityDaoImpl(this)
  }

  /**
   * This schema has no auto-migrations, so the given specs are not read.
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
      // The account DAO declares no type converters, so Room supplies none to it.
      map[AccountDao::class] = emptyList()

      return map
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
      // Version 1. The hash passed twice here must equal the one written into room_master_table
      // below, or Room treats the file as another schema.
      val _openDelegate = object : RoomOpenDelegate(1, "22447b1bdd1816a5178ddb25cffeb109", "22447b1bdd1816a5178ddb25cffeb109") {
          override fun createAllTables(connection: SQLiteConnection) {
              // account is the primary key, so each serialized account can be stored only once.
              // userData holds the whole user-data map in one TEXT column.
              connection.execSQL("CREATE TABLE IF NOT EXISTS `AccountEntity` (`account` TEXT NOT NULL, `userData` TEXT NOT NULL, PRIMARY KEY(`account`))")
              connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
              // Keeps one fixed bookkeeping row carrying the hash; replacing it makes repeated
              // creation harmless.
              connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22447b1bdd1816a5178ddb25cffeb109')")
          }

          override fun dropAllTables(connection: SQLiteConnection) {
              // Drops only the entity table, so a destructive migration loses every stored
              // account.
              connection.execSQL("DROP TABLE IF EXISTS `AccountEntity`")
          }

          override fun onCreate(connection: SQLiteConnection) {
          }

          override fun onOpen(connection: SQLiteConnection) {
              // Runs on each opened connection so that writes to AccountEntity reach the
              // invalidation tracker.
              internalInitInvalidationTracker(connection)
          }

          override fun onPreMigrate(connection: SQLiteConnection) {
              // No FTS table exists here, so there are no sync triggers to drop before migrating.
              dropFtsSyncTriggers(connection)
          }

          override fun onPostMigrate(connection: SQLiteConnection) {
          }

          override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
              val _columns = mutableMapOf<String, TableInfo.Column>()
              // Key position 1 and notNull true must match the CREATE statement exactly, or the
              // comparison below fails.
              _columns["account"] = TableInfo.Column("account", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
              _columns["userData"] = TableInfo.Column("userData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
              val _foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
              val _indices = mutableSetOf<TableInfo.Index>()
              val _info = TableInfo("AccountEntity", _columns, _foreignKeys, _indices)
              // A mismatch fails the open and reports the expected and found table side by side.
              val _existing = TableInfo.read(connection, "AccountEntity")
              if (!_info.equals(_existing)) {
                  return RoomOpenDelegate.ValidationResult(false,
                      "AccountEntity(com.zennetec.sdk.auth.AccountEntity).\n Expected:\n" +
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
      // Only AccountEntity is observed, with no shadow or view tables.
      return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccountEntity")
  }

  public override fun clearAllTables() {
      // Removes every stored account row. False tells Room there are no foreign keys to defer.
      super.performClear(false, "AccountEntity")
  }

  override fun getAccountDao(): AccountDao {
      return daoLazy.value
  }
}

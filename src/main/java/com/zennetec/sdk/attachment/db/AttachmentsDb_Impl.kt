/*
 * Implements the attachments Room database around its single attachment_failures table and one
 * lazily built failure DAO. When Room opens the file, the delegate from createOpenDelegate does
 * one of two things: on a new file it creates the tables, and on an existing file it compares the
 * live table with the expected columns. It records the schema identity hash in room_master_table
 * so that a changed schema is noticed. The schema is at version 1 and declares no migrations.
 * Invalidation tracking and clearing cover only attachment_failures.
 */
package com.zennetec.sdk.attachment.db

import app.attachments.AttachmentFailureDao
import app.attachments.AttachmentFailureDaoImpl

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

internal class AttachmentsDb_Impl : AttachmentsDb() {
  /**
   * The DAO is built once on first use and the same instance is returned afterwards.
   */
  private val daoLazy = lazy {
      AttachmentFailureDaoImpl(this)
  }

  /**
   * No auto-migrations exist for this schema, so the spec map is never read and the list stays
   * empty.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
      val migrations = mutableListOf<Migration>()
      return migrations
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
      return mutableSetOf()
  }

  /**
   * Lists each DAO with the type converters Room must supply to it; the failure DAO needs none.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
      val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
      map[AttachmentFailureDao::class] = emptyList()

      return map
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
      // Version 1, with the same hash given as identity and legacy identity. Room compares it with
      // the hash stored in room_master_table to tell whether the file matches this schema.
      val _openDelegate = object : RoomOpenDelegate(1, "8cf94de30703d3847eac3ea41345980f", "8cf94de30703d3847eac3ea41345980f") {
          override fun createAllTables(connection: SQLiteConnection) {
              // The file key is the primary key, so at most one failure row can exist per file
              // key. Every column is NOT NULL.
              connection.execSQL("CREATE TABLE IF NOT EXISTS `attachment_failures` (`failureTimestamp` INTEGER NOT NULL, `baseAttachmentInfo_fileKey` TEXT NOT NULL, `baseAttachmentInfo_contentType` TEXT NOT NULL, `baseAttachmentInfo_fileSize` INTEGER NOT NULL, `baseAttachmentInfo_fileName` TEXT NOT NULL, PRIMARY KEY(`baseAttachmentInfo_fileKey`))")
              connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
              // A single fixed row holds the hash. INSERT OR REPLACE keeps it at one row even if
              // creation runs again.
              connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cf94de30703d3847eac3ea41345980f')")
          }

          override fun dropAllTables(connection: SQLiteConnection) {
              // Drops only the entity table; createAllTables rebuilds it after a destructive
              // migration.
              connection.execSQL("DROP TABLE IF EXISTS `attachment_failures`")
          }

          override fun onCreate(connection: SQLiteConnection) {
          }

          override fun onOpen(connection: SQLiteConnection) {
              // Sets up invalidation tracking on each opened connection, so observers of
              // attachment_failures hear of writes made through it.
              internalInitInvalidationTracker(connection)
          }

          override fun onPreMigrate(connection: SQLiteConnection) {
              // The schema declares no FTS table, so this finds no sync triggers to remove.
              dropFtsSyncTriggers(connection)
          }

          override fun onPostMigrate(connection: SQLiteConnection) {
          }

          override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
              val _columns = mutableMapOf<String, TableInfo.Column>()
              _columns["failureTimestamp"] = TableInfo.Column("failureTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
              // Primary-key position 1 marks the file key as the only key column, and 0 on the
              // other columns means they are not part of the key. The true values stand for NOT
              // NULL. All of these must match the CREATE statement.
              _columns["baseAttachmentInfo_fileKey"] = TableInfo.Column("baseAttachmentInfo_fileKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
              _columns["baseAttachmentInfo_contentType"] = TableInfo.Column("baseAttachmentInfo_contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columns["baseAttachmentInfo_fileSize"] = TableInfo.Column("baseAttachmentInfo_fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
              _columns["baseAttachmentInfo_fileName"] = TableInfo.Column("baseAttachmentInfo_fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
              val _foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
              val _indices = mutableSetOf<TableInfo.Index>()
              val _info = TableInfo("attachment_failures", _columns, _foreignKeys, _indices)
              // Reads the table as it exists in the file. Any difference in columns, keys or
              // indices, such as a missing or nullable column, fails validation with both
              // descriptions in the message.
              val _existing = TableInfo.read(connection, "attachment_failures")
              if (!_info.equals(_existing)) {
                  return RoomOpenDelegate.ValidationResult(false,
                      "attachment_failures(app.attachments.AttachmentFailureEntity).\n Expected:\n" +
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
      // Only attachment_failures is observed; there are no shadow or view tables to map.
      return InvalidationTracker(this, _shadowTablesMap, _viewTables, "attachment_failures")
  }

  public override fun clearAllTables() {
      // Deletes every failure row. False tells Room the table has no foreign keys to defer while
      // clearing.
      super.performClear(false, "attachment_failures")
  }

  override fun getAttachmentFailureDao(): AttachmentFailureDao {
      return daoLazy.value
  }
}

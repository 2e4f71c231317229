/*
 * Provides the concrete Room database for OfflineDatabase: nine tables holding offline JSON
 * payloads, scripts, attachment records, templates and feeds, plus one lazily built DAO. Room
 * calls createOpenDelegate while opening the file. The delegate builds the tables on a fresh
 * database, drops FTS sync triggers before migrations, starts invalidation tracking on open, and
 * compares every table on disk against its expected shape. The same nine table names appear in
 * createAllTables, dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker,
 * so adding, renaming or reshaping a table means changing every one of those places together.
 */
package com.zennetec.sdk.offline.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room database implementation whose only DAO is OfflineDao_Impl. Schema creation, validation and
 * table bookkeeping all come from the open delegate and the overrides below.
 */
class OfflineDatabase_Impl : OfflineDatabase() {

    /**
     * Holds the single DAO instance, built on the first getOfflineDao call and reused after that.
     * Kotlin's default lazy is synchronized, so threads racing on that first call still share one
     * instance.
     */
    private val daoHolder: Lazy<OfflineDocumentDao> = lazy { createDao(this) }

    /**
     * Passes this database into the DAO so its queries run against it. Because daoHolder is typed
     * OfflineDocumentDao, OfflineDao_Impl has to implement that interface.
     */
    private fun createDao(impl: OfflineDatabase_Impl): OfflineDao_Impl = OfflineDao_Impl(impl)

    /**
     * Room uses the returned delegate to create, validate and open the schema. The version number
     * and identity string passed here must change together with any change to the SQL below.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // The first argument is schema version 5. The second string is the identity hash that
        // createAllTables also writes into room_master_table. Room compares that stored value with
        // this one on open, so the two literals must stay identical.
        val _openDelegate = object : RoomOpenDelegate(
            5,
            "0f3c4b6263016620345334c7c7fa5d19",
            "41d2d484b271f22cd192235ec85e5c08",
        ) {
            // Runs only on an empty database. Each statement uses IF NOT EXISTS, so a table that
            // already exists is left as it is and is not rebuilt.
            override fun createAllTables(connection: SQLiteConnection) {
                        // AUTOINCREMENT means SQLite never reuses an id from a deleted row. A new
                        // row always gets a value above the largest id ever issued.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineApplicationList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `applicationListJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL)")
                        // The key is (id, isPending), so one document id can have two rows: one
                        // with isPending 0 and one with isPending 1. Inserting a second ("a", 1)
                        // row collides, but ("a", 0) beside it does not.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDocument` (`id` TEXT NOT NULL, `documentJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))")
                        // Same composite-key rule as OfflineDocument: each filename can exist once
                        // per isPending value.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineSharedScript` (`filename` TEXT NOT NULL, `script` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`filename`, `isPending`))")
                        // Keyed by key alone, with no isPending column. Each attachment key
                        // therefore has at most one row.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAttachment` (`key` TEXT NOT NULL, `localFilename` TEXT NOT NULL, `mimeType` TEXT NOT NULL, PRIMARY KEY(`key`))")
                        // A template row is identified by the pair (itemId, embeddedTemplateId).
                        // One item can hold many embedded templates, each with a distinct
                        // embeddedTemplateId.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `SerializedTemplate` (`itemId` TEXT NOT NULL, `embeddedTemplateId` TEXT NOT NULL, `templateJson` TEXT NOT NULL, PRIMARY KEY(`itemId`, `embeddedTemplateId`))")
                        // syncMessage is the only column in this table that accepts NULL. date is
                        // stored as an INTEGER.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `PendingOfflineAttachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offlineAttachmentEntityKey` TEXT NOT NULL, `uploadUrlModel` TEXT NOT NULL, `date` INTEGER NOT NULL, `label` TEXT NOT NULL, `originalFilename` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `syncMessage` TEXT)")
                        // The index is non-unique, so several pending rows may share one
                        // offlineAttachmentEntityKey. No foreign key is declared, so SQLite does
                        // not check that the key exists in OfflineAttachment.
                        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PendingOfflineAttachment_offlineAttachmentEntityKey` ON `PendingOfflineAttachment` (`offlineAttachmentEntityKey`)")
                        // userClientJson is nullable here, unlike the JSON columns of the other
                        // tables.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineUserClient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userClientJson` TEXT, `isPending` INTEGER NOT NULL)")
                        // Same composite-key rule as OfflineDocument: one row per (id, isPending)
                        // pair.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAlpFeed` (`id` TEXT NOT NULL, `feedJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))")
                        // Single-column key, so each id holds exactly one feed row and there is no
                        // pending variant.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `ItemSectionFeed` (`id` TEXT NOT NULL, `itemSectionFeedJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
                        // Room's bookkeeping table, where it records the identity hash it later
                        // compares on open.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // INSERT OR REPLACE on a fixed id keeps exactly one bookkeeping row,
                        // overwriting any earlier hash instead of adding another row.
                        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f3c4b6263016620345334c7c7fa5d19')")
            }

            // Removes the nine data tables but leaves room_master_table. Room calls this when it
            // discards the schema instead of migrating it.
            override fun dropAllTables(connection: SQLiteConnection) {
                        connection.execSQL("DROP TABLE IF EXISTS `OfflineApplicationList`")
                        connection.execSQL("DROP TABLE IF EXISTS `OfflineDocument`")
                        connection.execSQL("DROP TABLE IF EXISTS `OfflineSharedScript`")
                        connection.execSQL("DROP TABLE IF EXISTS `OfflineAttachment`")
                        connection.execSQL("DROP TABLE IF EXISTS `SerializedTemplate`")
                        connection.execSQL("DROP TABLE IF EXISTS `PendingOfflineAttachment`")
                        connection.execSQL("DROP TABLE IF EXISTS `OfflineUserClient`")
                        connection.execSQL("DROP TABLE IF EXISTS `OfflineAlpFeed`")
                        connection.execSQL("DROP TABLE IF EXISTS `ItemSectionFeed`")
            }

            // Nothing extra is needed after the tables are created.
            override fun onCreate(connection: SQLiteConnection) {
            }

            // Must run on every open so the invalidation tracker can watch the nine tables and
            // tell observers about writes.
            override fun onOpen(connection: SQLiteConnection) {
                        internalInitInvalidationTracker(connection)
            }

            // Runs before any migration step, removing Room's FTS content-sync triggers so that
            // migration SQL does not meet leftover triggers.
            override fun onPreMigrate(connection: SQLiteConnection) {
                        dropFtsSyncTriggers(connection)
            }

            // No extra work is needed after migrations finish.
            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks tables in a fixed order and returns at the first one whose shape on disk
            // differs from the expected one. The failure message names the table, its entity
            // class, and both the expected and found shapes. Column arguments are name, SQL type,
            // not-null flag, position in the primary key (0 means not part of the key), default
            // value and origin.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                        val columnsOfflineApplicationList = mutableMapOf<String, TableInfo.Column>()
                        // Position 1 marks id as the sole key column, matching the INTEGER PRIMARY
                        // KEY in createAllTables.
                        columnsOfflineApplicationList["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsOfflineApplicationList["applicationListJson"] = TableInfo.Column("applicationListJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsOfflineApplicationList["isPending"] = TableInfo.Column("isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val foreignKeysOfflineApplicationList = mutableSetOf<TableInfo.ForeignKey>()
                        val indicesOfflineApplicationList = mutableSetOf<TableInfo.Index>()
                        val _infoOfflineApplicationList = TableInfo("OfflineApplicationList", columnsOfflineApplicationList, foreignKeysOfflineApplicationList, indicesOfflineApplicationList)
                        // Reads the table's actual columns, foreign keys and indices from the open
                        // connection so they can be compared with the expected description.
                        val _existingOfflineApplicationList = read(connection, "OfflineApplicationList")
                        // Any difference fails validation, whether in a type, the not-null flag or
                        // the key order.
                        if (!_infoOfflineApplicationList.equals(_existingOfflineApplicationList)) {
                            return ValidationResult(
                                false,
                                "OfflineApplicationList(com.zennetec.sdk.offline.db.entity.OfflineApplicationListEntity).\n Expected:\n${_infoOfflineApplicationList}\n Found:\n${_existingOfflineApplicationList}"
                            )
                        }
                        val columnsOfflineDocument = mutableMapOf<String, TableInfo.Column>()
                        columnsOfflineDocument["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsOfflineDocument["documentJson"] = TableInfo.Column("documentJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        // Position 2 makes isPending the second key column after id, mirroring
                        // PRIMARY KEY(`id`, `isPending`). Swapping the positions would fail
                        // validation against a table created by createAllTables.
                        columnsOfflineDocument["isPending"] = TableInfo.Column("isPending", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY)
                        val foreignKeysOfflineDocument = mutableSetOf<TableInfo.ForeignKey>()
                        val indicesOfflineDocument = mutableSetOf<TableInfo.Index>()
                        val _infoOfflineDocument = TableInfo("OfflineDocument", columnsOfflineDocument, foreignKeysOfflineDocument, indicesOfflineDocument)
                        val _existingOfflineDocument = read(connection, "OfflineDocument")
                        if (!_infoOfflineDocument.equals(_existingOfflineDocument)) {
                            return ValidationResult(
                                false,
                                "OfflineDocument(com.zennetec.sdk.offline.db.entity.OfflineDocumentEntity).\n Expected:\n${_infoOfflineDocument}\n Found:\n${_existingOfflineDocument}"
                            )
                        }
                        val columnsOfflineSharedScript = mutableMapOf<String, TableInfo.Column>()
                        columnsOfflineSharedScript["filename"] = TableInfo.Column("filename", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsOfflineSharedScript["script"] = TableInfo.Column("script", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        // Second key column after filename, matching the composite key in the
                        // CREATE statement.
                        columnsOfflineSharedScript["isPending"] = TableInfo.Column("isPending", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY)
                        val foreignKeysOfflineSharedScript = mutableSetOf<TableInfo.ForeignKey>()
                        val indicesOfflineSharedScript = mutableSetOf<TableInfo.Index>()
                        val _infoOfflineSharedScript = TableInfo("OfflineSharedScript", columnsOfflineSharedScript, foreignKeysOfflineSharedScript, indicesOfflineSharedScript)
                        val _existingOfflineSharedScript = read(connection, "OfflineSharedScript")
                        if (!_infoOfflineSharedScript.equals(_existingOfflineSharedScript)) {
                            return ValidationResult(
                                false,
                                "OfflineSharedScript(com.zennetec.sdk.offline.db.entity.OfflineSharedScriptEntity).\n Expected:\n${_infoOfflineSharedScript}\n Found:\n${_existingOfflineSharedScript}"
                            )
                        }
                        val columnsOfflineAttachment = mutableMapOf<String, TableInfo.Column>()
                        // key is the only key column, matching PRIMARY KEY(`key`).
                        columnsOfflineAttachment["key"] = TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsOfflineAttachment["localFilename"] = TableInfo.Column("localFilename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsOfflineAttachment["mimeType"] = TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val foreignKeysOfflineAttachment = mutableSetOf<TableInfo.ForeignKey>()
                        val indicesOfflineAttachment = mutableSetOf<TableInfo.Index>()
                        val _infoOfflineAttachment = TableInfo("OfflineAttachment", columnsOfflineAttachment, foreignKeysOfflineAttachment, indicesOfflineAttachment)
                        val _existingOfflineAttachment = read(connection, "OfflineAttachment")
                        if (!_infoOfflineAttachment.equals(_existingOfflineAttachment)) {
                            return ValidationResult(
                                false,
                                "OfflineAttachment(com.zennetec.sdk.offline.db.entity.OfflineAttachmentEntity).\n Expected:\n${_infoOfflineAttachment}\n Found:\n${_existingOfflineAttachment}"
                            )
                        }
                        val columnsSerializedTemplate = mutableMapOf<String, TableInfo.Column>()
                        columnsSerializedTemplate["itemId"] = TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        // itemId is key column 1 and embeddedTemplateId is key column 2, the same
                        // order as the CREATE statement.
                        columnsSerializedTemplate["embeddedTemplateId"] = TableInfo.Column("embeddedTemplateId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsSerializedTemplate["templateJson"] = TableInfo.Column("templateJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val foreignKeysSerializedTemplate = mutableSetOf<TableInfo.ForeignKey>()
                        val indicesSerializedTemplate = mutableSetOf<TableInfo.Index>()
                        val _infoSerializedTemplate = TableInfo("SerializedTemplate", columnsSerializedTemplate, foreignKeysSerializedTemplate, indicesSerializedTemplate)
                        val _existingSerializedTemplate = read(connection, "SerializedTemplate")
                        if (!_infoSerializedTemplate.equals(_existingSerializedTemplate)) {
                            return ValidationResult(
                                false,
                                "SerializedTemplate(com.zennetec.sdk.offline.SerializedTemplate).\n Expected:\n${_infoSerializedTemplate}\n Found:\n${_existingSerializedTemplate}"
                            )
                        }
                        val columnsPendingOfflineAttachment = mutableMapOf<String, TableInfo.Column>()
                        columnsPendingOfflineAttachment["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsPendingOfflineAttachment["offlineAttachmentEntityKey"] = TableInfo.Column("offlineAttachmentEntityKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsPendingOfflineAttachment["uploadUrlModel"] = TableInfo.Column("uploadUrlModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsPendingOfflineAttachment["date"] = TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsPendingOfflineAttachment["label"] = TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsPendingOfflineAttachment["originalFilename"] = TableInfo.Column("originalFilename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsPendingOfflineAttachment["syncStatus"] = TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        // The false not-null flag matches the nullable syncMessage column. Marking
                        // it true would fail validation against existing tables.
                        columnsPendingOfflineAttachment["syncMessage"] = TableInfo.Column("syncMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val foreignKeysPendingOfflineAttachment = mutableSetOf<TableInfo.ForeignKey>()
                        val indicesPendingOfflineAttachment = mutableSetOf<TableInfo.Index>()
                        // Expected index: non-unique and ascending on offlineAttachmentEntityKey,
                        // the same index that createAllTables builds.
                        indicesPendingOfflineAttachment.add(TableInfo.Index("index_PendingOfflineAttachment_offlineAttachmentEntityKey", false, listOf("offlineAttachmentEntityKey"), listOf("ASC")))
                        val _infoPendingOfflineAttachment = TableInfo("PendingOfflineAttachment", columnsPendingOfflineAttachment, foreignKeysPendingOfflineAttachment, indicesPendingOfflineAttachment)
                        val _existingPendingOfflineAttachment = read(connection, "PendingOfflineAttachment")
                        if (!_infoPendingOfflineAttachment.equals(_existingPendingOfflineAttachment)) {
                            return ValidationResult(
                                false,
                                "PendingOfflineAttachment(com.zennetec.sdk.offline.db.entity.PendingOfflineAttachmentEntity).\n Expected:\n${_infoPendingOfflineAttachment}\n Found:\n${_existingPendingOfflineAttachment}"
                            )
                        }
                        val columnsOfflineUserClient = mutableMapOf<String, TableInfo.Column>()
                        columnsOfflineUserClient["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        // Nullable, matching the userClientJson column, which is declared without
                        // NOT NULL.
                        columnsOfflineUserClient["userClientJson"] = TableInfo.Column("userClientJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsOfflineUserClient["isPending"] = TableInfo.Column("isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val foreignKeysOfflineUserClient = mutableSetOf<TableInfo.ForeignKey>()
                        val indicesOfflineUserClient = mutableSetOf<TableInfo.Index>()
                        val _infoOfflineUserClient = TableInfo("OfflineUserClient", columnsOfflineUserClient, foreignKeysOfflineUserClient, indicesOfflineUserClient)
                        val _existingOfflineUserClient = read(connection, "OfflineUserClient")
                        if (!_infoOfflineUserClient.equals(_existingOfflineUserClient)) {
                            return ValidationResult(
                                false,
                                "OfflineUserClient(com.zennetec.sdk.offline.db.entity.OfflineUserClientEntity).\n Expected:\n${_infoOfflineUserClient}\n Found:\n${_existingOfflineUserClient}"
                            )
                        }
                        val columnsOfflineAlpFeed = mutableMapOf<String, TableInfo.Column>()
                        columnsOfflineAlpFeed["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsOfflineAlpFeed["feedJson"] = TableInfo.Column("feedJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        // Second key column after id, as in OfflineDocument.
                        columnsOfflineAlpFeed["isPending"] = TableInfo.Column("isPending", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY)
                        val foreignKeysOfflineAlpFeed = mutableSetOf<TableInfo.ForeignKey>()
                        val indicesOfflineAlpFeed = mutableSetOf<TableInfo.Index>()
                        val _infoOfflineAlpFeed = TableInfo("OfflineAlpFeed", columnsOfflineAlpFeed, foreignKeysOfflineAlpFeed, indicesOfflineAlpFeed)
                        val _existingOfflineAlpFeed = read(connection, "OfflineAlpFeed")
                        if (!_infoOfflineAlpFeed.equals(_existingOfflineAlpFeed)) {
                            return ValidationResult(
                                false,
                                "OfflineAlpFeed(com.zennetec.sdk.offline.db.entity.OfflineAlpFeedEntity).\n Expected:\n${_infoOfflineAlpFeed}\n Found:\n${_existingOfflineAlpFeed}"
                            )
                        }
                        val columnsItemSectionFeed = mutableMapOf<String, TableInfo.Column>()
                        columnsItemSectionFeed["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                        columnsItemSectionFeed["itemSectionFeedJson"] = TableInfo.Column("itemSectionFeedJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                        val foreignKeysItemSectionFeed = mutableSetOf<TableInfo.ForeignKey>()
                        // ItemSectionFeed has no indices and no foreign keys, so both expected
                        // sets stay empty.
                        val indicesItemSectionFeed = mutableSetOf<TableInfo.Index>()
                        val _infoItemSectionFeed = TableInfo("ItemSectionFeed", columnsItemSectionFeed, foreignKeysItemSectionFeed, indicesItemSectionFeed)
                        val _existingItemSectionFeed = read(connection, "ItemSectionFeed")
                        if (!_infoItemSectionFeed.equals(_existingItemSectionFeed)) {
                            return ValidationResult(
                                false,
                                "ItemSectionFeed(com.zennetec.sdk.offline.db.entity.ItemSectionFeedEntity).\n Expected:\n${_infoItemSectionFeed}\n Found:\n${_existingItemSectionFeed}"
                            )
                        }
                        // Reached only after all nine tables have matched their expected shape.
                        return ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Every call returns the same DAO held by daoHolder.
     */
    public override fun getOfflineDao(): OfflineDocumentDao = daoHolder.value

    /**
     * Deletes the rows in all nine tables and keeps the tables themselves. The false flag says no
     * foreign keys exist, which holds because every expected foreign-key set above is empty.
     */
    public override fun clearAllTables() {
        super.performClear(false, "OfflineApplicationList", "OfflineDocument", "OfflineSharedScript", "OfflineAttachment", "SerializedTemplate", "PendingOfflineAttachment", "OfflineUserClient", "OfflineAlpFeed", "ItemSectionFeed")
    }

    /**
     * No automatic migrations are declared, so the returned list is always empty.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val migrations = mutableListOf<Migration>()
        return migrations
    }

    /**
     * There are no FTS shadow tables and no views, so both maps stay empty. Only the nine named
     * tables are tracked, and a table missing from this list would not notify observers when it
     * changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "OfflineApplicationList", "OfflineDocument", "OfflineSharedScript", "OfflineAttachment", "SerializedTemplate", "PendingOfflineAttachment", "OfflineUserClient", "OfflineAlpFeed", "ItemSectionFeed")
    }

    /**
     * Always empty, because no auto-migration specs are required.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Tells Room which type converter classes the DAO needs, using the list OfflineDao_Impl
     * reports. Any converter that must be supplied to the builder shows up through this map.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(OfflineDocumentDao::class, OfflineDao_Impl.getTypeConverters())
        return _typeConvertersMap
    }
}

/*
 * Defines the concrete chat database that the storage layer opens through the Room library: five
 * DAO implementations are created lazily on first access, and each receives this database
 * instance. The open delegate holds all schema knowledge. It creates the five entity tables plus
 * Room's master table, drops them for destructive rebuilds, and checks that each table on disk
 * matches the expected columns and indices. The invalidation tracker and clearAllTables name the
 * same five tables. Those names, the CREATE statements and the validation maps must change
 * together, or opening the database fails validation.
 */
package com.zennetec.nowchat.repo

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
 * Lets the underscore-prefixed backing properties and locals used throughout the class pass lint
 * without renaming them.
 */
@Suppress("ktlint:standard:backing-property-naming", "LocalVariableName")
internal class ChatDatabase_Impl : ChatDatabase() {
    /**
     * Backing holder for the conversation item DAO. The default Kotlin lazy mode synchronizes the
     * first initialization, so concurrent first callers share a single instance built with this
     * database.
     */
    private val _conversationItemDao: Lazy<ConversationItemDao> = lazy { ConversationItemDao_Impl(this) }

    /**
     * Backing holder for the session information DAO. Nothing is constructed until the public
     * getter below is first read, so opening the database does not pay for unused DAOs.
     */
    private val _sessionInformationDao: Lazy<SessionInformationDao> = lazy { SessionInformationDao_Impl(this) }

    /**
     * Backing holder for the session context DAO. It is created once per database object and
     * reused afterwards.
     */
    private val _sessionContextDao: Lazy<SessionContextDao> = lazy { SessionContextDao_Impl(this) }

    /**
     * Backing holder for the conversation DAO. Like the others, it receives this database so its
     * queries run on this instance's connections.
     */
    private val _conversationDao: Lazy<ConversationDao> = lazy { ConversationDao_Impl(this) }

    /**
     * Backing holder for the branding settings DAO. It is built on first use and cached for the
     * lifetime of this object.
     */
    private val _brandingSettingsDao: Lazy<BrandingSettingsDao> = lazy { BrandingSettingsDao_Impl(this) }

    /**
     * Public accessor required by the abstract database. Reading value triggers the lazy
     * construction on first call and returns the cached DAO after that.
     */
    override val conversationItemDao: ConversationItemDao
        get() = _conversationItemDao.value

    /**
     * Returns the single cached session information DAO, creating it on first access.
     */
    override val sessionInformationDao: SessionInformationDao
        get() = _sessionInformationDao.value

    /**
     * Returns the single cached session context DAO, creating it on first access.
     */
    override val sessionContextDao: SessionContextDao
        get() = _sessionContextDao.value

    /**
     * Returns the single cached conversation DAO, creating it on first access.
     */
    override val conversationDao: ConversationDao
        get() = _conversationDao.value

    /**
     * Returns the single cached branding settings DAO, creating it on first access.
     */
    override val brandingSettingsDao: BrandingSettingsDao
        get() = _brandingSettingsDao.value

    /**
     * Builds the object Room uses while opening the file. It supplies schema version 1, the
     * expected identity hash and a legacy hash, and hooks for creating, dropping, migrating,
     * opening and validating the schema. Room compares the stored identity hash with the one given
     * here to decide whether the on-disk schema can be used as is.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // The first hex string is the identity hash that createAllTables also writes into
        // room_master_table. The two literals must stay identical, or a freshly created file would
        // not match its own expected hash.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "426daa4e472a3de54a8e4260603edb2c", "6233a4ac12238b74b57829225830bb0b") {
            // Runs on an empty database to lay down the whole schema. Each statement uses IF NOT
            // EXISTS, so re-running against a partly built file only adds what is missing. Every
            // column type and NOT NULL flag here must agree with onValidateSchema below.
            public override fun createAllTables(connection: SQLiteConnection) {
                // messageId is the only primary key, so inserting two items with the same
                // messageId conflicts on one row. date, localSequence and several status columns
                // are NOT NULL; an entity that leaves them null fails at insert.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ConversationItem` (`conversationId` TEXT, `messageId` TEXT NOT NULL, `taskId` TEXT, `sessionId` TEXT, `data` TEXT, `responseType` TEXT, `responseData` TEXT, `responseDataMessageId` TEXT, `date` INTEGER NOT NULL, `responseDeliveredStatus` TEXT NOT NULL, `type` TEXT NOT NULL, `sequence` TEXT, `isLiveAgentItem` TEXT NOT NULL, `avatarUrl` TEXT, `name` TEXT, `localSequence` INTEGER NOT NULL, `inputMode` TEXT, `isAgent` INTEGER, `messageInfoMessageId` TEXT, `isHidden` TEXT NOT NULL, `feedbackState` TEXT NOT NULL, `synthesizedSearchTerm` TEXT, PRIMARY KEY(`messageId`))"
                )
                // Composite index ordered by sequence and then localSequence. sequence is TEXT, so
                // SQLite compares it as text. For example, "10" sorts before "9", and
                // localSequence only breaks ties between equal sequence strings.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_ConversationItem_sequence_localSequence` ON `ConversationItem` (`sequence`, `localSequence`)"
                )
                // Single-column index on responseDeliveredStatus. Validation expects exactly this
                // name and column, so renaming it here alone makes every open fail.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_ConversationItem_responseDeliveredStatus` ON `ConversationItem` (`responseDeliveredStatus`)"
                )
                // Wide table keyed by the INTEGER column singleton. It holds at most one row per
                // distinct singleton value. Only singleton, syncReadStatusFrequency, modelType,
                // snapScanTimeout, docQnAEnabled and webSearchEnabled are NOT NULL; every other
                // column accepts null.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `StartSessionInformation` (`guestSessionIdentifier` TEXT, `sessionId` TEXT, `consumerId` TEXT, `consumerAccountId` TEXT, `conversationId` TEXT, `channelId` TEXT, `taskId` TEXT, `liveAgentOnlyMode` INTEGER, `conversationState` TEXT, `singleton` INTEGER NOT NULL, `csrfToken` TEXT, `lastReadMessageId` TEXT, `syncReadStatusFrequency` INTEGER NOT NULL, `modelType` TEXT NOT NULL, `snapScanTimeout` INTEGER NOT NULL, `auxiliaryChannelId` TEXT, `archivedChatEnabled` INTEGER, `docQnAEnabled` TEXT NOT NULL, `fileTypesFilter` TEXT, `maxAttachmentFileSize` INTEGER, `maxAttachmentCount` INTEGER, `webSearchEnabled` TEXT NOT NULL, `voiceEnabled` INTEGER, `textDirection` TEXT, `liveAgentEnabled` INTEGER, `session_settings_avatar` TEXT, `session_settings_name` TEXT, `contact_settings_status` INTEGER, `contact_settings_email_label` TEXT, `contact_settings_email_value` TEXT, `contact_settings_phone_label` TEXT, `contact_settings_phone_value` TEXT, `contact_settings_link_label` TEXT, `contact_settings_link_value` TEXT, `contact_settings_text_label` TEXT, `contact_settings_text_value` TEXT, `type` TEXT, `active` INTEGER, `averageWaitTime` TEXT, `sysId` TEXT, `queueAmbChannel` TEXT, `avatar` TEXT, `name` TEXT, `display` INTEGER, `contactMenu` TEXT, `status` INTEGER, `email_label` TEXT, `email_value` TEXT, `phone_label` TEXT, `phone_value` TEXT, `link_label` TEXT, `link_value` TEXT, `text_label` TEXT, `text_value` TEXT, `agent_bubble_bg_color` TEXT, `agent_bubble_font_color` TEXT, `bg_color` TEXT, `bot_bubble_bg_color` TEXT, `bot_bubble_font_color` TEXT, `bubble_bg_color` TEXT, `bubble_font_color` TEXT, `button_bg_color` TEXT, `category_bg_color` TEXT, `category_font_color` TEXT, `disabled_link_color` TEXT, `header_bg_color` TEXT, `header_font_color` TEXT, `header_label` TEXT, `input_bg_color` TEXT, `link_color` TEXT, `load_animation_color` TEXT, `menu_icon_color` TEXT, `menu_title` TEXT, `msg_delay` TEXT, `notification_bg_color` TEXT, `notification_txt_color` TEXT, `requestor_client_version` TEXT, `seperator_color` TEXT, `system_message_color` TEXT, `timestamp_color` TEXT, `type_presence_delay` TEXT, `va_logo` TEXT, `va_profile` TEXT, `uiType` TEXT, `uiMetadata` TEXT, PRIMARY KEY(`singleton`))"
                )
                // Also keyed by singleton. The NOT NULL state columns (dynamicTranslationState,
                // conversationSyncState, historySyncState, isMediaUploadInProgress,
                // currentChatState, lastUpdated, spinnerState) must be supplied on every insert.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SessionContext` (`systemTopicConversationId` TEXT, `networkConnectionState` TEXT, `dynamicTranslationState` TEXT NOT NULL, `dynamicTranslationMessage` TEXT, `conversationSyncState` TEXT NOT NULL, `historySyncState` TEXT NOT NULL, `isMediaUploadInProgress` TEXT NOT NULL, `currentChatState` TEXT NOT NULL, `currentTaskId` TEXT, `currentConversationId` TEXT, `lastSerialNumber` INTEGER, `lastReadSerialNumber` INTEGER, `sessionId` TEXT, `liveAgentAvatar` TEXT, `topButtons` TEXT, `lastUpdated` INTEGER NOT NULL, `singleton` INTEGER NOT NULL, `latencyResponse` TEXT, `spinnerState` TEXT NOT NULL, PRIMARY KEY(`singleton`))"
                )
                // Conversations are keyed by conversationId, which is TEXT NOT NULL. A repeated id
                // targets the same row rather than adding a second one.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Conversation` (`conversationId` TEXT NOT NULL, `topicName` TEXT, `status` TEXT, `isPartial` INTEGER, `deviceTypeString` TEXT, PRIMARY KEY(`conversationId`))"
                )
                // Explicit index on the primary key column. Validation lists it too, so it must
                // exist on disk even though the key already identifies rows.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_Conversation_conversationId` ON `Conversation` (`conversationId`)"
                )
                // Another table keyed by singleton. Apart from the key, all support and header
                // columns are nullable TEXT.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `BrandingSettings` (`singleton` INTEGER NOT NULL, `supportHoursLabel` TEXT, `supportHours` TEXT, `supportPhoneLabel` TEXT, `supportPhone` TEXT, `supportEmail` TEXT, `supportEmailLabel` TEXT, `headerLabel` TEXT, `subHeaderLabel` TEXT, `vaLogo` TEXT, PRIMARY KEY(`singleton`))"
                )
                // Room's bookkeeping table. It is created here but not dropped by dropAllTables,
                // so the stored hash row survives a destructive rebuild until it is replaced.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // INSERT OR REPLACE keeps exactly one row for the fixed id. Creating the schema
                // again overwrites the stored hash instead of failing on the primary key.
                connection.execSQL(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '426daa4e472a3de54a8e4260603edb2c')"
                )
            }

            // Used when the schema is rebuilt from scratch. It removes only the five entity
            // tables, and SQLite drops their indices along with them. The order does not matter
            // because the schema declares no foreign keys.
            public override fun dropAllTables(connection: SQLiteConnection) {
                // ConversationItem goes first; its two indices disappear with it.
                connection.execSQL("DROP TABLE IF EXISTS `ConversationItem`")
                connection.execSQL("DROP TABLE IF EXISTS `StartSessionInformation`")
                connection.execSQL("DROP TABLE IF EXISTS `SessionContext`")
                connection.execSQL("DROP TABLE IF EXISTS `Conversation`")
                connection.execSQL("DROP TABLE IF EXISTS `BrandingSettings`")
            }

            // No extra work is needed after the tables are first created; all setup lives in
            // createAllTables.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Runs each time the database is opened, after creation or migration has finished.
            public override fun onOpen(connection: SQLiteConnection) {
                // Attaches the invalidation tracker to this connection. DAO observers are notified
                // of changes only after this has run.
                internalInitInvalidationTracker(connection)
            }

            // Runs before any migration step so that migration statements are not blocked by
            // triggers left on FTS tables.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Nothing is needed after migrations finish; onValidateSchema performs the
            // post-migration check.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Compares the expected definition of each table with what the connection actually
            // reports. The first mismatching table returns a failed result naming that table, with
            // the expected and found descriptions, and any tables after it are not checked. A
            // success result is returned only if all five tables match.
            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                // Keyed by column name. Each Column takes the name, declared type, notNull flag,
                // primary key position (0 for none), default value (null throughout) and where the
                // definition came from.
                val _columnsConversationItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // A nullable TEXT column, so notNull is false and primary key position is 0. This
                // matches `conversationId` TEXT in the CREATE statement, which has no NOT NULL.
                _columnsConversationItem.put("conversationId", TableInfo.Column("conversationId", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The primary key column, so notNull is true and position is 1. With a composite
                // key, the second key column would carry position 2.
                _columnsConversationItem.put("messageId", TableInfo.Column("messageId", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("taskId", TableInfo.Column("taskId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("sessionId", TableInfo.Column("sessionId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("data", TableInfo.Column("data", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("responseType", TableInfo.Column("responseType", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("responseData", TableInfo.Column("responseData", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("responseDataMessageId",
                    TableInfo.Column("responseDataMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // date is INTEGER NOT NULL, so both the type string and true must match. Declaring
                // it TEXT here while the table says INTEGER makes validation fail.
                _columnsConversationItem.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // TEXT NOT NULL, and also the sole column of an index listed below. Changing its
                // name means editing the map key, the column name, the index and the CREATE
                // statements together.
                _columnsConversationItem.put("responseDeliveredStatus",
                    TableInfo.Column("responseDeliveredStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("sequence", TableInfo.Column("sequence", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("isLiveAgentItem",
                    TableInfo.Column("isLiveAgentItem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // localSequence is the second column of the composite index and must stay INTEGER
                // NOT NULL to match the table definition.
                _columnsConversationItem.put("localSequence", TableInfo.Column("localSequence", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("inputMode", TableInfo.Column("inputMode", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("isAgent", TableInfo.Column("isAgent", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("messageInfoMessageId",
                    TableInfo.Column("messageInfoMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("isHidden", TableInfo.Column("isHidden", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("feedbackState", TableInfo.Column("feedbackState", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversationItem.put("synthesizedSearchTerm",
                    TableInfo.Column("synthesizedSearchTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys are declared for this table, so the expected set is empty. A
                // foreign key added on disk but not here would fail the comparison.
                val _foreignKeysConversationItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // Every index that should exist on ConversationItem is listed here. An extra or
                // missing index in the real file makes the two TableInfo values differ.
                val _indicesConversationItem: MutableSet<TableInfo.Index> = mutableSetOf()
                // Non-unique index whose column and order lists must have matching lengths and
                // order. Here sequence then localSequence, both ascending, mirrors the CREATE
                // INDEX statement.
                _indicesConversationItem.add(TableInfo.Index("index_ConversationItem_sequence_localSequence", false,
                    listOf("sequence", "localSequence"), listOf("ASC", "ASC")))
                _indicesConversationItem.add(TableInfo.Index("index_ConversationItem_responseDeliveredStatus", false,
                    listOf("responseDeliveredStatus"), listOf("ASC")))
                // Assembles the expected description from the column map, foreign keys and indices
                // built above.
                val _infoConversationItem: TableInfo = TableInfo("ConversationItem", _columnsConversationItem,
                    _foreignKeysConversationItem, _indicesConversationItem)
                // Reads the live table's columns, foreign keys and indices from the connection so
                // they can be compared with the expected values.
                val _existingConversationItem: TableInfo = read(connection, "ConversationItem")
                // A difference in any column attribute, foreign key or index makes this true. For
                // example, a file whose ConversationItem lacks synthesizedSearchTerm reports 21
                // columns against 22 expected.
                if (!_infoConversationItem.equals(_existingConversationItem)) {
                    // trimMargin removes everything up to each leading pipe. The message therefore
                    // reads as separate lines: the table and entity, then the expected
                    // description, then the found one.
                    return RoomOpenDelegate.ValidationResult(false, """
                            |ConversationItem(com.zennetec.nowchat.repo.ConversationItem).
                            | Expected:
                            |${_infoConversationItem}
                            | Found:
                            |${_existingConversationItem}
                            """.trimMargin())
                }
                // Column map for the singleton-keyed session information table. It has the most
                // columns in the schema, and each entry must mirror the CREATE statement exactly.
                val _columnsStartSessionInformation: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsStartSessionInformation.put("guestSessionIdentifier",
                    TableInfo.Column("guestSessionIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("sessionId", TableInfo.Column("sessionId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("consumerId", TableInfo.Column("consumerId", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("consumerAccountId",
                    TableInfo.Column("consumerAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("conversationId", TableInfo.Column("conversationId", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("channelId", TableInfo.Column("channelId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("taskId", TableInfo.Column("taskId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("liveAgentOnlyMode",
                    TableInfo.Column("liveAgentOnlyMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("conversationState",
                    TableInfo.Column("conversationState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // singleton is the only primary key column here (position 1), and it is also
                // declared INTEGER NOT NULL in the table.
                _columnsStartSessionInformation.put("singleton", TableInfo.Column("singleton", "INTEGER", true, 1,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("csrfToken", TableInfo.Column("csrfToken", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("lastReadMessageId",
                    TableInfo.Column("lastReadMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // One of the few NOT NULL INTEGER columns in this table; the rest of its INTEGER
                // columns are nullable.
                _columnsStartSessionInformation.put("syncReadStatusFrequency",
                    TableInfo.Column("syncReadStatusFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("modelType", TableInfo.Column("modelType", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("snapScanTimeout",
                    TableInfo.Column("snapScanTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("auxiliaryChannelId",
                    TableInfo.Column("auxiliaryChannelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("archivedChatEnabled",
                    TableInfo.Column("archivedChatEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Stored as TEXT NOT NULL. The type string must stay "TEXT" to match the table,
                // regardless of the Kotlin type the entity uses.
                _columnsStartSessionInformation.put("docQnAEnabled", TableInfo.Column("docQnAEnabled", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("fileTypesFilter",
                    TableInfo.Column("fileTypesFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("maxAttachmentFileSize",
                    TableInfo.Column("maxAttachmentFileSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("maxAttachmentCount",
                    TableInfo.Column("maxAttachmentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("webSearchEnabled", TableInfo.Column("webSearchEnabled", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("voiceEnabled", TableInfo.Column("voiceEnabled", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("textDirection", TableInfo.Column("textDirection", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("liveAgentEnabled",
                    TableInfo.Column("liveAgentEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("session_settings_avatar",
                    TableInfo.Column("session_settings_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("session_settings_name",
                    TableInfo.Column("session_settings_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("contact_settings_status",
                    TableInfo.Column("contact_settings_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("contact_settings_email_label",
                    TableInfo.Column("contact_settings_email_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("contact_settings_email_value",
                    TableInfo.Column("contact_settings_email_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("contact_settings_phone_label",
                    TableInfo.Column("contact_settings_phone_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("contact_settings_phone_value",
                    TableInfo.Column("contact_settings_phone_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("contact_settings_link_label",
                    TableInfo.Column("contact_settings_link_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("contact_settings_link_value",
                    TableInfo.Column("contact_settings_link_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("contact_settings_text_label",
                    TableInfo.Column("contact_settings_text_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("contact_settings_text_value",
                    TableInfo.Column("contact_settings_text_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("active", TableInfo.Column("active", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("averageWaitTime",
                    TableInfo.Column("averageWaitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("sysId", TableInfo.Column("sysId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("queueAmbChannel",
                    TableInfo.Column("queueAmbChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("display", TableInfo.Column("display", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("contactMenu", TableInfo.Column("contactMenu", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("status", TableInfo.Column("status", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("email_label", TableInfo.Column("email_label", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("email_value", TableInfo.Column("email_value", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("phone_label", TableInfo.Column("phone_label", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("phone_value", TableInfo.Column("phone_value", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("link_label", TableInfo.Column("link_label", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("link_value", TableInfo.Column("link_value", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("text_label", TableInfo.Column("text_label", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("text_value", TableInfo.Column("text_value", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("agent_bubble_bg_color",
                    TableInfo.Column("agent_bubble_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("agent_bubble_font_color",
                    TableInfo.Column("agent_bubble_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("bg_color", TableInfo.Column("bg_color", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("bot_bubble_bg_color",
                    TableInfo.Column("bot_bubble_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("bot_bubble_font_color",
                    TableInfo.Column("bot_bubble_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("bubble_bg_color", TableInfo.Column("bubble_bg_color", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("bubble_font_color", TableInfo.Column("bubble_font_color", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("button_bg_color", TableInfo.Column("button_bg_color", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("category_bg_color",
                    TableInfo.Column("category_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("category_font_color",
                    TableInfo.Column("category_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("disabled_link_color",
                    TableInfo.Column("disabled_link_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("header_bg_color", TableInfo.Column("header_bg_color", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("header_font_color", TableInfo.Column("header_font_color", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("header_label", TableInfo.Column("header_label", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("input_bg_color", TableInfo.Column("input_bg_color", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("link_color", TableInfo.Column("link_color", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("load_animation_color",
                    TableInfo.Column("load_animation_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("menu_icon_color", TableInfo.Column("menu_icon_color", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("menu_title", TableInfo.Column("menu_title", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("msg_delay", TableInfo.Column("msg_delay", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("notification_bg_color",
                    TableInfo.Column("notification_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("notification_txt_color",
                    TableInfo.Column("notification_txt_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("requestor_client_version",
                    TableInfo.Column("requestor_client_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("seperator_color", TableInfo.Column("seperator_color", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("system_message_color",
                    TableInfo.Column("system_message_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("timestamp_color", TableInfo.Column("timestamp_color", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("type_presence_delay",
                    TableInfo.Column("type_presence_delay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("va_logo", TableInfo.Column("va_logo", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("va_profile", TableInfo.Column("va_profile", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("uiType", TableInfo.Column("uiType", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsStartSessionInformation.put("uiMetadata", TableInfo.Column("uiMetadata", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                // The session information table has neither foreign keys nor indices, so both
                // expected sets stay empty.
                val _foreignKeysStartSessionInformation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // An index created on this table outside the CREATE statements would show up in
                // the found description and fail validation.
                val _indicesStartSessionInformation: MutableSet<TableInfo.Index> = mutableSetOf()
                // Expected description for the session information table.
                val _infoStartSessionInformation: TableInfo = TableInfo("StartSessionInformation",
                    _columnsStartSessionInformation, _foreignKeysStartSessionInformation, _indicesStartSessionInformation)
                // Reads the table as it exists in the opened file.
                val _existingStartSessionInformation: TableInfo = read(connection, "StartSessionInformation")
                // Reached only when ConversationItem has already matched. A mismatch here stops
                // validation before SessionContext is examined.
                if (!_infoStartSessionInformation.equals(_existingStartSessionInformation)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |StartSessionInformation(com.zennetec.nowchat.network.StartSessionInformation).
                            | Expected:
                            |${_infoStartSessionInformation}
                            | Found:
                            |${_existingStartSessionInformation}
                            """.trimMargin())
                }
                // Column map for the singleton-keyed session context table.
                val _columnsSessionContext: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSessionContext.put("systemTopicConversationId",
                    TableInfo.Column("systemTopicConversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("networkConnectionState",
                    TableInfo.Column("networkConnectionState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("dynamicTranslationState", TableInfo.Column("dynamicTranslationState",
                    "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("dynamicTranslationMessage",
                    TableInfo.Column("dynamicTranslationMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("conversationSyncState",
                    TableInfo.Column("conversationSyncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("historySyncState", TableInfo.Column("historySyncState", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("isMediaUploadInProgress",
                    TableInfo.Column("isMediaUploadInProgress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("currentChatState", TableInfo.Column("currentChatState", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("currentTaskId", TableInfo.Column("currentTaskId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("currentConversationId",
                    TableInfo.Column("currentConversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("lastSerialNumber", TableInfo.Column("lastSerialNumber", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("lastReadSerialNumber",
                    TableInfo.Column("lastReadSerialNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("sessionId", TableInfo.Column("sessionId", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("liveAgentAvatar", TableInfo.Column("liveAgentAvatar", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("topButtons", TableInfo.Column("topButtons", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // lastUpdated is INTEGER NOT NULL, so an insert must always provide a value.
                _columnsSessionContext.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // singleton is the table's primary key at position 1.
                _columnsSessionContext.put("singleton", TableInfo.Column("singleton", "INTEGER", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("latencyResponse", TableInfo.Column("latencyResponse", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSessionContext.put("spinnerState", TableInfo.Column("spinnerState", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // The session context table has no foreign keys and no indices.
                val _foreignKeysSessionContext: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesSessionContext: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoSessionContext: TableInfo = TableInfo("SessionContext", _columnsSessionContext,
                    _foreignKeysSessionContext, _indicesSessionContext)
                // Reads the live SessionContext definition for comparison.
                val _existingSessionContext: TableInfo = read(connection, "SessionContext")
                if (!_infoSessionContext.equals(_existingSessionContext)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |SessionContext(com.zennetec.nowchat.network.SessionContext).
                            | Expected:
                            |${_infoSessionContext}
                            | Found:
                            |${_existingSessionContext}
                            """.trimMargin())
                }
                // Column map for the conversation table, keyed by conversationId.
                val _columnsConversation: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // conversationId is TEXT NOT NULL and the sole primary key, so it carries position
                // 1.
                _columnsConversation.put("conversationId", TableInfo.Column("conversationId", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversation.put("topicName", TableInfo.Column("topicName", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversation.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversation.put("isPartial", TableInfo.Column("isPartial", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsConversation.put("deviceTypeString", TableInfo.Column("deviceTypeString", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysConversation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesConversation: MutableSet<TableInfo.Index> = mutableSetOf()
                // Expected explicit index on conversationId. It must be listed because the CREATE
                // INDEX above adds it to the file.
                _indicesConversation.add(TableInfo.Index("index_Conversation_conversationId", false,
                    listOf("conversationId"), listOf("ASC")))
                val _infoConversation: TableInfo = TableInfo("Conversation", _columnsConversation,
                    _foreignKeysConversation, _indicesConversation)
                // Reads the live Conversation definition, including its index, for comparison.
                val _existingConversation: TableInfo = read(connection, "Conversation")
                if (!_infoConversation.equals(_existingConversation)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |Conversation(com.zennetec.nowchat.repo.Conversation).
                            | Expected:
                            |${_infoConversation}
                            | Found:
                            |${_existingConversation}
                            """.trimMargin())
                }
                // Column map for the singleton-keyed branding table.
                val _columnsBrandingSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The only NOT NULL column in this table. Every other branding column may be null.
                _columnsBrandingSettings.put("singleton", TableInfo.Column("singleton", "INTEGER", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsBrandingSettings.put("supportHoursLabel",
                    TableInfo.Column("supportHoursLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBrandingSettings.put("supportHours", TableInfo.Column("supportHours", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsBrandingSettings.put("supportPhoneLabel",
                    TableInfo.Column("supportPhoneLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBrandingSettings.put("supportPhone", TableInfo.Column("supportPhone", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsBrandingSettings.put("supportEmail", TableInfo.Column("supportEmail", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsBrandingSettings.put("supportEmailLabel",
                    TableInfo.Column("supportEmailLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBrandingSettings.put("headerLabel", TableInfo.Column("headerLabel", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsBrandingSettings.put("subHeaderLabel", TableInfo.Column("subHeaderLabel", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBrandingSettings.put("vaLogo", TableInfo.Column("vaLogo", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBrandingSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesBrandingSettings: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoBrandingSettings: TableInfo = TableInfo("BrandingSettings", _columnsBrandingSettings,
                    _foreignKeysBrandingSettings, _indicesBrandingSettings)
                // Reads the last of the five tables. When it matches, all checks have passed.
                val _existingBrandingSettings: TableInfo = read(connection, "BrandingSettings")
                if (!_infoBrandingSettings.equals(_existingBrandingSettings)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |BrandingSettings(com.zennetec.nowchat.network.BrandingSettings).
                            | Expected:
                            |${_infoBrandingSettings}
                            | Found:
                            |${_existingBrandingSettings}
                            """.trimMargin())
                }
                // Every table matched, so the schema is accepted with no error message.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        // A new delegate object is returned on each call; it holds no state of its own beyond its
        // constructor arguments.
        return _openDelegate
    }

    /**
     * Builds the tracker that reports which tables changed so that observing DAOs can re-query.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        // No shadow tables are mapped because none of the tables above is an FTS table with
        // content stored elsewhere.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        // No database views are declared, so no view depends on any table.
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // The observed table names must match the CREATE TABLE names exactly. A table left out
        // here would never notify observers of its changes.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConversationItem", "StartSessionInformation",
            "SessionContext", "Conversation", "BrandingSettings")
    }

    /**
     * Removes all rows from the five entity tables while keeping their structure and indices.
     */
    public override fun clearAllTables() {
        // false tells performClear the schema has no foreign keys, so no constraint handling is
        // needed while deleting. The table list must match the list given to the invalidation
        // tracker.
        super.performClear(false, "ConversationItem", "StartSessionInformation", "SessionContext", "Conversation",
            "BrandingSettings")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs. Room uses this to
     * match converter instances supplied when the database is built.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> =
                mutableMapOf()
        // Some implementations expose the list through a getter method and others through a
        // property; both forms return the same kind of list.
        _typeConvertersMap.put(ConversationItemDao::class, ConversationItemDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SessionInformationDao::class, SessionInformationDao_Impl.requiredConverters)
        _typeConvertersMap.put(SessionContextDao::class, SessionContextDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ConversationDao::class, ConversationDao_Impl.requiredConverters)
        _typeConvertersMap.put(BrandingSettingsDao::class, BrandingSettingsDao_Impl.requiredConverters)
        // All five DAOs have an entry, so converter checks cover every DAO this class can return.
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are needed; the set is returned empty.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        // A new, empty set is returned on every call.
        return _autoMigrationSpecsSet
    }

    /**
     * No automatic migrations are defined at schema version 1, so Room receives an empty list. Any
     * migration must come from elsewhere.
     */
    public override fun createAutoMigrations(autoMigrationSpecs:
            Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // An empty list means no schema steps run automatically for this database.
        return _autoMigrations
    }
}

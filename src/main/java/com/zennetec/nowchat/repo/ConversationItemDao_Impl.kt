/*
 * Stores ConversationItem objects in the conversationitem table through Room and reads them back
 * as one-shot results, RxJava Flowables or LiveData. Every write runs through performBlocking
 * inside a transaction. Every one-shot read runs read-only outside one, and the observable reads
 * re-run their query whenever Room reports that the table changed. Most ordered reads sort by
 * sequence, then localSequence, newest first, and two cursor queries page older or newer around a
 * (sequence, localSequence) position. One shared Converters instance turns maps, enums and
 * booleans into column text on the way in and back on the way out, so each bind and read pair must
 * stay symmetric.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.ui.models.FeedbackState
import io.reactivex.rxjava3.core.Flowable
import kotlin.reflect.KClass

/**
 * Implements the abstract ConversationItemDao on top of a RoomDatabase. Each override prepares one
 * SQL statement on a connection that Room supplies, binds its arguments, and steps it. For reads,
 * it then maps every result row, field by field, into a ConversationItem. The three adapters built
 * in init hold the entity-wide SQL for insert, delete and update, so the write methods only choose
 * which adapter to call and with what.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ConversationItemDao_Impl(
  __db: RoomDatabase,
) : ConversationItemDao() {
  /**
   * The database handed in by the constructor. Every write, every one-shot read, both Flowables
   * and the LiveData in loadAllByIds run against it. loadAllByIds reaches the invalidation tracker
   * through it.
   */
  private val __db: RoomDatabase

  /**
   * One Converters instance shared by all three adapters and every read below. Bind code calls the
   * to-text direction and read code calls the matching from-text direction. A change to one
   * conversion must keep the pair symmetric, or stored rows will read back as different values.
   * Because this class builds the instance itself, getRequiredConverters at the bottom returns an
   * empty list.
   */
  private val __converters: Converters = Converters()

  /**
   * Writes whole entities with INSERT OR REPLACE. It is created once in init and reused by the
   * three insert overloads, which differ only in whether they pass one entity, an array or a list.
   */
  private val __insertAdapterOfConversationItem: EntityInsertAdapter<ConversationItem>

  /**
   * Deletes by messageId alone. delete(item) passes a whole entity, but this adapter's bind reads
   * no other field of it.
   */
  private val __deleteAdapterOfConversationItem: EntityDeleteOrUpdateAdapter<ConversationItem>

  /**
   * Rewrites all 22 columns of the row whose messageId matches the entity's. _update uses it for
   * one or many entities in a single transaction.
   */
  private val __updateAdapterOfConversationItem: EntityDeleteOrUpdateAdapter<ConversationItem>

  /**
   * Builds the three adapters once per DAO instance. Each adapter only supplies its SQL text and a
   * bind function. Preparing the statement on a connection, binding each entity and stepping
   * happen inside the adapter's insert, handle or handleMultiple calls made by the write methods
   * below.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfConversationItem = object : EntityInsertAdapter<ConversationItem>() {
      // Lists all 22 columns in the same order as bind indices 1 to 22 below. Adding, removing or
      // reordering a column here needs the same change in this bind, in the update adapter's SET
      // list and in every read's constructor call. OR REPLACE means that an insert hitting an
      // existing primary key or unique value deletes the old row and writes the new one instead of
      // failing. Re-inserting a known item therefore acts as an overwrite.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ConversationItem` (`conversationId`,`messageId`,`taskId`,`sessionId`,`data`,`responseType`,`responseData`,`responseDataMessageId`,`date`,`responseDeliveredStatus`,`type`,`sequence`,`isLiveAgentItem`,`avatarUrl`,`name`,`localSequence`,`inputMode`,`isAgent`,`messageInfoMessageId`,`isHidden`,`feedbackState`,`synthesizedSearchTerm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Copies one entity into the 22 placeholders; index n always receives the nth column of the
      // INSERT list. Nullable fields branch to bindNull, so SQL NULL is stored rather than some
      // text. Non-null fields bind directly. Example: an item with taskId null and sessionId "s1"
      // binds NULL at 3 and "s1" at 4.
      protected override fun bind(statement: SQLiteStatement, entity: ConversationItem) {
        val _tmpConversationId: String? = entity.conversationId
        if (_tmpConversationId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpConversationId)
        }
        // messageId is a non-null String, so it is bound with no null branch. It is also the only
        // value the delete and update adapters use to find the row again.
        statement.bindText(2, entity.messageId)
        val _tmpTaskId: String? = entity.taskId
        if (_tmpTaskId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTaskId)
        }
        val _tmpSessionId: String? = entity.sessionId
        if (_tmpSessionId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSessionId)
        }
        // The map is serialized to text by the converter. Whenever the converter returns null,
        // including for a null map if it does so, the column is stored as NULL. Reads reverse this
        // with convertStringToStringMap, so both functions must agree on the text format.
        val _tmpData: Map<String, Any>? = entity.data
        val _tmp: String? = __converters.convertNullableStringMapToString(_tmpData)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        // Unlike the map, responseType is null-checked here before its converter is called.
        // convertResponseTypeToString therefore only receives a real value, and a null
        // responseType is stored as NULL.
        val _tmpResponseType: ResponseType? = entity.responseType
        val _tmp_1: String? = if (_tmpResponseType == null) {
          null
        } else {
          __converters.convertResponseTypeToString(_tmpResponseType)
        }
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        val _tmpResponseData: String? = entity.responseData
        if (_tmpResponseData == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpResponseData)
        }
        val _tmpResponseDataMessageId: String? = entity.responseDataMessageId
        if (_tmpResponseDataMessageId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpResponseDataMessageId)
        }
        // date is a non-null Long stored as an integer. getOldest orders by this column instead of
        // by sequence.
        statement.bindLong(9, entity.date)
        // The delivery status is stored as the converter's text. getPending and
        // getAwaitingUserResponse filter on the literal texts 'PENDING' and
        // 'AWAITING_USER_RESPONSE', so those queries find rows only while this converter writes
        // exactly those strings.
        statement.bindText(10, __converters.convertSyncStatusToString(entity.responseDeliveredStatus))
        statement.bindText(11, __converters.convertMessageTypeToString(entity.type))
        // sequence is written and read as text, so every ORDER BY and range test on it in this
        // class compares strings, not numbers. Example: "10" sorts before "9" because '1' < '9'.
        // Text order equals numeric order only while the values share a fixed width.
        val _tmpSequence: String? = entity.sequence
        if (_tmpSequence == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSequence)
        }
        // isLiveAgentItem goes through the Boolean-to-text converter, while isAgent at 18 is
        // stored as the integer 1 or 0. Each column must be read back with its own scheme.
        statement.bindText(13, __converters.convertBooleanToString(entity.isLiveAgentItem))
        val _tmpAvatarUrl: String? = entity.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpAvatarUrl)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpName)
        }
        // localSequence is an Int widened to Long for binding. Reads narrow it back with toInt,
        // which returns exactly the Int written here.
        statement.bindLong(16, entity.localSequence.toLong())
        val _tmpInputMode: String? = entity.inputMode
        if (_tmpInputMode == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpInputMode)
        }
        val _tmpIsAgent: Boolean? = entity.isAgent
        // isAgent is a nullable Boolean kept in three distinct states: 1 for true, 0 for false and
        // NULL for null.
        val _tmp_2: Int? = _tmpIsAgent?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_2.toLong())
        }
        val _tmpMessageInfoMessageId: String? = entity.messageInfoMessageId
        if (_tmpMessageInfoMessageId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpMessageInfoMessageId)
        }
        // isHidden uses the same text converter as isLiveAgentItem at index 13, so both columns
        // hold the same two text values.
        statement.bindText(20, __converters.convertBooleanToString(entity.isHidden))
        // feedbackState is non-null and written through its converter. Every read below throws if
        // the reverse converter yields null for the stored text, so every value written here must
        // be one that convertStringToFeedbackState maps back to a FeedbackState.
        statement.bindText(21, __converters.convertFeedbackStateToString(entity.feedbackState))
        val _tmpSynthesizedSearchTerm: String? = entity.synthesizedSearchTerm
        if (_tmpSynthesizedSearchTerm == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpSynthesizedSearchTerm)
        }
      }
    }
    this.__deleteAdapterOfConversationItem = object : EntityDeleteOrUpdateAdapter<ConversationItem>() {
      // Removes exactly the rows whose messageId equals the entity's. An entity with no stored
      // match deletes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `ConversationItem` WHERE `messageId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationItem) {
        // Only index 1 is bound, matching the single placeholder. The entity's other fields play
        // no part in the delete.
        statement.bindText(1, entity.messageId)
      }
    }
    // Updates a row in place rather than replacing it, so unlike the insert adapter it never
    // creates a row. An entity whose messageId is not stored updates zero rows.
    this.__updateAdapterOfConversationItem = object : EntityDeleteOrUpdateAdapter<ConversationItem>() {
      // OR ABORT makes a constraint violation abort this statement with an exception instead of
      // replacing or ignoring the row. Because _update runs inside a transaction, the exception
      // propagates out of performBlocking and the batch is rolled back. The SET list mirrors the
      // INSERT column order, and a 23rd placeholder feeds the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ConversationItem` SET `conversationId` = ?,`messageId` = ?,`taskId` = ?,`sessionId` = ?,`data` = ?,`responseType` = ?,`responseData` = ?,`responseDataMessageId` = ?,`date` = ?,`responseDeliveredStatus` = ?,`type` = ?,`sequence` = ?,`isLiveAgentItem` = ?,`avatarUrl` = ?,`name` = ?,`localSequence` = ?,`inputMode` = ?,`isAgent` = ?,`messageInfoMessageId` = ?,`isHidden` = ?,`feedbackState` = ?,`synthesizedSearchTerm` = ? WHERE `messageId` = ?"

      // Binds positions 1 to 22 exactly as the insert adapter does, then adds the key at 23. A
      // column change therefore has to be made identically in both bind functions.
      protected override fun bind(statement: SQLiteStatement, entity: ConversationItem) {
        val _tmpConversationId: String? = entity.conversationId
        if (_tmpConversationId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpConversationId)
        }
        // Position 2 sets messageId to the same value the WHERE clause matches at 23, so this
        // adapter can never change an item's messageId. A new id can only come from deleting the
        // row and inserting it again.
        statement.bindText(2, entity.messageId)
        val _tmpTaskId: String? = entity.taskId
        if (_tmpTaskId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTaskId)
        }
        val _tmpSessionId: String? = entity.sessionId
        if (_tmpSessionId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSessionId)
        }
        val _tmpData: Map<String, Any>? = entity.data
        val _tmp: String? = __converters.convertNullableStringMapToString(_tmpData)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmpResponseType: ResponseType? = entity.responseType
        val _tmp_1: String? = if (_tmpResponseType == null) {
          null
        } else {
          __converters.convertResponseTypeToString(_tmpResponseType)
        }
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        val _tmpResponseData: String? = entity.responseData
        if (_tmpResponseData == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpResponseData)
        }
        val _tmpResponseDataMessageId: String? = entity.responseDataMessageId
        if (_tmpResponseDataMessageId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpResponseDataMessageId)
        }
        statement.bindLong(9, entity.date)
        statement.bindText(10, __converters.convertSyncStatusToString(entity.responseDeliveredStatus))
        statement.bindText(11, __converters.convertMessageTypeToString(entity.type))
        val _tmpSequence: String? = entity.sequence
        if (_tmpSequence == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSequence)
        }
        statement.bindText(13, __converters.convertBooleanToString(entity.isLiveAgentItem))
        val _tmpAvatarUrl: String? = entity.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpAvatarUrl)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpName)
        }
        statement.bindLong(16, entity.localSequence.toLong())
        val _tmpInputMode: String? = entity.inputMode
        if (_tmpInputMode == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpInputMode)
        }
        val _tmpIsAgent: Boolean? = entity.isAgent
        val _tmp_2: Int? = _tmpIsAgent?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_2.toLong())
        }
        val _tmpMessageInfoMessageId: String? = entity.messageInfoMessageId
        if (_tmpMessageInfoMessageId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpMessageInfoMessageId)
        }
        statement.bindText(20, __converters.convertBooleanToString(entity.isHidden))
        statement.bindText(21, __converters.convertFeedbackStateToString(entity.feedbackState))
        val _tmpSynthesizedSearchTerm: String? = entity.synthesizedSearchTerm
        if (_tmpSynthesizedSearchTerm == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpSynthesizedSearchTerm)
        }
        // Binding the entity's own messageId means each update touches only rows carrying that id.
        // handleMultiple repeats this bind-and-step once per entity.
        statement.bindText(23, entity.messageId)
      }
    }
  }

  /**
   * Inserts all given items inside one transaction; the third argument is true. If any insert
   * throws, the whole batch is rolled back. The second argument, false, marks the connection as
   * writable. An empty vararg runs the transaction with no statements.
   */
  protected override fun _insert(vararg obj: ConversationItem): Unit = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfConversationItem.insert(_connection, obj)
  }

  /**
   * Single-item form of the insert, with the same replace-on-conflict behaviour and the same write
   * transaction.
   */
  protected override fun _insert(obj: ConversationItem): Unit = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfConversationItem.insert(_connection, obj)
  }

  /**
   * List form. The adapter inserts the entries in list order, so when two entries collide on the
   * same key, the later one replaces the earlier one.
   */
  protected override fun _insertList(list: List<ConversationItem>): Unit = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfConversationItem.insert(_connection, list)
  }

  /**
   * Updates each item in turn within one transaction via handleMultiple. The count of changed rows
   * is discarded, so items with no stored messageId are skipped silently. An OR ABORT failure on
   * any item rolls back the updates already made in the batch.
   */
  protected override fun _update(vararg obj: ConversationItem): Unit = performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfConversationItem.handleMultiple(_connection, obj)
  }

  /**
   * Removes the stored row that has item.messageId, inside a write transaction. Deleting the same
   * item twice is harmless, because the second run matches nothing.
   */
  public override fun delete(item: ConversationItem): Unit = performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfConversationItem.handle(_connection, item)
  }

  /**
   * Deletes the row named by messageId together with every row ordered after it by (sequence,
   * localSequence) ascending. That is every row with a greater sequence, plus rows with the same
   * sequence and a localSequence at least as large.
   */
  public override fun deleteAfter(messageId: String): Unit = performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM conversationitem WHERE sequence > (SELECT sequence FROM conversationitem where messageId = ?) OR sequence = (SELECT sequence FROM conversationitem where messageId = ?) AND localSequence >= (SELECT localSequence FROM conversationitem where messageId = ?)"
      // AND binds tighter than OR, so the condition reads: sequence > S OR (sequence = S AND
      // localSequence >= L). S and L are the target row's values from the subqueries. Example: a
      // target at ("5", 2) deletes ("5", 2), ("5", 3) and ("6", 0) but keeps ("5", 1) and ("4",
      // 9). If no row has that messageId, or the target's sequence is NULL, the comparisons yield
      // NULL and nothing is deleted.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, messageId)
        _stmt.bindText(2, messageId)
        _stmt.bindText(3, messageId)
        _stmt.step()
      }
  }

  /**
   * Empties the table in one statement inside a write transaction. Because the table changes,
   * Room's invalidation tracker re-runs the queries behind getAllFlowable, getMostRecentFlowable
   * and any active loadAllByIds LiveData.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM conversationitem"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
  }

  /**
   * Deletes by messageId without needing a whole entity. Like delete(item), an id that is not
   * stored matches nothing, and the call still completes normally.
   */
  public override fun deleteByMessageId(messageId: String): Unit = performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM conversationitem WHERE messageId = ?"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, messageId)
        _stmt.step()
      }
  }

  /**
   * Returns up to limit items, newest first by (sequence, localSequence). A limit of 0 yields an
   * empty list. SQLite treats a negative LIMIT as no limit, so -1 returns every row.
   */
  public override fun getAll(limit: Int): List<ConversationItem> {
    // Rows whose sequence is NULL sort last under DESC, because SQLite orders NULL below every
    // other value. Among equal sequences, localSequence breaks ties, larger first.
    val _sql: String = "SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC LIMIT ?"
    // Runs on a connection marked read-only (first flag true) and without wrapping the work in a
    // transaction (second flag false). The lambda's value becomes this method's return value.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement on every path, including a throw from a
      // converter or from error() further down.
      try {
        var _argIndex: Int = 1
        // The limit is the only argument, bound at index 1. Statement arguments are numbered from
        // 1, while the column indices read below start at 0.
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column positions are looked up by name once, before the loop, and reused for every row.
        // getColumnIndexOrThrow throws if the result lacks a named column, so a schema rename not
        // copied here fails at the first query instead of reading the wrong column.
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        // Filled in query order. An empty table gives an empty list, never null.
        val _result: MutableList<ConversationItem> = mutableListOf()
        // step advances to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: ConversationItem
          // Nullable text columns follow one pattern: isNull is checked first, and getText runs
          // only for a present value, so SQL NULL becomes Kotlin null rather than text.
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          // messageId is read with no null check, because ConversationItem takes a non-null String
          // here. Every write path binds it with bindText, so stored rows carry one.
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          // data is read as nullable text and handed to the converter only when present. A NULL
          // column skips the converter and yields a null map.
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            // This is the only path from stored text back to a map, so convertStringToStringMap
            // must parse whatever convertNullableStringMapToString wrote in the adapters.
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          // responseType is decoded only when text is present, mirroring the null check at bind
          // time. A NULL column gives a null ResponseType without calling the converter.
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          // date comes back as the same Long that was bound at position 9 on write.
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          // The status column has no null branch. Its text goes straight to
          // convertStringToSyncStatus, which must produce the non-null ResponseDeliveredStatus the
          // constructor requires.
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          // type is likewise always read and converted. It must parse every text that
          // convertMessageTypeToString writes at bind position 11.
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          // isLiveAgentItem is decoded from text by convertStringToBoolean, the inverse of the
          // converter used at bind position 13.
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          // Any non-zero integer reads back as true, zero as false and NULL as null. Example: 1
          // gives true, 0 gives false, and a stored 2 would also give true.
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          // Unlike the other converter results, this one is held in a nullable variable and
          // checked on the next line before use.
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          // A null result throws IllegalStateException through error(), which aborts the whole
          // query. One unreadable feedbackState value makes the entire result fail, not just that
          // row.
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          // Arguments are positional and must follow ConversationItem's constructor order, which
          // is also the INSERT column order. Swapping two fields of the same type here, such as
          // taskId and sessionId, would still compile but mix the values up.
          _item = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
          _result.add(_item)
        }
        // The finished list is the lambda's value, which performBlocking hands back to the caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pages toward older items. It returns up to limit rows that come strictly after the cursor
   * (sequence, localSequence) in newest-first order, themselves newest first. The cursor row
   * itself is excluded because localSequence uses a strict <.
   */
  public override fun getAfterSequence(
    sequence: String?,
    localSequence: Int,
    limit: Int,
  ): List<ConversationItem> {
    // Example: with cursor ("5", 3) and limit 3, rows ("5", 2), ("5", 1), ("4", 9) and ("4", 8)
    // qualify, and the first three are returned in that order. Because sequence compares as text,
    // "10" counts as less than "5" and is included as older.
    val _sql: String = "SELECT * FROM conversationitem WHERE (sequence = ? AND localSequence < ?) OR (sequence < ?) ORDER BY sequence DESC, localSequence DESC LIMIT ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The sequence argument appears twice in the SQL, at indices 1 and 3, and both bindings
        // must stay identical. Passing null binds NULL, and no comparison with NULL is true, so a
        // null cursor returns an empty list. Rows whose own sequence is NULL are never returned by
        // this query.
        if (sequence == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, sequence)
        }
        _argIndex = 2
        // Index 2 carries localSequence for the same-sequence branch only. Rows with a smaller
        // sequence pass through the OR branch whatever their localSequence.
        _stmt.bindLong(_argIndex, localSequence.toLong())
        _argIndex = 3
        if (sequence == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, sequence)
        }
        _argIndex = 4
        // limit at index 4 follows the same LIMIT rules as getAll(limit): 0 gives nothing, and a
        // negative value removes the cap.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        val _result: MutableList<ConversationItem> = mutableListOf()
        // The LIMIT bounds the rows stepped through, so this loop runs at most limit times.
        while (_stmt.step()) {
          val _item: ConversationItem
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          _item = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row, newest first by (sequence, localSequence). The whole table is built into
   * one list, so time and memory grow with the row count.
   */
  public override fun getAll(): List<ConversationItem> {
    // Same ordering as getAll(limit) without the LIMIT clause. While the table is unchanged
    // between calls, getAll(n) returns a prefix of this list.
    val _sql: String = "SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        val _result: MutableList<ConversationItem> = mutableListOf()
        // With no LIMIT, this loop runs once per stored row.
        while (_stmt.step()) {
          val _item: ConversationItem
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          _item = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observable form of getAll(). The Flowable runs the query on subscription and again each time
   * Room's invalidation tracker reports a change to conversationitem, emitting a fresh complete
   * list each time.
   */
  public override fun getAllFlowable(): Flowable<List<ConversationItem>> {
    val _sql: String = "SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC"
    // The table-name array says what to watch. Every write method in this class changes this table
    // and so triggers a re-query. The false flag runs each re-query outside a transaction.
    return RxRoom.createFlowable(__db, false, arrayOf("conversationitem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        val _result: MutableList<ConversationItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: ConversationItem
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          _item = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
          _result.add(_item)
        }
        // Each run builds a new list from scratch; no state is kept between emissions.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose stored status text equals 'AWAITING_USER_RESPONSE'. There is no ORDER
   * BY, so callers must not rely on the order of the list.
   */
  public override fun getAwaitingUserResponse(): List<ConversationItem> {
    // The comparison is exact and case-sensitive under SQLite's default binary collation; for
    // example, 'awaiting_user_response' would not match.
    val _sql: String = "SELECT * FROM conversationitem where responseDeliveredStatus = 'AWAITING_USER_RESPONSE'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        val _result: MutableList<ConversationItem> = mutableListOf()
        // Runs once per matching row. When no row has this status, the list stays empty.
        while (_stmt.step()) {
          val _item: ConversationItem
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          // Even though the WHERE clause fixes the stored text, the status is still decoded
          // through the converter for each row, like in every other query.
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          _item = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pages toward newer items. It returns up to limit rows that come strictly before the cursor in
   * newest-first order, meaning a greater (sequence, localSequence). It picks the ones nearest the
   * cursor and returns them newest first.
   */
  public override fun getBeforeSequence(
    sequence: String?,
    localSequence: Int,
    limit: Int,
  ): List<ConversationItem> {
    // The inner query sorts ascending and cuts at limit, so it keeps the rows closest to the
    // cursor; the outer query only flips them to descending. Example: cursor ("5", 1), rows ("5",
    // 2), ("6", 1), ("7", 1), limit 2. The inner query picks ("5", 2) and ("6", 1), and the result
    // is ("6", 1), ("5", 2). Sorting descending before the LIMIT would have picked ("7", 1) and
    // ("6", 1) instead.
    val _sql: String = "SELECT * FROM (SELECT * FROM conversationitem WHERE sequence > ? OR (sequence = ? AND localSequence > ?) ORDER BY sequence ASC, localSequence ASC LIMIT ?) ORDER BY sequence DESC, localSequence DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Unlike getAfterSequence, the two copies of sequence sit at indices 1 and 2 here, and
        // localSequence is at 3. A null sequence again matches no row and yields an empty list.
        if (sequence == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, sequence)
        }
        _argIndex = 2
        if (sequence == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, sequence)
        }
        _argIndex = 3
        // localSequence is compared with a strict >, so the cursor row itself is never part of the
        // result.
        _stmt.bindLong(_argIndex, localSequence.toLong())
        _argIndex = 4
        // A negative limit removes the cap in the inner query, so every newer row is returned,
        // still newest first.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        val _result: MutableList<ConversationItem> = mutableListOf()
        // Rows arrive already in descending order from the outer query, so appending keeps that
        // order.
        while (_stmt.step()) {
          val _item: ConversationItem
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          _item = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the single newest row by (sequence, localSequence), or null when the table is empty.
   */
  public override fun getMostRecent(): ConversationItem? {
    // Uses the same ORDER BY as getAll(), so while the table is unchanged the result equals that
    // list's first element. A row with a NULL sequence is chosen only if every row's sequence is
    // NULL.
    val _sql: String = "SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        // Declared without a value and assigned on exactly one of the two branches below. Kotlin's
        // definite-assignment rules then guarantee it is set before it is returned.
        val _result: ConversationItem?
        if (_stmt.step()) {
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          // Only the first row is read; LIMIT 1 leaves no second one.
          _result = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
        } else {
          // When step returns false at once, the table is empty, and null is returned rather than
          // an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observable form of getMostRecent that re-runs the LIMIT 1 query on every change to
   * conversationitem. The block returns null for an empty table. RxJava values cannot be null, so
   * such a run emits nothing instead of a null item.
   */
  public override fun getMostRecentFlowable(): Flowable<ConversationItem> {
    val _sql: String = "SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC LIMIT 1"
    // Any write to the table triggers a re-query, even one that leaves the newest row unchanged,
    // so subscribers can receive an equal item again.
    return RxRoom.createFlowable(__db, false, arrayOf("conversationitem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        val _result: ConversationItem?
        if (_stmt.step()) {
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          _result = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with the smallest date, or null for an empty table. It orders by date, not by
   * sequence, so the result can differ from the last element of getAll() when dates and sequences
   * disagree. Among rows sharing the smallest date, the query does not fix which one is returned.
   */
  public override fun getOldest(): ConversationItem? {
    val _sql: String = "SELECT * FROM conversationitem ORDER BY date ASC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        val _result: ConversationItem?
        if (_stmt.step()) {
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          _result = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Suspending query that returns the messageIds from ids that exist in the table, sorted oldest
   * first by (sequence, localSequence). Ids that are not stored are dropped. An id listed twice
   * still appears once per matching row, because IN tests membership rather than joining.
   */
  public override suspend fun getOrder(ids: List<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SQL is built on each call, because the number of placeholders depends on ids.size; it
    // cannot be a fixed string like the other queries.
    _stringBuilder.append("SELECT messageId FROM conversationitem WHERE messageId IN (")
    val _inputSize: Int = ids.size
    // appendPlaceholders writes one ? per id, comma-separated; for example, 3 ids give ?,?,?. An
    // empty list leaves IN (), which SQLite accepts and which matches nothing, so the result is
    // empty.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY sequence ASC, localSequence ASC")
    val _sql: String = _stringBuilder.toString()
    // performSuspending suspends the caller instead of blocking its thread while the block runs.
    // Its flags match the blocking reads: read-only, no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds ids in list order starting at 1, so placeholder k holds ids[k-1]. The order of ids
        // does not affect the result, which comes only from the ORDER BY.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          // Only messageId is selected, so it is the sole column, at index 0, and no lookup by
          // name is needed.
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose stored status text equals 'PENDING', in no guaranteed order. It
   * follows the same pattern as getAwaitingUserResponse with a different literal.
   */
  public override fun getPending(): List<ConversationItem> {
    val _sql: String = "SELECT * FROM conversationitem where responseDeliveredStatus = 'PENDING'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        val _result: MutableList<ConversationItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: ConversationItem
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          _item = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a LiveData of the rows whose messageId is in ids, recomputed whenever the table is
   * invalidated while the LiveData is active. Rows come in no guaranteed order, and ids that are
   * not stored are simply absent from the list.
   */
  public override fun loadAllByIds(ids: Array<String>): LiveData<List<ConversationItem>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM conversationitem WHERE messageId IN (")
    val _inputSize: Int = ids.size
    // Same placeholder construction as getOrder. The SQL is fixed at call time, so the placeholder
    // count stays ids.size for the LiveData's whole life.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // createLiveData watches conversationitem and runs the block again on each invalidation. The
    // false flag runs each computation outside a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("conversationitem"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding happens inside the block, so it is repeated on every recomputation. It reads the
        // array's elements as they stand at that moment.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        val _result: MutableList<ConversationItem> = mutableListOf()
        // Each recomputation builds a new list; earlier emissions are left as they were.
        while (_stmt.step()) {
          val _item_1: ConversationItem
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          _item_1 = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with the given messageId, or null if none is stored.
   */
  public override fun loadById(id: String): ConversationItem? {
    // LIMIT 1 stops after the first match. Since there is no ORDER BY, if several rows shared the
    // id, the query would not fix which one is returned.
    val _sql: String = "SELECT * FROM conversationitem where messageId = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfResponseData: Int = getColumnIndexOrThrow(_stmt, "responseData")
        val _columnIndexOfResponseDataMessageId: Int = getColumnIndexOrThrow(_stmt, "responseDataMessageId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponseDeliveredStatus: Int = getColumnIndexOrThrow(_stmt, "responseDeliveredStatus")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
        val _columnIndexOfIsLiveAgentItem: Int = getColumnIndexOrThrow(_stmt, "isLiveAgentItem")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLocalSequence: Int = getColumnIndexOrThrow(_stmt, "localSequence")
        val _columnIndexOfInputMode: Int = getColumnIndexOrThrow(_stmt, "inputMode")
        val _columnIndexOfIsAgent: Int = getColumnIndexOrThrow(_stmt, "isAgent")
        val _columnIndexOfMessageInfoMessageId: Int = getColumnIndexOrThrow(_stmt, "messageInfoMessageId")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfFeedbackState: Int = getColumnIndexOrThrow(_stmt, "feedbackState")
        val _columnIndexOfSynthesizedSearchTerm: Int = getColumnIndexOrThrow(_stmt, "synthesizedSearchTerm")
        val _result: ConversationItem?
        if (_stmt.step()) {
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpData: Map<String, Any>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfData)
          }
          _tmpData = if (_tmp == null) {
            null
          } else {
            __converters.convertStringToStringMap(_tmp)
          }
          val _tmpResponseType: ResponseType?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfResponseType)
          }
          _tmpResponseType = if (_tmp_1 == null) {
            null
          } else {
            __converters.convertStringToResponseType(_tmp_1)
          }
          val _tmpResponseData: String?
          if (_stmt.isNull(_columnIndexOfResponseData)) {
            _tmpResponseData = null
          } else {
            _tmpResponseData = _stmt.getText(_columnIndexOfResponseData)
          }
          val _tmpResponseDataMessageId: String?
          if (_stmt.isNull(_columnIndexOfResponseDataMessageId)) {
            _tmpResponseDataMessageId = null
          } else {
            _tmpResponseDataMessageId = _stmt.getText(_columnIndexOfResponseDataMessageId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpResponseDeliveredStatus: ResponseDeliveredStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResponseDeliveredStatus)
          _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2)
          val _tmpType: MessageType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.convertStringToMessageType(_tmp_3)
          val _tmpSequence: String?
          if (_stmt.isNull(_columnIndexOfSequence)) {
            _tmpSequence = null
          } else {
            _tmpSequence = _stmt.getText(_columnIndexOfSequence)
          }
          val _tmpIsLiveAgentItem: Boolean
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfIsLiveAgentItem)
          _tmpIsLiveAgentItem = __converters.convertStringToBoolean(_tmp_4)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLocalSequence: Int
          _tmpLocalSequence = _stmt.getLong(_columnIndexOfLocalSequence).toInt()
          val _tmpInputMode: String?
          if (_stmt.isNull(_columnIndexOfInputMode)) {
            _tmpInputMode = null
          } else {
            _tmpInputMode = _stmt.getText(_columnIndexOfInputMode)
          }
          val _tmpIsAgent: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsAgent)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsAgent).toInt()
          }
          _tmpIsAgent = _tmp_5?.let { it != 0 }
          val _tmpMessageInfoMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageInfoMessageId)) {
            _tmpMessageInfoMessageId = null
          } else {
            _tmpMessageInfoMessageId = _stmt.getText(_columnIndexOfMessageInfoMessageId)
          }
          val _tmpIsHidden: Boolean
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfIsHidden)
          _tmpIsHidden = __converters.convertStringToBoolean(_tmp_6)
          val _tmpFeedbackState: FeedbackState
          val _tmp_7: String?
          val _tmp_8: FeedbackState?
          _tmp_7 = _stmt.getText(_columnIndexOfFeedbackState)
          _tmp_8 = __converters.convertStringToFeedbackState(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.ui.models.FeedbackState', but it was NULL.")
          } else {
            _tmpFeedbackState = _tmp_8
          }
          val _tmpSynthesizedSearchTerm: String?
          if (_stmt.isNull(_columnIndexOfSynthesizedSearchTerm)) {
            _tmpSynthesizedSearchTerm = null
          } else {
            _tmpSynthesizedSearchTerm = _stmt.getText(_columnIndexOfSynthesizedSearchTerm)
          }
          _result = ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode,_tmpIsAgent,_tmpMessageInfoMessageId,_tmpIsHidden,_tmpFeedbackState,_tmpSynthesizedSearchTerm)
        } else {
          // A missing id gives null, so callers must handle the null result rather than expect an
          // exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room calls this to learn which converter instances the database must supply to this DAO.
   */
  public companion object {
    /**
     * The list is empty because __converters is constructed directly in this class rather than
     * provided from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Stores and observes one row of chat session state in the SessionContext table through Room,
 * turning each field into a SQLite text or integer column and back. Writes go through three
 * adapters built once in the constructor (insert-or-replace, delete, update), and each write runs
 * as a blocking write transaction through performBlocking. Every read runs a SELECT with LIMIT 1
 * and rebuilds either a whole SessionContext or a single column. One Converters instance serves
 * both the write binders and the read mappers, so the string each converter writes must be one its
 * reverse converter accepts. The RxJava Flowable, coroutine Flow and LiveData readers register the
 * SessionContext table with Room, so any write through this DAO, including deleteAll, makes them
 * run their query again.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.DynamicTranslationState
import com.zennetec.nowchat.network.LatencyResponse
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.SpinnerState
import com.zennetec.nowchat.network.SyncState
import com.zennetec.nowchat.network.TopButtons

import io.reactivex.rxjava3.core.Flowable

import kotlin.reflect.KClass

@Suppress(names = ["ktlint"])
public class SessionContextDao_Impl(
  __db: RoomDatabase,
) : SessionContextDao() {
  /**
   * Database behind every blocking call and behind the invalidation tracker that drives the
   * observable readers; it is assigned once in init from the constructor parameter of the same
   * name.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance writes enum, boolean and object fields as text and parses them on read,
   * so a change to one direction of a converter must be matched in the other, or stored rows stop
   * reading back.
   */
  private val __converters: Converters = Converters()

  /**
   * The insert adapter's statement uses INSERT OR REPLACE, so an entity that conflicts with an
   * existing row on a key replaces that row instead of failing.
   */
  private val __insertAdapterOfSessionContext: EntityInsertAdapter<SessionContext>

  /**
   * Delete adapter that matches rows on the entity's singleton value alone; every other field of
   * the entity passed in is ignored.
   */
  private val __deleteAdapterOfSessionContext: EntityDeleteOrUpdateAdapter<SessionContext>

  /**
   * Update adapter that rewrites every column of the row whose singleton matches the entity; if no
   * row matches, nothing changes and no row is created.
   */
  private val __updateAdapterOfSessionContext: EntityDeleteOrUpdateAdapter<SessionContext>
  /**
   * The adapters are built here and not per call, so every insert, update and delete reuses the
   * same SQL text and binder.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSessionContext = object : EntityInsertAdapter<SessionContext>() {
      // Nineteen placeholders, bound by position in bind below. The order of this column list is
      // the binding order, so adding or moving a column means changing the list, the placeholder
      // count and the bind indices together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SessionContext` (`systemTopicConversationId`,`networkConnectionState`,`dynamicTranslationState`,`dynamicTranslationMessage`,`conversationSyncState`,`historySyncState`,`isMediaUploadInProgress`,`currentChatState`,`currentTaskId`,`currentConversationId`,`lastSerialNumber`,`lastReadSerialNumber`,`sessionId`,`liveAgentAvatar`,`topButtons`,`lastUpdated`,`singleton`,`latencyResponse`,`spinnerState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each field in column order. An absent nullable field binds SQL NULL, and so does a
      // converter that returns null, so NULL appears only in columns whose property or converter
      // allows it.
      protected override fun bind(statement: SQLiteStatement, entity: SessionContext) {
        // The local copy lets the compiler smart-cast the nullable property to String for
        // bindText.
        val _tmpSystemTopicConversationId = entity.systemTopicConversationId
        if (_tmpSystemTopicConversationId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpSystemTopicConversationId)
        }
        // The converter's result is nullable, and a null result is stored as NULL in column 2; the
        // readers pass that NULL back into the reverse converter.
        val _tmp: String? = __converters.convertNetworkConnectionStateToString(entity.networkConnectionState)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        // A null result from the translation-state converter stores NULL. Every reader rejects
        // NULL with an error because the entity field is non-null.
        val _tmp_1: String? = __converters.convertDynamicTranslationStateToString(entity.dynamicTranslationState)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        // Free-text message stored as written, or NULL when absent; no converter is involved.
        val _tmpDynamicTranslationMessage = entity.dynamicTranslationMessage
        if (_tmpDynamicTranslationMessage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDynamicTranslationMessage)
        }
        // Both sync-state columns use the same converter and always bind text. Conversation state
        // goes to column 5 and history state to column 6; swapping these indices would cross the
        // two silently on the next read.
        val _tmp_2: String = __converters.convertSyncStateToString(entity.conversationSyncState)
        statement.bindText(5, _tmp_2)
        val _tmp_3: String = __converters.convertSyncStateToString(entity.historySyncState)
        statement.bindText(6, _tmp_3)
        // The flag is stored as text through a converter rather than as an integer, so any raw SQL
        // that filters on this column must compare against the converter's string form.
        val _tmp_4: String = __converters.convertBooleanToString(entity.isMediaUploadInProgress)
        statement.bindText(7, _tmp_4)
        // currentChatState is a ChatState but is written with convertVendorTopicStateToString. The
        // readers parse it with convertStringToVendorTopicState, so that pair must stay in step.
        val _tmp_5: String = __converters.convertVendorTopicStateToString(entity.currentChatState)
        statement.bindText(8, _tmp_5)
        // The task and conversation ids are plain nullable strings with no converter, at indices 9
        // and 10.
        val _tmpCurrentTaskId = entity.currentTaskId
        if (_tmpCurrentTaskId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCurrentTaskId)
        }
        val _tmpCurrentConversationId = entity.currentConversationId
        if (_tmpCurrentConversationId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCurrentConversationId)
        }
        // Serial numbers are Int? on the entity and are widened to Long for SQLite. Readers narrow
        // them back with toInt, so any value written from an entity round-trips exactly.
        val _tmpLastSerialNumber = entity.lastSerialNumber
        if (_tmpLastSerialNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpLastSerialNumber.toLong())
        }
        val _tmpLastReadSerialNumber = entity.lastReadSerialNumber
        if (_tmpLastReadSerialNumber == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpLastReadSerialNumber.toLong())
        }
        // The session id and the avatar follow the same text-or-NULL pattern, at indices 13 and
        // 14.
        val _tmpSessionId = entity.sessionId
        if (_tmpSessionId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSessionId)
        }
        val _tmpLiveAgentAvatar = entity.liveAgentAvatar
        if (_tmpLiveAgentAvatar == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpLiveAgentAvatar)
        }
        // The converter serializes top buttons to text. A null result stores NULL, which readers
        // turn back into a null field without calling the reverse converter.
        val _tmp_6: String? = __converters.convertTopButtonsToString(entity.topButtons)
        if (_tmp_6 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_6)
        }
        // lastUpdated and singleton are non-null and are bound directly as integers, with no
        // converter.
        statement.bindLong(16, entity.lastUpdated)
        // singleton is the value the delete and update adapters match on, so entities with equal
        // singleton values address the same row for those operations.
        statement.bindLong(17, entity.singleton.toLong())
        // The latency response uses the same text-or-NULL scheme as top buttons, at index 18,
        // after the two integer columns.
        val _tmp_7: String? = __converters.convertLatencyResponseToString(entity.latencyResponse)
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_7)
        }
        // spinnerState is non-null and always bound as text, which completes the nineteen
        // bindings.
        val _tmp_8: String = __converters.convertSpinnerStateToString(entity.spinnerState)
        statement.bindText(19, _tmp_8)
      }
    }
    this.__deleteAdapterOfSessionContext = object : EntityDeleteOrUpdateAdapter<SessionContext>() {
      // Only the singleton column decides which row is deleted; a value with no matching row
      // deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `SessionContext` WHERE `singleton` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SessionContext) {
        // The one binding fills the WHERE placeholder, widening the Int key to Long.
        statement.bindLong(1, entity.singleton.toLong())
      }
    }
    this.__updateAdapterOfSessionContext = object : EntityDeleteOrUpdateAdapter<SessionContext>() {
      // The SET list mirrors the insert column list, and a twentieth placeholder follows for the
      // WHERE key. OR ABORT makes a constraint violation fail this statement instead of replacing
      // anything.
      protected override fun createQuery(): String = "UPDATE OR ABORT `SessionContext` SET `systemTopicConversationId` = ?,`networkConnectionState` = ?,`dynamicTranslationState` = ?,`dynamicTranslationMessage` = ?,`conversationSyncState` = ?,`historySyncState` = ?,`isMediaUploadInProgress` = ?,`currentChatState` = ?,`currentTaskId` = ?,`currentConversationId` = ?,`lastSerialNumber` = ?,`lastReadSerialNumber` = ?,`sessionId` = ?,`liveAgentAvatar` = ?,`topButtons` = ?,`lastUpdated` = ?,`singleton` = ?,`latencyResponse` = ?,`spinnerState` = ? WHERE `singleton` = ?"

      // Bindings 1 to 19 repeat the insert binder exactly; only index 20 is new.
      protected override fun bind(statement: SQLiteStatement, entity: SessionContext) {
        val _tmpSystemTopicConversationId = entity.systemTopicConversationId
        if (_tmpSystemTopicConversationId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpSystemTopicConversationId)
        }
        val _tmp: String? = __converters.convertNetworkConnectionStateToString(entity.networkConnectionState)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        val _tmp_1: String? = __converters.convertDynamicTranslationStateToString(entity.dynamicTranslationState)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        val _tmpDynamicTranslationMessage = entity.dynamicTranslationMessage
        if (_tmpDynamicTranslationMessage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDynamicTranslationMessage)
        }
        val _tmp_2: String = __converters.convertSyncStateToString(entity.conversationSyncState)
        statement.bindText(5, _tmp_2)
        val _tmp_3: String = __converters.convertSyncStateToString(entity.historySyncState)
        statement.bindText(6, _tmp_3)
        val _tmp_4: String = __converters.convertBooleanToString(entity.isMediaUploadInProgress)
        statement.bindText(7, _tmp_4)
        val _tmp_5: String = __converters.convertVendorTopicStateToString(entity.currentChatState)
        statement.bindText(8, _tmp_5)
        val _tmpCurrentTaskId = entity.currentTaskId
        if (_tmpCurrentTaskId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCurrentTaskId)
        }
        val _tmpCurrentConversationId = entity.currentConversationId
        if (_tmpCurrentConversationId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCurrentConversationId)
        }
        val _tmpLastSerialNumber = entity.lastSerialNumber
        if (_tmpLastSerialNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpLastSerialNumber.toLong())
        }
        val _tmpLastReadSerialNumber = entity.lastReadSerialNumber
        if (_tmpLastReadSerialNumber == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpLastReadSerialNumber.toLong())
        }
        val _tmpSessionId = entity.sessionId
        if (_tmpSessionId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSessionId)
        }
        val _tmpLiveAgentAvatar = entity.liveAgentAvatar
        if (_tmpLiveAgentAvatar == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpLiveAgentAvatar)
        }
        val _tmp_6: String? = __converters.convertTopButtonsToString(entity.topButtons)
        if (_tmp_6 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_6)
        }
        statement.bindLong(16, entity.lastUpdated)
        // Index 17 writes singleton into the SET list, and index 20 uses the same value in WHERE.
        // An update therefore keeps the matched row on its existing key.
        statement.bindLong(17, entity.singleton.toLong())
        val _tmp_7: String? = __converters.convertLatencyResponseToString(entity.latencyResponse)
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_7)
        }
        val _tmp_8: String = __converters.convertSpinnerStateToString(entity.spinnerState)
        statement.bindText(19, _tmp_8)
        // WHERE placeholder: the row is found by the entity's singleton value. For an entity with
        // singleton 1, the statement ends with singleton = 1 in both the SET list and the WHERE
        // clause.
        statement.bindLong(20, entity.singleton.toLong())
      }
    }
  }

  /**
   * Runs the delete adapter on a writable connection inside a transaction (the false and true
   * arguments to performBlocking) and blocks the calling thread until it finishes. The
   * affected-row count from handle is discarded.
   */
  public override fun delete(item: SessionContext) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfSessionContext.handle(_connection, item)
    }
  }

  /**
   * Updates each argument in turn inside one transaction, so an exception on a later entity also
   * rolls back the earlier updates in the same call. An empty call writes nothing.
   */
  public override fun update(vararg obj: SessionContext) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfSessionContext.handleMultiple(_connection, obj)
    }
  }

  /**
   * Inserts every argument in one transaction, in order. Because the statement replaces on
   * conflict, two arguments that clash on a key leave only the later one in the table.
   */
  public override fun insert(vararg obj: SessionContext) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSessionContext.insert(_connection, obj)
    }
  }

  /**
   * Single-entity overload with the same adapter and transaction settings as the vararg form.
   */
  public override fun insert(obj: SessionContext) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSessionContext.insert(_connection, obj)
    }
  }

  /**
   * List form of insert. Entities are written in list order within one transaction, and an empty
   * list commits without writing.
   */
  public override fun insertList(list: List<SessionContext>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSessionContext.insert(_connection, list)
    }
  }

  /**
   * Empties the table with a raw statement, so no entity is needed. Because the write touches
   * SessionContext, every observable reader below runs its query again and sees the empty table.
   */
  public override fun deleteAll(): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM SessionContext")
      try {
        // One step runs the DELETE; there is no result row to read.
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when step throws, before performBlocking
        // ends the transaction.
        _stmt.close()
      }
    }
  }

  /**
   * Observable of the currentChatState column alone. It runs its query again on any write to
   * SessionContext, even one that changes only other columns.
   */
  public override fun getCurrentChatStateFlowable(): Flowable<ChatState> {
    // The query is passed to RxRoom as a function of a connection, so it can run again each time
    // the table is invalidated. It returns null when the table is empty.
    val _functionReference: Function1<SQLiteConnection, ChatState?> = fun(_connection: SQLiteConnection): ChatState? {
      // Only one column is selected, so the value is read by index 0 rather than by name.
      val _sql: String = "SELECT currentChatState FROM SessionContext LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try/finally closes the statement on every path, including a converter that throws.
      try {
        val _result: ChatState?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          // A NULL column short-circuits to null without calling the converter, so here the
          // converter only ever receives actual text.
          if (_tmp == null) {
            _result = null
          } else {
            _result = __converters.convertStringToVendorTopicState(_tmp)
          }
        } else {
          _result = null
        }
        // Returning from inside try still runs the finally block, so the statement is closed
        // before the value reaches RxRoom.
        return _result
      } finally {
        _stmt.close()
      }
    }
    // inTransaction is false, and the table list names SessionContext, which ties each new run of
    // the query to writes on that table.
    return RxRoom.createFlowable(__db, false, arrayOf("SessionContext"), _functionReference)
  }

  /**
   * One-off blocking read of the whole row; it returns null when the table is empty.
   */
  public override fun getFromDb(): SessionContext? {
    val _functionReference: Function1<SQLiteConnection, SessionContext?> = fun(_connection: SQLiteConnection): SessionContext? {
      // LIMIT 1 returns at most one row. Column positions are looked up by name below because
      // SELECT * follows the table's column order, not the entity's.
      val _sql: String = "SELECT * FROM SessionContext LIMIT 1"
      // The statement is prepared on the connection that performBlocking supplies and is valid
      // only inside this function.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // getColumnIndexOrThrow throws at once if a named column is absent from the result, rather
        // than letting the mapper read a wrong position.
        val _columnIndexOfSystemTopicConversationId: Int = getColumnIndexOrThrow(_stmt, "systemTopicConversationId")
        val _columnIndexOfNetworkConnectionState: Int = getColumnIndexOrThrow(_stmt, "networkConnectionState")
        val _columnIndexOfDynamicTranslationState: Int = getColumnIndexOrThrow(_stmt, "dynamicTranslationState")
        val _columnIndexOfDynamicTranslationMessage: Int = getColumnIndexOrThrow(_stmt, "dynamicTranslationMessage")
        val _columnIndexOfConversationSyncState: Int = getColumnIndexOrThrow(_stmt, "conversationSyncState")
        val _columnIndexOfHistorySyncState: Int = getColumnIndexOrThrow(_stmt, "historySyncState")
        val _columnIndexOfIsMediaUploadInProgress: Int = getColumnIndexOrThrow(_stmt, "isMediaUploadInProgress")
        val _columnIndexOfCurrentChatState: Int = getColumnIndexOrThrow(_stmt, "currentChatState")
        val _columnIndexOfCurrentTaskId: Int = getColumnIndexOrThrow(_stmt, "currentTaskId")
        val _columnIndexOfCurrentConversationId: Int = getColumnIndexOrThrow(_stmt, "currentConversationId")
        val _columnIndexOfLastSerialNumber: Int = getColumnIndexOrThrow(_stmt, "lastSerialNumber")
        val _columnIndexOfLastReadSerialNumber: Int = getColumnIndexOrThrow(_stmt, "lastReadSerialNumber")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfLiveAgentAvatar: Int = getColumnIndexOrThrow(_stmt, "liveAgentAvatar")
        val _columnIndexOfTopButtons: Int = getColumnIndexOrThrow(_stmt, "topButtons")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfSingleton: Int = getColumnIndexOrThrow(_stmt, "singleton")
        val _columnIndexOfLatencyResponse: Int = getColumnIndexOrThrow(_stmt, "latencyResponse")
        val _columnIndexOfSpinnerState: Int = getColumnIndexOrThrow(_stmt, "spinnerState")
        val _result: SessionContext?
        if (_stmt.step()) {
          val _tmpSystemTopicConversationId: String?
          if (_stmt.isNull(_columnIndexOfSystemTopicConversationId)) {
            _tmpSystemTopicConversationId = null
          } else {
            _tmpSystemTopicConversationId = _stmt.getText(_columnIndexOfSystemTopicConversationId)
          }
          val _tmpNetworkConnectionState: NetworkConnectionState?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfNetworkConnectionState)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfNetworkConnectionState)
          }
          // Unlike topButtons and latencyResponse, the nullable text goes straight to the
          // converter, which decides what a NULL column becomes. Its result may be null, matching
          // the nullable field.
          _tmpNetworkConnectionState = __converters.convertStringToNetworkConnectionState(_tmp)
          val _tmpDynamicTranslationState: DynamicTranslationState
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDynamicTranslationState)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDynamicTranslationState)
          }
          // The converter accepts a string that may be null, but the entity field is non-null. A
          // NULL column, or any text the converter maps to null, makes error throw
          // IllegalStateException and fails the whole read instead of producing a partial object.
          val _tmp_2: DynamicTranslationState? = __converters.convertStringToDynamicTranslationState(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.network.DynamicTranslationState', but it was NULL.")
          } else {
            _tmpDynamicTranslationState = _tmp_2
          }
          val _tmpDynamicTranslationMessage: String?
          if (_stmt.isNull(_columnIndexOfDynamicTranslationMessage)) {
            _tmpDynamicTranslationMessage = null
          } else {
            _tmpDynamicTranslationMessage = _stmt.getText(_columnIndexOfDynamicTranslationMessage)
          }
          val _tmpConversationSyncState: SyncState
          val _tmp_3: String
          // Non-null columns are read with getText and no isNull check, which relies on the
          // binders always writing text for them.
          _tmp_3 = _stmt.getText(_columnIndexOfConversationSyncState)
          _tmpConversationSyncState = __converters.convertStringToSyncState(_tmp_3)
          val _tmpHistorySyncState: SyncState
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfHistorySyncState)
          _tmpHistorySyncState = __converters.convertStringToSyncState(_tmp_4)
          val _tmpIsMediaUploadInProgress: Boolean
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfIsMediaUploadInProgress)
          // Reverse of convertBooleanToString; the text written on insert must parse back here.
          _tmpIsMediaUploadInProgress = __converters.convertStringToBoolean(_tmp_5)
          val _tmpCurrentChatState: ChatState
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfCurrentChatState)
          // Stored chat state is parsed with the vendor-topic converter, the reverse of the one
          // the binders use.
          _tmpCurrentChatState = __converters.convertStringToVendorTopicState(_tmp_6)
          val _tmpCurrentTaskId: String?
          if (_stmt.isNull(_columnIndexOfCurrentTaskId)) {
            _tmpCurrentTaskId = null
          } else {
            _tmpCurrentTaskId = _stmt.getText(_columnIndexOfCurrentTaskId)
          }
          val _tmpCurrentConversationId: String?
          if (_stmt.isNull(_columnIndexOfCurrentConversationId)) {
            _tmpCurrentConversationId = null
          } else {
            _tmpCurrentConversationId = _stmt.getText(_columnIndexOfCurrentConversationId)
          }
          val _tmpLastSerialNumber: Int?
          if (_stmt.isNull(_columnIndexOfLastSerialNumber)) {
            _tmpLastSerialNumber = null
          } else {
            // Narrowing to Int wraps any stored value outside Int range. For example, 4294967297
            // reads back as 1. Values written through this DAO came from Int, so they come back
            // unchanged.
            _tmpLastSerialNumber = _stmt.getLong(_columnIndexOfLastSerialNumber).toInt()
          }
          val _tmpLastReadSerialNumber: Int?
          if (_stmt.isNull(_columnIndexOfLastReadSerialNumber)) {
            _tmpLastReadSerialNumber = null
          } else {
            _tmpLastReadSerialNumber = _stmt.getLong(_columnIndexOfLastReadSerialNumber).toInt()
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpLiveAgentAvatar: String?
          if (_stmt.isNull(_columnIndexOfLiveAgentAvatar)) {
            _tmpLiveAgentAvatar = null
          } else {
            _tmpLiveAgentAvatar = _stmt.getText(_columnIndexOfLiveAgentAvatar)
          }
          val _tmpTopButtons: TopButtons?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfTopButtons)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfTopButtons)
          }
          val _tmp_8: TopButtons?
          if (_tmp_7 == null) {
            _tmp_8 = null
          } else {
            _tmp_8 = __converters.convertStringToTopButtons(_tmp_7)
          }
          _tmpTopButtons = _tmp_8
          val _tmpLastUpdated: Long
          // lastUpdated is read as a raw Long with no converter, matching the direct bindLong in
          // the binders.
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpSingleton: Int
          // singleton is narrowed from Long to Int, the reverse of the toLong widening in the
          // binders.
          _tmpSingleton = _stmt.getLong(_columnIndexOfSingleton).toInt()
          // The latency response follows the same read-then-convert pattern as topButtons, so a
          // NULL column gives a null field.
          val _tmpLatencyResponse: LatencyResponse?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfLatencyResponse)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfLatencyResponse)
          }
          val _tmp_10: LatencyResponse?
          if (_tmp_9 == null) {
            _tmp_10 = null
          } else {
            _tmp_10 = __converters.convertStringToLatencyResponse(_tmp_9)
          }
          _tmpLatencyResponse = _tmp_10
          val _tmpSpinnerState: SpinnerState
          val _tmp_11: String
          _tmp_11 = _stmt.getText(_columnIndexOfSpinnerState)
          _tmpSpinnerState = __converters.convertStringToSpinnerState(_tmp_11)
          // Arguments are positional, so their order must match the SessionContext constructor
          // exactly. The types stop most swaps from compiling, but neighbours of the same type,
          // such as the two String? ids or the two Int? serial numbers, could swap silently.
          _result = SessionContext(_tmpSystemTopicConversationId,_tmpNetworkConnectionState,_tmpDynamicTranslationState,_tmpDynamicTranslationMessage,_tmpConversationSyncState,_tmpHistorySyncState,_tmpIsMediaUploadInProgress,_tmpCurrentChatState,_tmpCurrentTaskId,_tmpCurrentConversationId,_tmpLastSerialNumber,_tmpLastReadSerialNumber,_tmpSessionId,_tmpLiveAgentAvatar,_tmpTopButtons,_tmpLastUpdated,_tmpSingleton,_tmpLatencyResponse,_tmpSpinnerState)
        } else {
          // Empty-table path; the statement is still closed in finally.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
    // Runs on a read-only connection without a transaction (true, false) and blocks until the row
    // is mapped.
    return performBlocking(__db, true, false, _functionReference)
  }

  /**
   * Coroutine Flow form of getFromDb. The element type is nullable, so an empty table is emitted
   * as null.
   */
  public override fun getLatestSessionContext(): Flow<SessionContext?> {
    // A new function object is built on each call to this method, and createFlow invokes it on
    // every run of the query.
    val _functionReference: Function1<SQLiteConnection, SessionContext?> = fun(_connection: SQLiteConnection): SessionContext? {
      // Same statement and row mapping as getFromDb. A change to the mapping must be made in all
      // four whole-row readers: getFromDb, this method, getLiveData and getSessionContextFlowable.
      val _sql: String = "SELECT * FROM SessionContext LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSystemTopicConversationId: Int = getColumnIndexOrThrow(_stmt, "systemTopicConversationId")
        val _columnIndexOfNetworkConnectionState: Int = getColumnIndexOrThrow(_stmt, "networkConnectionState")
        val _columnIndexOfDynamicTranslationState: Int = getColumnIndexOrThrow(_stmt, "dynamicTranslationState")
        val _columnIndexOfDynamicTranslationMessage: Int = getColumnIndexOrThrow(_stmt, "dynamicTranslationMessage")
        val _columnIndexOfConversationSyncState: Int = getColumnIndexOrThrow(_stmt, "conversationSyncState")
        val _columnIndexOfHistorySyncState: Int = getColumnIndexOrThrow(_stmt, "historySyncState")
        val _columnIndexOfIsMediaUploadInProgress: Int = getColumnIndexOrThrow(_stmt, "isMediaUploadInProgress")
        val _columnIndexOfCurrentChatState: Int = getColumnIndexOrThrow(_stmt, "currentChatState")
        val _columnIndexOfCurrentTaskId: Int = getColumnIndexOrThrow(_stmt, "currentTaskId")
        val _columnIndexOfCurrentConversationId: Int = getColumnIndexOrThrow(_stmt, "currentConversationId")
        val _columnIndexOfLastSerialNumber: Int = getColumnIndexOrThrow(_stmt, "lastSerialNumber")
        val _columnIndexOfLastReadSerialNumber: Int = getColumnIndexOrThrow(_stmt, "lastReadSerialNumber")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfLiveAgentAvatar: Int = getColumnIndexOrThrow(_stmt, "liveAgentAvatar")
        val _columnIndexOfTopButtons: Int = getColumnIndexOrThrow(_stmt, "topButtons")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfSingleton: Int = getColumnIndexOrThrow(_stmt, "singleton")
        val _columnIndexOfLatencyResponse: Int = getColumnIndexOrThrow(_stmt, "latencyResponse")
        val _columnIndexOfSpinnerState: Int = getColumnIndexOrThrow(_stmt, "spinnerState")
        // step returns false on an empty table, which makes the emitted value null.
        val _result: SessionContext?
        if (_stmt.step()) {
          val _tmpSystemTopicConversationId: String?
          if (_stmt.isNull(_columnIndexOfSystemTopicConversationId)) {
            _tmpSystemTopicConversationId = null
          } else {
            _tmpSystemTopicConversationId = _stmt.getText(_columnIndexOfSystemTopicConversationId)
          }
          val _tmpNetworkConnectionState: NetworkConnectionState?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfNetworkConnectionState)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfNetworkConnectionState)
          }
          _tmpNetworkConnectionState = __converters.convertStringToNetworkConnectionState(_tmp)
          val _tmpDynamicTranslationState: DynamicTranslationState
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDynamicTranslationState)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDynamicTranslationState)
          }
          val _tmp_2: DynamicTranslationState? = __converters.convertStringToDynamicTranslationState(_tmp_1)
          if (_tmp_2 == null) {
            // The same rule as the one-off read applies: a null translation state throws, and the
            // exception reaches whoever collects the Flow instead of an emission.
            error("Expected NON-NULL 'com.zennetec.nowchat.network.DynamicTranslationState', but it was NULL.")
          } else {
            _tmpDynamicTranslationState = _tmp_2
          }
          val _tmpDynamicTranslationMessage: String?
          if (_stmt.isNull(_columnIndexOfDynamicTranslationMessage)) {
            _tmpDynamicTranslationMessage = null
          } else {
            _tmpDynamicTranslationMessage = _stmt.getText(_columnIndexOfDynamicTranslationMessage)
          }
          val _tmpConversationSyncState: SyncState
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfConversationSyncState)
          _tmpConversationSyncState = __converters.convertStringToSyncState(_tmp_3)
          val _tmpHistorySyncState: SyncState
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfHistorySyncState)
          _tmpHistorySyncState = __converters.convertStringToSyncState(_tmp_4)
          val _tmpIsMediaUploadInProgress: Boolean
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfIsMediaUploadInProgress)
          _tmpIsMediaUploadInProgress = __converters.convertStringToBoolean(_tmp_5)
          val _tmpCurrentChatState: ChatState
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfCurrentChatState)
          _tmpCurrentChatState = __converters.convertStringToVendorTopicState(_tmp_6)
          val _tmpCurrentTaskId: String?
          if (_stmt.isNull(_columnIndexOfCurrentTaskId)) {
            _tmpCurrentTaskId = null
          } else {
            _tmpCurrentTaskId = _stmt.getText(_columnIndexOfCurrentTaskId)
          }
          val _tmpCurrentConversationId: String?
          if (_stmt.isNull(_columnIndexOfCurrentConversationId)) {
            _tmpCurrentConversationId = null
          } else {
            _tmpCurrentConversationId = _stmt.getText(_columnIndexOfCurrentConversationId)
          }
          val _tmpLastSerialNumber: Int?
          if (_stmt.isNull(_columnIndexOfLastSerialNumber)) {
            _tmpLastSerialNumber = null
          } else {
            _tmpLastSerialNumber = _stmt.getLong(_columnIndexOfLastSerialNumber).toInt()
          }
          val _tmpLastReadSerialNumber: Int?
          if (_stmt.isNull(_columnIndexOfLastReadSerialNumber)) {
            _tmpLastReadSerialNumber = null
          } else {
            _tmpLastReadSerialNumber = _stmt.getLong(_columnIndexOfLastReadSerialNumber).toInt()
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpLiveAgentAvatar: String?
          if (_stmt.isNull(_columnIndexOfLiveAgentAvatar)) {
            _tmpLiveAgentAvatar = null
          } else {
            _tmpLiveAgentAvatar = _stmt.getText(_columnIndexOfLiveAgentAvatar)
          }
          val _tmpTopButtons: TopButtons?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfTopButtons)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfTopButtons)
          }
          val _tmp_8: TopButtons?
          if (_tmp_7 == null) {
            _tmp_8 = null
          } else {
            _tmp_8 = __converters.convertStringToTopButtons(_tmp_7)
          }
          _tmpTopButtons = _tmp_8
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpSingleton: Int
          _tmpSingleton = _stmt.getLong(_columnIndexOfSingleton).toInt()
          val _tmpLatencyResponse: LatencyResponse?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfLatencyResponse)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfLatencyResponse)
          }
          val _tmp_10: LatencyResponse?
          if (_tmp_9 == null) {
            _tmp_10 = null
          } else {
            _tmp_10 = __converters.convertStringToLatencyResponse(_tmp_9)
          }
          _tmpLatencyResponse = _tmp_10
          val _tmpSpinnerState: SpinnerState
          val _tmp_11: String
          _tmp_11 = _stmt.getText(_columnIndexOfSpinnerState)
          _tmpSpinnerState = __converters.convertStringToSpinnerState(_tmp_11)
          // Each run of the query builds a new SessionContext object, even when no field changed
          // since the previous run.
          _result = SessionContext(_tmpSystemTopicConversationId,_tmpNetworkConnectionState,_tmpDynamicTranslationState,_tmpDynamicTranslationMessage,_tmpConversationSyncState,_tmpHistorySyncState,_tmpIsMediaUploadInProgress,_tmpCurrentChatState,_tmpCurrentTaskId,_tmpCurrentConversationId,_tmpLastSerialNumber,_tmpLastReadSerialNumber,_tmpSessionId,_tmpLiveAgentAvatar,_tmpTopButtons,_tmpLastUpdated,_tmpSingleton,_tmpLatencyResponse,_tmpSpinnerState)
        } else {
          _result = null
        }
        return _result
      } finally {
        // The statement is closed after every run, so each new run of the query prepares it again.
        _stmt.close()
      }
    }
    // createFlow runs the query again whenever SessionContext is invalidated; inTransaction false
    // means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("SessionContext"), _functionReference)
  }

  /**
   * LiveData form of the whole-row read, driven by the database's invalidation tracker for
   * SessionContext.
   */
  public override fun getLiveData(): LiveData<SessionContext> {
    // The function can return null for an empty table, although the declared LiveData element type
    // is non-null.
    val _functionReference: Function1<SQLiteConnection, SessionContext?> = fun(_connection: SQLiteConnection): SessionContext? {
      val _sql: String = "SELECT * FROM SessionContext LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSystemTopicConversationId: Int = getColumnIndexOrThrow(_stmt, "systemTopicConversationId")
        val _columnIndexOfNetworkConnectionState: Int = getColumnIndexOrThrow(_stmt, "networkConnectionState")
        val _columnIndexOfDynamicTranslationState: Int = getColumnIndexOrThrow(_stmt, "dynamicTranslationState")
        val _columnIndexOfDynamicTranslationMessage: Int = getColumnIndexOrThrow(_stmt, "dynamicTranslationMessage")
        val _columnIndexOfConversationSyncState: Int = getColumnIndexOrThrow(_stmt, "conversationSyncState")
        val _columnIndexOfHistorySyncState: Int = getColumnIndexOrThrow(_stmt, "historySyncState")
        val _columnIndexOfIsMediaUploadInProgress: Int = getColumnIndexOrThrow(_stmt, "isMediaUploadInProgress")
        val _columnIndexOfCurrentChatState: Int = getColumnIndexOrThrow(_stmt, "currentChatState")
        val _columnIndexOfCurrentTaskId: Int = getColumnIndexOrThrow(_stmt, "currentTaskId")
        val _columnIndexOfCurrentConversationId: Int = getColumnIndexOrThrow(_stmt, "currentConversationId")
        val _columnIndexOfLastSerialNumber: Int = getColumnIndexOrThrow(_stmt, "lastSerialNumber")
        val _columnIndexOfLastReadSerialNumber: Int = getColumnIndexOrThrow(_stmt, "lastReadSerialNumber")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfLiveAgentAvatar: Int = getColumnIndexOrThrow(_stmt, "liveAgentAvatar")
        val _columnIndexOfTopButtons: Int = getColumnIndexOrThrow(_stmt, "topButtons")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfSingleton: Int = getColumnIndexOrThrow(_stmt, "singleton")
        val _columnIndexOfLatencyResponse: Int = getColumnIndexOrThrow(_stmt, "latencyResponse")
        val _columnIndexOfSpinnerState: Int = getColumnIndexOrThrow(_stmt, "spinnerState")
        // The row mapping is identical to getFromDb; only the wrapper that runs it differs.
        val _result: SessionContext?
        if (_stmt.step()) {
          val _tmpSystemTopicConversationId: String?
          if (_stmt.isNull(_columnIndexOfSystemTopicConversationId)) {
            _tmpSystemTopicConversationId = null
          } else {
            _tmpSystemTopicConversationId = _stmt.getText(_columnIndexOfSystemTopicConversationId)
          }
          val _tmpNetworkConnectionState: NetworkConnectionState?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfNetworkConnectionState)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfNetworkConnectionState)
          }
          _tmpNetworkConnectionState = __converters.convertStringToNetworkConnectionState(_tmp)
          val _tmpDynamicTranslationState: DynamicTranslationState
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDynamicTranslationState)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDynamicTranslationState)
          }
          val _tmp_2: DynamicTranslationState? = __converters.convertStringToDynamicTranslationState(_tmp_1)
          if (_tmp_2 == null) {
            // A null translation state throws here as well, inside the tracker's run of the query
            // rather than on the caller's thread.
            error("Expected NON-NULL 'com.zennetec.nowchat.network.DynamicTranslationState', but it was NULL.")
          } else {
            _tmpDynamicTranslationState = _tmp_2
          }
          val _tmpDynamicTranslationMessage: String?
          if (_stmt.isNull(_columnIndexOfDynamicTranslationMessage)) {
            _tmpDynamicTranslationMessage = null
          } else {
            _tmpDynamicTranslationMessage = _stmt.getText(_columnIndexOfDynamicTranslationMessage)
          }
          val _tmpConversationSyncState: SyncState
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfConversationSyncState)
          _tmpConversationSyncState = __converters.convertStringToSyncState(_tmp_3)
          val _tmpHistorySyncState: SyncState
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfHistorySyncState)
          _tmpHistorySyncState = __converters.convertStringToSyncState(_tmp_4)
          val _tmpIsMediaUploadInProgress: Boolean
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfIsMediaUploadInProgress)
          _tmpIsMediaUploadInProgress = __converters.convertStringToBoolean(_tmp_5)
          val _tmpCurrentChatState: ChatState
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfCurrentChatState)
          _tmpCurrentChatState = __converters.convertStringToVendorTopicState(_tmp_6)
          val _tmpCurrentTaskId: String?
          if (_stmt.isNull(_columnIndexOfCurrentTaskId)) {
            _tmpCurrentTaskId = null
          } else {
            _tmpCurrentTaskId = _stmt.getText(_columnIndexOfCurrentTaskId)
          }
          val _tmpCurrentConversationId: String?
          if (_stmt.isNull(_columnIndexOfCurrentConversationId)) {
            _tmpCurrentConversationId = null
          } else {
            _tmpCurrentConversationId = _stmt.getText(_columnIndexOfCurrentConversationId)
          }
          val _tmpLastSerialNumber: Int?
          if (_stmt.isNull(_columnIndexOfLastSerialNumber)) {
            _tmpLastSerialNumber = null
          } else {
            _tmpLastSerialNumber = _stmt.getLong(_columnIndexOfLastSerialNumber).toInt()
          }
          val _tmpLastReadSerialNumber: Int?
          if (_stmt.isNull(_columnIndexOfLastReadSerialNumber)) {
            _tmpLastReadSerialNumber = null
          } else {
            _tmpLastReadSerialNumber = _stmt.getLong(_columnIndexOfLastReadSerialNumber).toInt()
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpLiveAgentAvatar: String?
          if (_stmt.isNull(_columnIndexOfLiveAgentAvatar)) {
            _tmpLiveAgentAvatar = null
          } else {
            _tmpLiveAgentAvatar = _stmt.getText(_columnIndexOfLiveAgentAvatar)
          }
          val _tmpTopButtons: TopButtons?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfTopButtons)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfTopButtons)
          }
          val _tmp_8: TopButtons?
          if (_tmp_7 == null) {
            _tmp_8 = null
          } else {
            _tmp_8 = __converters.convertStringToTopButtons(_tmp_7)
          }
          _tmpTopButtons = _tmp_8
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpSingleton: Int
          _tmpSingleton = _stmt.getLong(_columnIndexOfSingleton).toInt()
          val _tmpLatencyResponse: LatencyResponse?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfLatencyResponse)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfLatencyResponse)
          }
          val _tmp_10: LatencyResponse?
          if (_tmp_9 == null) {
            _tmp_10 = null
          } else {
            _tmp_10 = __converters.convertStringToLatencyResponse(_tmp_9)
          }
          _tmpLatencyResponse = _tmp_10
          val _tmpSpinnerState: SpinnerState
          val _tmp_11: String
          _tmp_11 = _stmt.getText(_columnIndexOfSpinnerState)
          _tmpSpinnerState = __converters.convertStringToSpinnerState(_tmp_11)
          // The constructor call repeats the positional order the other whole-row readers use.
          _result = SessionContext(_tmpSystemTopicConversationId,_tmpNetworkConnectionState,_tmpDynamicTranslationState,_tmpDynamicTranslationMessage,_tmpConversationSyncState,_tmpHistorySyncState,_tmpIsMediaUploadInProgress,_tmpCurrentChatState,_tmpCurrentTaskId,_tmpCurrentConversationId,_tmpLastSerialNumber,_tmpLastReadSerialNumber,_tmpSessionId,_tmpLiveAgentAvatar,_tmpTopButtons,_tmpLastUpdated,_tmpSingleton,_tmpLatencyResponse,_tmpSpinnerState)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
    // Registers SessionContext with the invalidation tracker; inTransaction false matches the
    // other observable readers.
    return __db.invalidationTracker.createLiveData(arrayOf("SessionContext"), false, _functionReference)
  }

  /**
   * RxJava Flowable of the whole row. It uses the same mapping as getFromDb and runs its query
   * again whenever SessionContext changes.
   */
  public override fun getSessionContextFlowable(): Flowable<SessionContext> {
    // The declared stream type is non-null Flowable<SessionContext>, yet the function still
    // returns null for an empty table; RxRoom receives that null as it is.
    val _functionReference: Function1<SQLiteConnection, SessionContext?> = fun(_connection: SQLiteConnection): SessionContext? {
      val _sql: String = "SELECT * FROM SessionContext LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSystemTopicConversationId: Int = getColumnIndexOrThrow(_stmt, "systemTopicConversationId")
        val _columnIndexOfNetworkConnectionState: Int = getColumnIndexOrThrow(_stmt, "networkConnectionState")
        val _columnIndexOfDynamicTranslationState: Int = getColumnIndexOrThrow(_stmt, "dynamicTranslationState")
        val _columnIndexOfDynamicTranslationMessage: Int = getColumnIndexOrThrow(_stmt, "dynamicTranslationMessage")
        val _columnIndexOfConversationSyncState: Int = getColumnIndexOrThrow(_stmt, "conversationSyncState")
        val _columnIndexOfHistorySyncState: Int = getColumnIndexOrThrow(_stmt, "historySyncState")
        val _columnIndexOfIsMediaUploadInProgress: Int = getColumnIndexOrThrow(_stmt, "isMediaUploadInProgress")
        val _columnIndexOfCurrentChatState: Int = getColumnIndexOrThrow(_stmt, "currentChatState")
        val _columnIndexOfCurrentTaskId: Int = getColumnIndexOrThrow(_stmt, "currentTaskId")
        val _columnIndexOfCurrentConversationId: Int = getColumnIndexOrThrow(_stmt, "currentConversationId")
        val _columnIndexOfLastSerialNumber: Int = getColumnIndexOrThrow(_stmt, "lastSerialNumber")
        val _columnIndexOfLastReadSerialNumber: Int = getColumnIndexOrThrow(_stmt, "lastReadSerialNumber")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfLiveAgentAvatar: Int = getColumnIndexOrThrow(_stmt, "liveAgentAvatar")
        val _columnIndexOfTopButtons: Int = getColumnIndexOrThrow(_stmt, "topButtons")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfSingleton: Int = getColumnIndexOrThrow(_stmt, "singleton")
        val _columnIndexOfLatencyResponse: Int = getColumnIndexOrThrow(_stmt, "latencyResponse")
        val _columnIndexOfSpinnerState: Int = getColumnIndexOrThrow(_stmt, "spinnerState")
        val _result: SessionContext?
        if (_stmt.step()) {
          val _tmpSystemTopicConversationId: String?
          if (_stmt.isNull(_columnIndexOfSystemTopicConversationId)) {
            _tmpSystemTopicConversationId = null
          } else {
            _tmpSystemTopicConversationId = _stmt.getText(_columnIndexOfSystemTopicConversationId)
          }
          val _tmpNetworkConnectionState: NetworkConnectionState?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfNetworkConnectionState)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfNetworkConnectionState)
          }
          _tmpNetworkConnectionState = __converters.convertStringToNetworkConnectionState(_tmp)
          val _tmpDynamicTranslationState: DynamicTranslationState
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDynamicTranslationState)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDynamicTranslationState)
          }
          val _tmp_2: DynamicTranslationState? = __converters.convertStringToDynamicTranslationState(_tmp_1)
          if (_tmp_2 == null) {
            // An exception thrown here escapes the query function passed to RxRoom.
            error("Expected NON-NULL 'com.zennetec.nowchat.network.DynamicTranslationState', but it was NULL.")
          } else {
            _tmpDynamicTranslationState = _tmp_2
          }
          val _tmpDynamicTranslationMessage: String?
          if (_stmt.isNull(_columnIndexOfDynamicTranslationMessage)) {
            _tmpDynamicTranslationMessage = null
          } else {
            _tmpDynamicTranslationMessage = _stmt.getText(_columnIndexOfDynamicTranslationMessage)
          }
          val _tmpConversationSyncState: SyncState
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfConversationSyncState)
          _tmpConversationSyncState = __converters.convertStringToSyncState(_tmp_3)
          val _tmpHistorySyncState: SyncState
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfHistorySyncState)
          _tmpHistorySyncState = __converters.convertStringToSyncState(_tmp_4)
          val _tmpIsMediaUploadInProgress: Boolean
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfIsMediaUploadInProgress)
          _tmpIsMediaUploadInProgress = __converters.convertStringToBoolean(_tmp_5)
          val _tmpCurrentChatState: ChatState
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfCurrentChatState)
          _tmpCurrentChatState = __converters.convertStringToVendorTopicState(_tmp_6)
          val _tmpCurrentTaskId: String?
          if (_stmt.isNull(_columnIndexOfCurrentTaskId)) {
            _tmpCurrentTaskId = null
          } else {
            _tmpCurrentTaskId = _stmt.getText(_columnIndexOfCurrentTaskId)
          }
          val _tmpCurrentConversationId: String?
          if (_stmt.isNull(_columnIndexOfCurrentConversationId)) {
            _tmpCurrentConversationId = null
          } else {
            _tmpCurrentConversationId = _stmt.getText(_columnIndexOfCurrentConversationId)
          }
          val _tmpLastSerialNumber: Int?
          if (_stmt.isNull(_columnIndexOfLastSerialNumber)) {
            _tmpLastSerialNumber = null
          } else {
            _tmpLastSerialNumber = _stmt.getLong(_columnIndexOfLastSerialNumber).toInt()
          }
          val _tmpLastReadSerialNumber: Int?
          if (_stmt.isNull(_columnIndexOfLastReadSerialNumber)) {
            _tmpLastReadSerialNumber = null
          } else {
            _tmpLastReadSerialNumber = _stmt.getLong(_columnIndexOfLastReadSerialNumber).toInt()
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpLiveAgentAvatar: String?
          if (_stmt.isNull(_columnIndexOfLiveAgentAvatar)) {
            _tmpLiveAgentAvatar = null
          } else {
            _tmpLiveAgentAvatar = _stmt.getText(_columnIndexOfLiveAgentAvatar)
          }
          val _tmpTopButtons: TopButtons?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfTopButtons)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfTopButtons)
          }
          val _tmp_8: TopButtons?
          if (_tmp_7 == null) {
            _tmp_8 = null
          } else {
            _tmp_8 = __converters.convertStringToTopButtons(_tmp_7)
          }
          _tmpTopButtons = _tmp_8
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpSingleton: Int
          _tmpSingleton = _stmt.getLong(_columnIndexOfSingleton).toInt()
          val _tmpLatencyResponse: LatencyResponse?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfLatencyResponse)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfLatencyResponse)
          }
          val _tmp_10: LatencyResponse?
          if (_tmp_9 == null) {
            _tmp_10 = null
          } else {
            _tmp_10 = __converters.convertStringToLatencyResponse(_tmp_9)
          }
          _tmpLatencyResponse = _tmp_10
          val _tmpSpinnerState: SpinnerState
          val _tmp_11: String
          _tmp_11 = _stmt.getText(_columnIndexOfSpinnerState)
          _tmpSpinnerState = __converters.convertStringToSpinnerState(_tmp_11)
          // Nineteen values in constructor order, identical to the other three whole-row readers.
          _result = SessionContext(_tmpSystemTopicConversationId,_tmpNetworkConnectionState,_tmpDynamicTranslationState,_tmpDynamicTranslationMessage,_tmpConversationSyncState,_tmpHistorySyncState,_tmpIsMediaUploadInProgress,_tmpCurrentChatState,_tmpCurrentTaskId,_tmpCurrentConversationId,_tmpLastSerialNumber,_tmpLastReadSerialNumber,_tmpSessionId,_tmpLiveAgentAvatar,_tmpTopButtons,_tmpLastUpdated,_tmpSingleton,_tmpLatencyResponse,_tmpSpinnerState)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
    // Same table registration as getCurrentChatStateFlowable, so both streams run their queries on
    // the same writes.
    return RxRoom.createFlowable(__db, false, arrayOf("SessionContext"), _functionReference)
  }

  /**
   * Observable of the topButtons column alone. It runs its query again on every SessionContext
   * write, even when topButtons itself did not change.
   */
  public override fun getTopButtonFlowable(): Flowable<TopButtons> {
    // The function returns TopButtons?, so a missing row and a NULL column both report absence the
    // same way.
    val _functionReference: Function1<SQLiteConnection, TopButtons?> = fun(_connection: SQLiteConnection): TopButtons? {
      // Single-column query, so the value is at index 0.
      val _sql: String = "SELECT topButtons FROM SessionContext LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: TopButtons?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          // Only non-null text reaches convertStringToTopButtons; a NULL column and an empty table
          // both give null.
          if (_tmp == null) {
            _result = null
          } else {
            _result = __converters.convertStringToTopButtons(_tmp)
          }
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
    // Registered on SessionContext like the other Flowables, with no transaction around the read.
    return RxRoom.createFlowable(__db, false, arrayOf("SessionContext"), _functionReference)
  }

  /**
   * The companion exposes the converter classes this DAO needs from outside.
   */
  public companion object {
    /**
     * Returns an empty list: the DAO builds its own Converters in the field above and takes none
     * from the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Implements the Room data-access object for the OfflineWriteBackActions table on top of the
 * RoomDatabase passed in at construction. Writes go through an insert adapter that turns each
 * OfflineWriteBackActionEntity field into a bound SQL parameter, using a per-instance
 * OfflineConverters for the non-text fields, and reads reverse that mapping column by column.
 * Deletes run blocking in a write transaction, the one-shot reads and the insert are wrapped in an
 * RxJava Single or Completable, and observeAll re-runs its query through the invalidation tracker
 * whenever the table changes. Row reads look up column indices by name, so the physical column
 * order does not matter.
 */
package com.zennetec.sdk.offline.db

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass
import persistence.OfflineConverters
import persistence.OfflineWriteBackActionsDao

public class OfflineWriteBackActionsDao_Impl(
    __db: RoomDatabase,
) : OfflineWriteBackActionsDao() {
  /**
   * Database every query runs against; it is set once in init and shared by all methods.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves both binding on insert and rebuilding entities on read, so each
   * to/from pair runs on the same object.
   */
  private val converters: OfflineConverters = OfflineConverters()

  /**
   * Built in init; insert() hands it the connection and entity so it can prepare the createQuery
   * statement and call bind.
   */
  private val __insertAdapterOfOfflineWriteBackAction: EntityInsertAdapter<OfflineWriteBackActionEntity>

  init {
      this.__db = __db
      // The adapter captures converters from the enclosing instance, and Kotlin runs initialisers
      // in declaration order, so converters is already set when this block runs.
      this.__insertAdapterOfOfflineWriteBackAction = object : EntityInsertAdapter<OfflineWriteBackActionEntity>() {
          // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT assigns a fresh id, e.g. an
          // entity with id 0 gets the next free id, while one with id 5 replaces the existing row
          // 5 because of OR REPLACE.
          protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OfflineWriteBackActions` (`id`,`postWriteBackActionBody`,`actionId`,`writeBackCreatedOnDate`,`syncStatus`,`syncMessage`,`actionName`,`paramValueList`,`redirection`,`parameterMetaData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

          // Parameters are bound in the same order as the column list above, 1 through 10, and any
          // field or converter result that is null is bound as SQL NULL instead of text.
          protected override fun bind(statement: SQLiteStatement, entity: OfflineWriteBackActionEntity) {
              statement.bindLong(1, entity.id.toLong())
              val _tmpPostWriteBackActionBody: String? = converters.fromPostWriteBackActionBody(entity.postWriteBackActionBody)
              if (_tmpPostWriteBackActionBody == null) {
                  statement.bindNull(2)
              } else {
                  statement.bindText(2, _tmpPostWriteBackActionBody)
              }
              // Plain text fields such as actionId, syncMessage and actionName are bound directly,
              // keeping null as NULL.
              val _tmpActionId: String? = entity.actionId
              if (_tmpActionId == null) {
                  statement.bindNull(3)
              } else {
                  statement.bindText(3, _tmpActionId)
              }
              // The date has no null branch, so the Long from dateToTimestamp is always written as
              // a number.
              statement.bindLong(4, converters.dateToTimestamp(entity.writeBackCreatedOnDate))
              val _tmpSyncStatus: String? = converters.syncStatusToString(entity.syncStatus)
              if (_tmpSyncStatus == null) {
                  statement.bindNull(5)
              } else {
                  statement.bindText(5, _tmpSyncStatus)
              }
              val _tmpSyncMessage: String? = entity.syncMessage
              if (_tmpSyncMessage == null) {
                  statement.bindNull(6)
              } else {
                  statement.bindText(6, _tmpSyncMessage)
              }
              val _tmpActionName: String? = entity.actionName
              if (_tmpActionName == null) {
                  statement.bindNull(7)
              } else {
                  statement.bindText(7, _tmpActionName)
              }
              // The list, redirection and document fields are stored as text from their
              // converters, and reads turn them back with toList, toRedirection and
              // toFullDocument.
              val _tmpParamValueList: String? = converters.listToString(entity.paramValueList)
              if (_tmpParamValueList == null) {
                  statement.bindNull(8)
              } else {
                  statement.bindText(8, _tmpParamValueList)
              }
              val _tmpRedirection: String? = converters.redirectionToString(entity.redirection)
              if (_tmpRedirection == null) {
                  statement.bindNull(9)
              } else {
                  statement.bindText(9, _tmpRedirection)
              }
              val _tmpParameterMetaData: String? = converters.documentToString(entity.parameterMetaData)
              if (_tmpParameterMetaData == null) {
                  statement.bindNull(10)
              } else {
                  statement.bindText(10, _tmpParameterMetaData)
              }
          }
      }
  }

  /**
   * Removes every row synchronously on the calling thread inside a write transaction (read-only
   * false, transaction true); the invalidation tracker then refreshes observeAll.
   */
  public override fun deleteAll() {
    performBlocking(this.__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM OfflineWriteBackActions"
      // use closes the prepared statement even if step throws.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Deletes at most one row because id is the primary key; an id with no row changes nothing and
   * raises no error.
   */
  public override fun deleteById(id: Int) {
    performBlocking(this.__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM OfflineWriteBackActions WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      }
    }
  }

  /**
   * Runs as a read-only, non-transactional Single whose block yields the mapped entity for the
   * matching row, or null when no row matches.
   */
  public override fun getById(id: Int): Single<OfflineWriteBackActionEntity> {
    val _sql: String = "SELECT * FROM OfflineWriteBackActions WHERE id = ?"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Indices are resolved by name before stepping, and getColumnIndexOrThrow fails if the
        // result lacks any of these columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPostWriteBackActionBody: Int = getColumnIndexOrThrow(_stmt, "postWriteBackActionBody")
        val _columnIndexOfActionId: Int = getColumnIndexOrThrow(_stmt, "actionId")
        val _columnIndexOfWriteBackCreatedOnDate: Int = getColumnIndexOrThrow(_stmt, "writeBackCreatedOnDate")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        val _columnIndexOfActionName: Int = getColumnIndexOrThrow(_stmt, "actionName")
        val _columnIndexOfParamValueList: Int = getColumnIndexOrThrow(_stmt, "paramValueList")
        val _columnIndexOfRedirection: Int = getColumnIndexOrThrow(_stmt, "redirection")
        val _columnIndexOfParameterMetaData: Int = getColumnIndexOrThrow(_stmt, "parameterMetaData")
        val _result: OfflineWriteBackActionEntity?
        if (_stmt.step()) {
          val _tmp: OfflineWriteBackActionEntity
          _tmp = OfflineWriteBackActionEntity()
          // The Long id is narrowed to Int, the reverse of the toLong widening used when binding.
          _tmp.id = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPostWriteBackActionBody: String?
          if (_stmt.isNull(_columnIndexOfPostWriteBackActionBody)) {
            _tmpPostWriteBackActionBody = null
          } else {
            _tmpPostWriteBackActionBody = _stmt.getText(_columnIndexOfPostWriteBackActionBody)
          }
          // A null column is still passed to the converter, so what a missing body becomes is
          // decided by toPostWriteBackActionBody.
          _tmp.postWriteBackActionBody = converters.toPostWriteBackActionBody(_tmpPostWriteBackActionBody)
          if (_stmt.isNull(_columnIndexOfActionId)) {
            _tmp.actionId = null
          } else {
            _tmp.actionId = _stmt.getText(_columnIndexOfActionId)
          }
          val _tmpWriteBackCreatedOnDate: Long
          // Read without an isNull check, so a stored NULL comes back from getLong as 0 before
          // toDate sees it.
          _tmpWriteBackCreatedOnDate = _stmt.getLong(_columnIndexOfWriteBackCreatedOnDate)
          _tmp.writeBackCreatedOnDate = converters.toDate(_tmpWriteBackCreatedOnDate)
          val _tmpSyncStatus: String?
          if (_stmt.isNull(_columnIndexOfSyncStatus)) {
            _tmpSyncStatus = null
          } else {
            _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          }
          _tmp.syncStatus = converters.toSyncStatus(_tmpSyncStatus)
          if (_stmt.isNull(_columnIndexOfSyncMessage)) {
            _tmp.syncMessage = null
          } else {
            _tmp.syncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          }
          if (_stmt.isNull(_columnIndexOfActionName)) {
            _tmp.actionName = null
          } else {
            _tmp.actionName = _stmt.getText(_columnIndexOfActionName)
          }
          val _tmpParamValueList: String?
          if (_stmt.isNull(_columnIndexOfParamValueList)) {
            _tmpParamValueList = null
          } else {
            _tmpParamValueList = _stmt.getText(_columnIndexOfParamValueList)
          }
          _tmp.paramValueList = converters.toList(_tmpParamValueList)
          val _tmpRedirection: String?
          if (_stmt.isNull(_columnIndexOfRedirection)) {
            _tmpRedirection = null
          } else {
            _tmpRedirection = _stmt.getText(_columnIndexOfRedirection)
          }
          _tmp.redirection = converters.toRedirection(_tmpRedirection)
          val _tmpParameterMetaData: String?
          if (_stmt.isNull(_columnIndexOfParameterMetaData)) {
            _tmpParameterMetaData = null
          } else {
            _tmpParameterMetaData = _stmt.getText(_columnIndexOfParameterMetaData)
          }
          _tmp.parameterMetaData = converters.toFullDocument(_tmpParameterMetaData)
          _result = _tmp
        } else {
          // No matching row leaves the result null rather than an empty entity.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Returns LiveData that re-runs the full-table query each time the invalidation tracker reports
   * a change to OfflineWriteBackActions; the false argument keeps each run outside a transaction.
   */
  public override fun observeAll(): LiveData<List<OfflineWriteBackActionEntity>> {
    val _sql: String = "SELECT * FROM OfflineWriteBackActions"
    return __db.invalidationTracker.createLiveData(arrayOf("OfflineWriteBackActions"), false,
        { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPostWriteBackActionBody: Int = getColumnIndexOrThrow(_stmt,
            "postWriteBackActionBody")
        val _columnIndexOfActionId: Int = getColumnIndexOrThrow(_stmt, "actionId")
        val _columnIndexOfWriteBackCreatedOnDate: Int = getColumnIndexOrThrow(_stmt,
            "writeBackCreatedOnDate")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        val _columnIndexOfActionName: Int = getColumnIndexOrThrow(_stmt, "actionName")
        val _columnIndexOfParamValueList: Int = getColumnIndexOrThrow(_stmt, "paramValueList")
        val _columnIndexOfRedirection: Int = getColumnIndexOrThrow(_stmt, "redirection")
        val _columnIndexOfParameterMetaData: Int = getColumnIndexOrThrow(_stmt, "parameterMetaData")
        // Rows are appended in the order SQLite returns them, which this query does not fix
        // because it has no ORDER BY; an empty table yields an empty list, not null.
        val _result: MutableList<OfflineWriteBackActionEntity> = mutableListOf()
        // Each step builds a fresh entity, so no list entry is shared with an earlier run.
        while (_stmt.step()) {
          val _item: OfflineWriteBackActionEntity
          _item = OfflineWriteBackActionEntity()
          _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPostWriteBackActionBody: String?
          if (_stmt.isNull(_columnIndexOfPostWriteBackActionBody)) {
            _tmpPostWriteBackActionBody = null
          } else {
            _tmpPostWriteBackActionBody = _stmt.getText(_columnIndexOfPostWriteBackActionBody)
          }
          _item.postWriteBackActionBody =
              converters.toPostWriteBackActionBody(_tmpPostWriteBackActionBody)
          if (_stmt.isNull(_columnIndexOfActionId)) {
            _item.actionId = null
          } else {
            _item.actionId = _stmt.getText(_columnIndexOfActionId)
          }
          val _tmpWriteBackCreatedOnDate: Long
          _tmpWriteBackCreatedOnDate = _stmt.getLong(_columnIndexOfWriteBackCreatedOnDate)
          _item.writeBackCreatedOnDate = converters.toDate(_tmpWriteBackCreatedOnDate)
          val _tmpSyncStatus: String?
          if (_stmt.isNull(_columnIndexOfSyncStatus)) {
            _tmpSyncStatus = null
          } else {
            _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          }
          _item.syncStatus = converters.toSyncStatus(_tmpSyncStatus)
          if (_stmt.isNull(_columnIndexOfSyncMessage)) {
            _item.syncMessage = null
          } else {
            _item.syncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          }
          if (_stmt.isNull(_columnIndexOfActionName)) {
            _item.actionName = null
          } else {
            _item.actionName = _stmt.getText(_columnIndexOfActionName)
          }
          val _tmpParamValueList: String?
          if (_stmt.isNull(_columnIndexOfParamValueList)) {
            _tmpParamValueList = null
          } else {
            _tmpParamValueList = _stmt.getText(_columnIndexOfParamValueList)
          }
          _item.paramValueList = converters.toList(_tmpParamValueList)
          val _tmpRedirection: String?
          if (_stmt.isNull(_columnIndexOfRedirection)) {
            _tmpRedirection = null
          } else {
            _tmpRedirection = _stmt.getText(_columnIndexOfRedirection)
          }
          _item.redirection = converters.toRedirection(_tmpRedirection)
          val _tmpParameterMetaData: String?
          if (_stmt.isNull(_columnIndexOfParameterMetaData)) {
            _tmpParameterMetaData = null
          } else {
            _tmpParameterMetaData = _stmt.getText(_columnIndexOfParameterMetaData)
          }
          _item.parameterMetaData = converters.toFullDocument(_tmpParameterMetaData)
          _result.add(_item)
        }
        _result
      }
    })
  }

  /**
   * Same query and row mapping as observeAll, but evaluated as a read-only Single instead of being
   * re-run on table changes.
   */
  public override fun loadAll(): Single<List<OfflineWriteBackActionEntity>> {
    val _sql: String = "SELECT * FROM OfflineWriteBackActions"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPostWriteBackActionBody: Int = getColumnIndexOrThrow(_stmt,
            "postWriteBackActionBody")
        val _columnIndexOfActionId: Int = getColumnIndexOrThrow(_stmt, "actionId")
        val _columnIndexOfWriteBackCreatedOnDate: Int = getColumnIndexOrThrow(_stmt,
            "writeBackCreatedOnDate")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfSyncMessage: Int = getColumnIndexOrThrow(_stmt, "syncMessage")
        val _columnIndexOfActionName: Int = getColumnIndexOrThrow(_stmt, "actionName")
        val _columnIndexOfParamValueList: Int = getColumnIndexOrThrow(_stmt, "paramValueList")
        val _columnIndexOfRedirection: Int = getColumnIndexOrThrow(_stmt, "redirection")
        val _columnIndexOfParameterMetaData: Int = getColumnIndexOrThrow(_stmt, "parameterMetaData")
        val _result: MutableList<OfflineWriteBackActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineWriteBackActionEntity
          _item = OfflineWriteBackActionEntity()
          _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPostWriteBackActionBody: String?
          if (_stmt.isNull(_columnIndexOfPostWriteBackActionBody)) {
            _tmpPostWriteBackActionBody = null
          } else {
            _tmpPostWriteBackActionBody = _stmt.getText(_columnIndexOfPostWriteBackActionBody)
          }
          _item.postWriteBackActionBody =
              converters.toPostWriteBackActionBody(_tmpPostWriteBackActionBody)
          if (_stmt.isNull(_columnIndexOfActionId)) {
            _item.actionId = null
          } else {
            _item.actionId = _stmt.getText(_columnIndexOfActionId)
          }
          val _tmpWriteBackCreatedOnDate: Long
          _tmpWriteBackCreatedOnDate = _stmt.getLong(_columnIndexOfWriteBackCreatedOnDate)
          _item.writeBackCreatedOnDate = converters.toDate(_tmpWriteBackCreatedOnDate)
          val _tmpSyncStatus: String?
          if (_stmt.isNull(_columnIndexOfSyncStatus)) {
            _tmpSyncStatus = null
          } else {
            _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          }
          _item.syncStatus = converters.toSyncStatus(_tmpSyncStatus)
          if (_stmt.isNull(_columnIndexOfSyncMessage)) {
            _item.syncMessage = null
          } else {
            _item.syncMessage = _stmt.getText(_columnIndexOfSyncMessage)
          }
          if (_stmt.isNull(_columnIndexOfActionName)) {
            _item.actionName = null
          } else {
            _item.actionName = _stmt.getText(_columnIndexOfActionName)
          }
          val _tmpParamValueList: String?
          if (_stmt.isNull(_columnIndexOfParamValueList)) {
            _tmpParamValueList = null
          } else {
            _tmpParamValueList = _stmt.getText(_columnIndexOfParamValueList)
          }
          _item.paramValueList = converters.toList(_tmpParamValueList)
          val _tmpRedirection: String?
          if (_stmt.isNull(_columnIndexOfRedirection)) {
            _tmpRedirection = null
          } else {
            _tmpRedirection = _stmt.getText(_columnIndexOfRedirection)
          }
          _item.redirection = converters.toRedirection(_tmpRedirection)
          val _tmpParameterMetaData: String?
          if (_stmt.isNull(_columnIndexOfParameterMetaData)) {
            _tmpParameterMetaData = null
          } else {
            _tmpParameterMetaData = _stmt.getText(_columnIndexOfParameterMetaData)
          }
          _item.parameterMetaData = converters.toFullDocument(_tmpParameterMetaData)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * COUNT(*) returns one row, so the block yields the number of stored actions, e.g. 3 for three
   * rows; the null branches apply only if that row or value is missing.
   */
  public override fun getCount(): Single<Int> {
    val _sql: String = "SELECT COUNT(*) FROM OfflineWriteBackActions"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Writes through the shared adapter in a write transaction (read-only false, transaction true);
   * because the statement is INSERT OR REPLACE, an entity whose non-zero id already exists
   * overwrites that row instead of failing.
   */
  public override fun insert(offlineWriteBackActionEntity: OfflineWriteBackActionEntity): Completable {
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      __insertAdapterOfOfflineWriteBackAction.insert(_connection, offlineWriteBackActionEntity)
    }
  }

  public companion object {
    /**
     * Empty because this class creates its converters itself, so the database registers no
     * converter instances for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

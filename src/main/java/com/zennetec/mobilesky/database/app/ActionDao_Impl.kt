/*
 * Reads and writes stored push notifications for ActionDao. Each write runs in a transaction that
 * blocks the caller's thread, and reads block without one. The row count is exposed as LiveData
 * that the database's invalidation tracker refreshes after any change to the table. A row maps to
 * PushNotificationEntity as a timestamp for sentOn, 0 or 1 for isRead and JSON text for the
 * notification.
 */
package com.zennetec.mobilesky.database.app

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.Date
import kotlin.reflect.KClass

/**
 * Room DAO for the `PushNotificationEntity` table. The send time is stored through DateConverter
 * and the notification itself as JSON through the PushNotificationJsonMapper the database builder
 * was given.
 */
internal class ActionDao_Impl(
    private val database: RoomDatabase
) : ActionDao() {
  private val dateConverter: DateConverter = DateConverter()

  /**
   * Taken from the converters given to the database builder on first use; if none was given,
   * checkNotNull throws IllegalStateException at the first insert or read.
   */
  private val pushNotificationJsonMapper: PushNotificationJsonMapper by lazy {
    checkNotNull(database.getTypeConverter(PushNotificationJsonMapper::class.java))
  }

  // A row with the same mobileRequestId is replaced as a whole.
  private val insertAdapter: EntityInsertAdapter<PushNotificationEntity> = object : EntityInsertAdapter<PushNotificationEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `PushNotificationEntity` (`mobileRequestId`,`sentOn`,`isRead`,`pushNotification`) VALUES (?,?,?,?)"

    // The bind positions 1 to 4 follow the column order of the INSERT above.
    protected override fun bind(statement: SQLiteStatement, entity: PushNotificationEntity) {
      statement.bindText(1, entity.mobileRequestId)
      val _tmp: Long? = dateConverter.toTimestamp(entity.sentOn)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmp)
      }
      // Read back in getAll as any non-zero value meaning true.
      statement.bindLong(3, (if (entity.isRead) 1 else 0).toLong())
      statement.bindText(4, pushNotificationJsonMapper.toJson2(entity.pushNotification))
    }
  }

  public override fun insert(entity: PushNotificationEntity): Unit =
      performBlocking(database, false, true) { _connection: SQLiteConnection ->
    insertAdapter.insert(_connection, entity)
  }

  /**
   * The whole list is written in one transaction. Two entries with the same mobileRequestId leave
   * only the later one, because the second insert replaces the first.
   */
  public override fun insertAll(actionRecordList: List<PushNotificationEntity>): Unit =
      performBlocking(database, false, true) { _connection: SQLiteConnection ->
    insertAdapter.insert(_connection, actionRecordList)
  }

  public override fun deleteByKey(pushId: String?): Unit =
      performBlocking(database, false, true) { _connection: SQLiteConnection ->
    val _sql: String = "DELETE FROM PushNotificationEntity WHERE mobileRequestId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // In SQL, `mobileRequestId = NULL` is never true, so a null key deletes no row.
      if (pushId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, pushId)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteAll(): Unit =
      performBlocking(database, false, true) { _connection: SQLiteConnection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM PushNotificationEntity")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Columns are looked up by name, so the column order of SELECT * does not matter; a missing
   * column throws. There is no ORDER BY, so the row order is not fixed, and an empty table gives
   * an empty list.
   */
  public override fun getAll(): List<PushNotificationEntity> =
      performBlocking(database, true, false) { _connection: SQLiteConnection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM PushNotificationEntity")
    try {
      val _columnIndexOfMobileRequestId: Int = getColumnIndexOrThrow(_stmt, "mobileRequestId")
      val _columnIndexOfSentOn: Int = getColumnIndexOrThrow(_stmt, "sentOn")
      val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
      val _columnIndexOfPushNotification: Int = getColumnIndexOrThrow(_stmt, "pushNotification")
      val _result: MutableList<PushNotificationEntity> = mutableListOf()
      while (_stmt.step()) {
        val _tmpMobileRequestId: String = _stmt.getText(_columnIndexOfMobileRequestId)
        val _tmp: Long? = if (_stmt.isNull(_columnIndexOfSentOn)) null else _stmt.getLong(_columnIndexOfSentOn)
        // A NULL sentOn throws IllegalStateException with this message instead of building an
        // entity.
        val _tmpSentOn: Date = checkNotNull(dateConverter.toDate(_tmp)) {
          "Expected NON-NULL 'java.util.Date', but it was NULL."
        }
        val _tmpIsRead: Boolean = _stmt.getLong(_columnIndexOfIsRead).toInt() != 0
        val _tmpPushNotification = pushNotificationJsonMapper.fromJson2(_stmt.getText(_columnIndexOfPushNotification))
        _result.add(PushNotificationEntity(_tmpMobileRequestId, _tmpSentOn, _tmpIsRead, _tmpPushNotification))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The query runs again whenever the tracker reports a change to PushNotificationEntity while the
   * LiveData is observed.
   */
  public override fun observeCount(): LiveData<Int> =
      database.invalidationTracker.createLiveData(arrayOf("PushNotificationEntity"), false) { _connection: SQLiteConnection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM PushNotificationEntity")
    try {
      // COUNT(*) returns one row even for an empty table, giving 0; the 0 fallback covers a step
      // that yields no row.
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = listOf(PushNotificationJsonMapper::class)
  }
}

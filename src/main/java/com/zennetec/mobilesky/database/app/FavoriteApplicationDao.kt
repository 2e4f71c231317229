/*
 * Room DAO that stores NotificationRecord values as rows of the FavoriteApplications table. The
 * record's timestamp goes in FavoriteApplications_id and its payload in applicationId. Each write
 * goes through performBlocking with isReadOnly false and inTransaction true, so it runs on the
 * calling thread inside a write transaction. Reads come back as LiveData that Room re-queries
 * whenever the table is invalidated.
 */
package com.zennetec.mobilesky.database.app

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

internal class FavoriteApplicationDao(
    private val database: RoomDatabase
) : NotificationDao() {
  private val insertAdapter: EntityInsertAdapter<NotificationRecord>

  init {
    this.insertAdapter = object : EntityInsertAdapter<NotificationRecord>() {
      // OR REPLACE lets a row with an existing id overwrite the old one, and nullif turns a
      // timestamp of 0 into NULL, so a record whose timestamp is still 0 is inserted without an
      // explicit id.
      protected override fun createQuery() = "INSERT OR REPLACE INTO `FavoriteApplications` (`FavoriteApplications_id`,`applicationId`) VALUES (nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationRecord) {
        // Parameter 1 fills the id column and parameter 2 fills applicationId, in the order the
        // query lists them; a null payload is stored as SQL NULL.
        statement.bindLong(1, entity.timestamp)
        val _tmp = entity.payload
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
      }
    }
  }

  /**
   * The false argument runs the query outside a transaction, and the whole list is rebuilt on
   * every invalidation of FavoriteApplications.
   */
  public override fun observeAll(): LiveData<List<NotificationRecord>> = database.invalidationTracker.createLiveData(arrayOf("FavoriteApplications"), false) { _connection: SQLiteConnection ->
        val _stmt = _connection.prepare("SELECT * FROM FavoriteApplications")
        try {
          val _columnIndexOfFavoriteApplicationsId = getColumnIndexOrThrow(_stmt, "FavoriteApplications_id")
          val _columnIndexOfApplicationId = getColumnIndexOrThrow(_stmt, "applicationId")
          val _result = mutableListOf<NotificationRecord>()
          while (_stmt.step()) {
            val _tmpApplicationId: String?
            if (_stmt.isNull(_columnIndexOfApplicationId)) {
              _tmpApplicationId = null
            } else {
              _tmpApplicationId = _stmt.getText(_columnIndexOfApplicationId)
            }
            // This reverses the insert adapter's mapping: applicationId becomes the payload and
            // the id column becomes the timestamp.
            _result.add(NotificationRecord(_tmpApplicationId).apply {
              this.timestamp = _stmt.getLong(_columnIndexOfFavoriteApplicationsId)
            })
          }
          return@createLiveData _result
        } finally {
          _stmt.close()
        }
      }

  protected override fun insert(favoriteApplicationEntity: NotificationRecord?):
      Unit = performBlocking(database, false, true) { _connection: SQLiteConnection ->
    insertAdapter.insert(_connection, favoriteApplicationEntity)
  }

  protected override fun deleteByPayload(applicationId: String?): Unit =
      performBlocking(database, false, true) { _connection: SQLiteConnection ->
    val _sql: String = "DELETE FROM FavoriteApplications WHERE applicationId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null applicationId binds NULL, and since `= NULL` is never true in SQL, no row is
      // deleted.
      if (applicationId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, applicationId)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the base class implementation inside a write transaction on the calling thread.
   */
  public override fun saveOrDelete(applicationId: String?, isFavorite: Boolean):
      Unit = performBlocking(database, false, true) { _connection: SQLiteConnection ->
    super.saveOrDelete(applicationId, isFavorite)
  }

  public companion object {
    public fun getTypeConverters(): List<KClass<*>> = emptyList()
  }
}

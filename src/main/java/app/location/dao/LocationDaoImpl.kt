/*
 * Stores and reads LocationEntity rows in the Locations table through Room. The constructor builds
 * an insert adapter whose SQL replaces any conflicting row, and a delete adapter that matches rows
 * by timestamp alone. Write methods run in a blocking, writable transaction on the shared
 * database. The read method wraps a read-only query in an RxJava Single.
 */
package app.location.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zennetec.mobilesky.database.entities.LocationEntity
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

class LocationDaoImpl(__db: RoomDatabase) : LocationDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfLocationEntity: EntityInsertAdapter<LocationEntity>

  private val __deleteAdapterOfLocationEntity: EntityDeleteOrUpdateAdapter<LocationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLocationEntity = object : EntityInsertAdapter<LocationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Locations` (`timestamp`,`latitude`,`longitude`) VALUES (?,?,?)"

      // Latitude and longitude are nullable, so a null is bound as SQL NULL at its position rather
      // than as a number; timestamp is a non-null Long at position 1.
      protected override fun bind(statement: SQLiteStatement, entity: LocationEntity) {
        statement.bindLong(1, entity.timestamp)
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(2)
        } else {
          statement.bindDouble(2, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, _tmpLongitude)
        }
      }
    }
    this.__deleteAdapterOfLocationEntity = object : EntityDeleteOrUpdateAdapter<LocationEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `Locations` WHERE `timestamp` = ?"

      // Only the timestamp is bound, so any row with that timestamp is deleted whatever its
      // coordinates are.
      protected override fun bind(statement: SQLiteStatement, entity: LocationEntity) {
        statement.bindLong(1, entity.timestamp)
      }
    }
  }

  /**
   * Deletes all listed entities in one transaction and returns the total rows removed, as summed
   * by handleMultiple; an empty list deletes nothing and returns 0.
   */
  public override fun deleteLocations(locationEntity: List<LocationEntity>): Int {
    val _result: Int = performBlocking(__db, false, true, { _connection ->
      this.__deleteAdapterOfLocationEntity.handleMultiple(_connection, locationEntity)
    })
    return _result
  }

  public override fun insertLocation(location: LocationEntity) {
    performBlocking(__db, false, true, { _connection ->
      __insertAdapterOfLocationEntity.insert(_connection, location)
    })
  }

  /**
   * Removes every row with one prepared statement; the finally block closes the statement even if
   * stepping throws.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE from Locations"
    performBlocking(__db, false, true, { _connection ->
      var _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * The Single emits one list of all rows stamped at or after the given value, so a bound of 1000
   * includes a row stamped 1000; no match gives an empty list, not an error.
   */
  public override fun observeLocationsSince(timeStampOfLastFetchedUnSyncedLocations: Long):
      Single<List<LocationEntity>> {
    val _sql: String = "SELECT * FROM Locations WHERE timestamp >= ?"
    return RxRoom.createSingle(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, timeStampOfLastFetchedUnSyncedLocations)
        // Column positions are looked up by name once before the loop; a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "timestamp")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt,
            "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt,
            "longitude")
        val _result: MutableList<LocationEntity> = mutableListOf<LocationEntity>()
        while (_stmt.step()) {
          val _item: LocationEntity = LocationEntity()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item.timestamp = _tmpTimestamp
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          _item.latitude = _tmpLatitude
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          _item.longitude = _tmpLongitude
          _result.add(_item)
        }
        return@createSingle _result
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object {
    public fun getLocations(): List<KClass<*>> = emptyList()
  }
}

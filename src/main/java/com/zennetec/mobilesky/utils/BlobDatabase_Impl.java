package com.zennetec.mobilesky.utils;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database class Room generates for {@link BlobDatabase} (schema version 2: the
 * {@code SNBlobEntity} table), written out here because the build runs no annotation processor.
 * Room.databaseBuilder finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class BlobDatabase_Impl extends BlobDatabase {
  private volatile BlobStore _blobStore;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "dc4c281225fb6c8d4ce5fa4e1b3d8e9d", "dc4c281225fb6c8d4ce5fa4e1b3d8e9d") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SNBlobEntity` (`key` TEXT NOT NULL, `value` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc4c281225fb6c8d4ce5fa4e1b3d8e9d')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SNBlobEntity`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsSNBlobEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsSNBlobEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSNBlobEntity.put("value", new TableInfo.Column("value", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSNBlobEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSNBlobEntity.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSNBlobEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSNBlobEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSNBlobEntity = new TableInfo("SNBlobEntity", _columnsSNBlobEntity, _foreignKeysSNBlobEntity, _indicesSNBlobEntity);
        final TableInfo _existingSNBlobEntity = TableInfo.read(connection, "SNBlobEntity");
        if (!_infoSNBlobEntity.equals(_existingSNBlobEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SNBlobEntity(com.zennetec.mobilesky.utils.BlobEntity).\n"
                  + " Expected:\n" + _infoSNBlobEntity + "\n"
                  + " Found:\n" + _existingSNBlobEntity);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SNBlobEntity");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "SNBlobEntity");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BlobStore.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public BlobStore getStore() {
    if (_blobStore != null) {
      return _blobStore;
    } else {
      synchronized(this) {
        if(_blobStore == null) {
          _blobStore = new SnBlobDao(this);
        }
        return _blobStore;
      }
    }
  }
}

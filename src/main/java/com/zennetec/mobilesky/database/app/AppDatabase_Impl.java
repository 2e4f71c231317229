/*
 * Describes to Room how to create, check, clear and watch the two tables, and gives out one DAO of
 * each kind per database object. When the database opens, Room runs the open delegate. The
 * delegate creates the tables in a new file, compares the stored identity hash and checks the live
 * tables against the expected columns. The invalidation tracker it sets up on open is what
 * refreshes the action DAO's count LiveData.
 */
package com.zennetec.mobilesky.database.app;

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
 * The database class Room generates for {@link AppDatabase} (schema version 1: the
 * {@code FavoriteApplications} and {@code PushNotificationEntity} tables), written out here because
 * the build runs no annotation processor. Room.databaseBuilder finds it by name; the builder must be
 * given the PushNotificationJsonMapper the action DAO converts with.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets a thread that reads without the lock see a DAO that another thread stored inside
  // the synchronized block.
  private volatile NotificationDao _notificationDao;

  private volatile ActionDao _actionDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Room compares these hashes with the one stored in room_master_table, and a difference stops
    // the open with an error. A schema change therefore needs a new version and new hashes
    // together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "c6818413f4f34f6c962d7b6274b183bc", "c6818413f4f34f6c962d7b6274b183bc") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FavoriteApplications` (`FavoriteApplications_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `applicationId` TEXT)");
        // All four columns are NOT NULL, and mobileRequestId is the key that INSERT OR REPLACE in
        // the action DAO replaces on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PushNotificationEntity` (`mobileRequestId` TEXT NOT NULL, `sentOn` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `pushNotification` TEXT NOT NULL, PRIMARY KEY(`mobileRequestId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the hash that the next open is checked against.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6818413f4f34f6c962d7b6274b183bc')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Used when Room rebuilds the database destructively; createAllTables then writes
        // room_master_table again.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `FavoriteApplications`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PushNotificationEntity`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Without this on every open, the tracker sees no table changes and observed queries never
        // refresh.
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
        // Each Column gives name, type, whether it is not null, its position in the primary key (1
        // is the first key column, 0 means not in the key), and a default value.
        final Map<String, TableInfo.Column> _columnsFavoriteApplications = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoriteApplications.put("FavoriteApplications_id", new TableInfo.Column("FavoriteApplications_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteApplications.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFavoriteApplications = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFavoriteApplications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteApplications = new TableInfo("FavoriteApplications", _columnsFavoriteApplications, _foreignKeysFavoriteApplications, _indicesFavoriteApplications);
        final TableInfo _existingFavoriteApplications = TableInfo.read(connection, "FavoriteApplications");
        // Any difference from the table read from the file fails the check. For example,
        // applicationId made NOT NULL by a migration fails it, and the message shows both forms.
        if (!_infoFavoriteApplications.equals(_existingFavoriteApplications)) {
          return new RoomOpenDelegate.ValidationResult(false, "FavoriteApplications(com.zennetec.mobilesky.database.app.NotificationRecord).\n"
                  + " Expected:\n" + _infoFavoriteApplications + "\n"
                  + " Found:\n" + _existingFavoriteApplications);
        }
        final Map<String, TableInfo.Column> _columnsPushNotificationEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPushNotificationEntity.put("mobileRequestId", new TableInfo.Column("mobileRequestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationEntity.put("sentOn", new TableInfo.Column("sentOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationEntity.put("pushNotification", new TableInfo.Column("pushNotification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPushNotificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPushNotificationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushNotificationEntity = new TableInfo("PushNotificationEntity", _columnsPushNotificationEntity, _foreignKeysPushNotificationEntity, _indicesPushNotificationEntity);
        final TableInfo _existingPushNotificationEntity = TableInfo.read(connection, "PushNotificationEntity");
        // Only reached when FavoriteApplications matched, because the first mismatch returns at
        // once.
        if (!_infoPushNotificationEntity.equals(_existingPushNotificationEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "PushNotificationEntity(com.zennetec.mobilesky.database.app.PushNotificationEntity).\n"
                  + " Expected:\n" + _infoPushNotificationEntity + "\n"
                  + " Found:\n" + _existingPushNotificationEntity);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so the tracker only watches the two tables named
    // here.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoriteApplications", "PushNotificationEntity");
  }

  @Override
  public void clearAllTables() {
    // Empties both tables and leaves their schema in place; false tells Room there are no foreign
    // keys to handle during the clear.
    super.performClear(false, "FavoriteApplications", "PushNotificationEntity");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks the builder's converters against this map: building a database without a
    // PushNotificationJsonMapper fails, even though NotificationDao needs none.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ActionDao.class, Collections.<Class<?>>singletonList(PushNotificationJsonMapper.class));
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // With no auto migrations, a version above 1 needs a Migration given to the builder or a
    // destructive fallback.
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
  public NotificationDao getNotificationDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock keeps two threads from each building one.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new FavoriteApplicationDao(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public ActionDao getActionDao() {
    // Same pattern as above; the ActionDao_Impl built here gets its JSON mapper from this database
    // on first use.
    if (_actionDao != null) {
      return _actionDao;
    } else {
      synchronized(this) {
        if(_actionDao == null) {
          _actionDao = new ActionDao_Impl(this);
        }
        return _actionDao;
      }
    }
  }
}

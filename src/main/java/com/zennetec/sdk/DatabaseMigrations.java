/*
 * Defines Room schema migrations, each a fixed step from one version to the next, for more than
 * one database. Three steps go from 1 to 2 but touch different tables, so each must be registered
 * only on the database that owns those tables, because Room picks a migration by its start and end
 * versions. Each step either creates a table, adds a nullable column, or rebuilds tables to add an
 * isPending column.
 */
package com.zennetec.sdk;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigrations {
  public static final Migration MIGRATION_1_2_USER_CLIENT = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // IF NOT EXISTS leaves an existing table as it is, so the step does nothing if the table is
      // already there.
      database.execSQL("CREATE TABLE IF NOT EXISTS `OfflineUserClient` (`id` INTEGER NOT NULL, `userClientJson` TEXT, PRIMARY KEY(`id`))");
    }
  };

  public static final Migration MIGRATION_2_3_ALP_FEED = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAlpFeed` (`id` TEXT NOT NULL, `feedJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
  };

  /**
   * SQLite cannot change a table's primary key in place, so each table is rebuilt in four steps:
   * create a copy with the new layout, copy the rows with isPending set to 0, drop the old table,
   * and rename the copy. The rename must come after the drop, because the old name is taken until
   * then.
   */
  public static final Migration MIGRATION_3_4_PENDING_TABLES = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // The key becomes (filename, isPending), so a row with isPending 0 and a row with isPending
      // 1 may share a filename. For example, a saved row for a.js becomes (a.js, 0).
      database.execSQL("CREATE TABLE OfflineSharedScript_tmp ( filename TEXT NOT NULL, script TEXT NOT NULL, isPending INTEGER NOT NULL, PRIMARY KEY( filename , isPending ))");
      database.execSQL("INSERT INTO OfflineSharedScript_tmp (filename, script, isPending) SELECT filename, script, 0 from OfflineSharedScript");
      database.execSQL("DROP TABLE OfflineSharedScript");
      database.execSQL("ALTER TABLE OfflineSharedScript_tmp RENAME TO OfflineSharedScript");

      database.execSQL("CREATE TABLE OfflineAlpFeed_tmp (id TEXT NOT NULL, feedJson TEXT NOT NULL, isPending INTEGER NOT NULL, PRIMARY KEY(id, isPending));");
      database.execSQL("INSERT INTO OfflineAlpFeed_tmp (id, feedJson, isPending) SELECT id, feedJson, 0 from OfflineAlpFeed");
      database.execSQL("DROP TABLE OfflineAlpFeed");
      database.execSQL("ALTER TABLE OfflineAlpFeed_tmp RENAME TO OfflineAlpFeed");

      // OfflineUserClient keeps a single AUTOINCREMENT id key, so isPending is only an extra
      // column here and ids must still be unique.
      database.execSQL("CREATE TABLE OfflineUserClient_tmp (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, userClientJson TEXT, isPending INTEGER NOT NULL)");
      database.execSQL("INSERT INTO OfflineUserClient_tmp (id, userClientJson, isPending) SELECT id, userClientJson, 0 from OfflineUserClient");
      database.execSQL("DROP TABLE OfflineUserClient");
      database.execSQL("ALTER TABLE OfflineUserClient_tmp RENAME TO OfflineUserClient");

      // Like the script and feed tables, documents get a composite key of id and isPending, and
      // every existing document is copied as not pending.
      database.execSQL("CREATE TABLE `OfflineDocument_tmp` (`id` TEXT NOT NULL, `documentJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))");
      database.execSQL("INSERT INTO OfflineDocument_tmp (id, documentJson, isPending) SELECT id, documentJson, 0 from OfflineDocument");
      database.execSQL("DROP TABLE OfflineDocument");
      database.execSQL("ALTER TABLE OfflineDocument_tmp RENAME TO OfflineDocument");

      database.execSQL("CREATE TABLE OfflineApplicationList_tmp (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, applicationListJson TEXT NOT NULL, isPending INTEGER NOT NULL)");
      database.execSQL("INSERT INTO OfflineApplicationList_tmp (id, applicationListJson, isPending) SELECT id, applicationListJson, 0 from OfflineApplicationList");
      database.execSQL("DROP TABLE OfflineApplicationList");
      database.execSQL("ALTER TABLE OfflineApplicationList_tmp RENAME TO OfflineApplicationList");
    }
  };

  public static final Migration MIGRATION_1_2_WRITE_BACK_PARAMS = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // ADD COLUMN leaves every existing row with NULL in the new column; the same holds for the
      // redirection and parameterMetaData steps.
      database.execSQL("ALTER TABLE OfflineWriteBackActions ADD COLUMN paramValueList TEXT");
    }
  };

  public static final Migration MIGRATION_2_3_WRITE_BACK_REDIRECT = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE OfflineWriteBackActions ADD COLUMN redirection TEXT");
    }
  };

  public static final Migration MIGRATION_3_4_WRITE_BACK_METADATA = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE OfflineWriteBackActions ADD COLUMN parameterMetaData TEXT");
    }
  };

  public static final Migration MIGRATION_1_2_SCRIPT_VARIABLES = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE Scripts  ADD COLUMN scriptVariables TEXT");
    }
  };

  public static final Migration MIGRATION_4_5_ITEM_SECTION = new Migration(4, 5) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Creates an empty table only; no rows are copied into it.
      database.execSQL("CREATE TABLE IF NOT EXISTS `ItemSectionFeed` (`id` TEXT NOT NULL, `itemSectionFeedJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
  };

}

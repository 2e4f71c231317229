/*
 * Room schema migrations. Each step alters an existing table with execSQL, so stored rows survive
 * a version bump. When the steps are registered together, Room chains consecutive ones: a database
 * at version 5 opened as version 9 runs 5→6, 6→7, 7→8 and 8→9 in that order. Most steps change
 * EnvironmentEntity. The Notification and SNBlobEntity steps each use their own 1→2 numbering.
 */
package app.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class EnvironmentMigrations {
  public static final Migration migration1To2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // The column is nullable and has no default, so rows that already exist read NULL here.
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN min_version TEXT");
    }
  };

  public static final Migration migration2To3 = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // SQLite will not add a NOT NULL column without a non-null default, so DEFAULT 0 has to come
      // with NOT NULL here; existing rows get 0.
      database.execSQL(
          "ALTER TABLE EnvironmentEntity ADD COLUMN force_local_login INTEGER DEFAULT 0 NOT NULL");
    }
  };

  public static final Migration migration3To4 = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN force_sso_id TEXT");
    }
  };

  public static final Migration migration4To5 = new Migration(4, 5) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN email_sys_id TEXT");
    }
  };

  public static final Migration migration5To6 = new Migration(5,6){

    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN id TEXT");
    }
  };

  public static final Migration migration6To7 = new Migration(6, 7) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Existing rows take 'CUSTOM', which satisfies the NOT NULL constraint.
      database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN type TEXT DEFAULT 'CUSTOM' NOT NULL");
    }
  };

  public static final Migration migration7To8 = new Migration(7, 8) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Every existing row starts at insert_order 0, so until those rows are updated they all tie
      // on it and the index below orders them by name.
      database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `insert_order` INTEGER NOT NULL DEFAULT 0");
      // IF NOT EXISTS keeps this step from failing when the index is already there. Putting
      // insert_order first lets one index serve ordering by insert_order and then name.
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_EnvironmentEntity_insert_order_name` " +
          "ON `EnvironmentEntity` (`insert_order`, `name`)");
    }
  };

  /**
   * This step changes the Notification table, not EnvironmentEntity, even though its version
   * numbers match migration1To2.
   */
  public static final Migration notificationMigration1To2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE Notification ADD COLUMN link TEXT");
    }
  };
  public static final Migration migration8To9 = new Migration(8, 9) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // The step adds three columns. The two integer flags need DEFAULT 0 for the same NOT NULL
      // reason as the 2→3 step, while hop_task_number stays nullable.
      database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `is_mobile_hop` INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `is_read_write_mode` INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `hop_task_number` TEXT");
    }
  };

  public static Migration blobMigration1To2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE `SNBlobEntity` ADD COLUMN `versionCode` INTEGER NOT NULL DEFAULT 0");
    }
  };
}

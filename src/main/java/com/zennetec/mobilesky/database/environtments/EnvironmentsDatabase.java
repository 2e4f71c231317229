/*
 * Room database declaration whose abstract accessors environmentDao and settingsDao return ItemDao
 * and LocationDao, with Room generating the implementations.
 */
package com.zennetec.mobilesky.database.environtments;

import androidx.room.RoomDatabase;

import app.location.dao.LocationDao;
import app.storage2.ItemDao;

public abstract class EnvironmentsDatabase extends RoomDatabase {
    public abstract ItemDao environmentDao();
    public abstract LocationDao settingsDao();
}

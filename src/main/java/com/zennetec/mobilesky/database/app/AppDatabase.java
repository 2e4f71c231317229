/*
 * Room database base that hands out the notification and action data-access objects.
 */
package com.zennetec.mobilesky.database.app;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract NotificationDao getNotificationDao();

    public abstract ActionDao getActionDao();

}

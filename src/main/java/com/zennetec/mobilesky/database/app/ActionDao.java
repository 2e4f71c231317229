/*
 * Room data-access contract for push notification entities: insert one or many, delete by push id
 * or all, list everything, and watch the row count live.
 */
package com.zennetec.mobilesky.database.app;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class ActionDao {

    public abstract void insert(PushNotificationEntity entity);

    public abstract void insertAll(List<PushNotificationEntity> actionRecordList);

    public abstract void deleteByKey(String pushId);

    public abstract void deleteAll();

    public abstract List<PushNotificationEntity> getAll();

    public abstract LiveData<Integer> observeCount();


}

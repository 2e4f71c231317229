package com.zennetec.mobilesky.database.app;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import com.google.gson.Gson;
import com.zennetec.sdk.rest.models.notifications.PushNotification;
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notification list's store, the app database opened in memory (behind the SQLCipher licence
 * check the app's factory runs) with the JSON mapper as its provided type converter, as
 * DatabaseModule builds it: a received push is kept whole with its send time, the same push
 * arriving read replaces it, and it can be deleted by its request id.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class PushNotificationStoreTest {

    @Test
    public void receivedPushIsKeptWholeAndARepeatReplacesIt() {
        Gson gson = new Gson();
        AppDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .addTypeConverter(new PushNotificationJsonMapper(gson)).allowMainThreadQueries().build();
        ActionDao store = database.getActionDao();
        PushNotification push = gson.fromJson("{\"mobileRequestId\":\"r1\",\"UpdatedDate\":1000,"
                + "\"message\":\"Approve?\",\"instance_id\":\"i1\"}", PushNotification.class);

        store.insert(PushNotificationEntityKtKt.toEntity(new PushNotificationWrapper(push)));
        PushNotificationWrapper read = new PushNotificationWrapper(push);
        read.setRead(true);
        store.insert(PushNotificationEntityKtKt.toEntity(read));

        List<PushNotificationEntity> stored = store.getAll();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).isRead());
        PushNotificationWrapper restored = stored.get(0).getPushNotification();
        assertEquals("r1", restored.getMobileRequestId());
        assertEquals("Approve?", restored.getData().getMessage());
        assertEquals(new Date(1000L), restored.getSentOn());
        assertTrue(restored.isRead());

        store.deleteByKey("r1");
        assertTrue(store.getAll().isEmpty());
        database.close();
    }
}

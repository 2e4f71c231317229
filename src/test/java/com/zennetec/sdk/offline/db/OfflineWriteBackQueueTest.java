package com.zennetec.sdk.offline.db;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import com.google.gson.Gson;
import com.zennetec.sdk.offline.SyncStatus;
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import persistence.OfflineWriteBackActionsDao;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The outbox of offline write-backs, opened in memory (behind the SQLCipher licence check the
 * app's factory runs) and driven as the outbox and the synchronizer do: an action queued with id 0
 * gets an id and reads back whole, a failed sync replaces it in place with its error, and a synced
 * action is deleted.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class OfflineWriteBackQueueTest {

    @Test
    public void queuedActionIsMarkedFailedInPlaceThenDeletedOnceSynced() {
        OfflineWriteBackActionsDatabase database = Room.inMemoryDatabaseBuilder(
                RuntimeEnvironment.getApplication(), OfflineWriteBackActionsDatabase.class).allowMainThreadQueries().build();
        OfflineWriteBackActionsDao outbox = database.getWriteBackActionDao();

        outbox.insert(OfflineWriteBackActionEntity.create(new PostWriteBackActionBody("post1", null, null, (List<?>) null, null),
                new Date(1000L), SyncStatus.NOT_SYNCED, "Approve", null, null, null)).blockingAwait();
        List<OfflineWriteBackActionEntity> queued = outbox.loadAll().blockingGet();
        assertEquals(1, queued.size());
        OfflineWriteBackActionEntity action = queued.get(0);
        assertTrue(action.id > 0);
        assertEquals("Approve", action.actionName);
        assertEquals(new Date(1000L), action.writeBackCreatedOnDate);
        assertEquals(SyncStatus.NOT_SYNCED, action.syncStatus);
        assertTrue(new Gson().toJson(action.postWriteBackActionBody).contains("\"PostId\":\"post1\""));

        OfflineWriteBackActionEntity failed = outbox.getById(action.id).blockingGet();
        failed.syncStatus = SyncStatus.SYNC_ERROR;
        failed.syncMessage = "A\nB";
        outbox.insert(failed).blockingAwait();
        assertEquals(Integer.valueOf(1), outbox.getCount().blockingGet());
        assertEquals(SyncStatus.SYNC_ERROR, outbox.getById(action.id).blockingGet().syncStatus);
        assertEquals("A\nB", outbox.getById(action.id).blockingGet().syncMessage);

        outbox.deleteById(action.id);
        assertEquals(Integer.valueOf(0), outbox.getCount().blockingGet());
        database.close();
    }
}

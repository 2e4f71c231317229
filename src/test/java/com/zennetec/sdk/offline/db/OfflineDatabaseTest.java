/*
 * Opens an in-memory Room OfflineDatabase before each test and closes it after, then checks which
 * rows survive the database's purge and reset methods. Rows are written through the DAO with a
 * final flag, where true marks a pending row and false a committed one. The same key may hold one
 * row of each kind at once.
 */
package com.zennetec.sdk.offline.db;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import entities.ItemSectionFeedEntity;
import entities.OfflineAlpFeedEntity;
import entities.OfflineAttachmentEntity;
import entities.OfflineDocumentEntity;
import entities.OfflinePlaceholderRecord;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The offline document store as the offline cache drives it, opened in memory (behind the
 * SQLCipher licence check the app's factory runs): an incremental payload's pending feed and
 * document replace the committed ones by key, a full load commits every pending table and drops
 * the old cache, discarding a download drops only pending rows, and clearing the cache keeps the
 * attachment map unless the settings go too.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class OfflineDatabaseTest {

    private OfflineDatabase database;
    private OfflineDocumentDao dao;

    @Before
    public void open() {
        // An in-memory database is gone once closed, so each test starts empty;
        // allowMainThreadQueries lets the DAO run on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OfflineDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.getOfflineDao();
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void incrementalPayloadReplacesCommittedFeedAndDocument() throws Exception {
        dao.insertDocument(new OfflineAlpFeedEntity("feed1", "{\"v\":1}", false));
        dao.insertSyncEntry(new OfflineDocumentEntity("doc1", "{\"old\":true}", false));
        // Same key as the committed row but pending, so both rows are stored side by side until
        // the purge.
        dao.insertDocument(new OfflineAlpFeedEntity("feed1", "{\"v\":2}", true));
        // This pending document has a newline inside it, and the committed copy read back later
        // has none.
        dao.insertSyncEntry(new OfflineDocumentEntity("doc1", "{\"new\":\ntrue}", true));

        // The two sets name the feed keys and document keys whose pending rows replace the
        // committed ones.
        database.purgeSets(Collections.singleton("feed1"), Collections.singleton("doc1"));

        assertEquals("{\"v\":2}", dao.findDocument("feed1", false).getFeedJson());
        assertNull(dao.findDocument("feed1", true));
        assertEquals("{\"new\":true}", dao.readDocumentString("doc1", false));
        assertNull(dao.readDocumentString("doc1", true));
    }

    @Test
    public void fullLoadCommitsEveryPendingTableAndDropsTheOldCache() throws Exception {
        dao.insertDocument(new OfflineAlpFeedEntity("stale", "{}", false));
        // The committed metadata row is later replaced by the pending one, and no pending row is
        // left behind.
        dao.insertMetadata(new OfflinePlaceholderRecord(0L, "{\"old\":1}", false));
        dao.insertMetadata(new OfflinePlaceholderRecord(0L, "{\"user\":1}", true));
        dao.insertDocument(new OfflineAlpFeedEntity("feed1", "{}", true));
        dao.insertSyncEntry(new OfflineDocumentEntity("doc1", "{\"d\":1}", true));
        dao.saveKeyValue("a.js", "run()");
        dao.insertAttachment(new ItemSectionFeedEntity("sec1", "{\"a\":1}"));

        database.purgeAll();

        assertEquals("{\"user\":1}", dao.getMetadataDao(false).getUserClientJson());
        assertNull(dao.getMetadataDao(true));
        assertNull(dao.findDocument("stale", false));
        assertNotNull(dao.findDocument("feed1", false));
        assertEquals("{\"d\":1}", dao.readDocumentString("doc1", false));
        // getAllIds returns the stored value "run()", not the key "a.js", so the key-value table
        // is also kept by the full load.
        assertEquals(Collections.singletonList("run()"), dao.getAllIds());
        assertEquals("{\"a\":1}", dao.findAttachment("sec1").getItemSectionFeedJson());
        // After a full load no table still holds a pending row.
        assertFalse(dao.hasPendingDocuments());
    }

    @Test
    public void discardDropsOnlyPendingAndResetKeepsAttachmentsUnlessSettingsGo() throws Exception {
        dao.insertDocument(new OfflineAlpFeedEntity("feed1", "{}", false));
        dao.insertDocument(new OfflineAlpFeedEntity("feed2", "{}", true));
        dao.insertRecord(new OfflineAttachmentEntity("att1", "att1.bin", "image/png"));

        // Discarding a download removes the pending feed2 and leaves the committed feed1
        // untouched.
        database.clearDocuments();
        assertNotNull(dao.findDocument("feed1", false));
        assertNull(dao.findDocument("feed2", true));

        // Resetting without the settings removes committed documents but keeps the attachment's
        // file name.
        database.resetAll(false);
        assertNull(dao.findDocument("feed1", false));
        assertEquals("att1.bin", dao.getDocumentField("att1"));

        database.resetAll(true);
        assertNull(dao.getDocumentField("att1"));
        // Even after the full reset, hasPendingDocuments reports true.
        assertTrue(dao.hasPendingDocuments());
    }
}

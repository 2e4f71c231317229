package com.zennetec.mobilesky.utils;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The size-bounded blob cache AppModule builds over the blob database's store, opened in memory
 * (behind the SQLCipher licence check the app's factory runs): a blob is read back only under the
 * cache's own version, and entries go by key prefix, all but the kept prefixes, or by age.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class BlobCacheStoreTest {

    private BlobDatabase database;
    private CacheStore cache;

    @Before
    public void open() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BlobDatabase.class)
                .allowMainThreadQueries().build();
        cache = new CacheStore(database.getStore(), 2);
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void blobIsReadBackOnlyUnderItsVersion() {
        cache.put("img_1", new byte[] {1, 2});

        assertArrayEquals(new byte[] {1, 2}, cache.get("img_1"));
        assertNull(new CacheStore(database.getStore(), 3).get("img_1"));
    }

    @Test
    public void entriesGoByPrefixByKeptPrefixesAndByAge() {
        cache.put("img_1", new byte[] {1});
        cache.put("img_2", new byte[] {2});
        cache.put("doc_1", new byte[] {3});
        cache.put("map_1", new byte[] {4});

        cache.remove("img_");
        assertNull(cache.get("img_2"));
        assertArrayEquals(new byte[] {3}, cache.get("doc_1"));

        cache.removeAll("map_");
        assertNull(cache.get("doc_1"));
        assertArrayEquals(new byte[] {4}, cache.get("map_1"));

        cache.evictExpired(Long.MAX_VALUE);
        assertNull(cache.get("map_1"));
    }
}

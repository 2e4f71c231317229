/*
 * Keyed byte-array cache over a BlobStore, where every entry carries the fixed maxAge given at
 * construction. get passes that maxAge to the store and, on a hit, stamps the entry with the
 * current time. get, put and evict ignore a null or empty key (TextUtils.isEmpty), returning null
 * or doing nothing. remove and removeAll pass their arguments straight to the store's prefix-based
 * deletes without that check.
 */
package com.zennetec.mobilesky.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

public class CacheStore {
    private final BlobStore store;
    private final int maxAge;

    public CacheStore(BlobStore store, int maxAge) {
        this.maxAge = maxAge;
        this.store = store;
    }

    public void clear() {
        store.clear();
    }

    public void removeAll(@NonNull String... allowed) {
        store.deleteAllExceptPrefixes(allowed);
    }

    public void remove(@NonNull String key) {
        store.deleteByKeyPrefix(key);
    }

    @Nullable
    public byte[] get(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        byte[] result = store.get(key, maxAge);
        if (result != null) {
            store.updateTimestamp(key, System.currentTimeMillis());
        }

        return result;
    }

    public void put(@NonNull String key, @NonNull byte[] value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        store.put(new BlobEntity(key, value, new Date().getTime(), maxAge));
    }

    public void evict(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        store.delete(key);
    }

    /**
     * millis is passed unchanged to deleteOlderThan.
     */
    public void evictExpired(long millis) {
        store.deleteOlderThan(millis);
    }

}

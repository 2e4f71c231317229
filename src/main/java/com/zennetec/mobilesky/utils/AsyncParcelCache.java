/*
 * Stores Parcelable values in a CacheStore as marshalled byte arrays. put serializes and writes on
 * the supplied Executor, and clear, removeAll, remove and evict are queued there too, while get
 * reads and unmarshalls on the calling thread. Because writes are queued and reads are not, a get
 * issued right after put sees the value only once the executor has run that write.
 */
package com.zennetec.mobilesky.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public class AsyncParcelCache {
    private final CacheStore cache;
    private final Executor executor;

    public AsyncParcelCache(@NonNull CacheStore cache, @NonNull Executor executor) {
        this.cache = cache;
        this.executor = executor;
    }

    /**
     * A null array, which CacheStore.get returns for an empty key or a miss, becomes null.
     * Rewinding to 0 is required because unmarshall leaves the read position at the end of the
     * data.
     */
    private Parcelable deserialize(@Nullable byte[] data) {
        if (data == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        Parcelable obj = parcel.readParcelable(this.getClass().getClassLoader());
        parcel.recycle();
        return obj;
    }

    /**
     * writeParcelable records the class name with the data, which lets deserialize rebuild the
     * object through this class's loader.
     */
    private byte[] serialize(@NonNull Parcelable value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

    public void clear() {
        executor.execute(cache::clear);
    }


    public void removeAll(@NonNull String... allowed) {
        executor.execute(() -> cache.removeAll(allowed));
    }

    public void remove(@NonNull String key) {
        executor.execute(() -> cache.remove(key));
    }

    @Nullable
    public Parcelable get(@NonNull String key) {
        byte[] data = cache.get(key);
        return deserialize(data);
    }

    /**
     * Returns the key at once, but serialize(value) runs later on the executor, so the object's
     * state at that moment is what gets stored.
     */
    public String put(@NonNull String key, @NonNull Parcelable value) {
        executor.execute(() -> cache.put(key, serialize(value)));
        return key;
    }

    public void evict(@NonNull String key) {
        executor.execute(() -> cache.evict(key));
    }
}

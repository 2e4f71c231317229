/*
 * Stores Bundles under random 32-character hex ids, keeping a clone in an LruCache and a
 * Parcel-marshalled byte copy in a CacheStore. Saving puts the clone in memory first, then writes
 * bytes either on the caller's thread or on the executor. Reading checks memory and falls back to
 * unmarshalling stored bytes, which then refills memory. Removal clears memory at once and evicts
 * from storage on the executor, while expiry touches only storage. When marshalling throws
 * ClassCastException, each key and each PARENT_PARAM_VALUES entry is written alone to a scratch
 * Parcel and the results are logged to ErrorReporter before the exception is rethrown.
 */
package com.zennetec.mobilesky.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.LruCache;

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import app.injection.debug.DebugPreferences;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Object storage for Bundles.
 * <p>
 * Keeps stored Bundles in a memory cache and marshalls them to a persistent
 * store under a generated id, so they can be retrieved later.
 */
public class BundleCache {

    private final CacheStore storage;
    private final LruCache<String, Bundle> memoryCache;
    private final Executor executor;
    private final DebugPreferences diagnostics;

    public BundleCache(CacheStore storage,
                       LruCache<String, Bundle> memoryCache,
                       Executor executor,
                       DebugPreferences diagnostics) {
        this.storage = storage;
        this.memoryCache = memoryCache;
        this.executor = executor;
        this.diagnostics = diagnostics;
    }

    /**
     * Strips every key but one from a clone, so writeBundle tests that single value on its own.
     * Removing from the clone while looping over the original's keys keeps the loop's own set
     * unchanged.
     */
    private void checkKeyParcelable(Bundle bundle, String key) {
        Bundle bundleCopy = (Bundle) bundle.clone();
        for (String currentKey : bundle.keySet())
            if (!currentKey.equals(key))
                bundleCopy.remove(currentKey);

        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundleCopy);
            ErrorReporter.log("no exception thrown during writeBundle for key " + key);
        } catch (Exception e) {
            String errorMsg = "exception thrown during writeBundle for " + key + "and value of class " + bundleCopy.get(key).getClass().getSimpleName() + e.getMessage();
            ErrorReporter.log(errorMsg);
        }
        // Recycled on both paths, because the catch logs and does not rethrow.
        parcel.recycle();
    }

    /**
     * Wraps a single ParamValue the same way PARENT_PARAM_VALUES is stored, so a write failure can
     * be tied to one value and its class.
     */
    private static void checkParamValueParcelable(ParamValue<?> paramValue) {
        String paramValueId = paramValue.getId() + " - " + paramValue.getClass().getSimpleName();

        Bundle bundle = new Bundle();
        List<ParamValue<?>> paramValues = new ArrayList<>(1);
        paramValues.add(paramValue);
        bundle.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(paramValues));

        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            ErrorReporter.log("no exception thrown during writeBundle for PARENT_PARAM_VALUES containing " + paramValueId);
        } catch (Exception e) {
            String errorMsg = "exception thrown during writeBundle for " + paramValueId + ", " + e.getMessage();
            ErrorReporter.log(errorMsg);
        }
        parcel.recycle();
    }

    /**
     * A null array, meaning nothing is stored under the id, yields null.
     */
    private Bundle unmarshallBundle(byte[] data) {
        if (data == null)
            return null;
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the position at the end of the data, so it must be rewound before
        // readBundle.
        parcel.setDataPosition(0);
        // Uses this class's loader so the app's own Parcelable classes can be resolved.
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        return bundle;
    }

    /**
     * Returns the number of bytes the bundle takes up once written to a Parcel.
     */
    public static int getBundleSize(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        int size = parcel.dataSize();
        parcel.recycle();

        return size;
    }

    private void storeBundle(String uuid, Bundle bundle, boolean sync) {
        // The clone is shallow, so later top-level puts or removes on the caller's bundle do not
        // reach the cached copy.
        Bundle cacheBundle = (Bundle) bundle.clone();
        // Memory is filled before any storage write, so getBundle finds the entry right away even
        // while an async write is still pending.
        memoryCache.put(uuid, cacheBundle);

        // The Throwable is only built and never thrown, so the save's call stack is captured on
        // the caller's thread and can be logged if marshalling later fails on the executor.
        String throwString = Log.getStackTraceString(new Throwable("DEF0400045: fake exception to get a stack trace"));
        if (sync)
            storage.put(uuid, marshallBundle(cacheBundle, throwString));
        else executor.execute(() -> storage.put(uuid, marshallBundle(cacheBundle, throwString)));

    }

    /**
     * Rethrows ClassCastException after logging diagnostics. For async saves it surfaces on the
     * executor thread. IndexOutOfBoundsException is only logged, and whatever the parcel holds is
     * still marshalled and returned.
     */
    private byte[] marshallBundle(Bundle bundle, String throwString){
        final Parcel parcel = Parcel.obtain();

        try {
            parcel.writeBundle(bundle);
        } catch (ClassCastException e) {
            //findout what key caused the exception
            String errorMsg = e.getMessage();
            int bundleSize = bundle.size();
            Set<String> bundleKeySet = bundle.keySet();

            if (errorMsg != null)
                ErrorReporter.logError(e, errorMsg);
            ErrorReporter.log(throwString);
            ErrorReporter.log("Bundle size: " + bundleSize);
            ErrorReporter.log("***DUMPING BUNDLE KEYSET***");

            for (String key : bundleKeySet) {
                ErrorReporter.log(key);
                checkKeyParcelable(bundle, key);
                //if the key has the PARENT_PARAM_VALUES then log the objects
                //contained within that list
                if (key.equals("PARENT_PARAM_VALUES")) {
                    try {
                        //noinspection unchecked
                        List<ParamValue<?>> paramValuesList = ParamValue.unwrapParcelList(bundle.getParcelable(key));
                        if (paramValuesList != null && !paramValuesList.isEmpty()) {
                            ErrorReporter.log("***DUMPING PARENT PARAM VALUE LIST***");
                            for (ParamValue<?> paramValue : paramValuesList) {
                                checkParamValueParcelable(paramValue);
                            }
                            ErrorReporter.log("***END DUMPING PARENT PARAM VALUE LIST***");
                        }
                    }catch(ClassCastException e2){
                        errorMsg = e2.getMessage();
                        if (errorMsg != null)
                            ErrorReporter.logError(e2, errorMsg);

                    }
                }
            }
            ErrorReporter.log("***DONE DUMPING BUNDLE KEYSET***");
            // Recycled here because the throw skips the recycle below.
            parcel.recycle();
            throw e;
        } catch(IndexOutOfBoundsException e){
            ErrorReporter.log("IndexOutOfBoundsException: " + e);
        }

        byte[] data = parcel.marshall();
        parcel.recycle();

        return data;
    }


    /**
     * Restores already stored Bundle with given id.
     * @param uuid bundle identifier generated when stored
     * @return restored bundle
     */
    public Bundle getBundle(String uuid) {
        // On a hit this returns the cached object itself, so changes made by the caller show up in
        // later reads.
        Bundle bundle = memoryCache.get(uuid);

        if (bundle == null) {
            byte[] data = storage.get(uuid);
            bundle = unmarshallBundle(data);
            if (bundle == null)
                return null;
            memoryCache.put(uuid, bundle);
        }

        return bundle;
    }

    /**
     * Stores a Bundle for later retrieval asynchronously.
     * @param bundle Bundle to be stored
     * @return uuid bundle identifier used for storage
     */
    public String saveBundleAsync(Bundle bundle) {
        // randomUUID text minus its four hyphens leaves 32 hex characters.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        storeBundle(uuid, bundle, false);
        return uuid;
    }

    /**
     * Writes to storage on the calling thread before returning, so a ClassCastException from
     * marshalling reaches the caller.
     */
    public String saveBundleSync(Bundle bundle) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        storeBundle(uuid, bundle, true);
        return uuid;
    }

    /**
     * Removes Bundle from the object storage
     * @param uuid bundle identifier used for storage
     */
    public void removeBundle(String uuid) {
        memoryCache.remove(uuid);
        executor.execute(() -> storage.evict(uuid));
    }

    /**
     * Removes items that are older than a certain time.
     * @param expirationTime expire older than
     */
    public void clearOlderThan(long expirationTime) {
        // Memory entries stay until the LRU drops them or removeBundle is called.
        executor.execute(() -> storage.evictExpired(expirationTime));
    }

}

package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.sdk.offline.CacheExpiryHandler;

import dagger.internal.Factory;

/**
 * Creation only; the caller supplies the activity and the handler, which may be null.
 */
public final class CacheManagementLifecycleObserver_Factory implements Factory<CacheManagementLifecycleObserver> {

    public static CacheManagementLifecycleObserver newInstance(AppCompatActivity appCompatActivity, CacheExpiryHandler cacheExpiryHandler) {
        return new CacheManagementLifecycleObserver(appCompatActivity, cacheExpiryHandler);
    }
}

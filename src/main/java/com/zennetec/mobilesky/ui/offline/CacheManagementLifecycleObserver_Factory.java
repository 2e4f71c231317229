/*
 * Dagger factory that builds a new CacheManagementLifecycleObserver on every get(), pairing the
 * activity from one provider with the CacheExpiryHandler from another.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.sdk.offline.CacheExpiryHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheManagementLifecycleObserver_Factory implements Factory<CacheManagementLifecycleObserver> {
    private final Provider<AppCompatActivity> appCompatActivityProvider;

    private final Provider<CacheExpiryHandler> cacheExpiryHandlerProvider;

    public CacheManagementLifecycleObserver_Factory(Provider<AppCompatActivity> appCompatActivityProvider, Provider<CacheExpiryHandler> cacheExpiryHandlerProvider) {
        this.appCompatActivityProvider = appCompatActivityProvider;
        this.cacheExpiryHandlerProvider = cacheExpiryHandlerProvider;
    }

    @Override
    public CacheManagementLifecycleObserver get() {
        // Both providers are read on each call, so two calls give two observers, each registering
        // its own ON_RESUME listener on the activity the provider returns.
        return newInstance(appCompatActivityProvider.get(), cacheExpiryHandlerProvider.get());
    }

    public static CacheManagementLifecycleObserver_Factory create(Provider<AppCompatActivity> appCompatActivityProvider, Provider<CacheExpiryHandler> cacheExpiryHandlerProvider) {
        return new CacheManagementLifecycleObserver_Factory(appCompatActivityProvider, cacheExpiryHandlerProvider);
    }


    /**
     * Builds an observer straight from ready instances without any provider; the constructor is
     * package-private, so this entry point sits in the same package.
     */
    public static CacheManagementLifecycleObserver newInstance(AppCompatActivity appCompatActivity, CacheExpiryHandler cacheExpiryHandler) {
        return new CacheManagementLifecycleObserver(appCompatActivity, cacheExpiryHandler);
    }
}

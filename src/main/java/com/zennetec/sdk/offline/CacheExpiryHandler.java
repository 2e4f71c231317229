package com.zennetec.sdk.offline;

import com.zennetec.sdk.utils.CurrentTimeMillisProvider;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;

/**
 * Answers whether the offline cache has expired or needs a refresh, from the dates stored with the
 * cache in {@link OfflineCachePreferences}.
 */
public class CacheExpiryHandler {
    private final OfflineCachePreferences preferences;
    private final CurrentTimeMillisProvider clock;

    @javax.inject.Inject
    public CacheExpiryHandler(OfflineCachePreferences preferences, CurrentTimeMillisProvider clock) {
        this.preferences = preferences;
        this.clock = clock;
    }

    /** True once the expiration date of the cached records has passed; false when none is stored. */
    public boolean isExpired() {
        Date expiration = preferences.getCacheExpirationDate();
        return expiration != null && clock.currentTimeMillis() >= expiration.getTime();
    }

    /** True once the refresh-needed date has passed while the cache has not expired yet. */
    public boolean needsRefresh() {
        long refreshNeeded = preferences.getCacheRefreshNeededDate();
        return refreshNeeded != OfflineCacheManager.NO_VALUE
                && clock.currentTimeMillis() >= refreshNeeded
                && !isExpired();
    }

    /** Milliseconds left until the cache expires, 0 when expired or no expiration is stored. */
    public long getTimeUntilExpiry() {
        Date expiration = preferences.getCacheExpirationDate();
        return expiration == null ? 0L : Math.max(0L, expiration.getTime() - clock.currentTimeMillis());
    }

    /** Drops the refresh-needed date, so the refresh warning is not given again for this cache. */
    public void resetExpiry() {
        Date cacheDate = preferences.getCacheDate();
        Date expiration = preferences.getCacheExpirationDate();
        if (cacheDate != null && expiration != null) {
            preferences.setCacheDates(cacheDate, expiration, null);
        }
    }

    /**
     * For a newly saved cache, moves its refresh-needed date to the stored warning period before
     * its expiration; nothing changes while no warning period or no dates are stored.
     */
    public void applyInitialOffset() {
        Date cacheDate = preferences.getCacheDate();
        Date expiration = preferences.getCacheExpirationDate();
        int warningMinutes = preferences.getWarningPeriodMinutes();
        if (cacheDate != null && expiration != null && warningMinutes >= 0) {
            preferences.setCacheDates(cacheDate, expiration,
                    new Date(expiration.getTime() - TimeUnit.MINUTES.toMillis(warningMinutes)));
        }
    }

    /** Forgets the expiration and refresh-needed dates of the cleared cache. */
    public void clearCache() {
        preferences.clearCacheExpiration();
    }

    /**
     * Completes when the cache expires, after clearing its dates; never completes while no
     * expiration is stored.
     */
    public Completable scheduleClear() {
        return Completable.defer(() -> {
            if (preferences.getCacheExpirationDate() == null) {
                return Completable.never();
            }
            return Completable.timer(getTimeUntilExpiry(), TimeUnit.MILLISECONDS)
                    .andThen(Completable.fromAction(this::clearCache));
        });
    }
}

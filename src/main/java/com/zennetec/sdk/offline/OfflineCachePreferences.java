package com.zennetec.sdk.offline;

import com.zennetec.sdk.utils.NamedPreferences;
import com.zennetec.storage.PreferenceProvider;

import java.util.Date;

/**
 * Stores offline cache state in a named preference set, scoped by the environment passed to the
 * constructor.
 */
public class OfflineCachePreferences extends NamedPreferences {
    private static final String DATA_NAME = "servicenow_offline_pref";

    private static final String INCREMENTAL_CACHE_LAST_REQUEST_TIMESTAMP = "incremental_cache_last_request_timestamp";

    private static final String CACHE_DATE_OFFSET               = "offline_cache_date";
    private static final String CACHE_EXPIRATION_OFFSET         = "offline_cache_expiration_date";
    private static final String CACHE_REFRESH_NEEDED_OFFSET     = "offline_cache_refresh_needed_date";
    private static final String CACHE_DOWNLOAD_COMPLETE_OFFSET  = "offline_is_cache_download_complete";
    private static final String CACHE_RESULT_ID_OFFSET          = "offline_cache_result_id";
    private static final String CACHE_STALE_OFFSET              = "offline_cache_stale";
    private static final String WARNING_PERIOD_OFFSET           = "OFFLINE_CACHE_WARNING_PERIOD_MINUTES";
    private static final String SYNC_TIMESTAMP_OFFSET           = "offline_sync_timestamp";
    private static final String SYNC_ENABLED_OFFSET             = "offline_sync_enabled";
    private static final String REMINDER_TIME_OFFSET            = "offline_reminder_time";

    @javax.inject.Inject
    public OfflineCachePreferences(final PreferenceProvider prefs,
                                   final String environment) {
        super(prefs, DATA_NAME, environment);
    }

    /**
     * Reads a stored epoch time as a date.
     *
     * @param key the preference key
     * @return the stored date, or null if the key has never been set
     */
    private Date readDate(String key) {
        // Checking contains first lets an unset key read as null instead of the epoch time 0.
        if (!preferences.contains(key)) {
            return null;
        }
        return new Date(preferences.getLong(key, 0L));
    }

    void setWarningPeriodMinutes(int period) {
        preferences.edit().putInt(WARNING_PERIOD_OFFSET, period).apply();
    }

    void setCacheStale(boolean isStale) {
        preferences.edit().putBoolean(CACHE_STALE_OFFSET, isStale).apply();
    }

    /**
     * Stores the time of the last incremental cache request
     * @param  currentTime  the current epoch time
     */
    public void setIncrementalCacheLastRequestTimestamp(final long currentTime) {
        putLong(INCREMENTAL_CACHE_LAST_REQUEST_TIMESTAMP, currentTime);
    }

    /**
     * Indicate that all cache files have been downloaded successfully
     * @param  isComplete As boolean to indicate completion
     */
    public void setCacheDownloadComplete(boolean isComplete) {
        preferences.edit().putBoolean(CACHE_DOWNLOAD_COMPLETE_OFFSET, isComplete).apply();
    }

    /**
     * Set the result id of an offline fetch for the cache request
     * @param  resultId Result ID value
     */
    public void setCacheResultId(final String resultId) {
        putString(CACHE_RESULT_ID_OFFSET, resultId);
    }

    /**
     * Removes the expiration and refresh-needed dates
     */
    public void clearCacheExpiration() {
        // The two removals are applied as separate edits, so a reader between them can see the
        // refresh-needed date without an expiration date.
        preferences.edit().remove(CACHE_EXPIRATION_OFFSET).apply();
        preferences.edit().remove(CACHE_REFRESH_NEEDED_OFFSET).apply();
    }

    int getWarningPeriodMinutes() {
        // Returns -1 when no warning period has been stored, so callers can tell "unset" from a
        // real period of 0 minutes.
        return preferences.getInt(WARNING_PERIOD_OFFSET, -1);
    }

    /**
     * Fetch the setting for when the last incremental cache was fetched
     * @return the time in epoch format
     */
    public long getIncrementalCacheLastRequestTimestamp() {
        // Returns 0 when no incremental request has been recorded yet.
        return preferences.getLong(INCREMENTAL_CACHE_LAST_REQUEST_TIMESTAMP, 0);
    }

    /**
     * Gets the stored cache date, or null if unset.
     */
    public Date getCacheDate() {
        return readDate(CACHE_DATE_OFFSET);
    }

    /**
     * Get the date that the cached records expire
     * @return  the expiration date, or null if unset.
     */
    public Date getCacheExpirationDate() {
        return readDate(CACHE_EXPIRATION_OFFSET);
    }
    long getCacheRefreshNeededDate() {
        // Unlike the other date getters this returns a raw epoch value, with
        // OfflineCacheManager.NO_VALUE standing for "unset" rather than null.
        return preferences.getLong(CACHE_REFRESH_NEEDED_OFFSET, OfflineCacheManager.NO_VALUE);
    }
    public String getCacheResultId() {
        // Null means no offline fetch result has been stored.
        return preferences.getString(CACHE_RESULT_ID_OFFSET, null);
    }

    public boolean isCacheDownloadComplete() {
        // Defaults to false, so a cache whose download never finished counts as incomplete.
        return preferences.getBoolean(CACHE_DOWNLOAD_COMPLETE_OFFSET, false);
    }

    boolean isCacheStale() {
        return preferences.getBoolean(CACHE_STALE_OFFSET, false);
    }

    /**
     * Set cache dates
     * @param  cacheDate           the date of the cache
     * @param  cacheExpirationDate the date that the cached records expire
     * @param  refreshNeededDate   the date a refresh is needed; removed when null
     */
    public void setCacheDates(Date cacheDate, Date cacheExpirationDate, Date refreshNeededDate) {
        // cacheDate and cacheExpirationDate must be non-null; only refreshNeededDate may be null.
        putLong(CACHE_DATE_OFFSET, cacheDate.getTime());
        putLong(CACHE_EXPIRATION_OFFSET, cacheExpirationDate.getTime());
        if (refreshNeededDate != null) {
            putLong(CACHE_REFRESH_NEEDED_OFFSET, refreshNeededDate.getTime());
        } else {
            // A null refresh date removes the key, so a value from an earlier cache cannot outlive
            // it.
            remove(CACHE_REFRESH_NEEDED_OFFSET);
        }
    }

    /** Drops every stored offline cache value of this environment. */
    public void reset() {
        clear();
    }

    /** Whether the whole cache was downloaded (the download-complete flag). */
    public boolean isCacheLoaded() {
        return isCacheDownloadComplete();
    }

    public void setCacheLoaded(boolean loaded) {
        setCacheDownloadComplete(loaded);
    }

    /** The token of the loaded cache (its result id), sent with incremental payload requests; null when none. */
    public String getCacheToken() {
        return getCacheResultId();
    }

    public void setCacheToken(String token) {
        setCacheResultId(token);
    }

    /** The time of the last sync, sent as the sync token of incremental requests; 0 before any. */
    public long getSyncToken() {
        return preferences.getLong(SYNC_TIMESTAMP_OFFSET, 0L);
    }

    public void setSyncTimestamp(long timestamp) {
        putLong(SYNC_TIMESTAMP_OFFSET, timestamp);
    }

    public void setSyncEnabled(boolean enabled) {
        preferences.edit().putBoolean(SYNC_ENABLED_OFFSET, enabled).apply();
    }

    /** The stored reminder time, or OfflineCacheManager.NO_REMINDER_TIME when none is stored. */
    public long getReminderTime() {
        return preferences.getLong(REMINDER_TIME_OFFSET, OfflineCacheManager.NO_REMINDER_TIME);
    }
}

/*
 * Dagger factory that builds an OfflineAlarmScheduler from the application, the system
 * AlarmManager, the agent schedule repository, the offline cache manager and a current-time
 * source. get() resolves three of these on each call. The schedule repository and cache manager
 * are passed on as providers, so the scheduler decides when to resolve them.
 */
package com.zennetec.mobilesky.ui.offline;

import android.app.AlarmManager;
import android.app.Application;

import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.utils.CurrentTimeMillisProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import schedule.AgentScheduleRepository;

public final class SyncManagerFactory implements Factory<OfflineAlarmScheduler> {

    private final Provider<Application> applicationProvider;
    private final Provider<AlarmManager> alarmManagerProvider;
    /**
     * Named timerProvider but provides the AgentScheduleRepository; it is passed through without
     * being resolved.
     */
    private final Provider<AgentScheduleRepository> timerProvider;
    private final Provider<OfflineCacheManager> cacheRepositoryProvider;
    /**
     * Named propertiesProvider but provides the CurrentTimeMillisProvider, which is resolved and
     * passed to the scheduler's last parameter.
     */
    private final Provider<CurrentTimeMillisProvider> propertiesProvider;

    public SyncManagerFactory(
            Provider<Application> applicationProvider,
            Provider<AlarmManager> alarmManagerProvider,
            Provider<AgentScheduleRepository> timerProvider,
            Provider<OfflineCacheManager> cacheRepositoryProvider,
            Provider<CurrentTimeMillisProvider> propertiesProvider) {
        this.applicationProvider = applicationProvider;
        this.alarmManagerProvider = alarmManagerProvider;
        this.timerProvider = timerProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.propertiesProvider = propertiesProvider;
    }

    public static SyncManagerFactory create(
            Provider<Application> applicationProvider,
            Provider<AlarmManager> alarmManagerProvider,
            Provider<AgentScheduleRepository> timerProvider,
            Provider<OfflineCacheManager> cacheRepositoryProvider,
            Provider<CurrentTimeMillisProvider> propertiesProvider) {
        return new SyncManagerFactory(
                applicationProvider,
                alarmManagerProvider,
                timerProvider,
                cacheRepositoryProvider,
                propertiesProvider);
    }

    /**
     * Takes javax.inject.Provider for the two deferred dependencies; dagger.internal.Provider
     * extends it, so get() can pass its fields directly.
     */
    public static OfflineAlarmScheduler newInstance(
            Application application,
            AlarmManager alarmManager,
            javax.inject.Provider<AgentScheduleRepository> timerProvider,
            javax.inject.Provider<OfflineCacheManager> cacheRepository,
            CurrentTimeMillisProvider properties) {
        return new OfflineAlarmScheduler(application, alarmManager, timerProvider, cacheRepository, properties);
    }

    @Override
    public OfflineAlarmScheduler get() {
        // A new scheduler per call, built without resolving an AgentScheduleRepository or
        // OfflineCacheManager at construction time.
        return newInstance(
                applicationProvider.get(),
                alarmManagerProvider.get(),
                timerProvider,
                cacheRepositoryProvider,
                propertiesProvider.get());
    }
}

/*
 * Supplies AlarmScheduler instances to dependency injection: each get() takes an AlarmManager from
 * the injected provider at that moment and wraps it in a new AlarmScheduler, so no scheduler is
 * cached or shared by this class.
 */
package com.zennetec.sdk.utils;

import android.app.AlarmManager;

/**
 * Factory that creates an {@link AlarmScheduler} from a provided {@link AlarmManager}
 */
public final class AlarmSchedulerFactory implements dagger.internal.Factory<AlarmScheduler> {
    private final dagger.internal.Provider<AlarmManager> alarmManagerProvider;

    public AlarmSchedulerFactory(dagger.internal.Provider<AlarmManager> alarmManagerProvider) {
        this.alarmManagerProvider = alarmManagerProvider;
    }

    public static AlarmSchedulerFactory create(dagger.internal.Provider<AlarmManager> alarmManagerProvider) {
        return new AlarmSchedulerFactory(alarmManagerProvider);
    }

    /**
     * Static path that builds a scheduler without going through a provider; get() delegates here.
     */
    public static AlarmScheduler provideAlarmScheduler(AlarmManager alarmManager) {
        return new AlarmScheduler(alarmManager);
    }

    @Override
    public AlarmScheduler get() {
        return provideAlarmScheduler(alarmManagerProvider.get());
    }
}

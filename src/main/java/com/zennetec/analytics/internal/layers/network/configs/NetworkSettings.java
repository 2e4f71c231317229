/*
 * Process-wide static observables for network behaviour, shared by every class that reads them.
 * Every boolean flag starts false, uploadMode starts at ConfigMode.DEFAULT and batchSize at 200.
 * Because each field is final, only the held value can change, not the observable instance.
 */
package com.zennetec.analytics.internal.layers.network.configs;

import com.zennetec.analytics.internal.utils.observables.MutableObservable;
import com.zennetec.analytics.internal.utils.observables.SimpleObservable;

public final class NetworkSettings {
    public static final MutableObservable<Boolean> uploadEnabled = new SimpleObservable<>(false);
    public static final MutableObservable<Boolean> retryEnabled = new SimpleObservable<>(false);
    public static final MutableObservable<Boolean> compressionEnabled = new SimpleObservable<>(false);
    public static final MutableObservable<Boolean> debugEnabled = new SimpleObservable<>(false);
    public static final MutableObservable<Boolean> encryptionEnabled = new SimpleObservable<>(false);
    public static final MutableObservable<Boolean> offlineEnabled = new SimpleObservable<>(false);
    /**
     * Unlike the flags, this holds a ConfigMode rather than a Boolean.
     */
    public static final MutableObservable<ConfigMode> uploadMode = new SimpleObservable<>(ConfigMode.DEFAULT);
    public static final MutableObservable<Boolean> throttleEnabled = new SimpleObservable<>(false);
    public static final MutableObservable<Boolean> batchingEnabled = new SimpleObservable<>(false);
    public static final MutableObservable<Boolean> loggingEnabled = new SimpleObservable<>(false);
    /**
     * The only numeric setting; its initial value of 200 applies until a value is set.
     */
    public static final MutableObservable<Integer> batchSize = new SimpleObservable<>(200);
    public static final MutableObservable<Boolean> paused = new SimpleObservable<>(false);
    public static final MutableObservable<Boolean> crashReportingEnabled = new SimpleObservable<>(false);
    public static final MutableObservable<Boolean> trackingEnabled = new SimpleObservable<>(false);

}

/*
 * Ties app lifecycle events to analytics sessions: each ON_PAUSE ends the session with
 * APP_BACKGROUNDED and each ON_RESUME starts one, taking a reporter from the provider every time.
 */
package com.zennetec.mobilesky.analytics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver;
import com.zennetec.sdk.analytics.AnalyticsReporter;

public class ApplicationLifecycleAnalytics extends SGLifecycleObserver<LifecycleOwner> {


    private final javax.inject.Provider<AnalyticsReporter> sessionAnalyticsProvider;


    public ApplicationLifecycleAnalytics(
            LifecycleOwner forLifecycleOwner,
            javax.inject.Provider<AnalyticsReporter> sessionAnalyticsProvider) {
        super(forLifecycleOwner);

        this.sessionAnalyticsProvider = sessionAnalyticsProvider;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPauseTrackSessionStarted() {

        // Despite its name, this handler ends the session; a null reporter from the provider skips
        // tracking.
        AnalyticsReporter analytics = sessionAnalyticsProvider.get();
        if (analytics != null) {
            analytics.trackSessionEnded(AnalyticsReporter.SessionEndReason.APP_BACKGROUNDED);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumeTrackSessionStarted() {

        // The reporter is fetched per event rather than held, and a null one skips the call.
        AnalyticsReporter analytics = sessionAnalyticsProvider.get();
        if (analytics != null) {
            analytics.trackSessionStarted();
        }
    }
}

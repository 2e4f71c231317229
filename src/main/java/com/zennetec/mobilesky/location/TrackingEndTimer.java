/*
 * Keeps one in-memory timer that calls stopTracking on the preferences when the stored tracking
 * stop time arrives. onTrackingEndTimeChanged reads the stop time and either cancels the timer or
 * reschedules it. onLogout cancels it. The timer does not survive process death.
 */
package com.zennetec.mobilesky.location;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

public class TrackingEndTimer {
  private final GeolocationPreferences preferences;

  // Subscription of the endTimer that stops tracking
  private Disposable endTimerSubscription;

  TrackingEndTimer(GeolocationPreferences preferences) {
    this.preferences = preferences;
  }

  protected void onTrackingEndTimeChanged() {
    final long trackingEndTime = preferences.getTrackingStopTime();
    Timber.d("handleTrackingEndTimeChange is called. trackedUntilMillis = %s", trackingEndTime);
    // 0 means no stop time was set, and -100 is the value clearTrackingStopTime stores; neither
    // should end a session.
    if (trackingEndTime == 0 || trackingEndTime == -100) {
      cancelTimer();
    } else {
      scheduleTimer(trackingEndTime);
    }
  }

  protected void onLogout() {
    Timber.d("geolocation onLogout");
    cancelTimer();
  }

  /**
   * Any earlier timer is disposed first, so at most one is pending. Example: an end time 5000 ms
   * ahead gives a 5000 ms timer that calls stopTracking on the main thread. An end time already
   * past disposes the old timer and schedules nothing.
   */
  protected void scheduleTimer(final long trackingEndTime) {
    Timber.d("setupTimer s called. trackingEndTime = %s", trackingEndTime);

    // Start with canceling any old timers from an older session
    if (endTimerSubscription != null && !endTimerSubscription.isDisposed()) {
      endTimerSubscription.dispose();
    }
    long delay = trackingEndTime - System.currentTimeMillis();
    if (delay > 0) {
      endTimerSubscription = Completable.timer(delay, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(preferences::stopTracking, Timber::e);
    }
  }

  /**
   * Safe to call repeatedly, since a null or already disposed subscription is left untouched.
   */
  private void cancelTimer() {
    Timber.d("geolocation canceling alarm");
    if (endTimerSubscription != null && !endTimerSubscription.isDisposed()) {
      endTimerSubscription.dispose();
    }
  }
}

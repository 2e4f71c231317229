/*
 * Reports analytics session boundaries from lifecycle callbacks. On pause of the owner it records
 * the session as ended with the reason that the app went to the background, and on resume it
 * records a session start. The reporter comes from its provider at each event, not at
 * construction. A null result skips that report.
 */
package app.session2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.zennetec.mobilesky.ui.utils.LifecycleEventDispatcher;
import com.zennetec.sdk.analytics.AnalyticsReporter;

import javax.inject.Inject;
import javax.inject.Provider;

public class SessionLifecycleObserver extends LifecycleEventDispatcher<LifecycleOwner> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  @Inject
  public SessionLifecycleObserver(LifecycleOwner owner, Provider<AnalyticsReporter> analyticsReporterProvider){
    super(owner);
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPauseTrackSessionStarted(){
    // Calling get() here, rather than in the constructor, means each pause uses whatever reporter
    // the binding currently supplies.
    AnalyticsReporter analyticsReporter = analyticsReporterProvider.get();
    if (analyticsReporter != null){
      analyticsReporter.trackSessionEnded(AnalyticsReporter.SessionEndReason.APP_BACKGROUNDED);
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResumeTrackSessionStarted(){
    AnalyticsReporter analyticsReporter = analyticsReporterProvider.get();
    if (analyticsReporter != null){
      analyticsReporter.trackSessionStarted();
    }
  }
}

package app.session2;

import androidx.lifecycle.LifecycleOwner;

import com.zennetec.sdk.analytics.AnalyticsReporter;

import lw.e_2;
import lw.k;

import oy.b;

/**
 * The owner is resolved when the observer is built. The reporter provider itself is passed on, so
 * the reporter is looked up only when a lifecycle event fires.
 */
public final class SessionLifecycleObserverFactory implements e_2<SessionLifecycleObserver> {
  private final k<LifecycleOwner> ownerProvider;

  private final k<AnalyticsReporter> sessionProvider;

  public SessionLifecycleObserverFactory(k<LifecycleOwner> ownerProvider,
      k<AnalyticsReporter> sessionProvider) {
    this.ownerProvider = ownerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SessionLifecycleObserverFactory create(k<LifecycleOwner> ownerProvider,
      k<AnalyticsReporter> sessionProvider) {
    return new SessionLifecycleObserverFactory(ownerProvider, sessionProvider);
  }

  public static SessionLifecycleObserver provideInstance(LifecycleOwner owner,
      b<AnalyticsReporter> session) {
    return new SessionLifecycleObserver(owner, session);
  }

  @Override
  public SessionLifecycleObserver get() {
    // sessionProvider is passed without calling get(), which keeps the reporter lookup deferred.
    return provideInstance(ownerProvider.get(), sessionProvider);
  }
}

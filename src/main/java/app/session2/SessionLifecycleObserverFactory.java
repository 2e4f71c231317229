/*
 * Dagger factory for SessionLifecycleObserver. Each get() call resolves the lifecycle owner and
 * builds a new observer. The analytics reporter provider is passed through unresolved, so the
 * observer fetches the reporter itself at each pause or resume.
 */
package app.session2;

import androidx.lifecycle.LifecycleOwner;

import com.zennetec.sdk.analytics.AnalyticsReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class SessionLifecycleObserverFactory implements Factory<SessionLifecycleObserver> {
  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<AnalyticsReporter> sessionProvider;

  public SessionLifecycleObserverFactory(Provider<LifecycleOwner> ownerProvider,
      Provider<AnalyticsReporter> sessionProvider) {
    this.ownerProvider = ownerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SessionLifecycleObserverFactory create(Provider<LifecycleOwner> ownerProvider,
      Provider<AnalyticsReporter> sessionProvider) {
    return new SessionLifecycleObserverFactory(ownerProvider, sessionProvider);
  }

  public static SessionLifecycleObserver provideInstance(LifecycleOwner owner,
      javax.inject.Provider<AnalyticsReporter> session) {
    return new SessionLifecycleObserver(owner, session);
  }

  @Override
  public SessionLifecycleObserver get() {
    // sessionProvider is passed as the provider itself, not through get(). This compiles because
    // it is also a javax.inject.Provider, and it keeps the reporter lookup lazy.
    return provideInstance(ownerProvider.get(), sessionProvider);
  }
}

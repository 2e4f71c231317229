/*
 * Produces PopupController2 objects that combine schedulers, analytics, popup storage, deep-link
 * handling and visibility tracking with an Activity class chosen per request. The providers are
 * fixed at construction. The activity class arrives with each build() call and is passed last to
 * newInstance, which is the only place in this file that invokes the controller's constructor.
 */
package documents.templates.actions;

import android.app.Activity;

import app.environment.PopupsCache;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Assisted-style factory: it does not implement dagger.internal.Factory because the activity class is only
 * known at call time, so callers use build() with it. Each build resolves all six providers and
 * returns a new PopupController2.
 */
public final class ScreenLauncherFactory {
  /**
   * Both scheduler providers have the same type, Scheduler, so the main and io order must not
   * be swapped.
   */
  private final dagger.internal.Provider<Scheduler> mainSchedulerProvider;

  /**
   * Feeds the second Scheduler parameter of newInstance.
   */
  private final dagger.internal.Provider<Scheduler> ioSchedulerProvider;

  private final dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider;

  /**
   * Resolved at build time here, so each controller holds a concrete cache rather than a provider.
   */
  private final dagger.internal.Provider<PopupsCache> popupsCacheProvider;

  private final dagger.internal.Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * Resolved on every build(); whether controllers share a tracker depends on what this provider
   * returns.
   */
  private final dagger.internal.Provider<PopupVisibilityTracker> visibilityTrackerProvider;

  public ScreenLauncherFactory(dagger.internal.Provider<Scheduler> mainSchedulerProvider,
      dagger.internal.Provider<Scheduler> ioSchedulerProvider,
      dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<PopupsCache> popupsCacheProvider, dagger.internal.Provider<DeepLinkHandler> deepLinkHandlerProvider,
      dagger.internal.Provider<PopupVisibilityTracker> visibilityTrackerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.popupsCacheProvider = popupsCacheProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.visibilityTrackerProvider = visibilityTrackerProvider;
  }

  public static ScreenLauncherFactory create(dagger.internal.Provider<Scheduler> mainSchedulerProvider,
      dagger.internal.Provider<Scheduler> ioSchedulerProvider,
      dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<PopupsCache> popupsCacheProvider, dagger.internal.Provider<DeepLinkHandler> deepLinkHandlerProvider,
      dagger.internal.Provider<PopupVisibilityTracker> visibilityTrackerProvider) {
    return new ScreenLauncherFactory(mainSchedulerProvider, ioSchedulerProvider, analyticsProvider, popupsCacheProvider, deepLinkHandlerProvider, visibilityTrackerProvider);
  }

  /**
   * activityClass is the only argument not drawn from a provider. A direct caller must supply it
   * together with already-resolved dependencies.
   */
  public static PopupController2 newInstance(Scheduler mainScheduler,
      Scheduler ioScheduler, AppseeAnalyticsTracker analyticsTracker,
      PopupsCache popupsCache, DeepLinkHandler deepLinkHandler,
      PopupVisibilityTracker visibilityTracker, Class<? extends Activity> activityClass) {
    return new PopupController2(mainScheduler, ioScheduler, analyticsTracker, popupsCache, deepLinkHandler, visibilityTracker, activityClass);
  }

  /**
   * Two controllers built for different activity classes share a dependency only when its provider
   * hands out the same instance.
   */
  public PopupController2 build(Class<? extends Activity> activityClass) {
    return newInstance(mainSchedulerProvider.get(), ioSchedulerProvider.get(), analyticsProvider.get(), popupsCacheProvider.get(), deepLinkHandlerProvider.get(), visibilityTrackerProvider.get(), activityClass);
  }
}

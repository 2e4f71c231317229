package documents.templates.actions;

import android.app.Activity;

import app.environment.PopupsCache;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Assisted-style factory: it does not implement lw.Factory because the activity class is only
 * known at call time, so callers use build() with it. Each build resolves all six providers and
 * returns a new PopupController2.
 */
public final class ScreenLauncherFactory {
  /**
   * Both repository providers have the same type w_2, so the primary and secondary order must not
   * be swapped.
   */
  private final dagger.internal.Provider<Scheduler> primaryRepoProvider;

  private final dagger.internal.Provider<Scheduler> secondaryRepoProvider;

  private final dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final dagger.internal.Provider<PopupsCache> pushProvider;

  private final dagger.internal.Provider<DeepLinkHandler> utilsProvider;

  private final dagger.internal.Provider<PopupVisibilityTracker> navigatorProvider;

  public ScreenLauncherFactory(dagger.internal.Provider<Scheduler> primaryRepoProvider,
      dagger.internal.Provider<Scheduler> secondaryRepoProvider,
      dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<PopupsCache> pushProvider, dagger.internal.Provider<DeepLinkHandler> utilsProvider,
      dagger.internal.Provider<PopupVisibilityTracker> navigatorProvider) {
    this.primaryRepoProvider = primaryRepoProvider;
    this.secondaryRepoProvider = secondaryRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.pushProvider = pushProvider;
    this.utilsProvider = utilsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ScreenLauncherFactory create(dagger.internal.Provider<Scheduler> primaryRepoProvider,
      dagger.internal.Provider<Scheduler> secondaryRepoProvider,
      dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<PopupsCache> pushProvider, dagger.internal.Provider<DeepLinkHandler> utilsProvider,
      dagger.internal.Provider<PopupVisibilityTracker> navigatorProvider) {
    return new ScreenLauncherFactory(primaryRepoProvider, secondaryRepoProvider, analyticsProvider, pushProvider, utilsProvider, navigatorProvider);
  }

  public static PopupController2 newInstance(Scheduler primaryRepoProvider,
      Scheduler secondaryRepoProvider, AppseeAnalyticsTracker analyticsProvider,
      PopupsCache pushProvider, DeepLinkHandler utilsProvider,
      PopupVisibilityTracker navigatorProvider, Class<? extends Activity> activityClass) {
    return new PopupController2(primaryRepoProvider, secondaryRepoProvider, analyticsProvider, pushProvider, utilsProvider, navigatorProvider, activityClass);
  }

  /**
   * activityClass is passed last and is never cached, so each controller can target a different
   * activity.
   */
  public PopupController2 build(Class<? extends Activity> activityClass) {
    return newInstance(primaryRepoProvider.get(), secondaryRepoProvider.get(), analyticsProvider.get(), pushProvider.get(), utilsProvider.get(), navigatorProvider.get(), activityClass);
  }
}

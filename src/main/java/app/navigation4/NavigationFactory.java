/*
 * Builds a PhoneActionResolver from four injected bindings. The constructor and create() only
 * store the providers. Each get() resolves three of them and forwards them to newInstance(), which
 * calls the resolver's constructor. The analytics tracker is the exception: it is passed on as a
 * provider, so the resolver decides when, or whether, to obtain it.
 */
package app.navigation4;

import android.content.pm.PackageManager;

import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger provider class resolving {@code PhoneActionResolver}
 * dependencies from Dagger.
 */
public final class NavigationFactory implements Factory<PhoneActionResolver> {
  private final Provider<AppseeAnalyticsTracker> analytics;
  private final Provider<OfflineModeManager> sessionStore;
  private final Provider<IntentFactory> intentFactory;
  private final Provider<PackageManager> packageManager;

  public NavigationFactory(
      Provider<AppseeAnalyticsTracker> provider,
      Provider<OfflineModeManager> provider2,
      Provider<IntentFactory> provider3,
      Provider<PackageManager> provider4) {
    this.analytics = provider;
    this.sessionStore = provider2;
    this.intentFactory = provider3;
    this.packageManager = provider4;
  }

  @Override
  public PhoneActionResolver get() {
    // The OfflineModeManager, intent factory and package manager are fetched from their providers
    // on every call, in that order, so each resolver gets whatever those bindings yield at that
    // moment.
    return newInstance(analytics, sessionStore.get(), intentFactory.get(), packageManager.get());
  }

  public static NavigationFactory create(
      Provider<AppseeAnalyticsTracker> provider,
      Provider<OfflineModeManager> provider2,
      Provider<IntentFactory> provider3,
      Provider<PackageManager> provider4) {
    return new NavigationFactory(provider, provider2, provider3, provider4);
  }

  public static PhoneActionResolver newInstance(
      javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      OfflineModeManager sessionStore,
      IntentFactory intentFactory,
      PackageManager packageManager) {
    return new PhoneActionResolver(analytics, sessionStore, intentFactory, packageManager);
  }
}

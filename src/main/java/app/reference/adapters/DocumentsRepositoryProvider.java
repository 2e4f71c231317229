package app.reference.adapters;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

import cards.MobileCardsPropertyProvider;

/**
 * Dagger factory for MultiSelectReferenceListAdapterProvider; each get() builds a new instance, so
 * scoping, if any, is applied by the caller.
 */
public final class DocumentsRepositoryProvider implements Factory<MultiSelectReferenceListAdapterProvider> {
  private final Provider<ThemeColors> repositoryProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<MobileCardsPropertyProvider> configProvider;

  public DocumentsRepositoryProvider(Provider<ThemeColors> repositoryProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  public static DocumentsRepositoryProvider create(Provider<ThemeColors> repositoryProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<MobileCardsPropertyProvider> configProvider) {
    return new DocumentsRepositoryProvider(repositoryProvider, analyticsProvider, configProvider);
  }

  /**
   * The theme and analytics providers are passed through unresolved, so the adapter provider
   * decides when, or whether, to fetch them; only config is resolved up front.
   */
  public static MultiSelectReferenceListAdapterProvider newInstance(
      javax.inject.Provider<ThemeColors> repository,
      javax.inject.Provider<AppseeAnalyticsTracker> analytics, MobileCardsPropertyProvider config) {
    return new MultiSelectReferenceListAdapterProvider(repository, analytics, config);
  }

  @Override
  public MultiSelectReferenceListAdapterProvider get() {
    // configProvider.get() runs on every call, while the other two providers are handed over as
    // they are.
    return newInstance(repositoryProvider, analyticsProvider, configProvider.get());
  }
}

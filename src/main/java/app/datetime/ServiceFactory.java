package app.datetime;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import cards.MobileCardsPropertyProvider;

import app.core.LocaleSettings;

/**
 * Builds a new TimestampFormatter on every get(), with no caching.
 */
public final class ServiceFactory  implements Factory<TimestampFormatter> {
	/**
   * Private members of the {@link ServiceFactory} class
   */
  private final Provider<MobileCardsPropertyProvider> configProvider;
  private final Provider<Context> contextProvider;
  private final Provider<LocaleSettings> dependencyProvider;

  /**
   * Constructor
   * 
   * @param configProvider
   * @param contextProvider
   * @param dependencyProvider
   */
  public ServiceFactory(final Provider<MobileCardsPropertyProvider> configProvider,
      final Provider<Context> contextProvider,
      final Provider<LocaleSettings> dependencyProvider) {
    // Stored as given, with no null check; a null source fails only when get() runs.
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Get a new ServiceFactory instance
   * 
   * @param configProvider
   * @param contextProvider
   * @param dependencyProvider
   * @return A new ServiceFactory instance
   */
  public static ServiceFactory newInstance(final Provider<MobileCardsPropertyProvider> configProvider,
      final Provider<Context> contextProvider,
      final Provider<LocaleSettings> dependencyProvider) {
    return new ServiceFactory(configProvider, contextProvider, dependencyProvider);
  }

  /**
   * Create a TimestampFormatter
   * 
   * @param config
   * @param context
   * @param dependency
   * @return A TimestampFormatter instance
   */
  public static TimestampFormatter create(final MobileCardsPropertyProvider config, final Context context,
      final LocaleSettings dependency) {
    return new TimestampFormatter(config, context, dependency);
  }

  @Override
  public TimestampFormatter get() {
    // Each source's get() runs here, at build time, not at construction. Arguments go in the order
    // config, context, locale settings, matching create.
    return create(configProvider.get(), contextProvider.get(), dependencyProvider.get());
  }
}

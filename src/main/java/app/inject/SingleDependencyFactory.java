/*
 * Builds a NotificationSettingsRepository from a single NotificationSettingsDataSource provider.
 * get() resolves the provider and hands the result to newInstance, which calls the repository
 * constructor. create() only wraps the provider, so nothing is resolved until get().
 */
package app.inject;

import app.push2.NotificationSettingsDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SingleDependencyFactory implements Factory<NotificationSettingsRepository> {
  private final Provider<NotificationSettingsDataSource> provider;

  public SingleDependencyFactory(Provider<NotificationSettingsDataSource> provider) {
    this.provider = provider;
  }

  public static SingleDependencyFactory create(
      Provider<NotificationSettingsDataSource> provider) {
    return new SingleDependencyFactory(provider);
  }

  public static NotificationSettingsRepository newInstance(
      NotificationSettingsDataSource notificationSettingsDataSource) {
    return new NotificationSettingsRepository(notificationSettingsDataSource);
  }

  @Override
  public NotificationSettingsRepository get() {
    return newInstance(provider.get());
  }
}

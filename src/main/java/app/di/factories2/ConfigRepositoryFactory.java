/*
 * Supplies an SgvItemStore backed by a new app.cache.InMemorySgvItemStore, through one shared
 * factory instance that the holder class creates lazily.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cache.SgvItemStore;

public final class ConfigRepositoryFactory implements Factory<SgvItemStore> {
  private static final class SingletonHolder {
    static final ConfigRepositoryFactory INSTANCE = new ConfigRepositoryFactory();
  }

  public static ConfigRepositoryFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static SgvItemStore provideConfigRepository() {
    // Each call constructs a fresh in-memory store, so two get() calls return two distinct store
    // objects.
    return Preconditions.checkNotNullFromProvides(new app.cache.InMemorySgvItemStore());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SgvItemStore get() {
    return provideConfigRepository();
  }
}

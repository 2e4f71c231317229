package com.zennetec.mobilesky.location;

import app.location.dao.LocationDao;
import dagger.internal.Provider;

import lx.w_2;

/**
 * Builds a new LocationRepository on each get(), taking the DAO and scheduler from their
 * providers.
 */
public final class LocationRepositoryFactory implements dagger.internal.Factory<LocationRepository> {
  private final Provider<LocationDao> daoProvider;

  private final Provider<w_2> schedulerProvider;

  public LocationRepositoryFactory(Provider<LocationDao> daoProvider,
      Provider<w_2> schedulerProvider) {
    this.daoProvider = daoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static LocationRepositoryFactory create(Provider<LocationDao> daoProvider,
      Provider<w_2> schedulerProvider) {
    return new LocationRepositoryFactory(daoProvider, schedulerProvider);
  }

  public static LocationRepository newInstance(LocationDao dao, w_2 scheduler) {
    return new LocationRepository(dao, scheduler);
  }

  @Override
  public LocationRepository get() {
    return newInstance(daoProvider.get(), schedulerProvider.get());
  }
}

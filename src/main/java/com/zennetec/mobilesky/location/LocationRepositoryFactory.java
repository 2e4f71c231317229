package com.zennetec.mobilesky.location;

import app.location.dao.LocationDao;
import lw.k;

import lx.w_2;

/**
 * Builds a new LocationRepository on each get(), taking the DAO and scheduler from their
 * providers.
 */
public final class LocationRepositoryFactory implements lw.e_2<LocationRepository> {
  private final k<LocationDao> daoProvider;

  private final k<w_2> schedulerProvider;

  public LocationRepositoryFactory(k<LocationDao> daoProvider,
      k<w_2> schedulerProvider) {
    this.daoProvider = daoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static LocationRepositoryFactory create(k<LocationDao> daoProvider,
      k<w_2> schedulerProvider) {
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

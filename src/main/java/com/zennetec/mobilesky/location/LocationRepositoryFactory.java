/*
 * A dependency-injection factory that builds a `LocationRepository` from a freshly resolved DAO
 * and scheduler on each `get()`.
 */
package com.zennetec.mobilesky.location;

import app.location.dao.LocationDao;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class LocationRepositoryFactory implements dagger.internal.Factory<LocationRepository> {
  private final Provider<LocationDao> daoProvider;

  private final Provider<Scheduler> schedulerProvider;

  public LocationRepositoryFactory(Provider<LocationDao> daoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.daoProvider = daoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static LocationRepositoryFactory create(Provider<LocationDao> daoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new LocationRepositoryFactory(daoProvider, schedulerProvider);
  }

  public static LocationRepository newInstance(LocationDao dao, Scheduler scheduler) {
    return new LocationRepository(dao, scheduler);
  }

  @Override
  public LocationRepository get() {
    return newInstance(daoProvider.get(), schedulerProvider.get());
  }
}

/*
 * Builds an OutboxAdapter from a ThemeColors LiveData; get resolves the provider on every call, so
 * each call yields a new adapter, while create builds one from a given LiveData.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public final class UnavailableOfflineViewModel_Factory implements dagger.internal.Factory<OutboxAdapter> {
  private final javax.inject.Provider<LiveData<ThemeColors>> statusProvider;

  public UnavailableOfflineViewModel_Factory(javax.inject.Provider<LiveData<ThemeColors>> statusProvider) {
    this.statusProvider = statusProvider;
  }

  @Override
  public OutboxAdapter get() {
    return create(statusProvider.get());
  }

  public static OutboxAdapter create(LiveData<ThemeColors> status) {
    return new OutboxAdapter(status);
  }
}

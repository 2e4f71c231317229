package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * Builds the adapter directly from the given theme-colour LiveData.
 */
public final class UnavailableOfflineViewModel_Factory implements dagger.internal.Factory<OutboxAdapter> {
  public static OutboxAdapter create(LiveData<ThemeColors> status) {
    return new OutboxAdapter(status);
  }
}

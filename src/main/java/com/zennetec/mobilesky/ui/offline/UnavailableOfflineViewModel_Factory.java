package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Builds the adapter directly from the given theme-colour LiveData.
 */
public final class UnavailableOfflineViewModel_Factory implements lw.e_2<OutboxAdapter> {
  public static OutboxAdapter create(LiveData<ThemeColors> status) {
    return new OutboxAdapter(status);
  }
}

/*
 * Dagger factory for SgvItemMapper that never resolves its provider itself. get passes the
 * ServerPropertiesPreferences Provider object on to the mapper, leaving it to SgvItemMapper to
 * decide when and how often it is read.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PropertiesFactory implements Factory<SgvItemMapper> {
  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  public PropertiesFactory(Provider<ServerPropertiesPreferences> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public SgvItemMapper get() {
    return newInstance(propertiesProvider);
  }

  public static PropertiesFactory create(Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new PropertiesFactory(propertiesProvider);
  }

  /**
   * Takes a javax.inject.Provider, which the dagger.internal.Provider field satisfies, since get
   * passes the field here directly.
   */
  public static SgvItemMapper newInstance(javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new SgvItemMapper(propertiesProvider);
  }
}

/*
 * Supplies the chat's Moshi. The companion's moshiBuilder getter makes a new Builder on each
 * access, so every getMoshi call builds a separate Moshi instance.
 */
package com.zennetec.nowchat.di;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_Companion_GetMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return getMoshi();
  }

  public static NetModule_Companion_GetMoshiFactory create() {
    return new NetModule_Companion_GetMoshiFactory();
  }

  public static Moshi getMoshi() {
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getMoshi());
  }
}

/*
 * Produces a DefaultColorsAndStrings from an Android Context resolved at each get(), with
 * newInstance as the only constructor call.
 */
package com.zennetec.nowchat.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultColorsAndStrings_Factory implements Factory<DefaultColorsAndStrings> {
  private final Provider<Context> contextProvider;

  public DefaultColorsAndStrings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultColorsAndStrings get() {
    return newInstance(this.contextProvider.get());
  }

  public static DefaultColorsAndStrings_Factory create(Provider<Context> contextProvider) {
    return new DefaultColorsAndStrings_Factory(contextProvider);
  }

  /**
   * Takes a resolved Context, so whichever Context the provider yields is the one passed to the
   * constructor.
   */
  public static DefaultColorsAndStrings newInstance(Context context) {
    return new DefaultColorsAndStrings(context);
  }
}

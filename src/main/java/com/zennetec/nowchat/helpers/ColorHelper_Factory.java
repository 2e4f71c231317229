/*
 * Dagger factory for ColorHelper: it has no dependencies, so each get() returns a new ColorHelper
 * from its no-argument constructor.
 */
package com.zennetec.nowchat.helpers;

import dagger.internal.Factory;


public final class ColorHelper_Factory implements Factory<ColorHelper> {
  @Override
  public ColorHelper get() {
    return newInstance();
  }

  public static ColorHelper_Factory create() {
    return new ColorHelper_Factory();
  }

  public static ColorHelper newInstance() {
    return new ColorHelper();
  }
}

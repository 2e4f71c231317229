/*
 * Dagger factory for RandomUUIDProvider, which needs no dependencies; each get() returns a new
 * instance, and every call on it yields a new 32-digit id.
 */
package com.zennetec.nowchat.helpers;

import dagger.internal.Factory;


public final class RandomUUIDProvider_Factory implements Factory<RandomUUIDProvider> {
  @Override
  public RandomUUIDProvider get() {
    return newInstance();
  }

  public static RandomUUIDProvider_Factory create() {
    return new RandomUUIDProvider_Factory();
  }

  public static RandomUUIDProvider newInstance() {
    return new RandomUUIDProvider();
  }
}

/*
 * Supplies AuthTokenRepo through Dagger with no inputs; one shared factory is created lazily by
 * InstanceHolder, and each get() builds a fresh repo.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class AuthTokenRepo_Factory implements Factory<AuthTokenRepo> {
  @Override
  public AuthTokenRepo get() {
    return newInstance();
  }

  public static AuthTokenRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenRepo newInstance() {
    return new AuthTokenRepo();
  }

  private static final class InstanceHolder {
    static final AuthTokenRepo_Factory INSTANCE = new AuthTokenRepo_Factory();
  }
}

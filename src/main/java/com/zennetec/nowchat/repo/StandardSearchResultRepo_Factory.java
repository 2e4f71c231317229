/*
 * Supplies StandardSearchResultRepo through Dagger with no inputs; create() hands out one lazily
 * created factory, and each get() builds a new repo through newInstance().
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class StandardSearchResultRepo_Factory implements Factory<StandardSearchResultRepo> {
  @Override
  public StandardSearchResultRepo get() {
    return newInstance();
  }

  public static StandardSearchResultRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StandardSearchResultRepo newInstance() {
    return new StandardSearchResultRepo();
  }

  private static final class InstanceHolder {
    static final StandardSearchResultRepo_Factory INSTANCE = new StandardSearchResultRepo_Factory();
  }
}

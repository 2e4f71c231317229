/*
 * Supplies StreamingMessageRepo through Dagger with no inputs; create() returns a single shared
 * factory held by InstanceHolder, and each get() constructs a new repo.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class StreamingMessageRepo_Factory implements Factory<StreamingMessageRepo> {
  @Override
  public StreamingMessageRepo get() {
    return newInstance();
  }

  public static StreamingMessageRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamingMessageRepo newInstance() {
    return new StreamingMessageRepo();
  }

  private static final class InstanceHolder {
    static final StreamingMessageRepo_Factory INSTANCE = new StreamingMessageRepo_Factory();
  }
}

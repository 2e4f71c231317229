/*
 * Provides LanviToExecutionStatusRepo to Dagger. get() and the static newInstance() both construct
 * a new repository, and create() returns a single shared factory kept in a nested holder class.
 */
package com.zennetec.nowchat.chatStates;

import dagger.internal.Factory;

public final class LanviToExecutionStatusRepo_Factory implements Factory<LanviToExecutionStatusRepo> {
  @Override
  public LanviToExecutionStatusRepo get() {
    return newInstance();
  }

  public static LanviToExecutionStatusRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanviToExecutionStatusRepo newInstance() {
    return new LanviToExecutionStatusRepo();
  }

  private static final class InstanceHolder {
    static final LanviToExecutionStatusRepo_Factory INSTANCE = new LanviToExecutionStatusRepo_Factory();
  }
}

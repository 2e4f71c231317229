/*
 * Supplies a new NowChatFeatureState on every get(), while create() returns one shared factory
 * kept in a holder class that is initialised on first use.
 */
package com.zennetec.nowchat;

import dagger.internal.Factory;

public final class NowChatFeatureState_Factory implements Factory<NowChatFeatureState> {
  @Override
  public NowChatFeatureState get() {
    return newInstance();
  }

  public static NowChatFeatureState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NowChatFeatureState newInstance() {
    return new NowChatFeatureState();
  }

  private static final class InstanceHolder {
    static final NowChatFeatureState_Factory INSTANCE = new NowChatFeatureState_Factory();
  }
}

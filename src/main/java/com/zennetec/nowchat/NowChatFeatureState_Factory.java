package com.zennetec.nowchat;

import lw.e_2;

public final class NowChatFeatureState_Factory implements e_2<NowChatFeatureState> {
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

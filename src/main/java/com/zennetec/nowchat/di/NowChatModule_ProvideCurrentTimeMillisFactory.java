/*
 * Dagger factory for the current time: each get() calls NowChatModule.provideCurrentTimeMillis
 * again, so each injection sees the clock at that moment, boxed as a Long and null-checked.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NowChatModule_ProvideCurrentTimeMillisFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideCurrentTimeMillis();
  }

  public static NowChatModule_ProvideCurrentTimeMillisFactory create() {
    return new NowChatModule_ProvideCurrentTimeMillisFactory();
  }

  public static Long provideCurrentTimeMillis() {
    return Preconditions.checkNotNullFromProvides(NowChatModule.INSTANCE.provideCurrentTimeMillis());
  }
}

/*
 * Dagger factory for the pause between agent messages, a Kotlin Pair of amount and TimeUnit that
 * the NowChatModule singleton builds; a null pair throws a NullPointerException through
 * checkNotNullFromProvides.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NowChatModule_ProvideMessageDelayIntervalFactory implements Factory<Pair<Long, TimeUnit>> {
  private final Provider<NowChat> nowChatProvider;

  public NowChatModule_ProvideMessageDelayIntervalFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public Pair<Long, TimeUnit> get() {
    // With the module as it stands, the pair is (1000L, MILLISECONDS), so a caller that schedules
    // with it waits one second between two messages.
    return provideMessageDelayInterval(nowChatProvider.get());
  }

  public static NowChatModule_ProvideMessageDelayIntervalFactory create(Provider<NowChat> nowChatProvider) {
    return new NowChatModule_ProvideMessageDelayIntervalFactory(nowChatProvider);
  }

  public static Pair<Long, TimeUnit> provideMessageDelayInterval(NowChat nowChat) {
    return Preconditions.checkNotNullFromProvides(NowChatModule.INSTANCE.provideMessageDelayInterval(nowChat));
  }
}

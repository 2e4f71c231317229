/*
 * Supplies an android.os.Handler from the ChatServiceModule object. It has no dependencies, so the
 * factory keeps no state and create takes no arguments.
 */
package com.zennetec.nowchat.di;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideMainThreadHandlerFactory implements Factory<Handler> {
  @Override
  public Handler get() {
    return provideMainThreadHandler();
  }

  public static ChatServiceModule_ProvideMainThreadHandlerFactory create() {
    return new ChatServiceModule_ProvideMainThreadHandlerFactory();
  }

  public static Handler provideMainThreadHandler() {
    // A null Handler from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideMainThreadHandler());
  }
}

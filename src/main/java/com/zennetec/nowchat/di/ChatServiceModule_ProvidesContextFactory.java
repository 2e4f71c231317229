/*
 * Supplies an Android Context by handing the injected Application to the ChatServiceModule
 * object's provider method, and rejects a null result.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvidesContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ChatServiceModule_ProvidesContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is resolved on each call and passed straight to the module.
    return providesContext(applicationProvider.get());
  }

  public static ChatServiceModule_ProvidesContextFactory create(Provider<Application> applicationProvider) {
    return new ChatServiceModule_ProvidesContextFactory(applicationProvider);
  }

  public static Context providesContext(Application application) {
    // A null Context from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.providesContext(application));
  }
}

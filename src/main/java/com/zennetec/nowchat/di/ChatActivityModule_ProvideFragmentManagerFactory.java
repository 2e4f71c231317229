/*
 * Provides a FragmentManager taken from the injected FragmentActivity through
 * ChatActivityModule.Companion.provideFragmentManager. The binding therefore needs a
 * FragmentActivity available in the graph.
 */
package com.zennetec.nowchat.di;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<FragmentActivity> activityProvider;

  public ChatActivityModule_ProvideFragmentManagerFactory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // Each call asks for the activity again and delegates again; nothing is stored. The static
    // method's checkNotNullFromProvides throws if the module returns null.
    return provideFragmentManager(activityProvider.get());
  }

  public static ChatActivityModule_ProvideFragmentManagerFactory create(Provider<FragmentActivity> activityProvider) {
    return new ChatActivityModule_ProvideFragmentManagerFactory(activityProvider);
  }

  public static FragmentManager provideFragmentManager(FragmentActivity activity) {
    return Preconditions.checkNotNullFromProvides(ChatActivityModule.Companion.provideFragmentManager(activity));
  }
}

package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ChatActivity;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link ChatActivitySubcomponent.Factory} as an injector factory.
 */
public abstract class ActivityBuilder_BindChatActivity {
  private ActivityBuilder_BindChatActivity() {}

  /**
   * Binds the subcomponent factory as the injector factory for the chat activity.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatActivitySubcomponent.Factory builder);

  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    interface Factory extends AndroidInjector.Factory<ChatActivity> {
    }
  }
}

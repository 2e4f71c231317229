/*
 * Builds ProgressViewProvider objects whose Context comes from the caller, while the
 * NowChatCallback and ThemingManager come from providers. It does not implement Factory because
 * get needs that Context argument. ProgressViewBuilderFactory_Impl calls get(context) once for
 * each create.
 */
package com.zennetec.nowchat.ui.views;

import android.content.Context;

import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.network.ThemingManager;

import dagger.internal.Provider;

public final class ProgressViewProvider_Factory {
  private final Provider<NowChatCallback> nowChatCallbackProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public ProgressViewProvider_Factory(Provider<NowChatCallback> nowChatCallbackProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.nowChatCallbackProvider = nowChatCallbackProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  public static ProgressViewProvider_Factory create(
      Provider<NowChatCallback> nowChatCallbackProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new ProgressViewProvider_Factory(nowChatCallbackProvider, themingManagerProvider);
  }

  public static ProgressViewProvider newInstance(NowChatCallback nowChatCallback, Context context,
      ThemingManager themingManager) {
    return new ProgressViewProvider(nowChatCallback, context, themingManager);
  }

  /**
   * The Context is passed straight through as the middle constructor argument, while the two
   * provider values are fetched again on each call.
   */
  public ProgressViewProvider get(Context context) {
    return newInstance(nowChatCallbackProvider.get(), context, themingManagerProvider.get());
  }
}

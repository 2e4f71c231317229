/*
 * Builds OutputHtmlWebChromeClient objects from a ChatActivity provider and a LinkLauncher
 * provider. The constructor stores both; each get resolves them in that order and passes the
 * values to newInstance, which calls the client's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.utilities.LinkLauncher;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutputHtmlWebChromeClient_Factory implements Factory<OutputHtmlWebChromeClient> {
  private final Provider<ChatActivity> activityProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  public OutputHtmlWebChromeClient_Factory(Provider<ChatActivity> activityProvider,
      Provider<LinkLauncher> linkLauncherProvider) {
    this.activityProvider = activityProvider;
    this.linkLauncherProvider = linkLauncherProvider;
  }

  /**
   * The activity and link launcher are fetched anew on every call, so each client holds whatever
   * activity the provider currently supplies.
   */
  @Override
  public OutputHtmlWebChromeClient get() {
    return newInstance(activityProvider.get(), linkLauncherProvider.get());
  }

  public static OutputHtmlWebChromeClient_Factory create(
      Provider<ChatActivity> activityProvider, Provider<LinkLauncher> linkLauncherProvider) {
    return new OutputHtmlWebChromeClient_Factory(activityProvider, linkLauncherProvider);
  }

  /**
   * Builds a client directly from an already-resolved activity and link launcher.
   */
  public static OutputHtmlWebChromeClient newInstance(ChatActivity activity,
      LinkLauncher linkLauncher) {
    return new OutputHtmlWebChromeClient(activity, linkLauncher);
  }
}

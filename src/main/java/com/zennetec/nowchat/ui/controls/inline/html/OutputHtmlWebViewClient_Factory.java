/*
 * Builds OutputHtmlWebViewClient objects from providers of a LinkLauncher, an Android AssetManager
 * and the NowChat object. The constructor stores the three providers; each get resolves them in
 * that order and hands the values to newInstance, which calls the client's constructor with the
 * same order.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import android.content.res.AssetManager;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.utilities.LinkLauncher;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutputHtmlWebViewClient_Factory implements Factory<OutputHtmlWebViewClient> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<AssetManager> assetsProvider;

  private final Provider<NowChat> nowChatProvider;

  public OutputHtmlWebViewClient_Factory(Provider<LinkLauncher> linkLauncherProvider,
      Provider<AssetManager> assetsProvider, Provider<NowChat> nowChatProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.assetsProvider = assetsProvider;
    this.nowChatProvider = nowChatProvider;
  }

  /**
   * All three providers are queried on each call, so every new client gets the instances current
   * at that moment.
   */
  @Override
  public OutputHtmlWebViewClient get() {
    return newInstance(linkLauncherProvider.get(), assetsProvider.get(), nowChatProvider.get());
  }

  /**
   * Returns a new factory per call, holding its own three providers.
   */
  public static OutputHtmlWebViewClient_Factory create(
      Provider<LinkLauncher> linkLauncherProvider, Provider<AssetManager> assetsProvider,
      Provider<NowChat> nowChatProvider) {
    return new OutputHtmlWebViewClient_Factory(linkLauncherProvider, assetsProvider, nowChatProvider);
  }

  /**
   * Direct construction path for callers that already hold the link launcher, asset manager and
   * NowChat instance.
   */
  public static OutputHtmlWebViewClient newInstance(LinkLauncher linkLauncher,
      AssetManager assets, NowChat nowChat) {
    return new OutputHtmlWebViewClient(linkLauncher, assets, nowChat);
  }
}

package com.zennetec.nowchat;

import com.zennetec.nowchat.di.OkHttpClientProvider;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.MessageSyncMonitor;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.squareup.moshi.Moshi;

import dagger.android.DispatchingAndroidInjector;

import jw.a_2;
import jw.b;

import lw.d;
import lw.k;

public final class NowChat_MembersInjector implements b<NowChat> {
  private final k<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final k<ChatService> chatServiceProvider;

  private final k<AuthManager> authManagerProvider;

  private final k<NetworkChangeHandler> networkChangeHandlerProvider;

  private final k<ChatDatabase> chatDatabaseProvider;

  private final k<Moshi> moshiProvider;

  private final k<MessageSyncMonitor> messageSyncMonitorProvider;

  private final k<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

  private final k<ThemingManager> themingManagerProvider;

  private final k<NowChatFeatureState> nowChatFeatureStateProvider;

  private final k<StandardSearchResultRepo> standardSearchResultRepoProvider;

  private final k<StreamingMessageRepo> streamingMessageRepoProvider;

  private final k<OkHttpClientProvider> okHttpClientProvider;

  public NowChat_MembersInjector(
      k<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      k<ChatService> chatServiceProvider, k<AuthManager> authManagerProvider,
      k<NetworkChangeHandler> networkChangeHandlerProvider,
      k<ChatDatabase> chatDatabaseProvider, k<Moshi> moshiProvider,
      k<MessageSyncMonitor> messageSyncMonitorProvider,
      k<UnreadMessageCountPoller> unreadMessageCountPollerProvider,
      k<ThemingManager> themingManagerProvider,
      k<NowChatFeatureState> nowChatFeatureStateProvider,
      k<StandardSearchResultRepo> standardSearchResultRepoProvider,
      k<StreamingMessageRepo> streamingMessageRepoProvider,
      k<OkHttpClientProvider> okHttpClientProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.networkChangeHandlerProvider = networkChangeHandlerProvider;
    this.chatDatabaseProvider = chatDatabaseProvider;
    this.moshiProvider = moshiProvider;
    this.messageSyncMonitorProvider = messageSyncMonitorProvider;
    this.unreadMessageCountPollerProvider = unreadMessageCountPollerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatFeatureStateProvider = nowChatFeatureStateProvider;
    this.standardSearchResultRepoProvider = standardSearchResultRepoProvider;
    this.streamingMessageRepoProvider = streamingMessageRepoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static b<NowChat> create(
      k<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      k<ChatService> chatServiceProvider, k<AuthManager> authManagerProvider,
      k<NetworkChangeHandler> networkChangeHandlerProvider,
      k<ChatDatabase> chatDatabaseProvider, k<Moshi> moshiProvider,
      k<MessageSyncMonitor> messageSyncMonitorProvider,
      k<UnreadMessageCountPoller> unreadMessageCountPollerProvider,
      k<ThemingManager> themingManagerProvider,
      k<NowChatFeatureState> nowChatFeatureStateProvider,
      k<StandardSearchResultRepo> standardSearchResultRepoProvider,
      k<StreamingMessageRepo> streamingMessageRepoProvider,
      k<OkHttpClientProvider> okHttpClientProvider) {
    return new NowChat_MembersInjector(androidInjectorProvider, chatServiceProvider, authManagerProvider, networkChangeHandlerProvider, chatDatabaseProvider, moshiProvider, messageSyncMonitorProvider, unreadMessageCountPollerProvider, themingManagerProvider, nowChatFeatureStateProvider, standardSearchResultRepoProvider, streamingMessageRepoProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(NowChat instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectChatService(instance, d.b(chatServiceProvider));
    injectAuthManager(instance, d.b(authManagerProvider));
    injectNetworkChangeHandler(instance, d.b(networkChangeHandlerProvider));
    injectChatDatabase(instance, chatDatabaseProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectMessageSyncMonitor(instance, messageSyncMonitorProvider.get());
    injectUnreadMessageCountPoller(instance, unreadMessageCountPollerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectNowChatFeatureState(instance, nowChatFeatureStateProvider.get());
    injectStandardSearchResultRepo(instance, d.b(standardSearchResultRepoProvider));
    injectStreamingMessageRepo(instance, d.b(streamingMessageRepoProvider));
    injectOkHttpClientProvider(instance, d.b(okHttpClientProvider));
  }

  public static void injectAndroidInjector(NowChat instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAuthManager(NowChat instance, a_2<AuthManager> authManager) {
    instance.authManager = authManager;
  }

  public static void injectChatDatabase(NowChat instance, ChatDatabase chatDatabase) {
    instance.chatDatabase = chatDatabase;
  }

  public static void injectChatService(NowChat instance, a_2<ChatService> chatService) {
    instance.chatService = chatService;
  }

  public static void injectMessageSyncMonitor(NowChat instance,
      MessageSyncMonitor messageSyncMonitor) {
    instance.messageSyncMonitor = messageSyncMonitor;
  }

  public static void injectMoshi(NowChat instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectNetworkChangeHandler(NowChat instance,
      a_2<NetworkChangeHandler> networkChangeHandler) {
    instance.networkChangeHandler = networkChangeHandler;
  }

  public static void injectNowChatFeatureState(NowChat instance,
      NowChatFeatureState nowChatFeatureState) {
    instance.nowChatFeatureState = nowChatFeatureState;
  }

  public static void injectOkHttpClientProvider(NowChat instance,
      a_2<OkHttpClientProvider> okHttpClientProvider) {
    instance.okHttpClientProvider = okHttpClientProvider;
  }

  public static void injectStandardSearchResultRepo(NowChat instance,
      a_2<StandardSearchResultRepo> standardSearchResultRepo) {
    instance.standardSearchResultRepo = standardSearchResultRepo;
  }

  public static void injectStreamingMessageRepo(NowChat instance,
      a_2<StreamingMessageRepo> streamingMessageRepo) {
    instance.streamingMessageRepo = streamingMessageRepo;
  }

  public static void injectThemingManager(NowChat instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectUnreadMessageCountPoller(NowChat instance,
      UnreadMessageCountPoller unreadMessageCountPoller) {
    instance.unreadMessageCountPoller = unreadMessageCountPoller;
  }
}

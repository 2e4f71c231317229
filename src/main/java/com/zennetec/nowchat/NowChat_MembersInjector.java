/*
 * Copies thirteen dependencies into NowChat's injected fields. The constructor only stores
 * providers; injectMembers then sets every field in one pass, calling get() at once for some and
 * wrapping the rest in DoubleCheck.lazy so their objects are made on first use. The static inject
 * methods each assign a single field and can be called alone; they write package-private and
 * protected fields directly, which needs this class to share NowChat's package. Field types here
 * must match NowChat exactly: a field declared dagger.Lazy there receives a Lazy here.
 */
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

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class NowChat_MembersInjector implements MembersInjector<NowChat> {
  /**
   * Each provider is kept unresolved; nothing is created until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<NetworkChangeHandler> networkChangeHandlerProvider;

  private final Provider<ChatDatabase> chatDatabaseProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<MessageSyncMonitor> messageSyncMonitorProvider;

  private final Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChatFeatureState> nowChatFeatureStateProvider;

  private final Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

  private final Provider<StreamingMessageRepo> streamingMessageRepoProvider;

  private final Provider<OkHttpClientProvider> okHttpClientProvider;

  /**
   * Only stores the providers, so building this injector creates no dependency objects.
   */
  public NowChat_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ChatService> chatServiceProvider, Provider<AuthManager> authManagerProvider,
      Provider<NetworkChangeHandler> networkChangeHandlerProvider,
      Provider<ChatDatabase> chatDatabaseProvider, Provider<Moshi> moshiProvider,
      Provider<MessageSyncMonitor> messageSyncMonitorProvider,
      Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<NowChatFeatureState> nowChatFeatureStateProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider,
      Provider<StreamingMessageRepo> streamingMessageRepoProvider,
      Provider<OkHttpClientProvider> okHttpClientProvider) {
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

  /**
   * Static helper that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<NowChat> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ChatService> chatServiceProvider, Provider<AuthManager> authManagerProvider,
      Provider<NetworkChangeHandler> networkChangeHandlerProvider,
      Provider<ChatDatabase> chatDatabaseProvider, Provider<Moshi> moshiProvider,
      Provider<MessageSyncMonitor> messageSyncMonitorProvider,
      Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<NowChatFeatureState> nowChatFeatureStateProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider,
      Provider<StreamingMessageRepo> streamingMessageRepoProvider,
      Provider<OkHttpClientProvider> okHttpClientProvider) {
    return new NowChat_MembersInjector(androidInjectorProvider, chatServiceProvider, authManagerProvider, networkChangeHandlerProvider, chatDatabaseProvider, moshiProvider, messageSyncMonitorProvider, unreadMessageCountPollerProvider, themingManagerProvider, nowChatFeatureStateProvider, standardSearchResultRepoProvider, streamingMessageRepoProvider, okHttpClientProvider);
  }

  /**
   * Sets all thirteen fields; after this returns, no injected field of the instance is null unless
   * a provider returned null.
   */
  @Override
  public void injectMembers(NowChat instance) {
    // Eager fields are resolved here with get(), so their objects are built during injection;
    // NowChat methods such as isDocQnAEnabled then read them directly.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // DoubleCheck.lazy defers the provider call until the first Lazy.get() and then caches that
    // one object, even when several threads call get() at once.
    injectChatService(instance, DoubleCheck.lazy(chatServiceProvider));
    injectAuthManager(instance, DoubleCheck.lazy(authManagerProvider));
    injectNetworkChangeHandler(instance, DoubleCheck.lazy(networkChangeHandlerProvider));
    // The database, Moshi, sync monitor, poller, theming manager and feature state are resolved
    // eagerly, unlike the six fields wrapped in Lazy.
    injectChatDatabase(instance, chatDatabaseProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectMessageSyncMonitor(instance, messageSyncMonitorProvider.get());
    injectUnreadMessageCountPoller(instance, unreadMessageCountPollerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectNowChatFeatureState(instance, nowChatFeatureStateProvider.get());
    // The two repositories and the OkHttp client provider stay lazy, so they are created only when
    // NowChat first uses them, for example during logout or when the AMB layer asks for a client
    // builder.
    injectStandardSearchResultRepo(instance, DoubleCheck.lazy(standardSearchResultRepoProvider));
    injectStreamingMessageRepo(instance, DoubleCheck.lazy(streamingMessageRepoProvider));
    injectOkHttpClientProvider(instance, DoubleCheck.lazy(okHttpClientProvider));
  }

  /**
   * Each static setter assigns one field and does nothing else, so a single dependency can be set
   * without the others.
   */
  public static void injectAndroidInjector(NowChat instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAuthManager(NowChat instance, Lazy<AuthManager> authManager) {
    instance.authManager = authManager;
  }

  public static void injectChatDatabase(NowChat instance, ChatDatabase chatDatabase) {
    instance.chatDatabase = chatDatabase;
  }

  public static void injectChatService(NowChat instance, Lazy<ChatService> chatService) {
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
      Lazy<NetworkChangeHandler> networkChangeHandler) {
    instance.networkChangeHandler = networkChangeHandler;
  }

  public static void injectNowChatFeatureState(NowChat instance,
      NowChatFeatureState nowChatFeatureState) {
    instance.nowChatFeatureState = nowChatFeatureState;
  }

  public static void injectOkHttpClientProvider(NowChat instance,
      Lazy<OkHttpClientProvider> okHttpClientProvider) {
    instance.okHttpClientProvider = okHttpClientProvider;
  }

  public static void injectStandardSearchResultRepo(NowChat instance,
      Lazy<StandardSearchResultRepo> standardSearchResultRepo) {
    instance.standardSearchResultRepo = standardSearchResultRepo;
  }

  public static void injectStreamingMessageRepo(NowChat instance,
      Lazy<StreamingMessageRepo> streamingMessageRepo) {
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

/*
 * Builds UIInteractionHandler objects from fourteen dependencies, including chat and list-picker
 * repositories, the session DAO, message and web-search publishers, a media uploader, a topic
 * starter, a UUID source, the chat service, the interrupt-and-reset step, a FragmentManager, a
 * ContentResolver and Moshi. The factory keeps one provider per dependency. On each get() it
 * resolves all of them and hands the plain values to the handler's constructor.
 * ErrorDialogFragment_Factory takes a Provider<UIInteractionHandler>, so a handler built here can
 * end up injected into that fragment.
 */
package com.zennetec.nowchat.ui;

import android.content.ContentResolver;

import androidx.fragment.app.FragmentManager;

import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.network.handshake.InterruptAndReset;
import com.zennetec.nowchat.network.webSearch.WebSearchPublisher;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UIInteractionHandler_Factory implements Factory<UIInteractionHandler> {
  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ChatMessagePublisher> chatMessagePublisherProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<MediaUploader> mediaUploaderProvider;

  private final Provider<SystemTopicStarter> systemTopicStarterProvider;

  private final Provider<RandomUUIDProvider> uuidProvider;

  private final Provider<ChatService> chatServiceProvider;

  /**
   * The FragmentManager is resolved like any other dependency, so this factory only works inside a
   * graph that can supply one when get() runs.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<InterruptAndReset> interruptAndResetProvider;

  private final Provider<WebSearchPublisher> webSearchPublisherProvider;

  /**
   * Keeps the fourteen providers without calling any of them; nothing is resolved until get().
   */
  public UIInteractionHandler_Factory(Provider<ChatRepo> chatRepoProvider,
      Provider<Moshi> moshiProvider,
      Provider<ChatMessagePublisher> chatMessagePublisherProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MediaUploader> mediaUploaderProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider,
      Provider<RandomUUIDProvider> uuidProvider, Provider<ChatService> chatServiceProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<InterruptAndReset> interruptAndResetProvider,
      Provider<WebSearchPublisher> webSearchPublisherProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.moshiProvider = moshiProvider;
    this.chatMessagePublisherProvider = chatMessagePublisherProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.mediaUploaderProvider = mediaUploaderProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
    this.uuidProvider = uuidProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.interruptAndResetProvider = interruptAndResetProvider;
    this.webSearchPublisherProvider = webSearchPublisherProvider;
  }

  @Override
  public UIInteractionHandler get() {
    // Resolves every provider on each call, in constructor order, so a new handler is built each
    // time and any provider that fails stops construction. The fourteen parameter types are all
    // distinct, so the compiler rejects any swap of argument positions.
    return newInstance(chatRepoProvider.get(), moshiProvider.get(), chatMessagePublisherProvider.get(), sessionContextDaoProvider.get(), mediaUploaderProvider.get(), systemTopicStarterProvider.get(), uuidProvider.get(), chatServiceProvider.get(), fragmentManagerProvider.get(), listPickerRepoProvider.get(), fileUploadUIActionRepoProvider.get(), contentResolverProvider.get(), interruptAndResetProvider.get(), webSearchPublisherProvider.get());
  }

  /**
   * Returns a new factory on every call; parameter order must match the constructor above.
   */
  public static UIInteractionHandler_Factory create(Provider<ChatRepo> chatRepoProvider,
      Provider<Moshi> moshiProvider,
      Provider<ChatMessagePublisher> chatMessagePublisherProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MediaUploader> mediaUploaderProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider,
      Provider<RandomUUIDProvider> uuidProvider, Provider<ChatService> chatServiceProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<InterruptAndReset> interruptAndResetProvider,
      Provider<WebSearchPublisher> webSearchPublisherProvider) {
    return new UIInteractionHandler_Factory(chatRepoProvider, moshiProvider, chatMessagePublisherProvider, sessionContextDaoProvider, mediaUploaderProvider, systemTopicStarterProvider, uuidProvider, chatServiceProvider, fragmentManagerProvider, listPickerRepoProvider, fileUploadUIActionRepoProvider, contentResolverProvider, interruptAndResetProvider, webSearchPublisherProvider);
  }

  /**
   * Lets callers build a handler from values they already hold, bypassing the providers; argument
   * order follows the UIInteractionHandler constructor exactly.
   */
  public static UIInteractionHandler newInstance(ChatRepo chatRepo, Moshi moshi,
      ChatMessagePublisher chatMessagePublisher, SessionContextDao sessionContextDao,
      MediaUploader mediaUploader, SystemTopicStarter systemTopicStarter,
      RandomUUIDProvider uuid, ChatService chatService, FragmentManager fragmentManager,
      ListPickerRepo listPickerRepo, FileUploadUIActionRepo fileUploadUIActionRepo,
      ContentResolver contentResolver, InterruptAndReset interruptAndReset,
      WebSearchPublisher webSearchPublisher) {
    return new UIInteractionHandler(chatRepo, moshi, chatMessagePublisher, sessionContextDao, mediaUploader, systemTopicStarter, uuid, chatService, fragmentManager, listPickerRepo, fileUploadUIActionRepo, contentResolver, interruptAndReset, webSearchPublisher);
  }
}

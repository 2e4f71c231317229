/*
 * Supplies AnchoredTextInputControl instances to a Dagger object graph. create wraps twelve
 * providers in a new factory, and each get() pulls one value from every provider and forwards them
 * to newInstance. newInstance calls the AnchoredTextInputControl constructor with those values in
 * the same positional order. Only the providers are stored, so no dependency is resolved before
 * get() runs.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.chatStates.ChatInputUiStateRepo;
import com.zennetec.nowchat.chatStates.DocumentQnaStatusRepo;
import com.zennetec.nowchat.chatStates.LanviToExecutionStatusRepo;
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.utilities.AttachmentLauncher;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnchoredTextInputControl_Factory implements Factory<AnchoredTextInputControl> {
  /**
   * Each provider field is assigned once in the constructor and afterwards only read by get().
   */
  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<TopicCategoryRepo> topicCategoryRepoProvider;

  private final Provider<WebSearchStatusRepo> webSearchStatusRepoProvider;

  private final Provider<DocumentQnaStatusRepo> documentQnaStatusRepoProvider;

  private final Provider<LanviToExecutionStatusRepo> lanviToExecutionStatusRepoProvider;

  /**
   * Named for attachments but typed as FileTypeSelectionViewModel; the value it yields is passed
   * as the constructor's attachmentViewModel argument.
   */
  private final Provider<FileTypeSelectionViewModel> attachmentViewModelProvider;

  /**
   * Yields the Picasso image loader, which get() passes straight through to the control.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<AttachmentLauncher> attachmentLauncherProvider;

  private final Provider<ChatInputUiStateRepo> chatInputUiStateRepoProvider;

  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  /**
   * Stores all twelve providers without calling any of them, so a provider that cannot yet build
   * its value fails later in get(), not here.
   */
  public AnchoredTextInputControl_Factory(Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<TopicCategoryRepo> topicCategoryRepoProvider,
      Provider<WebSearchStatusRepo> webSearchStatusRepoProvider,
      Provider<DocumentQnaStatusRepo> documentQnaStatusRepoProvider,
      Provider<LanviToExecutionStatusRepo> lanviToExecutionStatusRepoProvider,
      Provider<FileTypeSelectionViewModel> attachmentViewModelProvider,
      Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<AttachmentLauncher> attachmentLauncherProvider,
      Provider<ChatInputUiStateRepo> chatInputUiStateRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.topicCategoryRepoProvider = topicCategoryRepoProvider;
    this.webSearchStatusRepoProvider = webSearchStatusRepoProvider;
    this.documentQnaStatusRepoProvider = documentQnaStatusRepoProvider;
    this.lanviToExecutionStatusRepoProvider = lanviToExecutionStatusRepoProvider;
    this.attachmentViewModelProvider = attachmentViewModelProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.attachmentLauncherProvider = attachmentLauncherProvider;
    this.chatInputUiStateRepoProvider = chatInputUiStateRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
  }

  @Override
  public AnchoredTextInputControl get() {
    // Calls each of the twelve providers once per get(), left to right in parameter order, so
    // every call builds a new AnchoredTextInputControl; whether its dependencies are also new
    // depends on how each provider is bound. If any provider throws, the providers after it are
    // not called and no control is built.
    return newInstance(themingManagerProvider.get(), uiInteractionHandlerProvider.get(), topicCategoryRepoProvider.get(), webSearchStatusRepoProvider.get(), documentQnaStatusRepoProvider.get(), lanviToExecutionStatusRepoProvider.get(), attachmentViewModelProvider.get(), picassoProvider.get(), urlUtilsProvider.get(), attachmentLauncherProvider.get(), chatInputUiStateRepoProvider.get(), fileUploadUIActionRepoProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, returning a new factory on each call with
   * the providers in the same order.
   */
  public static AnchoredTextInputControl_Factory create(
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<TopicCategoryRepo> topicCategoryRepoProvider,
      Provider<WebSearchStatusRepo> webSearchStatusRepoProvider,
      Provider<DocumentQnaStatusRepo> documentQnaStatusRepoProvider,
      Provider<LanviToExecutionStatusRepo> lanviToExecutionStatusRepoProvider,
      Provider<FileTypeSelectionViewModel> attachmentViewModelProvider,
      Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<AttachmentLauncher> attachmentLauncherProvider,
      Provider<ChatInputUiStateRepo> chatInputUiStateRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    return new AnchoredTextInputControl_Factory(themingManagerProvider, uiInteractionHandlerProvider, topicCategoryRepoProvider, webSearchStatusRepoProvider, documentQnaStatusRepoProvider, lanviToExecutionStatusRepoProvider, attachmentViewModelProvider, picassoProvider, urlUtilsProvider, attachmentLauncherProvider, chatInputUiStateRepoProvider, fileUploadUIActionRepoProvider);
  }

  /**
   * Lets a caller that already holds the twelve dependencies build the control without providers;
   * get() also goes through here, so both paths share one constructor call. All twelve parameter
   * types differ, so swapping two arguments fails to compile rather than wiring the wrong object.
   */
  public static AnchoredTextInputControl newInstance(ThemingManager themingManager,
      UIInteractionHandler uiInteractionHandler, TopicCategoryRepo topicCategoryRepo,
      WebSearchStatusRepo webSearchStatusRepo, DocumentQnaStatusRepo documentQnaStatusRepo,
      LanviToExecutionStatusRepo lanviToExecutionStatusRepo,
      FileTypeSelectionViewModel attachmentViewModel, Picasso picasso, UrlUtils urlUtils,
      AttachmentLauncher attachmentLauncher, ChatInputUiStateRepo chatInputUiStateRepo,
      FileUploadUIActionRepo fileUploadUIActionRepo) {
    return new AnchoredTextInputControl(themingManager, uiInteractionHandler, topicCategoryRepo, webSearchStatusRepo, documentQnaStatusRepo, lanviToExecutionStatusRepo, attachmentViewModel, picasso, urlUtils, attachmentLauncher, chatInputUiStateRepo, fileUploadUIActionRepo);
  }
}

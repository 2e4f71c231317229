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

import lw.e_2;
import lw.k;

/**
 * Builds an AnchoredTextInputControl from twelve providers. Each get() calls every provider once,
 * in the listed order, and hands the results to newInstance.
 */
public final class AnchoredTextInputControl_Factory implements e_2<AnchoredTextInputControl> {
  private final k<ThemingManager> themingManagerProvider;

  private final k<UIInteractionHandler> uiInteractionHandlerProvider;

  private final k<TopicCategoryRepo> topicCategoryRepoProvider;

  private final k<WebSearchStatusRepo> webSearchStatusRepoProvider;

  private final k<DocumentQnaStatusRepo> documentQnaStatusRepoProvider;

  private final k<LanviToExecutionStatusRepo> lanviToExecutionStatusRepoProvider;

  /**
   * The field is named for an attachment view model, but it supplies a FileTypeSelectionViewModel.
   */
  private final k<FileTypeSelectionViewModel> attachmentViewModelProvider;

  private final k<Picasso> picassoProvider;

  private final k<UrlUtils> urlUtilsProvider;

  private final k<AttachmentLauncher> attachmentLauncherProvider;

  private final k<ChatInputUiStateRepo> chatInputUiStateRepoProvider;

  private final k<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  public AnchoredTextInputControl_Factory(k<ThemingManager> themingManagerProvider,
      k<UIInteractionHandler> uiInteractionHandlerProvider,
      k<TopicCategoryRepo> topicCategoryRepoProvider,
      k<WebSearchStatusRepo> webSearchStatusRepoProvider,
      k<DocumentQnaStatusRepo> documentQnaStatusRepoProvider,
      k<LanviToExecutionStatusRepo> lanviToExecutionStatusRepoProvider,
      k<FileTypeSelectionViewModel> attachmentViewModelProvider,
      k<Picasso> picassoProvider, k<UrlUtils> urlUtilsProvider,
      k<AttachmentLauncher> attachmentLauncherProvider,
      k<ChatInputUiStateRepo> chatInputUiStateRepoProvider,
      k<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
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
    // Arguments follow the constructor parameter order of AnchoredTextInputControl. Several of
    // them are repository types that sit next to each other, so reordering them would not be
    // caught by the compiler if two parameters ever share a type.
    return newInstance(themingManagerProvider.get(), uiInteractionHandlerProvider.get(), topicCategoryRepoProvider.get(), webSearchStatusRepoProvider.get(), documentQnaStatusRepoProvider.get(), lanviToExecutionStatusRepoProvider.get(), attachmentViewModelProvider.get(), picassoProvider.get(), urlUtilsProvider.get(), attachmentLauncherProvider.get(), chatInputUiStateRepoProvider.get(), fileUploadUIActionRepoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; the providers are stored, not called.
   */
  public static AnchoredTextInputControl_Factory create(
      k<ThemingManager> themingManagerProvider,
      k<UIInteractionHandler> uiInteractionHandlerProvider,
      k<TopicCategoryRepo> topicCategoryRepoProvider,
      k<WebSearchStatusRepo> webSearchStatusRepoProvider,
      k<DocumentQnaStatusRepo> documentQnaStatusRepoProvider,
      k<LanviToExecutionStatusRepo> lanviToExecutionStatusRepoProvider,
      k<FileTypeSelectionViewModel> attachmentViewModelProvider,
      k<Picasso> picassoProvider, k<UrlUtils> urlUtilsProvider,
      k<AttachmentLauncher> attachmentLauncherProvider,
      k<ChatInputUiStateRepo> chatInputUiStateRepoProvider,
      k<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    return new AnchoredTextInputControl_Factory(themingManagerProvider, uiInteractionHandlerProvider, topicCategoryRepoProvider, webSearchStatusRepoProvider, documentQnaStatusRepoProvider, lanviToExecutionStatusRepoProvider, attachmentViewModelProvider, picassoProvider, urlUtilsProvider, attachmentLauncherProvider, chatInputUiStateRepoProvider, fileUploadUIActionRepoProvider);
  }

  /**
   * Constructs the control from resolved values, without going through any provider; useful where
   * the values are already at hand.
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

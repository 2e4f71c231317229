package com.zennetec.nowchat.ui.controls.inline;

import android.app.Application;

import com.zennetec.nowchat.chatStates.ChatInputUiStateRepo;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;

import lw.e_2;
import lw.k;

/**
 * Factory for FileUploadControlFileHandler. It holds providers for the Application and for three
 * file and chat-input state repositories.
 */
public final class FileUploadControlFileHandler_Factory implements e_2<FileUploadControlFileHandler> {
  private final k<Application> applicationProvider;

  private final k<FileOperationRepo> fileRepoProvider;

  private final k<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  private final k<ChatInputUiStateRepo> chatInputUiStateRepoProvider;

  public FileUploadControlFileHandler_Factory(k<Application> applicationProvider,
      k<FileOperationRepo> fileRepoProvider,
      k<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
      k<ChatInputUiStateRepo> chatInputUiStateRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
    this.chatInputUiStateRepoProvider = chatInputUiStateRepoProvider;
  }

  @Override
  public FileUploadControlFileHandler get() {
    // Each call resolves all four providers and builds a new handler. The order must stay as
    // application, file repo, UI action repo, chat input state repo, because two of these share a
    // naming style and could be swapped by mistake.
    return newInstance(applicationProvider.get(), fileRepoProvider.get(), fileUploadUIActionRepoProvider.get(), chatInputUiStateRepoProvider.get());
  }

  public static FileUploadControlFileHandler_Factory create(
      k<Application> applicationProvider,
      k<FileOperationRepo> fileRepoProvider,
      k<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
      k<ChatInputUiStateRepo> chatInputUiStateRepoProvider) {
    return new FileUploadControlFileHandler_Factory(applicationProvider, fileRepoProvider, fileUploadUIActionRepoProvider, chatInputUiStateRepoProvider);
  }

  public static FileUploadControlFileHandler newInstance(Application application,
      FileOperationRepo fileRepo, FileUploadUIActionRepo fileUploadUIActionRepo,
      ChatInputUiStateRepo chatInputUiStateRepo) {
    // Arguments are forwarded unchanged, in the same order as the handler constructor.
    return new FileUploadControlFileHandler(application, fileRepo, fileUploadUIActionRepo, chatInputUiStateRepo);
  }
}

/*
 * Builds FileUploadControlFileHandler objects for Dagger from four providers: the Android
 * Application, a file operation repo, a file upload UI action repo and a chat input UI state repo.
 * get() reads each provider in that order and passes the values to newInstance, which calls the
 * constructor; create() makes a factory over the providers. FileUploadControl_Factory takes a
 * provider of this handler type alongside its own FileOperationRepo and FileUploadUIActionRepo
 * providers.
 */
package com.zennetec.nowchat.ui.controls.inline;

import android.app.Application;

import com.zennetec.nowchat.chatStates.ChatInputUiStateRepo;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileUploadControlFileHandler_Factory implements Factory<FileUploadControlFileHandler> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileOperationRepo> fileRepoProvider;

  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  private final Provider<ChatInputUiStateRepo> chatInputUiStateRepoProvider;

  public FileUploadControlFileHandler_Factory(Provider<Application> applicationProvider,
      Provider<FileOperationRepo> fileRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
      Provider<ChatInputUiStateRepo> chatInputUiStateRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
    this.chatInputUiStateRepoProvider = chatInputUiStateRepoProvider;
  }

  @Override
  public FileUploadControlFileHandler get() {
    // A new handler is made per call; whether it shares repo instances with a FileUploadControl
    // built at the same time rests on the repo bindings, not on this factory.
    return newInstance(applicationProvider.get(), fileRepoProvider.get(), fileUploadUIActionRepoProvider.get(), chatInputUiStateRepoProvider.get());
  }

  public static FileUploadControlFileHandler_Factory create(
      Provider<Application> applicationProvider,
      Provider<FileOperationRepo> fileRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
      Provider<ChatInputUiStateRepo> chatInputUiStateRepoProvider) {
    return new FileUploadControlFileHandler_Factory(applicationProvider, fileRepoProvider, fileUploadUIActionRepoProvider, chatInputUiStateRepoProvider);
  }

  public static FileUploadControlFileHandler newInstance(Application application,
      FileOperationRepo fileRepo, FileUploadUIActionRepo fileUploadUIActionRepo,
      ChatInputUiStateRepo chatInputUiStateRepo) {
    return new FileUploadControlFileHandler(application, fileRepo, fileUploadUIActionRepo, chatInputUiStateRepo);
  }
}

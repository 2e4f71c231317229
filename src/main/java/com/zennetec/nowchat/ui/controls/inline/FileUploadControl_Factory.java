/*
 * Creates FileUploadControl objects for Dagger by joining eight dependencies: an interaction
 * handler, a permission helper, upload action and upload UI action repos, the file operation repo,
 * a chat operation repo, a file handler and the feature state. The constructor stores one provider
 * per dependency. get() reads all eight and passes them, in a fixed order, to newInstance, which
 * invokes the constructor. create() builds a factory around the same providers, and newInstance
 * can be used alone when the values already exist.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.NowChatFeatureState;
import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileUploadControl_Factory implements Factory<FileUploadControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<FileUploadActionRepo> fileUploadActionRepoProvider;

  /**
   * FileUploadControlFileHandler_Factory also takes a FileUploadUIActionRepo provider, so the
   * control and its handler may see the same repo or separate ones depending on the binding.
   */
  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  private final Provider<FileOperationRepo> fileRepoProvider;

  private final Provider<NowChatOperationRepo> nowChatOperationRepoProvider;

  /**
   * Holds a provider of a whole handler object rather than its parts, so the handler's own
   * dependencies are resolved wherever that provider is defined, not here.
   */
  private final Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider;

  private final Provider<NowChatFeatureState> nowChatFeaturesProvider;

  public FileUploadControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<FileUploadActionRepo> fileUploadActionRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
      Provider<FileOperationRepo> fileRepoProvider,
      Provider<NowChatOperationRepo> nowChatOperationRepoProvider,
      Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider,
      Provider<NowChatFeatureState> nowChatFeaturesProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.fileUploadActionRepoProvider = fileUploadActionRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.nowChatOperationRepoProvider = nowChatOperationRepoProvider;
    this.fileUploadControlFileHandlerProvider = fileUploadControlFileHandlerProvider;
    this.nowChatFeaturesProvider = nowChatFeaturesProvider;
  }

  @Override
  public FileUploadControl get() {
    // Providers are queried left to right, so the file handler is resolved after the repos listed
    // before it; each call results in a new control, and nothing is kept in the factory.
    return newInstance(interactionHandlerProvider.get(), permissionHelperProvider.get(), fileUploadActionRepoProvider.get(), fileUploadUIActionRepoProvider.get(), fileRepoProvider.get(), nowChatOperationRepoProvider.get(), fileUploadControlFileHandlerProvider.get(), nowChatFeaturesProvider.get());
  }

  public static FileUploadControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<FileUploadActionRepo> fileUploadActionRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
      Provider<FileOperationRepo> fileRepoProvider,
      Provider<NowChatOperationRepo> nowChatOperationRepoProvider,
      Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider,
      Provider<NowChatFeatureState> nowChatFeaturesProvider) {
    return new FileUploadControl_Factory(interactionHandlerProvider, permissionHelperProvider, fileUploadActionRepoProvider, fileUploadUIActionRepoProvider, fileRepoProvider, nowChatOperationRepoProvider, fileUploadControlFileHandlerProvider, nowChatFeaturesProvider);
  }

  /**
   * Parameter order mirrors the constructor; get() relies on it when forwarding provider values.
   */
  public static FileUploadControl newInstance(UIInteractionHandler interactionHandler,
      PermissionHelper permissionHelper, FileUploadActionRepo fileUploadActionRepo,
      FileUploadUIActionRepo fileUploadUIActionRepo, FileOperationRepo fileRepo,
      NowChatOperationRepo nowChatOperationRepo,
      FileUploadControlFileHandler fileUploadControlFileHandler,
      NowChatFeatureState nowChatFeatures) {
    return new FileUploadControl(interactionHandler, permissionHelper, fileUploadActionRepo, fileUploadUIActionRepo, fileRepo, nowChatOperationRepo, fileUploadControlFileHandler, nowChatFeatures);
  }
}

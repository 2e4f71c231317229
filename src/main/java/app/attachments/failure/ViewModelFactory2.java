/*
 * Builds AttachmentRetryManager objects for Dagger. The constructor, or create, keeps six
 * providers. get makes a new manager on every call through newInstance, which passes its arguments
 * to the manager's constructor in the same order. Three providers go on to the manager unresolved,
 * so calling get on them is left to the manager. The other three are resolved when this factory's
 * get runs.
 */
package app.attachments.failure;

import app.attachments.AttachmentFailureRepository;
import app.attachments.AttachmentFileStore;
import com.zennetec.mobilesky.ui.pin.PinSecurityChecker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory2 implements Factory<AttachmentRetryManager> {

  private final dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider;

  private final dagger.internal.Provider<PinSecurityChecker> pinManagerProvider;

  private final dagger.internal.Provider<AttachmentFileStore> attachmentFileStoreProvider;

  private final dagger.internal.Provider<AttachmentFailureRepository> attachmentFailureRepositoryProvider;

  /**
   * Resolved and unboxed in get, where a null Boolean from this provider throws
   * NullPointerException before any manager is built.
   */
  private final dagger.internal.Provider<Boolean> isDebugProvider;

  private final dagger.internal.Provider<FileUtils> utilsProvider;

  /**
   * Keeps the providers without calling any, so no dependency is created when the factory is
   * built.
   */
  public ViewModelFactory2(
      dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider,
      dagger.internal.Provider<PinSecurityChecker> pinManagerProvider,
      dagger.internal.Provider<AttachmentFileStore> attachmentFileStoreProvider,
      dagger.internal.Provider<AttachmentFailureRepository> attachmentFailureRepositoryProvider,
      dagger.internal.Provider<Boolean> isDebugProvider,
      dagger.internal.Provider<FileUtils> utilsProvider) {

    this.propertiesProvider = propertiesProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.attachmentFileStoreProvider = attachmentFileStoreProvider;
    this.attachmentFailureRepositoryProvider = attachmentFailureRepositoryProvider;
    this.isDebugProvider = isDebugProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Returns a new factory over the same providers, with no checks or caching beyond the
   * constructor.
   */
  public static ViewModelFactory2 create(
          dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider,
          dagger.internal.Provider<PinSecurityChecker> pinManagerProvider,
          dagger.internal.Provider<AttachmentFileStore> attachmentFileStoreProvider,
          dagger.internal.Provider<AttachmentFailureRepository> attachmentFailureRepositoryProvider,
          dagger.internal.Provider<Boolean> isDebugProvider,
          dagger.internal.Provider<FileUtils> utilsProvider) {
    return new ViewModelFactory2(
            propertiesProvider, pinManagerProvider, attachmentFileStoreProvider, attachmentFailureRepositoryProvider, isDebugProvider, utilsProvider);
  }

  /**
   * Three dependencies are taken as Provider-typed holders rather than resolved instances, so the manager
   * receives them unresolved.
   */
  public static AttachmentRetryManager newInstance(
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
                                                   PinSecurityChecker pinSecurityChecker,
      Provider<AttachmentFileStore> attachmentFileStoreProvider,
                                                   Provider<AttachmentFailureRepository> attachmentFailureRepositoryProvider,
      boolean isDebug,
                                                   FileUtils fileUtils) {
    // The dagger.internal.Provider values from the fields are accepted as javax.inject.Provider
    // arguments because the former type extends the latter. Arguments reach the manager's
    // constructor in the order received.
    return new AttachmentRetryManager(
            serverPropertiesPreferencesProvider,
            pinSecurityChecker,
            attachmentFileStoreProvider,
            attachmentFailureRepositoryProvider,
            isDebug,
            fileUtils);
  }

  @Override
  public AttachmentRetryManager get() {
    // The properties, attachment-file-store and failure-repository providers are passed through without get(),
    // matching the holder-typed parameters. The PIN checker, flag and file utils are resolved now,
    // each time get runs.
    return newInstance(
            propertiesProvider,
        pinManagerProvider.get(),
        attachmentFileStoreProvider,
        attachmentFailureRepositoryProvider,
        isDebugProvider.get(),
        utilsProvider.get());
  }
}

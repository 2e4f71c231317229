package app.attachments.failure;

import app.attachments.AttachmentFailureRepository;
import app.attachments.AttachmentFileStore;
import com.zennetec.mobilesky.ui.pin.PinSecurityChecker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles an AttachmentRetryManager from six providers.
 */
public final class ViewModelFactory2 implements Factory<AttachmentRetryManager> {

  private final dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider;

  private final dagger.internal.Provider<PinSecurityChecker> pinManagerProvider;

  private final dagger.internal.Provider<AttachmentFileStore> settingsProvider;

  private final dagger.internal.Provider<AttachmentFailureRepository> clockProvider;

  private final dagger.internal.Provider<Boolean> enabledProvider;

  private final dagger.internal.Provider<FileUtils> utilsProvider;

  public ViewModelFactory2(
      dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider,
      dagger.internal.Provider<PinSecurityChecker> pinManagerProvider,
      dagger.internal.Provider<AttachmentFileStore> settingsProvider,
      dagger.internal.Provider<AttachmentFailureRepository> clockProvider,
      dagger.internal.Provider<Boolean> enabledProvider,
      dagger.internal.Provider<FileUtils> utilsProvider) {

    this.propertiesProvider = propertiesProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.enabledProvider = enabledProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ViewModelFactory2 create(
          dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider,
          dagger.internal.Provider<PinSecurityChecker> pinManagerProvider,
          dagger.internal.Provider<AttachmentFileStore> settingsProvider,
          dagger.internal.Provider<AttachmentFailureRepository> clockProvider,
          dagger.internal.Provider<Boolean> enabledProvider,
          dagger.internal.Provider<FileUtils> utilsProvider) {
    return new ViewModelFactory2(
            propertiesProvider, pinManagerProvider, settingsProvider, clockProvider, enabledProvider, utilsProvider);
  }

  /**
   * Three dependencies are taken as b-typed holders rather than resolved instances, so the manager
   * receives them unresolved.
   */
  public static AttachmentRetryManager newInstance(
      Provider<ServerPropertiesPreferences> attachmentFailureRepository,
                                                   PinSecurityChecker utils,
      Provider<AttachmentFileStore> attachmentListener,
                                                   Provider<AttachmentFailureRepository> widgetCoordinator,
      boolean enabled,
                                                   FileUtils subtypeProvider) {
    return new AttachmentRetryManager(
            attachmentFailureRepository,
            utils,
            attachmentListener,
            widgetCoordinator,
            enabled,
            subtypeProvider);
  }

  @Override
  public AttachmentRetryManager get() {
    // The properties, settings and failure-repository providers are passed through without get(),
    // matching the holder-typed parameters. The PIN checker, flag and file utils are resolved now,
    // each time get runs.
    return newInstance(
            propertiesProvider,
        pinManagerProvider.get(),
        settingsProvider,
        clockProvider,
        enabledProvider.get(),
        utilsProvider.get());
  }
}

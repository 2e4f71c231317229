package app.attachments.failure;

import app.attachments.AttachmentFailureRepository;
import app.attachments.AttachmentFileStore;
import com.zennetec.mobilesky.ui.pin.PinSecurityChecker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.FileUtils;

import lw.e_2;

import oy.b;

/**
 * Assembles an AttachmentRetryManager from six providers.
 */
public final class ViewModelFactory2 implements e_2<AttachmentRetryManager> {

  private final lw.k<ServerPropertiesPreferences> propertiesProvider;

  private final lw.k<PinSecurityChecker> pinManagerProvider;

  private final lw.k<AttachmentFileStore> settingsProvider;

  private final lw.k<AttachmentFailureRepository> clockProvider;

  private final lw.k<Boolean> enabledProvider;

  private final lw.k<FileUtils> utilsProvider;

  public ViewModelFactory2(
      lw.k<ServerPropertiesPreferences> propertiesProvider,
      lw.k<PinSecurityChecker> pinManagerProvider,
      lw.k<AttachmentFileStore> settingsProvider,
      lw.k<AttachmentFailureRepository> clockProvider,
      lw.k<Boolean> enabledProvider,
      lw.k<FileUtils> utilsProvider) {

    this.propertiesProvider = propertiesProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.enabledProvider = enabledProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ViewModelFactory2 create(
          lw.k<ServerPropertiesPreferences> propertiesProvider,
          lw.k<PinSecurityChecker> pinManagerProvider,
          lw.k<AttachmentFileStore> settingsProvider,
          lw.k<AttachmentFailureRepository> clockProvider,
          lw.k<Boolean> enabledProvider,
          lw.k<FileUtils> utilsProvider) {
    return new ViewModelFactory2(
            propertiesProvider, pinManagerProvider, settingsProvider, clockProvider, enabledProvider, utilsProvider);
  }

  /**
   * Three dependencies are taken as b-typed holders rather than resolved instances, so the manager
   * receives them unresolved.
   */
  public static AttachmentRetryManager newInstance(
      b<ServerPropertiesPreferences> attachmentFailureRepository,
                                                   PinSecurityChecker utils,
      b<AttachmentFileStore> attachmentListener,
                                                   b<AttachmentFailureRepository> widgetCoordinator,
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

package pdfview.di;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment;
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.storage.FileStore;

import dagger.MembersInjector;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

/**
 * Static setters that each assign one field on an already created PdfViewFragment. None checks for
 * null, so a null argument is stored as is and fails only when the fragment later uses that field.
 */
public final class PdfViewFragmentMembersInjector implements MembersInjector<PdfViewFragment> {
    private final javax.inject.Provider<FileStore> fileVaultProvider;
    private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
    private final javax.inject.Provider<ActivityStreamUtils> pdfRendererProvider;
    private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
    private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;

    public PdfViewFragmentMembersInjector(javax.inject.Provider<FileStore> fileVaultProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<ActivityStreamUtils> pdfRendererProvider, javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider) {
        this.fileVaultProvider = fileVaultProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.pdfRendererProvider = pdfRendererProvider;
        this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.themedActivityHelperProvider = themedActivityHelperProvider;
    }

    @Override
    public void injectMembers(PdfViewFragment instance) {
        injectFileVault(instance, fileVaultProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectPdfRenderer(instance, pdfRendererProvider.get());
        injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
        injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
    }

  /**
     * Inject file vault
     *
     * @param fileVault the file vault instance
     * @param instance the instance to inject to.
     */
    public static void injectFileVault(PdfViewFragment instance, FileStore fileVault) {
      // Overwrites any earlier value, so calling an injector twice keeps the last argument.
      instance.fileVault = fileVault;
    }

  /**
     * Inject intent factory
     *
     * @param intentFactory the intent factory instance
     * @param instance the instance to inject to.
     */
    public static void injectIntentFactory(PdfViewFragment instance, IntentFactory intentFactory) {
      instance.intentFactory = intentFactory;
    }

  /**
     * Inject pdf renderer
     *
     * @param pdfRenderer the activity stream helper instance
     * @param instance the instance to inject to.
     */
    public static void injectPdfRenderer(PdfViewFragment instance, ActivityStreamUtils pdfRenderer) {
      instance.pdfRenderer = pdfRenderer;
    }

  /**
     * Inject device capabilities
     *
     * @param deviceCapabilities the device capabilities
     * @param instance the instance to inject to.
     */
    public static void injectDeviceCapabilities(PdfViewFragment instance, DeviceCapabilities deviceCapabilities) {
      instance.serviceNowSdk = deviceCapabilities;
    }

    /**
     * Inject theme colors
     *
     * @param instance the instance to inject to.
     * @param themeColors the state live data instance
     */
    public static void injectThemeColors(PdfViewFragment instance,
        LiveData<ThemeColors> themeColors) {
      // The LiveData object itself is stored, so the fragment sees later theme changes through it.
      instance.themeColors = themeColors;
    }

  /**
     * Inject themed activity helper
     *
     * @param instance the instance to inject to.
     * @param themedActivityHelper the themed activity helper instance
     */
    public static void injectThemedActivityHelper(PdfViewFragment instance,
        ThemedActivityHelper themedActivityHelper) {
      instance.themedActivityHelper = themedActivityHelper;
    }
}

/*
 * Fills the fields of an AttachmentFailureCenterFragment as a Dagger MembersInjector. The
 * constructor only stores six providers. Later, injectMembers asks each provider for a value and
 * passes it to a static setter, which writes the matching field of the fragment. The setters can
 * also be called on their own with values already in hand. Nothing is checked for null, so
 * whatever a provider returns is stored as it is.
 */
package app.attachments.failure;

import app.model.ThemeColorsLiveData;
import app.resources2.AlertDialogFactory;
import com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterFragment;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.FileStore;

import dagger.MembersInjector;

	public final class FailureCenterInjector implements MembersInjector<AttachmentFailureCenterFragment> {
    private final javax.inject.Provider<FileStore> fileVaultProvider;
    private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
    private final javax.inject.Provider<RestClient> sdkConfigProvider;
    private final javax.inject.Provider<ThemeColorsLiveData> themeColorsLiveDataProvider;
    private final javax.inject.Provider<AlertDialogFactory> analyticsProvider;
    private final javax.inject.Provider<StateSource> viewModelFactoryProvider;

    /**
     * Stores the providers without calling them, so no dependency is built until injectMembers
     * runs.
     */
    public FailureCenterInjector(javax.inject.Provider<FileStore> fileVaultProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<RestClient> sdkConfigProvider, javax.inject.Provider<ThemeColorsLiveData> themeColorsLiveDataProvider, javax.inject.Provider<AlertDialogFactory> analyticsProvider, javax.inject.Provider<StateSource> viewModelFactoryProvider) {
        this.fileVaultProvider = fileVaultProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.sdkConfigProvider = sdkConfigProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(AttachmentFailureCenterFragment instance) {
        // Each provider is asked once per call, so injecting two fragments asks it twice; whether
        // the two share an object depends on how the provider is scoped. The setters run in this
        // fixed order, and a provider that throws leaves the later fields unset.
        injectFileVault(instance, fileVaultProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectSdkConfig(instance, sdkConfigProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


		/**
		 * Being static, it can be called with a resolved value and no injector. The assignment
		 * happens from another package, so the fragment field must be public.
		 */
		public static void injectFileVault(
			AttachmentFailureCenterFragment instance,
			FileStore fileVault)
		{
			instance.fileVault = fileVault;
		}

		public static void injectIntentFactory(
			AttachmentFailureCenterFragment instance, IntentFactory intentFactory)
		{
			instance.intentFactory = intentFactory;
		}

		public static void injectSdkConfig(
			AttachmentFailureCenterFragment instance, RestClient sdkConfig)
		{
			instance.sdkConfig = sdkConfig;
		}

		public static void injectThemeColorsLiveData(
			AttachmentFailureCenterFragment instance, ThemeColorsLiveData themeColorsLiveData)
		{
			instance.themeColorsLiveData = themeColorsLiveData;
		}

		public static void injectAnalytics(
			AttachmentFailureCenterFragment instance, AlertDialogFactory analytics)
		{
			instance.analytics = analytics;
		}

		public static void injectViewModelFactory(
				AttachmentFailureCenterFragment instance, StateSource viewModelFactory)
		{
			instance.viewModelFactory = viewModelFactory;
		}

}

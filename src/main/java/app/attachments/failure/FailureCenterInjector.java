package app.attachments.failure;

import app.model.ThemeColorsLiveData;
import app.resources2.AlertDialogFactory;
import com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterFragment;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.FileStore;

import dagger.MembersInjector;

	/**
	 * Static setters that assign the fragment's fields one at a time. Each setter only stores its
	 * argument, so a null argument leaves that field null.
	 */
	public final class FailureCenterInjector implements MembersInjector<AttachmentFailureCenterFragment> {
    private final javax.inject.Provider<FileStore> storageProvider;
    private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
    private final javax.inject.Provider<RestClient> sessionProvider;
    private final javax.inject.Provider<ThemeColorsLiveData> factoryProvider;
    private final javax.inject.Provider<AlertDialogFactory> navigatorProvider;
    private final javax.inject.Provider<StateSource> presenterProvider;

    public FailureCenterInjector(javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<RestClient> sessionProvider, javax.inject.Provider<ThemeColorsLiveData> factoryProvider, javax.inject.Provider<AlertDialogFactory> navigatorProvider, javax.inject.Provider<StateSource> presenterProvider) {
        this.storageProvider = storageProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.sessionProvider = sessionProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AttachmentFailureCenterFragment instance) {
        injectStorage(instance, storageProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectSession(instance, sessionProvider.get());
        injectFactory(instance, factoryProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }


		public static void injectStorage(
			AttachmentFailureCenterFragment instance,
			FileStore analyticsProvider)
		{
			// The parameter name does not match the field it is stored in. The field is fileVault.
			instance.fileVault = analyticsProvider;
		}

		public static void injectIntentFactory(
			AttachmentFailureCenterFragment instance, IntentFactory intentFactory)
		{
			instance.intentFactory = intentFactory;
		}

		public static void injectSession(
			AttachmentFailureCenterFragment instance, RestClient service)
		{
			instance.sdkConfig = service;
		}

		public static void injectFactory(
			AttachmentFailureCenterFragment instance, ThemeColorsLiveData factory)
		{
			instance.themeColorsLiveData = factory;
		}

		public static void injectNavigator(
			AttachmentFailureCenterFragment instance, AlertDialogFactory navigator)
		{
			// Stored in the analytics field, whatever the parameter is called.
			instance.analytics = navigator;
		}

		public static void injectPresenter(
				AttachmentFailureCenterFragment instance, StateSource presenter)
		{
			// Stored in the viewModelFactory field.
			instance.viewModelFactory = presenter;
		}

}

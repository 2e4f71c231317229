package app.injection.attachment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.parameter.input.attachment.ParameterAttachmentModalFragment;
import com.zennetec.storage.FileStore;

import app.model.ThemeColors;

/**
 * Field injector for the attachment modal. Each method only assigns one field, so it does not
 * null-check and it overwrites whatever was set before.
 */
public final class ParameterAttachmentModalFragmentInjector implements dagger.MembersInjector<ParameterAttachmentModalFragment> {
  private final javax.inject.Provider<FileStore> attachmentStoreProvider;
  private final javax.inject.Provider<javax.inject.Provider<ThemeColors>> callbackProviderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParameterAttachmentModalFragmentInjector(javax.inject.Provider<FileStore> attachmentStoreProvider, javax.inject.Provider<javax.inject.Provider<ThemeColors>> callbackProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.attachmentStoreProvider = attachmentStoreProvider;
    this.callbackProviderProvider = callbackProviderProvider;
    this.stateProvider = stateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParameterAttachmentModalFragment instance) {
    injectAttachmentStore(instance, attachmentStoreProvider.get());
    injectCallbackProvider(instance, callbackProviderProvider.get());
    injectState(instance, stateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAttachmentStore(ParameterAttachmentModalFragment instance, FileStore attachmentStore) {
    instance.fileVault = attachmentStore;
  }

  /**
   * This stores a provider rather than a resolved value, so the fragment decides when, and
   * whether, the value is obtained.
   */
  public static void injectCallbackProvider(ParameterAttachmentModalFragment instance, javax.inject.Provider<ThemeColors> callbackProvider) {
    instance.themeColors = callbackProvider;
  }

  public static void injectState(ParameterAttachmentModalFragment instance, LiveData<ThemeColors> state) {
    instance.themeColorsLiveData = state;
  }

  public static void injectViewModelFactory(ParameterAttachmentModalFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

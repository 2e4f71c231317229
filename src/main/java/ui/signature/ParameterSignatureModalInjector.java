/*
 * Injects a ParameterSignatureModalFragment, which receives its theme colors as
 * LiveData<ThemeColors> rather than a plain value. injectMembers gets each value from its provider
 * and passes it to a static setter. The setters map storage to fileVault and liveState to
 * themeColorsLiveData.
 */
package ui.signature;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureModalFragment;
import com.zennetec.storage.FileStore;
import dagger.MembersInjector;
import app.model.ThemeColors;

public final class ParameterSignatureModalInjector implements MembersInjector<ParameterSignatureModalFragment> {
  private final javax.inject.Provider<FileStore> storageProvider;
  /**
   * Supplies the LiveData written to themeColorsLiveData; the name liveState does not match that
   * field.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> liveStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParameterSignatureModalInjector(javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<LiveData<ThemeColors>> liveStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.storageProvider = storageProvider;
    this.liveStateProvider = liveStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParameterSignatureModalFragment instance) {
    // The three providers are resolved in this order, once per call, and a provider that throws
    // leaves the later fields unset.
    injectStorage(instance, storageProvider.get());
    injectLiveState(instance, liveStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  public static void injectStorage(ParameterSignatureModalFragment instance, FileStore storage) {
    instance.fileVault = storage;
  }

  public static void injectLiveState(ParameterSignatureModalFragment instance, LiveData<ThemeColors> liveState) {
    instance.themeColorsLiveData = liveState;
  }

  public static void injectViewModelFactory(ParameterSignatureModalFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

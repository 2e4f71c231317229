/*
 * Fills the four dependency fields of a ParameterAttachmentModalFragment from providers given to
 * the constructor. injectMembers asks each provider once, in field order, and hands each result to
 * a matching static setter that writes the field directly. The theme colours member differs from
 * the others: it receives a Provider of ThemeColors, so the fragment holds the provider and
 * obtains colours itself whenever it calls get().
 */
package app.injection.attachment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.parameter.input.attachment.ParameterAttachmentModalFragment;
import com.zennetec.storage.FileStore;

import app.model.ThemeColors;

public final class ParameterAttachmentModalFragmentInjector implements dagger.MembersInjector<ParameterAttachmentModalFragment> {
  private final javax.inject.Provider<FileStore> fileVaultProvider;
  /**
   * The outer provider yields an inner Provider<ThemeColors>; only the outer one is resolved here,
   * and the inner one is stored on the fragment unresolved.
   */
  private final javax.inject.Provider<javax.inject.Provider<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParameterAttachmentModalFragmentInjector(javax.inject.Provider<FileStore> fileVaultProvider, javax.inject.Provider<javax.inject.Provider<ThemeColors>> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fileVaultProvider = fileVaultProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Each get() runs at injection time in this order; if one throws, the fields set before it keep
   * their new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(ParameterAttachmentModalFragment instance) {
    injectFileVault(instance, fileVaultProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so code holding a fragment but no injector can set this one member; the direct
   * assignment needs the fragment's field to be public, since the fragment lives in another
   * package.
   */
  public static void injectFileVault(ParameterAttachmentModalFragment instance, FileStore fileVault) {
    instance.fileVault = fileVault;
  }

  public static void injectThemeColors(ParameterAttachmentModalFragment instance, javax.inject.Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorsLiveData(ParameterAttachmentModalFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(ParameterAttachmentModalFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

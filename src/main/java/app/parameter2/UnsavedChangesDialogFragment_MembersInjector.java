/*
 * Injects the only injectable field of UnsavedChangesDialogFragment, the theme colours LiveData,
 * by resolving the stored provider once per injectMembers call.
 */
package app.parameter2;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.parameter.UnsavedChangesDialogFragment;

public final class UnsavedChangesDialogFragment_MembersInjector implements dagger.MembersInjector<UnsavedChangesDialogFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public UnsavedChangesDialogFragment_MembersInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  @Override
  public void injectMembers(UnsavedChangesDialogFragment instance) {
    // The dialog receives the LiveData object itself, so colour changes reach it through that
    // LiveData rather than through a second injection.
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
  }

  public static void injectThemeColorsLiveData(UnsavedChangesDialogFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}

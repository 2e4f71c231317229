/*
 * Dagger members injector for EditFavoriteTitleDialogFragment that sets two public fields: the
 * theme-colour LiveData, and an AlertDialogFactory stored as themedAlertDialog. injectMembers
 * resolves both providers on every call and writes them through the static setters, theme colours
 * first.
 */
package injectors;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.AlertDialogFactory;

import com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment;

public final class EditFavoriteTitleInjector implements dagger.MembersInjector<EditFavoriteTitleDialogFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<AlertDialogFactory> alertDialogFactoryProvider;

  public EditFavoriteTitleInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<AlertDialogFactory> alertDialogFactoryProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.alertDialogFactoryProvider = alertDialogFactoryProvider;
  }

  @Override
  public void injectMembers(EditFavoriteTitleDialogFragment instance) {
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    // If either provider throws, any field written before it stays set and the later one is not
    // written.
    injectThemedAlertDialog(instance, alertDialogFactoryProvider.get());
  }

  public static void injectThemeColorsLiveData(EditFavoriteTitleDialogFragment target,
      LiveData<ThemeColors> themeColorsLiveData) {
    target.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * The setter name follows the field, not the type: it stores an AlertDialogFactory in the field
   * named themedAlertDialog.
   */
  public static void injectThemedAlertDialog(EditFavoriteTitleDialogFragment target,
      AlertDialogFactory themedAlertDialog) {
    target.themedAlertDialog = themedAlertDialog;
  }
}

/*
 * Dagger members injector for RenameInstanceDialogFragment, wired the same way as the
 * favourite-title injector. It assigns the theme-colour LiveData and then the AlertDialogFactory
 * to public fields, resolving both providers each time injectMembers runs.
 */
package injectors;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.AlertDialogFactory;

import com.zennetec.mobilesky.ui.dialogs.RenameInstanceDialogFragment;

public final class RenameInstanceInjector implements dagger.MembersInjector<RenameInstanceDialogFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<AlertDialogFactory> alertDialogFactoryProvider;

  public RenameInstanceInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<AlertDialogFactory> alertDialogFactoryProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.alertDialogFactoryProvider = alertDialogFactoryProvider;
  }

  @Override
  public void injectMembers(RenameInstanceDialogFragment instance) {
    // The colours are written before the dialog factory. An exception from the second provider
    // leaves the first field already assigned.
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectThemedAlertDialog(instance, alertDialogFactoryProvider.get());
  }

  public static void injectThemeColorsLiveData(RenameInstanceDialogFragment target,
      LiveData<ThemeColors> themeColorsLiveData) {
    target.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * The AlertDialogFactory lands in the field named themedAlertDialog, which therefore must be
   * public and of a compatible type.
   */
  public static void injectThemedAlertDialog(RenameInstanceDialogFragment target, AlertDialogFactory themedAlertDialog) {
    target.themedAlertDialog = themedAlertDialog;
  }
}

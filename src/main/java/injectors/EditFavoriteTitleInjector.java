package injectors;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.AlertDialogFactory;

import com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment;

/**
 * Field setters for the dialog; both target fields must stay accessible to this class.
 */
public final class EditFavoriteTitleInjector implements dagger.MembersInjector<EditFavoriteTitleDialogFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> viewModelProvider;
  private final javax.inject.Provider<AlertDialogFactory> utilsProvider;

  public EditFavoriteTitleInjector(javax.inject.Provider<LiveData<ThemeColors>> viewModelProvider, javax.inject.Provider<AlertDialogFactory> utilsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(EditFavoriteTitleDialogFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectViewModel(EditFavoriteTitleDialogFragment target,
      LiveData<ThemeColors> viewModel) {
    // Receives the theme colours as LiveData, so the dialog sees later colour changes.
    target.themeColorsLiveData = viewModel;
  }

  public static void injectUtils(EditFavoriteTitleDialogFragment target,
      AlertDialogFactory utils) {
    target.themedAlertDialog = utils;
  }
}

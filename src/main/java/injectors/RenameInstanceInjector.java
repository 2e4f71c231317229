package injectors;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.AlertDialogFactory;

import com.zennetec.mobilesky.ui.dialogs.RenameInstanceDialogFragment;

/**
 * Field setters for the dialog; both target fields must stay accessible to this class.
 */
public final class RenameInstanceInjector implements dagger.MembersInjector<RenameInstanceDialogFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> viewModelProvider;
  private final javax.inject.Provider<AlertDialogFactory> utilsProvider;

  public RenameInstanceInjector(javax.inject.Provider<LiveData<ThemeColors>> viewModelProvider, javax.inject.Provider<AlertDialogFactory> utilsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(RenameInstanceDialogFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectViewModel(RenameInstanceDialogFragment target,
      LiveData<ThemeColors> viewModel) {
    // Receives the theme colours as LiveData, so the dialog sees later colour changes.
    target.themeColorsLiveData = viewModel;
  }

  public static void injectUtils(RenameInstanceDialogFragment target, AlertDialogFactory utils) {
    target.themedAlertDialog = utils;
  }
}

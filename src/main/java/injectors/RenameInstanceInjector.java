package injectors;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.AlertDialogFactory;

import com.zennetec.mobilesky.ui.dialogs.RenameInstanceDialogFragment;

/**
 * Field setters for the dialog; both target fields must stay accessible to this class.
 */
public final class RenameInstanceInjector implements dagger.MembersInjector<RenameInstanceDialogFragment> {
  public static void injectViewModel(RenameInstanceDialogFragment target,
      LiveData<ThemeColors> viewModel) {
    // Receives the theme colours as LiveData, so the dialog sees later colour changes.
    target.themeColorsLiveData = viewModel;
  }

  public static void injectUtils(RenameInstanceDialogFragment target, AlertDialogFactory utils) {
    target.themedAlertDialog = utils;
  }
}

/*
 * Three static setters assign a view-model factory, a DialogFactory and theme-colour LiveData
 * directly to a ParameterCommentModalFragment's fields. Each overwrites any earlier value, and
 * null is stored unchanged.
 */
package app.di.parameters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.parameter.input.string.ParameterCommentModalFragment;

import app.inject.FieldInjector;

import app.input.DialogFactory;

import app.model.ThemeColors;

public final class ParameterCommentModalInjector implements FieldInjector<ParameterCommentModalFragment> {
  public static void injectVmFactory(ParameterCommentModalFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

  /**
   * The DialogFactory lands in the fragment's parameterDialogHelper field.
   */
  public static void injectDepContainer(ParameterCommentModalFragment fragment,
      DialogFactory parameterDialogHelper) {
    fragment.parameterDialogHelper = parameterDialogHelper;
  }

  public static void injectThemeColorsLiveData(ParameterCommentModalFragment fragment,
      LiveData<ThemeColors> themeColorsLiveData) {
    fragment.themeColorsLiveData = themeColorsLiveData;
  }
}

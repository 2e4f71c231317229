/*
 * Static setters store a ViewModelProvider.Factory, a DialogFactory and a theme-colour LiveData
 * into a ParameterStringModalFragment. Each call replaces the previous field value, with no null
 * check.
 */
package app.di.parameters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.parameter.input.string.ParameterStringModalFragment;

import app.inject.FieldInjector;

import app.input.DialogFactory;

import app.model.ThemeColors;

public final class ParameterStringModalInjector implements FieldInjector<ParameterStringModalFragment> {
  public static void injectVmFactory(ParameterStringModalFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

  /**
   * The value passed here is written to parameterDialogHelper.
   */
  public static void injectDepContainer(ParameterStringModalFragment fragment,
      DialogFactory parameterDialogHelper) {
    fragment.parameterDialogHelper = parameterDialogHelper;
  }

  public static void injectThemeColorsLiveData(ParameterStringModalFragment fragment,
      LiveData<ThemeColors> themeColorsLiveData) {
    fragment.themeColorsLiveData = themeColorsLiveData;
  }
}

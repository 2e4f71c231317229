package app.di.settings2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.setting.DiagnosticsFragment;

import dagger.MembersInjector;

import app.model.ThemeColors;

/**
 * Assigns fields of the fragment directly; each call only sets one field.
 */
public final class DiagnosticsFragment_MembersInjector implements MembersInjector<DiagnosticsFragment> {
  public static void injectLiveData(DiagnosticsFragment instance, LiveData<ThemeColors> liveData) {
    // The themeColors field must not be private for this assignment to compile.
    instance.themeColors = liveData;
  }

  public static void injectViewModelFactory(DiagnosticsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

package app.filters.callbacks;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Field setters for MaterialDatePickerFragment.
 */
public final class MaterialDatePickerInjector implements MembersInjector<MaterialDatePickerFragment> {
  public static void injectEnabledState(MaterialDatePickerFragment instance,
      LiveData<Boolean> isDark) {
    // The isDark LiveData is stored as enabledState; parameter and field names differ here.
    instance.enabledState = isDark;
  }

  public static void injectDispatcher(MaterialDatePickerFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}

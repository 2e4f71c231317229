package app.filters.callbacks;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Field setters for MaterialDatePickerFragment.
 */
public final class MaterialDatePickerInjector implements MembersInjector<MaterialDatePickerFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> enabledStateProvider;
  private final javax.inject.Provider<ThemeColors> dispatcherProvider;

  public MaterialDatePickerInjector(javax.inject.Provider<LiveData<Boolean>> enabledStateProvider, javax.inject.Provider<ThemeColors> dispatcherProvider) {
    this.enabledStateProvider = enabledStateProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(MaterialDatePickerFragment instance) {
    injectEnabledState(instance, enabledStateProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectEnabledState(MaterialDatePickerFragment instance,
      LiveData<Boolean> isDark) {
    // The isDark LiveData is stored as enabledState; parameter and field names differ here.
    instance.enabledState = isDark;
  }

  public static void injectDispatcher(MaterialDatePickerFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}

package app.filters.callbacks;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialTimePickerFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Field setters for MaterialTimePickerFragment; same layout as the date picker injector.
 */
public final class MaterialTimePickerInjector implements MembersInjector<MaterialTimePickerFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> enabledStateProvider;
  private final javax.inject.Provider<ThemeColors> dispatcherProvider;

  public MaterialTimePickerInjector(javax.inject.Provider<LiveData<Boolean>> enabledStateProvider, javax.inject.Provider<ThemeColors> dispatcherProvider) {
    this.enabledStateProvider = enabledStateProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(MaterialTimePickerFragment instance) {
    injectEnabledState(instance, enabledStateProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectEnabledState(MaterialTimePickerFragment instance,
      LiveData<Boolean> isDark) {
    // Stores the boolean LiveData in enabledState.
    instance.isDark = isDark;
  }

  public static void injectDispatcher(MaterialTimePickerFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}

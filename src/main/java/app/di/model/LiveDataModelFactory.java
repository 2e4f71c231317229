/*
 * Supplies a LiveDataModel by resolving a theme-colors LiveData and an AccessibilityVoiceOver,
 * then delegating construction to SettingsModule.INSTANCE.provideLiveDataModel. Both providers are
 * asked again on each get(), so any reuse of these objects depends on their bindings.
 */
package app.di.model;

import androidx.lifecycle.LiveData;

import app.di.settings.AccessibilityVoiceOver;
import app.di.settings.LiveDataModel;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LiveDataModelFactory implements Factory<LiveDataModel> {
  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  private final Provider<AccessibilityVoiceOver> voiceOverProvider;

  public LiveDataModelFactory(Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<AccessibilityVoiceOver> voiceOverProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.voiceOverProvider = voiceOverProvider;
  }

  public static LiveDataModelFactory create(Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<AccessibilityVoiceOver> voiceOverProvider) {
    return new LiveDataModelFactory(themeColorsLiveDataProvider, voiceOverProvider);
  }

  @Override
  public LiveDataModel get() {
    return provideLiveDataModel(themeColorsLiveDataProvider.get(), voiceOverProvider.get());
  }

  public static LiveDataModel provideLiveDataModel(LiveData<ThemeColors> data, AccessibilityVoiceOver voiceOver) {
    // checkNotNullFromProvides makes a null from the module fail with an exception here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideLiveDataModel(data, voiceOver));
  }
}

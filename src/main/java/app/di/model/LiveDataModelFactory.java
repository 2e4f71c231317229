package app.di.model;

import androidx.lifecycle.LiveData;

import app.di.settings.AccessibilityVoiceOver;
import app.di.settings.LiveDataModel;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDataModelFactory implements Factory<LiveDataModel> {
  @Override
  public LiveDataModel get() {
    // Both inputs are passed as null, so SettingsModule must accept a null theme stream and a null
    // voice-over setting.
    return provideLiveDataModel(null, null);
  }

  public static LiveDataModel provideLiveDataModel(LiveData<ThemeColors> data, AccessibilityVoiceOver voiceOver) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideLiveDataModel(data, voiceOver));
  }
}
